package w4

import I3.PlaybackController
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import repository.CategoryRepository
import repository.FavoriteRepository
import repository.UserRepository
import settings.AppSettings

/**
 * The view model of key "w4.e", built by AppComponent's provider: the player overlay's state.
 */
class e(
    val settings: AppSettings,
    val userRepository: UserRepository,
    val categoryRepository: CategoryRepository,
    val playbackController: PlaybackController,
    val favoriteRepository: FavoriteRepository,
    val dispatcher: CoroutineDispatcher
) : ViewModel() {
    val state = MutableStateFlow(OverlayState())
}

/** What the player overlay shows. */
data class OverlayState(val message: String? = null)
