package app.search

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import repository.CatalogRepository
import repository.ChannelRepository
import repository.FavoriteRepository
import repository.MovieRepository
import repository.SeriesRepository
import repository.UserRepository
import repository.WatchProgressRepository
import settings.AppSettings

/**
 * The view model of key "q4.l", built by AppComponent's provider.
 */
class SearchViewModel(
    val catalogRepository: CatalogRepository,
    val userRepository: UserRepository,
    val channelRepository: ChannelRepository,
    val movieRepository: MovieRepository,
    val seriesRepository: SeriesRepository,
    val watchProgressRepository: WatchProgressRepository,
    val settings: AppSettings,
    val favoriteRepository: FavoriteRepository,
    val dispatcher: CoroutineDispatcher
) : ViewModel()
