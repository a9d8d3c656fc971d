package com.pakdevslab.androidiptv.multiscreen

import app.base.AppFragment

/**
 * Injected with two player managers of its own, one per pane, when it attaches.
 */
open class MultiscreenFragment : AppFragment() {
    lateinit var playerManagerVLC: K5.a_2
    lateinit var playerManagerExo: K5.a_2
}
