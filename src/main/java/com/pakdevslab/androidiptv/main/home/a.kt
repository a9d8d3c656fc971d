/*
 * Holds the home screen's selections and loaded data as LiveData. The fragment writes channel and
 * movie directly. Series and channels are filled by coroutines that run in viewModelScope on the
 * injected dispatcher, so they stop when the view model is cleared.
 */
package com.pakdevslab.androidiptv.main.home

import com.pakdevslab.dataprovider.models.ChannelResult
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pakdevslab.dataprovider.models.MovieResult
import com.pakdevslab.dataprovider.models.SeriesResult
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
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
 * The view model of key "com.pakdevslab.androidiptv.main.home.a", built by AppComponent's provider: the home content (its channels).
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
    /**
     * Null means either that no series is loaded or that the last load failed.
     */
    val series = MutableLiveData<SeriesResult?>()

    /**
     * A failed lookup posts null instead of throwing; postValue is needed because the coroutine
     * runs off the main thread.
     */
    fun loadSeries(id: Int) = viewModelScope.launch(dispatcher) { series.postValue(runCatching { seriesRepository.getSeries(id) }.getOrNull()) }

    val channel = MutableLiveData<ChannelResult?>()

    val channels = MutableLiveData<List<ChannelResult>>()

    /**
     * A failure posts an empty list, and the home then clears its channel rows.
     */
    fun reload() = viewModelScope.launch(dispatcher) { channels.postValue(runCatching { channelRepository.channels() }.getOrDefault(emptyList())) }

    val movie = MutableLiveData<MovieResult?>()

    val source get() = seriesRepository
}
