package com.pakdevslab.androidiptv.main.preview

import app.base.AppFragment

/**
 * Injected with its player manager when it attaches.
 */
open class LivePlayerFragment : AppFragment() {
    lateinit var playerManager: K5.a_2
}
