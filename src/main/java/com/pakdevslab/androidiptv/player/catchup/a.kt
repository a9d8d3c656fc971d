/*
 * Holds the catch-up player's programme and playback state. load fetches the programme on the IO
 * dispatcher once observed and caches it for current(). setPlaying writes through to the injected
 * PlaybackController.
 */
package com.pakdevslab.androidiptv.player.catchup

import androidx.lifecycle.liveData
import com.pakdevslab.dataprovider.models.Program
import kotlinx.coroutines.Dispatchers
import repository.UserRepository
import I3.PlaybackController
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dev.sajidali.onplayer.core.state.PlaybackState
import repository.ChannelRepository
import repository.EpgRepository
import settings.AppSettings

/**
 * The view model of key "com.pakdevslab.androidiptv.player.catchup.a", built by AppComponent's provider: the catch-up player's state.
 */
class a(
    val settings: AppSettings,
    val channelRepository: ChannelRepository,
    val epgRepository: EpgRepository,
    val playbackController: PlaybackController
) : ViewModel() {
    /**
     * A new UserRepository built from settings.
     */
    val session = UserRepository(settings)
    val playbackOptions get() = playbackController
    private var program: Program? = null

    fun selectedProgram() = this

    fun current() = program

    fun load(id: Int) = liveData(Dispatchers.IO) {
        // A failed fetch emits null and also clears the cached programme; each call to load builds
        // a new LiveData and fetches again.
        program = runCatching { channelRepository.getProgram(id) }.getOrNull()
        emit(program)
    }

    val state = MutableLiveData<PlaybackState>()

    fun setPlaying(playing: Boolean) {
        playbackController.playing = playing
    }
}
