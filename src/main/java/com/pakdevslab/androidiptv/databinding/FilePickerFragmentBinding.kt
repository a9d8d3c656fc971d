/*
 * Resolves the file list, the path text and four button views from the given root at construction.
 * A missing id makes findViewById return null, and assigning that null to a non-null property
 * throws.
 */
package com.pakdevslab.androidiptv.databinding

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pakdevslab.androidiptv.R

/** View binding of file_picker_fragment.xml. */
class FilePickerFragmentBinding(val root: View) {
    val fileList: RecyclerView = root.findViewById(R.id.fileList)
    val pathText: TextView = root.findViewById(R.id.pathText)
    val toggleButton: View = root.findViewById(R.id.toggleButton)
    val actionButton: View = root.findViewById(R.id.actionButton)
    val optionButton: View = root.findViewById(R.id.optionButton)
    val controlButton: View = root.findViewById(R.id.controlButton)

    companion object {
        @JvmStatic
        fun bind(view: View) = FilePickerFragmentBinding(view)
    }
}
