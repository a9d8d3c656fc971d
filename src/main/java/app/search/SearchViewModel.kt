/*
 * Starts a catalogue sync when the view model is created, and emits the catalogue only after that
 * sync ends, whether it succeeded or failed. select loads a series or a movie by the action's
 * integer id on the injected dispatcher; a series is posted to seriesLiveData. selectedChannel is
 * a read-only view of channelLiveData.
 */
package app.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.pakdevslab.dataprovider.models.Channel
import com.pakdevslab.dataprovider.models.MovieResult
import com.pakdevslab.dataprovider.models.SearchResult
import com.pakdevslab.dataprovider.models.SeriesResult
import details.ContentActions
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import repository.CatalogRepository
import repository.ChannelRepository
import repository.FavoriteRepository
import repository.MovieRepository
import repository.SeriesRepository
import repository.UserRepository
import repository.WatchProgressRepository
import settings.AppSettings

/**
 * The view model of key "q4.l", built by AppComponent's provider: the search screen's catalogue search and details.
 */
class SearchViewModel(
    val searchDao: CatalogRepository,
    val userRepository: UserRepository,
    val channelRepository: ChannelRepository,
    val movieRepository: MovieRepository,
    val seriesRepository: SeriesRepository,
    val watchProgressRepository: WatchProgressRepository,
    val settings: AppSettings,
    val favoriteRepository: FavoriteRepository,
    val dispatcher: CoroutineDispatcher
) : ViewModel() {
    val channelLiveData = MutableLiveData<Channel?>()
    val movieLiveData = MutableLiveData<MovieResult?>()
    val seriesLiveData = MutableLiveData<SeriesResult?>()
    val selectedChannel: LiveData<Channel?> = channelLiveData
    var results: LiveData<PagingData<SearchResult>> = MutableLiveData()

    /**
     * runCatching keeps a sync exception from reaching the scope's exception handler, so the wait
     * below still ends normally.
     */
    private val synced = viewModelScope.launch(dispatcher) { runCatching { searchDao.sync() } }

    fun select(action: ContentActions.ContentAction) {
        // The value must be an Int; anything else throws here, before any coroutine starts.
        val id = action.value as Int
        viewModelScope.launch(dispatcher) {
            // Every kind other than SERIES is loaded as a movie.
            if (action.kind == ContentActions.ContentKind.SERIES) loadSeries(id) else loadMovie(id)
        }
    }

    /**
     * The builder runs once the LiveData is first observed; join waits for the sync started at
     * construction before the table is read.
     */
    val catalog = liveData(dispatcher) { synced.join(); emit(searchDao.dao.all()) }
}
