package epg

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.pakdevslab.androidiptv.R
import app.handlers.ResultHandler
import com.pakdevslab.dataprovider.models.Program
import programs.ProgramsFragment

/** The programme list as a dialog: a chosen programme goes to onProgramSelected, which plays its catch-up. */
class ProgramListDialog : ProgramsFragment() {
    var onProgramSelected: (ProgramListDialog, Program) -> Unit = { d, p -> d.findNavController().navigate(R.id.fullscreenPlayerFragment, bundleOf("catchup" to p.id)) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        programAdapter.onProgramClick = ResultHandler(2, this)
    }
}
