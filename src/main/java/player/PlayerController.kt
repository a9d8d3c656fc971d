package player

import androidx.lifecycle.MutableLiveData
import dev.sajidali.onplayer.core.state.PlaybackState

/** A player's playback state and position, set from any thread; a seek goes to onSeek. */
class PlayerController {
    val state = MutableLiveData<PlaybackState>()

    @Volatile
    var position: Long? = null

    fun setState(state: PlaybackState) = this.state.postValue(state)

    var onSeek: (Long) -> Unit = {}

    fun seekTo(position: Long) {
        this.position = position
        onSeek(position)
    }
}
