/*
 * Helpers shared by the Robolectric tests. They provide one lazily started ProviderServer and the
 * app's SingletonComponent. settings points the stored settings at that server with a login, and
 * the remaining helpers open MainActivity, navigate to a destination or add a fragment. idleUntil
 * drives the main looper while other threads finish, and every helper that waits relies on it.
 */
package app

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponent
import com.pakdevslab.androidiptv.R
import com.pakdevslab.androidiptv.auth.AuthFragment
import com.pakdevslab.androidiptv.app.IPTVApplication
import com.pakdevslab.androidiptv.app.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import server.ProviderServer
import settings.AppSettings

/** Shared test helper: the server stand-in, the app's components, the main activity and screens in it. */
object Screens {
    /** One stand-in server for the whole test run. */
    val server: ProviderServer by lazy { ProviderServer.start() }

    /**
     * This is read again on each access, from the application's e() cast to SingletonComponent.
     */
    val component get() = ApplicationProvider.getApplicationContext<IPTVApplication>().e() as SingletonComponent

    /** The settings, pointed at the running stand-in and signed in with [username] (no login when null). */
    fun settings(username: String? = "demo"): AppSettings = component.settingsProvider.get().apply {
        serverUrl = server.url()
        // The password comes from the server's "users" array; a username without an entry, or
        // null, leaves the password null.
        val user = (0 until server.data().getJSONArray("users").length())
            .map { server.data().getJSONArray("users").getJSONObject(it) }.firstOrNull { it.getString("username") == username }
        this.username = username
        password = user?.getString("password")
    }

    /** Runs the main looper until [done] holds, for work that other threads finish. */
    fun idleUntil(done: () -> Boolean) {
        // Ten-second limit: once it passes, check throws IllegalStateException("timed out").
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    /** The first value [data] gets once observed. */
    fun <T> await(data: LiveData<T>): T? {
        // Unit stands for "no value yet", so a null that the LiveData delivers still ends the
        // wait.
        var value: Any? = Unit
        data.observeForever { value = it }
        idleUntil { value != Unit }
        @Suppress("UNCHECKED_CAST") return value as T?
    }

    fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
        val host = it.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        val config = (host.childFragmentManager.primaryNavigationFragment as? AuthFragment)?.config
        // Finishes once navigation leaves authFragment, once a dialog is showing, or once
        // AuthFragment's config is initialized and holds null.
        idleUntil { host.navController.currentDestination?.id != R.id.authFragment || ShadowDialog.getLatestDialog()?.isShowing == true ||
            config?.isInitialized == true && config.value == null }
    }

    fun <F : Fragment> open(id: Int, vararg args: Pair<String, Any?>, activity: MainActivity = main()): F {
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        idleUntil { host.navController.currentDestination?.id != R.id.authFragment }
        host.navController.navigate(id, bundleOf(*args))
        ShadowLooper.idleMainLooper()
        // The last child fragment is taken to be the new screen; the cast to F is unchecked.
        return host.childFragmentManager.fragments.last() as F
    }

    fun <F : Fragment> show(fragment: F, activity: MainActivity = main()): F {
        // commitNow adds the fragment synchronously, so its view exists when this returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }
}
