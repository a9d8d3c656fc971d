/*
 * On the given dispatcher, loads channels() once and wraps the result as a single PagingData. A
 * thrown failure yields an empty list instead of an error.
 */
package c4

import androidx.lifecycle.liveData
import androidx.paging.PagingData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import repository.ChannelRepository
import repository.EpgRepository

/**
 * The view model of key "c4.c", built by AppComponent's provider.
 */
class c(
    val epgRepository: EpgRepository,
    val channelRepository: ChannelRepository,
    val dispatcher: CoroutineDispatcher
) : ViewModel() {
    val channels = liveData(dispatcher) { emit(PagingData.from(runCatching { channelRepository.channels() }.getOrDefault(emptyList()))) }
}
