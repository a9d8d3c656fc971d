/*
 * Inflates input_dialog and finds its input field and OK button. With attach true, inflate returns
 * the parent, so root is the parent and both lookups search it.
 */
package com.pakdevslab.androidiptv.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.pakdevslab.androidiptv.R

/** View binding of input_dialog.xml. */
class InputDialogBinding(val root: View) {
    val input: EditText = root.findViewById(R.id.input)
    val btnOk: View = root.findViewById(R.id.btnOk)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            InputDialogBinding(inflater.inflate(R.layout.input_dialog, parent, attach))
    }
}
