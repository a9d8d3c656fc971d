/*
 * Holds a series screen's state. Setting seriesId loads that series' episodes on the given
 * dispatcher; series(id) loads one series, or null on any failure; and a Select action records the
 * chosen episode.
 */
package s4

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.ui.content.ContentAction
import com.pakdevslab.dataprovider.models.Episode
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import repository.FavoriteRepository
import repository.RecentRepository
import repository.SeriesRepository
import repository.UserRepository
import repository.WatchProgressRepository
import settings.AppSettings

/**
 * The view model of key "s4.g", built by AppComponent's provider: a series and its episodes.
 */
class g(
    val userRepository: UserRepository,
    val seriesRepository: SeriesRepository,
    val watchProgressRepository: WatchProgressRepository,
    val favoriteRepository: FavoriteRepository,
    val settings: AppSettings,
    val recentRepository: RecentRepository,
    val dispatcher: CoroutineDispatcher
) : ViewModel() {
    val seriesId = MutableLiveData<Int>()
    /**
     * switchMap starts a new load for each id and drops the previous one, so the result always
     * matches the latest id.
     */
    val episodes = seriesId.switchMap { liveData(dispatcher) { emit(seriesRepository.episodes(it)) } }
    val selected = MutableLiveData<Episode>()

    fun series(id: Int) = liveData(dispatcher) { emit(runCatching { seriesRepository.getSeries(id) }.getOrNull()) }

    fun dispatch(action: ContentAction) {
        // Other actions are ignored; a Select whose value is not an Episode throws
        // ClassCastException.
        if (action is ContentAction.Select) selected.value = action.value as Episode
    }
}
