/*
 * Finds the PIN field and its confirm and cancel buttons in the given root at construction. bind
 * only wraps the constructor.
 */
package com.pakdevslab.androidiptv.databinding

import android.view.View
import android.widget.EditText
import com.pakdevslab.androidiptv.R

/** View binding of dialog_remove_pin.xml. */
class DialogRemovePinBinding(val root: View) {
    val pin: EditText = root.findViewById(R.id.pin)
    val btnConfirm: View = root.findViewById(R.id.btnConfirm)
    val btnCancel: View = root.findViewById(R.id.btnCancel)

    companion object {
        fun bind(view: View) = DialogRemovePinBinding(view)
    }
}
