package com.pakdevslab.androidiptv.main

import com.pakdevslab.androidiptv.main.home.HomeFragment

/**
 * The phone's home, injected with its player manager when it attaches.
 */
open class MainFragmentMobile : HomeFragment() {
    lateinit var playerManager: K5.a_2
}
