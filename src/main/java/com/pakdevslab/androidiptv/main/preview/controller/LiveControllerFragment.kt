package com.pakdevslab.androidiptv.main.preview.controller

import app.base.AppFragment

/**
 * Injected with its player manager when it attaches.
 */
open class LiveControllerFragment : AppFragment() {
    lateinit var playerManager: K5.a_2
}
