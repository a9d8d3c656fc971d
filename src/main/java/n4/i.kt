package n4

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import repository.ChannelRepository
import repository.EpgRepository

/**
 * The view model of key "n4.i", built by AppComponent's provider: a channel's programmes.
 */
class i(val channelRepository: ChannelRepository, val epgRepository: EpgRepository) : ViewModel() {
    val position = MutableLiveData<Int>()

    fun programs(channelId: Int) = liveData(Dispatchers.IO) { emit(epgRepository.getPrograms(channelId)) }
}
