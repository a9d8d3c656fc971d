package com.pakdevslab.androidiptv.player.movies

import app.base.AppFragment

/**
 * Injected with the provider of its player managers when it attaches.
 */
open class MoviePlayerFragment : AppFragment() {
    lateinit var playerManager: F5.d_2<K5.a_2>
}
