/*
 * Shows a trailer page in a WebView and runs a callback when the dialog is dismissed.
 */
package dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.base.AppFragment

/**
 * Plays a trailer from its address; the callback runs when it closes.
 */
class TrailerDialog(private val trailer: String, private val callback: () -> Unit) : AppFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply {
            settings.javaScriptEnabled = true
            loadUrl(trailer)
        }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal, on every dismissal, whatever closed the dialog.
        callback()
    }
}
