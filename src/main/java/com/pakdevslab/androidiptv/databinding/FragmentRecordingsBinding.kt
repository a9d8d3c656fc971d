/*
 * Resolves the list, the logo and six text views from the given root. All of them except
 * statusText are non-null, so a layout lacking one of them throws at construction. statusText may
 * be absent and then stays null.
 */
package com.pakdevslab.androidiptv.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pakdevslab.androidiptv.R

/** View binding of fragment_recordings. */
class FragmentRecordingsBinding(val root: View) {
    val list: RecyclerView = root.findViewById(R.id.list)
    val imgChannelLogo: ImageView = root.findViewById(R.id.imgChannelLogo)
    val txtChannelName: TextView = root.findViewById(R.id.txtChannelName)
    val txtStartTime: TextView = root.findViewById(R.id.txtStartTime)
    val txtTimeRange: TextView = root.findViewById(R.id.txtTimeRange)
    val txtTitle: TextView = root.findViewById(R.id.txtTitle)
    val txtDescription: TextView = root.findViewById(R.id.txtDescription)
    val statusText: TextView? = root.findViewById(R.id.statusText)
}
