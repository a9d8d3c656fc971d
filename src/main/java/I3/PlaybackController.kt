package I3

/**
 * The playback state shared by the players, one for the application.
 */
class PlaybackController : playback.Player() {
    var playing = true
    var muted = false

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
