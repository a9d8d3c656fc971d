package com.pakdevslab.androidiptv.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/** The details pane: the title of the channel, movie or series shown, or up to three lines. */
class DetailsView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    fun clear() {
        text = null
    }

    private val lines = arrayOfNulls<String>(3)

    private fun line(i: Int, value: String?) {
        lines[i] = value
        text = lines.filterNotNull().joinToString("\n")
    }

    var line1: String? get() = lines[0]; set(v) = line(0, v)
    var line2: String? get() = lines[1]; set(v) = line(1, v)
    var line3: String? get() = lines[2]; set(v) = line(2, v)

    fun reset() {
        lines.fill(null)
        clear()
    }
}
