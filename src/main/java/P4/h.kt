package P4

import androidx.lifecycle.ViewModel
import repository.ChannelRepository
import repository.PlaylistRepository
import settings.AppSettings

/**
 * The view model of key "P4.h", built by AppComponent's provider.
 */
class h(
    val playlistRepository: PlaylistRepository,
    val channelRepository: ChannelRepository,
    val settings: AppSettings
) : ViewModel()
