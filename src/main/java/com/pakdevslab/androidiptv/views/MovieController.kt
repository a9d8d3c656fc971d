package com.pakdevslab.androidiptv.views

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout
import app.callbacks.DispatchLambda
import com.pakdevslab.androidiptv.R

/** The movie player's controls. */
class MovieController @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    companion object {
        @JvmField
        var id = 0
    }

    var onExternalPlayer: () -> Unit = {}

    init {
        addView(Button(context).apply {
            id = R.id.btnExternalPlayer
            text = "External player"
            setOnClickListener { DispatchLambda(9, this@MovieController)(it) }
        })
    }

    fun setPlaying(playing: Boolean) {
        isActivated = playing
    }
}
