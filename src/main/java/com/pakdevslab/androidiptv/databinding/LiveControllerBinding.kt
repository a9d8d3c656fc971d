/*
 * Resolves three buttons, the label and days texts and the programs list from the given root.
 * There is no inflate or bind helper, so callers construct it from a view they have already
 * inflated.
 */
package com.pakdevslab.androidiptv.databinding

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pakdevslab.androidiptv.R

/** View binding of live_controller.xml. */
class LiveControllerBinding(val root: View) {
    val btnMute: View = root.findViewById(R.id.btnMute)
    val btnPlayPause: View = root.findViewById(R.id.btnPlayPause)
    val btnResize: View = root.findViewById(R.id.btnResize)
    val label: TextView = root.findViewById(R.id.label)
    val days: TextView = root.findViewById(R.id.days)
    val programs: RecyclerView = root.findViewById(R.id.programs)
}
