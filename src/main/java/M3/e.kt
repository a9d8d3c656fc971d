package M3

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import repository.ChannelRepository
import repository.FavoriteRepository
import repository.UserRepository

/**
 * The view model of key "M3.e", built by AppComponent's provider.
 */
class e(
    val channelRepository: ChannelRepository,
    val userRepository: UserRepository,
    val favoriteRepository: FavoriteRepository,
    val dispatcher: CoroutineDispatcher
) : ViewModel()
