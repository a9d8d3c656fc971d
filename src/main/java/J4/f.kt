package J4

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import repository.CategoryRepository
import repository.FavoriteRepository
import repository.UserRepository
import settings.AppSettings

/**
 * The view model of key "J4.f", built by AppComponent's provider.
 */
class f(
    val userRepository: UserRepository,
    val categoryRepository: CategoryRepository,
    val settings: AppSettings,
    val favoriteRepository: FavoriteRepository,
    val dispatcher: CoroutineDispatcher
) : ViewModel()
