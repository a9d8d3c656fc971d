package com.pakdevslab.androidiptv.main.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pakdevslab.dataprovider.models.MovieResult
import kotlinx.coroutines.CoroutineDispatcher
import repository.CategoryRepository
import repository.ChannelRepository
import repository.FavoriteRepository
import repository.MovieRepository
import repository.RecentRepository
import repository.SeriesRepository
import repository.UserRepository
import repository.WatchProgressRepository
import settings.AppSettings

/**
 * The view model of key "com.pakdevslab.androidiptv.main.home.a", built by AppComponent's provider.
 */
class a(
    val categoryRepository: CategoryRepository,
    val userRepository: UserRepository,
    val movieRepository: MovieRepository,
    val favoriteRepository: FavoriteRepository,
    val seriesRepository: SeriesRepository,
    val channelRepository: ChannelRepository,
    val recentRepository: RecentRepository,
    val watchProgressRepository: WatchProgressRepository,
    val dispatcher: CoroutineDispatcher,
    val settings: AppSettings
) : ViewModel() {
    val movie = MutableLiveData<MovieResult?>()
}
