/*
 * Loads movies as LiveData on the injected dispatcher.
 */
package Y3

import androidx.lifecycle.liveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import repository.FavoriteRepository
import repository.MovieRepository
import repository.RecentRepository
import repository.UserRepository
import repository.WatchProgressRepository
import settings.AppSettings

/**
 * The view model of key "Y3.f", built by AppComponent's provider: the movies.
 */
class f(
    val movieRepository: MovieRepository,
    val userRepository: UserRepository,
    val favoriteRepository: FavoriteRepository,
    val watchProgressRepository: WatchProgressRepository,
    val settings: AppSettings,
    val recentRepository: RecentRepository,
    val dispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * A get() getter, so each read builds a new LiveData that loads the movies again once
     * observed. Keep one reference to avoid repeated loads.
     */
    val movies get() = liveData(dispatcher) { emit(movieRepository.movies()) }

    /**
     * Emits the movie only if queryMovie succeeds. On failure this LiveData emits nothing.
     */
    fun movie(id: Int) = liveData(dispatcher) { runCatching { movieRepository.queryMovie(id) }.onSuccess { emit(it) } }
}
