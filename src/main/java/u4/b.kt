package u4

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import repository.FavoriteRepository
import repository.RecentRepository
import repository.UserRepository
import repository.WatchProgressRepository
import settings.AppSettings

/**
 * The view model of key "u4.b", built by AppComponent's provider.
 */
class b(
    val dispatcher: CoroutineDispatcher,
    val settings: AppSettings,
    val favoriteRepository: FavoriteRepository,
    val recentRepository: RecentRepository,
    val userRepository: UserRepository,
    val watchProgressRepository: WatchProgressRepository
) : ViewModel()
