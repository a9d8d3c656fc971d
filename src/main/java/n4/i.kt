package n4

import androidx.lifecycle.ViewModel
import repository.ChannelRepository
import repository.EpgRepository

/**
 * The view model of key "n4.i", built by AppComponent's provider.
 */
class i(val channelRepository: ChannelRepository, val epgRepository: EpgRepository) : ViewModel()
