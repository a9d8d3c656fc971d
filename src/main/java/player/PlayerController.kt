package player

import androidx.lifecycle.MutableLiveData
import dev.sajidali.onplayer.core.a_2.c_2

/** A player's playback state and position, set from any thread; a seek goes to onSeek. */
class PlayerController {
    val state = MutableLiveData<c_2>()

    @Volatile
    var position: Long? = null

    fun setState(state: c_2) = this.state.postValue(state)

    var onSeek: (Long) -> Unit = {}

    fun seekTo(position: Long) {
        this.position = position
        onSeek(position)
    }
}
