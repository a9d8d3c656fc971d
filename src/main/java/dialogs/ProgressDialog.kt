/*
 * Shows a message in the dialog_progress layout through view binding.
 */
package dialogs

import android.os.Bundle
import android.view.View
import app.base.AppFragment
import app.settings.ViewBindings
import com.pakdevslab.androidiptv.R
import com.pakdevslab.androidiptv.databinding.DialogProgressBinding

/** A progress dialog showing its message. */
class ProgressDialog : AppFragment(R.layout.dialog_progress) {
    var message: String? = null
    val binding by ViewBindings.viewBinding(this, ::DialogProgressBinding)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Read once when the view is made; setting message later does not change the text.
        binding.txtMessage.text = message
    }
}
