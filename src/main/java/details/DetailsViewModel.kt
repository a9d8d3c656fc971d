/*
 * Builds its repositories from the singleton component's providers when constructed, and pairs
 * LiveData loaders with fire-and-forget actions. The favourite and report actions launch in
 * viewModelScope and pass this view model to top-level coroutine functions, so they stop when the
 * view model is cleared. Both loaders turn any exception into a null emission.
 */
package details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import repository.MovieRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.SingletonComponent
import com.pakdevslab.dataprovider.models.Episode
import com.pakdevslab.dataprovider.models.PlayerItem
import com.pakdevslab.dataprovider.models.SortOrder2
import kotlinx.coroutines.launch
import remote.ApiService
import repository.FavoriteRepository
import repository.RecentRepository

/**
 * The details screen's view model: favourites, watch history, reports, sort order, the players to open with, and loading a channel or a movie.
 */
class DetailsViewModel(component: SingletonComponent) : ViewModel() {
    val favoriteRepository = FavoriteRepository(component.databaseProvider.get().favoriteDao(), component.apiServiceProvider.get())
    val contentRepository: ApiService = component.apiServiceProvider.get()
    val historyRepository: RecentRepository? = RecentRepository(component.databaseProvider.get().recentDao())
    val players = listOf(PlayerItem(1, "VLC"), PlayerItem(2, "MX Player"))
    val sortOrder = MutableLiveData<SortOrder2>()
    val settings = component.settingsProvider.get()
    val channelRepository = component.channelRepositoryProvider.get()
    /**
     * The movie repository takes the settings and API service read just above, so those fields
     * must stay before this line.
     */
    val movieRepository = MovieRepository(settings, contentRepository, component.databaseProvider.get().movieDao())

    /**
     * Runs on the main dispatcher; a missing channel and a failed lookup both arrive as null, so
     * observers cannot tell them apart.
     */
    fun channel(id: Int) = liveData { emit(runCatching { channelRepository.getChannel(id) }.getOrNull()) }

    /**
     * Unlike channel, the query runs on the IO dispatcher.
     */
    fun movie(id: Int) = liveData(Dispatchers.IO) { emit(runCatching { movieRepository.queryMovie(id) }.getOrNull()) }

    fun addFavorite(id: Int, type: String) {
        // The argument order flips here: the coroutine takes the type before the id.
        viewModelScope.launch { addFavoriteCoroutine(this@DetailsViewModel, type, id) }
    }

    fun removeFavorite(id: Int, type: String) {
        viewModelScope.launch { removeFavoriteCoroutine(this@DetailsViewModel, type, id) }
    }

    fun report(title: String, streamId: Int, type: String, reason: String) {
        // The stream id goes before the title, unlike this method's own parameter order.
        viewModelScope.launch { reportCoroutine(this@DetailsViewModel, streamId, title, type, reason) }
    }

    /** Asks for the info of a movie or a series; [value] is its id. */
    class Request(val action: Action, val value: Any?) {
        enum class Action { MOVIE, SERIES }
    }

    val episodes = MutableLiveData<List<Episode>>()
}
