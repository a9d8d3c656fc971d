/*
 * Finds txtMessage once, at construction; the root itself is not kept.
 */
package com.pakdevslab.androidiptv.databinding

import android.view.View
import android.widget.TextView
import com.pakdevslab.androidiptv.R

/** View binding of dialog_progress.xml. */
class DialogProgressBinding(root: View) {
    val txtMessage: TextView = root.findViewById(R.id.txtMessage)
}
