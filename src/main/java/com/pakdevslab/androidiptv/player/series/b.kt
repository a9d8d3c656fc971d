package com.pakdevslab.androidiptv.player.series

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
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
) : ViewModel()
