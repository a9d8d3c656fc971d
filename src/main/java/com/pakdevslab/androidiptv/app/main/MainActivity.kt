package com.pakdevslab.androidiptv.app.main

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.di.InjectedActivity
import com.pakdevslab.androidiptv.R

/**
 * Hosts the app's navigation graph.
 */
class MainActivity : InjectedActivity() {
    lateinit var navigator: Navigator
    lateinit var appResources: AppResources
    lateinit var socialResources: SocialResources

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.xml.nav_graph)
            supportFragmentManager.beginTransaction()
                .replace(R.id.nav_host, host)
                .setPrimaryNavigationFragment(host)
                .commitNow()
        }
    }
}
