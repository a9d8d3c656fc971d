package w4

import I3.PlaybackController
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import repository.CategoryRepository
import repository.FavoriteRepository
import repository.UserRepository
import settings.AppSettings

/**
 * The view model of key "w4.e", built by AppComponent's provider.
 */
class e(
    val settings: AppSettings,
    val userRepository: UserRepository,
    val categoryRepository: CategoryRepository,
    val playbackController: PlaybackController,
    val favoriteRepository: FavoriteRepository,
    val dispatcher: CoroutineDispatcher
) : ViewModel()
