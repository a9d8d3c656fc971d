/*
 * Binds a layout whose root is itself the TextView, so name and root are the same view.
 */
package com.pakdevslab.androidiptv.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.pakdevslab.androidiptv.R

/** View binding of file_item.xml. */
class FileItemBinding(val root: TextView) {
    val name = root

    companion object {
        /**
         * Always inflates detached, then adds the view itself when attach is true, which needs a
         * non-null parent.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) = FileItemBinding(
            (inflater.inflate(R.layout.file_item, parent, false) as TextView).also { if (attach) parent!!.addView(it) })
    }
}
