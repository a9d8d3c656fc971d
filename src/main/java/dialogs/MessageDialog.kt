/*
 * Builds a platform alert dialog from a message.
 */
package dialogs

import android.app.AlertDialog
import android.os.Bundle
import app.base.AppFragment
import com.pakdevslab.dataprovider.models.Message

/** Shows a message: its title and body. */
class MessageDialog : AppFragment() {
    /**
     * Must be assigned before the dialog is created, or reading it throws.
     */
    lateinit var message: Message

    override fun onCreateDialog(savedInstanceState: Bundle?) = AlertDialog.Builder(requireContext()).setTitle(message.title).setMessage(message.body).create()
}
