/*
 * Holds a content screen's selected category and channel, and the movie or series last opened.
 * Each open call fetches from its repository and posts the result. Observers of opened therefore
 * see whichever of a movie or a series was posted last.
 */
package T3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pakdevslab.dataprovider.models.Channel
import kotlinx.coroutines.CoroutineDispatcher
import repository.ChannelRepository
import repository.FavoriteRepository
import repository.MovieRepository
import repository.RecentRepository
import repository.SeriesRepository
import repository.UserRepository
import repository.WatchProgressRepository
import settings.AppSettings

/**
 * The view model of key "T3.i", built by AppComponent's provider.
 */
class i(
    val userRepository: UserRepository,
    val favoriteRepository: FavoriteRepository,
    val channelRepository: ChannelRepository,
    val movieRepository: MovieRepository,
    val seriesRepository: SeriesRepository,
    val watchProgressRepository: WatchProgressRepository,
    val dispatcher: CoroutineDispatcher,
    val recentRepository: RecentRepository,
    val settings: AppSettings
) : ViewModel() {
    /**
     * Starts at -1, before any category is set.
     */
    val selectedCategory = MutableLiveData(-1)
    val selectedChannel = MutableLiveData<Channel?>()
    val opened = MutableLiveData<Any?>()

    /**
     * postValue can be called from any thread. The value reaches observers later, on the main
     * thread, and if several posts come before then, only the last is delivered.
     */
    fun openMovie(id: Int) = opened.postValue(movieRepository.queryMovie(id))

    fun openSeries(id: Int) = opened.postValue(seriesRepository.getSeries(id))

    /**
     * Suspends for the lookup and posts its result, which may be null, as selectedChannel allows.
     */
    suspend fun openChannel(id: Int) = selectedChannel.postValue(channelRepository.getChannel(id))
}
