package prompts

import android.os.Bundle
import android.view.View
import app.base.AppFragment
import app.handlers.ControlClickListener
import com.pakdevslab.androidiptv.R

/** The base of the app's prompts: its Cancel button closes it. */
open class PromptDialog : AppFragment(R.layout.prompt) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.btnCancel).setOnClickListener(ControlClickListener(1, this))
    }
}
