/*
 * Wires navigation, config and volume. On first creation only, it installs a NavHostFragment for
 * nav_graph as the primary navigation fragment with commitNow, so the later
 * primaryNavigationFragment!! reads find it at once. After recreation, the fragment manager
 * restores it. Session navigation requests change fragments inside that host's child manager, and
 * config goes to ResultDispatcher(10, this).
 */
package com.pakdevslab.androidiptv.app.main

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.callbacks2.ResultDispatcher
import android.os.Bundle
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import app.callbacks.DispatchLambda
import app.di.InjectedActivity
import com.pakdevslab.androidiptv.R
import notifications.Notification
import playback.ListenerNotifier

/**
 * Hosts the app's navigation graph.
 */
class MainActivity : InjectedActivity() {
    lateinit var navigator: Navigator
    lateinit var appResources: AppResources
    lateinit var socialResources: SocialResources
    /**
     * Lateinit, so it must be set before the first volume value arrives, or the volume observer
     * throws.
     */
    lateinit var player: I3.PlaybackController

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
        // Each request holds two pairs, used as the arguments of replace and then add, on the nav
        // host container inside the host's child manager.
        session.navigation.observe(this) { request ->
            val fragments = supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
            fragments.beginTransaction()
                .replace(R.id.nav_host, request.first.first, request.first.second)
                .add(R.id.nav_host, request.second.first, request.second.second)
                .apply { if (request.addToBackStack) addToBackStack(null).also { onBackPressedDispatcher.addCallback(this@MainActivity) {
                    isEnabled = false
                    // When the top entry has no name, as entries added with addToBackStack(null)
                    // have, back pops it and this callback removes itself. Otherwise the callback
                    // disables itself, passes back on to the next handler and enables itself
                    // again.
                    fragments.run { if (getBackStackEntryAt(backStackEntryCount - 1).name == null) popBackStack().also { remove() } else onBackPressedDispatcher.onBackPressed().also { isEnabled = true } }
                } } }
                .commit()
        }
        configModel.config.observe(this, Observer(ResultDispatcher(10, this)))
        // Scoped to the nav host fragment, so this is a different instance from session, which is
        // scoped to the activity.
        ViewModelProvider(supportFragmentManager.primaryNavigationFragment!!, defaultViewModelProviderFactory)[I3.r::class.java]
            .volume.observe(this) { ListenerNotifier(player, it).run() }
    }

    private val session: I3.r by viewModels()
    val onNotification = DispatchLambda(14, this)

    fun showNotification(notification: Notification) = Toast.makeText(this, notification.message, Toast.LENGTH_LONG).show()

    val configModel: H3.j by viewModels()

    fun openLink(link: String, type: String?) = startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(link), type))
}
