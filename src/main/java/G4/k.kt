package G4

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import repository.ChannelRepository
import repository.UserRepository

/**
 * The view model of key "G4.k", built by AppComponent's provider.
 */
class k(
    val userRepository: UserRepository,
    val channelRepository: ChannelRepository,
    val dispatcher: CoroutineDispatcher
) : ViewModel()
