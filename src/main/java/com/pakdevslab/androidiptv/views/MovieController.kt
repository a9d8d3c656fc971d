/*
 * Builds the movie player's controls in code: two buttons added directly, then a column of labels
 * and buttons from Binding. Property initializers and init blocks run in declaration order, so the
 * children are added as external player, info, then the column, which draws over the two buttons.
 * Button clicks go to their handlers, and the on-callbacks stay no-ops until the player sets them.
 */
package com.pakdevslab.androidiptv.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.callbacks.DispatchLambda
import app.ui.callbacks.CallbackHandler
import app.ui.callbacks.UiCallback
import app.ui.callbacks.UiEventCallback
import app.handlers.ResultHandler
import com.pakdevslab.androidiptv.R

/** The movie player's controls: external player, play/pause, subtitles, audio and aspect ratio, the subtitle line and an info label. */
class MovieController @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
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
        // Wrap-content in both directions, pinned to the end edge.
        addView(btnInfo, LayoutParams(-2, -2, Gravity.END))
    }

    fun setPlaying(playing: Boolean) {
        // Only flips the activated state; the button text changes through togglePlayPauseIcon.
        isActivated = playing
    }

    // issues 11 and 12
    val binding = Binding()
    var onSubtitle: () -> Unit = {}
    var onAudio: () -> Unit = {}
    var onAspectRatio: () -> Unit = {}

    init {
        // Relies on binding being built first, which its declaration above ensures.
        binding.btnSubtitle.setOnClickListener { CallbackHandler(7, this)(it) }
        binding.btnAudio.setOnClickListener { UiCallback(6, this)(it) }
        binding.btnAspectRatio.setOnClickListener { UiEventCallback(9, this)(it) }
    }

    fun togglePlayPauseIcon(playing: Boolean) {
        binding.btnPlayPause.text = if (playing) "Pause" else "Play"
    }

    fun showInfo(info: String) {
        binding.txtInfo.text = info
    }

    /** The controller's views, in a column. */
    inner class Binding {
        private val column = LinearLayout(context).also { it.orientation = LinearLayout.VERTICAL; addView(it) }
        /**
         * Sets the label, where null clears it, and appends the view to the column, so the order
         * of the declarations below is the top-to-bottom order on screen.
         */
        private fun <V : TextView> add(view: V, label: String? = null) = view.also { it.text = label; column.addView(it) }
        val txtSubtitles = add(TextView(context))
        val txtInfo = add(TextView(context))
        val btnPlayPause = add(Button(context), "Play")
        val btnSubtitle = add(Button(context), "Subtitles")
        val btnAudio = add(Button(context), "Audio")
        val btnAspectRatio = add(Button(context), "Aspect ratio")
    }
}
