package com.pakdevslab.androidiptv.main

import app.base.AppFragment

/**
 * Injected with its player manager when it attaches.
 */
open class MainFragmentMobile : AppFragment() {
    lateinit var playerManager: K5.a_2
}
