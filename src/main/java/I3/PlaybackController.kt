package I3

import androidx.lifecycle.MutableLiveData

/**
 * The playback state shared by the players, one for the application.
 */
class PlaybackController : playback.Player() {
    /** Tells the live video that playing or muted changed. */
    val changed = MutableLiveData(Unit)
    var playing = true
        set(value) { field = value; changed.value = Unit }
    var muted = false
        set(value) { field = value; changed.value = Unit }

    fun playPause() {
        playing = !playing
    }

    val isPlaying get() = playing

    fun play() {
        playing = true
    }

    fun pause() {
        playing = false
    }
}
