package dev.sajidali.onplayer.core

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.MutableLiveData
import dev.sajidali.onplayer.core.state.PlaybackState

/**
 * Stand-in for the onplayer library's video view: it plays through the platform's VideoView, and
 * holds its aspect ratio (a_2), the player's state and subtitle text, and the stream's video, subtitle
 * and audio tracks with the chosen ones.
 */
open class VideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : android.widget.VideoView(context, attrs) {
    var aspectRatio = a_2.FIT
    val state = MutableLiveData<PlaybackState>()
    val subtitle = MutableLiveData<String>()
    var videoTracks = listOf<String>()
    var subtitleTracks = listOf<String>()
    var audioTracks = listOf<String>()
    var videoTrack = -1
    var subtitleTrack = -1
    var audioTrack = -1

    fun playPause() = if (isPlaying) pause() else start()

    override fun start() = super.start().also { state.value = PlaybackState.PLAYING }

    override fun pause() = super.pause().also { state.value = PlaybackState.PAUSED }

    enum class a_2 { FIT, FILL, ZOOM, FIXED_WIDTH, FIXED_HEIGHT }
}
