package app

import androidx.fragment.app.Fragment
import com.pakdevslab.androidiptv.app.main.MainActivity
import org.robolectric.Robolectric

/** Shared test helper: the main activity, and fragments shown in it. */
object Screens {
    fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    fun <F : Fragment> show(fragment: F, activity: MainActivity = main()): F {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }
}
