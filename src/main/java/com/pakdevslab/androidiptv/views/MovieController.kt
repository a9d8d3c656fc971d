package com.pakdevslab.androidiptv.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import app.callbacks.DispatchLambda
import app.handlers.ResultHandler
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

    var onInfo: () -> Unit = {}
    val btnInfo = Button(context).apply { text = "Info"; setOnClickListener(ResultHandler(10, this@MovieController)) }

    init {
        addView(btnInfo, LayoutParams(-2, -2, Gravity.END))
    }

    fun setPlaying(playing: Boolean) {
        isActivated = playing
    }
}
