package app.core

import android.content.DialogInterface
import android.content.pm.PackageManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

/** Whether the app runs on a TV. */
val Fragment.isTv: Boolean
    get() = requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)

/** Shows a message with a Retry and a Login button. */
fun Fragment.showMessage(title: String, message: String, retry: (DialogInterface) -> Any?, login: (DialogInterface) -> Any?) {
    AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message)
        .setPositiveButton("Retry") { dialog, _ -> retry(dialog) }
        .setNegativeButton("Login") { dialog, _ -> login(dialog) }
        .show()
}
