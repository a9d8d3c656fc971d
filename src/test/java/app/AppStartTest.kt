package app

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.pakdevslab.androidiptv.R
import com.pakdevslab.androidiptv.app.main.MainActivity
import com.pakdevslab.androidiptv.start.StartActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app as a user starts it, against the server stand-in: the launcher, sign-in, then the first
 * screen after it; prints what each shows. The README's start command runs this class; the login
 * is the system property app.login ("demo" unless set).
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun startsSignsInAndShowsEachScreen() {
        Screens.settings(System.getProperty("app.login") ?: "demo").loginCode = System.getProperty("app.code") ?: "482100"
        println("Server stand-in: " + Screens.server.url())
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        println("Start screen: " + texts(start.window.decorView))
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        println("Sign-in screen: " + host.navController.currentDestination?.displayName)
        Screens.idleUntil { host.navController.currentDestination?.id != R.id.authFragment }
        println("After sign-in: " + host.navController.currentDestination?.displayName + " " + texts(main.window.decorView))
        assertTrue(host.navController.currentDestination?.id in listOf(R.id.homeFragment, R.id.indexFragment))
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
