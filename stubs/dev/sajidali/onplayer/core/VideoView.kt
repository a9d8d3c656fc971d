package dev.sajidali.onplayer.core

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import dev.sajidali.onplayer.core.a_2.c_2 as State

/**
 * Stand-in for the onplayer library's video view, which a device's decoder renders into; here it
 * holds its aspect ratio (a_2), the player's state and subtitle text, and the stream's subtitle and
 * audio tracks with the chosen ones.
 */
open class VideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var aspectRatio = a_2.FIT
    val state = MutableLiveData(State.IDLE)
    val subtitle = MutableLiveData<String>()
    var subtitleTracks = listOf<String>()
    var audioTracks = listOf<String>()
    var subtitleTrack = -1
    var audioTrack = -1

    fun playPause() {
        state.value = if (state.value == State.PLAYING) State.PAUSED else State.PLAYING
    }

    enum class a_2 { FIT, FILL, ZOOM, FIXED_WIDTH, FIXED_HEIGHT }
}
