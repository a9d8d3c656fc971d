/*
 * Holds the series player's state as a StateFlow and fetches episodes through a new ApiService
 * built from settings on each call.
 */
package com.pakdevslab.androidiptv.player.series

import androidx.lifecycle.ViewModel
import com.pakdevslab.dataprovider.models.Episode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import remote.ApiService
import repository.RecentRepository
import repository.UserRepository
import repository.episodes
import repository.WatchProgressRepository
import settings.AppSettings

/**
 * The view model of key "com.pakdevslab.androidiptv.player.series.b", built by AppComponent's provider.
 */
class b(
    val settings: AppSettings,
    val watchProgressRepository: WatchProgressRepository,
    val userRepository: UserRepository,
    val recentRepository: RecentRepository,
    val dispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * -1 is never Loaded; the fragment sets the real series id when its view is created.
     */
    val state = MutableStateFlow(PlayerState(-1))

    fun episodes(seriesId: Int) = ApiService(settings).episodes(seriesId)

    /**
     * An empty list leaves the state unchanged and returns null.
     */
    fun play(episodes: List<Episode>, seriesId: Int) = episodes.firstOrNull()?.let { state.value = PlayerState.Loaded(seriesId, it) }

    val session get() = userRepository
}
