package app

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pakdevslab.androidiptv.app.main.MainActivity
import com.pakdevslab.androidiptv.start.StartActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app as a user starts it: the launcher, then the main screen; prints what each shows.
 * The README's start command runs this class.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun startsAndShowsEachScreen() {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        println("Start screen: " + texts(start.window.decorView))
        val next = shadowOf(start).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        println("Main screen: " + texts(main.window.decorView))
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
