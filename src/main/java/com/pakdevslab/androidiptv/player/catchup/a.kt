package com.pakdevslab.androidiptv.player.catchup

import I3.PlaybackController
import androidx.lifecycle.ViewModel
import repository.ChannelRepository
import repository.EpgRepository
import settings.AppSettings

/**
 * The view model of key "com.pakdevslab.androidiptv.player.catchup.a", built by AppComponent's provider.
 */
class a(
    val settings: AppSettings,
    val channelRepository: ChannelRepository,
    val epgRepository: EpgRepository,
    val playbackController: PlaybackController
) : ViewModel()
