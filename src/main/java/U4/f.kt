package U4

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import repository.MovieRepository
import repository.RecentRepository
import repository.UserRepository
import repository.WatchProgressRepository
import settings.AppSettings

/**
 * The view model of key "U4.f", built by AppComponent's provider.
 */
class f(
    val movieRepository: MovieRepository,
    val settings: AppSettings,
    val userRepository: UserRepository,
    val watchProgressRepository: WatchProgressRepository,
    val recentRepository: RecentRepository,
    val dispatcher: CoroutineDispatcher
) : ViewModel()
