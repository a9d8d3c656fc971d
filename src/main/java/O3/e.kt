package O3

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import repository.EpgRepository
import repository.FavoriteRepository
import repository.UserRepository
import settings.AppSettings

/**
 * The view model of key "O3.e", built by AppComponent's provider.
 */
class e(
    val userRepository: UserRepository,
    val favoriteRepository: FavoriteRepository,
    val epgRepository: EpgRepository,
    val settings: AppSettings,
    val dispatcher: CoroutineDispatcher
) : ViewModel()
