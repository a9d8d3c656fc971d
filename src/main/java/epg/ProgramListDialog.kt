package epg

import android.os.Bundle
import android.view.View
import app.handlers.ResultHandler
import com.pakdevslab.dataprovider.models.Program
import programs.ProgramsFragment

/** The programme list as a dialog: a chosen programme goes to onProgramSelected. */
class ProgramListDialog : ProgramsFragment() {
    var onProgramSelected: (ProgramListDialog, Program) -> Unit = { _, _ -> }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        programAdapter.onProgramClick = ResultHandler(2, this)
    }
}
