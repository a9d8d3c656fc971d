package s4

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import repository.FavoriteRepository
import repository.RecentRepository
import repository.SeriesRepository
import repository.UserRepository
import repository.WatchProgressRepository
import settings.AppSettings

/**
 * The view model of key "s4.g", built by AppComponent's provider.
 */
class g(
    val userRepository: UserRepository,
    val seriesRepository: SeriesRepository,
    val watchProgressRepository: WatchProgressRepository,
    val favoriteRepository: FavoriteRepository,
    val settings: AppSettings,
    val recentRepository: RecentRepository,
    val dispatcher: CoroutineDispatcher
) : ViewModel()
