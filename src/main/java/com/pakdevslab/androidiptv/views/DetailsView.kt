package com.pakdevslab.androidiptv.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/** The details pane: the title of the channel, movie or series shown. */
class DetailsView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    fun clear() {
        text = null
    }
}
