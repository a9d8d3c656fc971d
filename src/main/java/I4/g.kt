package I4

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import repository.ChannelRepository
import repository.UserRepository

/**
 * The view model of key "I4.g", built by AppComponent's provider.
 */
class g(
    val userRepository: UserRepository,
    val channelRepository: ChannelRepository,
    val dispatcher: CoroutineDispatcher
) : ViewModel()
