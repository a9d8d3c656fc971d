package Y3

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import repository.FavoriteRepository
import repository.MovieRepository
import repository.RecentRepository
import repository.UserRepository
import repository.WatchProgressRepository
import settings.AppSettings

/**
 * The view model of key "Y3.f", built by AppComponent's provider.
 */
class f(
    val movieRepository: MovieRepository,
    val userRepository: UserRepository,
    val favoriteRepository: FavoriteRepository,
    val watchProgressRepository: WatchProgressRepository,
    val settings: AppSettings,
    val recentRepository: RecentRepository,
    val dispatcher: CoroutineDispatcher
) : ViewModel()
