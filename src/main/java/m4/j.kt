package m4

import I3.PlaybackController
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import repository.ChannelRepository
import repository.EpgRepository
import settings.AppSettings

/**
 * The view model of key "m4.j", built by AppComponent's provider.
 */
class j(
    val settings: AppSettings,
    val channelRepository: ChannelRepository,
    val epgRepository: EpgRepository,
    val dispatcher: CoroutineDispatcher,
    val playbackController: PlaybackController
) : ViewModel()
