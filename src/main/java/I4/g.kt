package I4

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import kotlinx.coroutines.CoroutineDispatcher
import repository.ChannelRepository
import repository.UserRepository

/**
 * The view model of key "I4.g", built by AppComponent's provider: the channel list and whether it is loading.
 */
class g(
    val userRepository: UserRepository,
    val channelRepository: ChannelRepository,
    val dispatcher: CoroutineDispatcher
) : ViewModel() {
    val loading = MutableLiveData(true)
    val channels = liveData(dispatcher) { emit(channelRepository.channels()); loading.postValue(false) }
}
