package com.pakdevslab.androidiptv.player.series

import androidx.lifecycle.ViewModel
import com.pakdevslab.dataprovider.models.Episode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import remote.ApiService
import repository.RecentRepository
import repository.UserRepository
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
    val state = MutableStateFlow(PlayerState(-1))

    fun episodes(seriesId: Int) = ApiService(settings).getArray("episodes?series_id=$seriesId").let { a ->
        (0 until a.length()).map { a.getJSONObject(it).run { Episode(getInt("id"), seriesId, optString("title", null), optString("watch_status", null)) } }
    }

    fun play(episodes: List<Episode>, seriesId: Int) = episodes.firstOrNull()?.let { state.value = PlayerState.Loaded(seriesId, it) }
}
