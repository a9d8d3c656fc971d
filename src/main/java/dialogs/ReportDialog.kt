package dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import app.base.AppFragment

/**
 * Asks why a stream is reported; the chosen reason goes to onReport.
 */
class ReportDialog : AppFragment() {
    var title: String? = null
    var onReport: ((String) -> Any?)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val reasons = arrayOf("Not playing", "Buffering", "Wrong content", "No sound")
        return AlertDialog.Builder(requireContext()).setTitle(title)
            .setItems(reasons) { _, which -> onReport?.invoke(reasons[which]) }.create()
    }
}
