/*
 * Runs the whole start-up on Robolectric as a leanback device. StartActivity is set up, and the
 * intent it fires launches MainActivity. The test then waits until sign-in has moved on or shows
 * something, and until no view coroutine is still running. The text of each screen is printed
 * through texts. The home assertions run only with the default login.
 */
package app

import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.job
import androidx.test.core.app.ApplicationProvider
import com.pakdevslab.androidiptv.R
import com.pakdevslab.androidiptv.app.IPTVApplication
import com.pakdevslab.androidiptv.app.main.MainActivity
import com.pakdevslab.androidiptv.start.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The app as a user starts it on a TV, against the server stand-in: the launcher, sign-in, then
 * home with the provider's content; prints what each screen shows. The README's start command runs
 * this class: system property app.login picks the login ("demo" unless set), app.code its login code,
 * app.screen a destination of the navigation graph to open after home (by its id name).
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun startsSignsInAndShowsEachScreen() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // With the leanback feature, the package manager reports a TV, so code that checks this
        // feature takes its TV path.
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        // The login is stored before any activity starts, so the first sign-in already uses this
        // username and code.
        Screens.settings(System.getProperty("app.login") ?: "demo").loginCode = System.getProperty("app.code") ?: "482100"
        println("Server stand-in: " + Screens.server.url())
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        println("Start screen: " + texts(start.window.decorView))
        // MainActivity receives the exact intent that StartActivity fired.
        val activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(start).nextStartedActivity).create()
        val main = activity.get()
        val nav = (main.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
        // Joins the visible text of the activity with that of the latest dialog while it is
        // showing, so an error dialog also counts as something shown.
        val shown = { texts(main.window.decorView) + ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(::texts).orEmpty() }
        val screen = { context.resources.getResourceEntryName(nav.currentDestination!!.id) }
        println("Sign-in screen: " + screen() + " " + shown())
        activity.start().postCreate(null).resume().visible()
        // Waits until navigation leaves authFragment or something is shown; idleUntil fails after
        // ten seconds.
        Screens.idleUntil { nav.currentDestination?.id != R.id.authFragment || shown().isNotEmpty() }
        // This is true while the current fragment's view-lifecycle scope still has a child job,
        // that is, while a coroutine it launched is still running.
        val loading = { (main.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).childFragmentManager.primaryNavigationFragment
            ?.takeIf { it.view != null }?.viewLifecycleOwner?.lifecycleScope?.coroutineContext?.job?.children?.any() == true }
        Screens.idleUntil { shown().isNotEmpty() && !loading() }
        println("After sign-in: " + screen() + " " + shown())
        // The elvis takes app.login, or else app.code, so this block runs only when neither
        // property is set.
        if ((System.getProperty("app.login") ?: System.getProperty("app.code")) == null) {
            assertTrue((context as IPTVApplication).anrPlugin.started)
            assertEquals(R.id.homeFragment, nav.currentDestination?.id)
            assertTrue("Harbour Lights" in shown())
        }
        System.getProperty("app.screen")?.let {
            nav.navigate(context.resources.getIdentifier(it, "id", context.packageName))
            // One second of main-looper time lets the new destination draw before its text is
            // read.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
            println("Screen $it: " + shown())
        }
    }

    /**
     * Collects the non-empty text of visible TextViews depth first; a group that is not visible
     * hides all of its children.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
