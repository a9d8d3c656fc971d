package com.pakdevslab.androidiptv.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The movie player's controls. */
class MovieController @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    companion object {
        @JvmField
        var id = 0
    }
}
