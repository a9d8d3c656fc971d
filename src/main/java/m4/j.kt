/*
 * Holds playback toggles and resolves what to play: streamUrl prefers a catch-up address for the
 * program chosen through selectProgram and otherwise falls back to the live stream of the channel
 * id.
 */
package m4

import com.pakdevslab.dataprovider.models.Program
import I3.PlaybackController
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.pakdevslab.dataprovider.models.Channel
import format.catchupUrl
import dev.sajidali.onplayer.core.VideoView
import kotlinx.coroutines.CoroutineDispatcher
import repository.ChannelRepository
import repository.EpgRepository
import settings.AppSettings

/**
 * The view model of key "m4.j", built by AppComponent's provider: the live player's controls, its channel's programmes and the selected one.
 */
class j(
    val settings: AppSettings,
    val channelRepository: ChannelRepository,
    val epgRepository: EpgRepository,
    val dispatcher: CoroutineDispatcher,
    val player: PlaybackController
) : ViewModel() {
    val resizeMode = MutableLiveData(VideoView.a_2.FIT)

    fun toggleMute() {
        player.muted = !player.muted
    }

    fun toggleResizeMode() {
        val modes = VideoView.a_2.values()
        // Cycles through the modes in declaration order, wrapping from the last back to the first.
        resizeMode.value = modes[(resizeMode.value!!.ordinal + 1) % modes.size]
    }

    val chosen = MutableLiveData<Program>()
    var program: Program? = null

    fun selectProgram(program: Program) {
        this.program = program
    }

    /**
     * signIn must be set, or !! throws; the two -1 values make catchupUrl use the program's own
     * start and end.
     */
    fun streamUrl(channel: Int) = settings.signIn!!.let { program?.catchupUrl(it.user, it.server, channel, -1, -1) ?: Channel(channel, null, null, 0).streamUrl(it.user, it.server, "ts") }

    val selectedProgram = MutableLiveData<Int>()
    /**
     * A failed lookup emits nothing, so observers keep the last program.
     */
    val catchup = selectedProgram.switchMap { id -> liveData(dispatcher) { runCatching { channelRepository.getProgram(id) }.onSuccess { emit(it) } } }

    fun programs(channelId: Int) = liveData(dispatcher) { emit(epgRepository.getPrograms(channelId)) }

    /**
     * A null channel counts as a failure here, so nothing is emitted, unlike the null emitted by
     * the details view model.
     */
    fun channel(id: Int) = liveData { runCatching { channelRepository.getChannel(id)!! }.onSuccess { emit(it) } }
}
