package K3

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import repository.CategoryRepository
import repository.FavoriteRepository
import repository.UserRepository

/**
 * The view model of key "K3.d", built by AppComponent's provider.
 */
class d(
    val userRepository: UserRepository,
    val categoryRepository: CategoryRepository,
    val favoriteRepository: FavoriteRepository,
    val dispatcher: CoroutineDispatcher
) : ViewModel()
