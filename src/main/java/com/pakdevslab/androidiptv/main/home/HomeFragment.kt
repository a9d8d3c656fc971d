package com.pakdevslab.androidiptv.main.home

import androidx.fragment.app.viewModels
import app.base.AppFragment

/** The home screen on TV: the provider's content with a details pane. */
class HomeFragment : AppFragment() {
    val viewModel: a by viewModels()

    companion object {
        @JvmField
        var id = 0
    }
}
