/*
 * Robolectric tests of how dependency injection wires the application, activities, fragments, view
 * models and a custom view. Each test checks that injected fields are set and that shared objects
 * are the same instance where that is expected. Objects meant to be separate must stay distinct.
 * The last test checks that MainThreadCallbacks runs its callbacks on the main thread and throws
 * elsewhere.
 */
package app.di

import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.Screens
import app.base.AppFragment
import app.ui.hilt.ContentFragment
import com.pakdevslab.androidiptv.app.IPTVApplication
import com.pakdevslab.androidiptv.main.MainFragmentTV
import com.pakdevslab.androidiptv.multiscreen.MultiscreenFragment
import com.pakdevslab.androidiptv.player.local.LocalPlayerFragment
import com.pakdevslab.androidiptv.start.StartActivity
import hilt.MainThreadCallbacks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class DependencyInjectionTest {

    /**
     * app.e() returns one SingletonComponent every call. The navigator and social resources on the
     * main activity are the very instances its providers hand out.
     */
    @Test
    fun appAndActivitiesAreInjected() {
        val app = ApplicationProvider.getApplicationContext<IPTVApplication>()
        assertTrue(app.injected)
        assertTrue(app.e() is SingletonComponent)
        assertSame(app.e(), app.e())
        assertNotNull(Robolectric.buildActivity(StartActivity::class.java).setup().get().navigator)
        val main = Screens.main()
        val singleton = app.e() as SingletonComponent
        assertSame(singleton.navigatorProvider.get(), main.navigator)
        assertNotNull(main.appResources)
        assertSame(main.socialResources, singleton.socialResourcesProvider.get())
        assertNotNull(main.supportFragmentManager.findFragmentById(com.pakdevslab.androidiptv.R.id.nav_host))
    }

    /**
     * Plain has no dependencies; the test checks that the provider still builds it.
     */
    class Plain : ViewModel()

    @Test
    fun viewModelsComeFromTheKeyMap() {
        val fragment = Screens.show(ContentFragment())
        val provider = ViewModelProvider(fragment)
        val home = provider.get(T3.i::class.java)
        assertNotNull(home.movieRepository)
        /**
         * The dispatcher must equal Dispatchers.IO itself.
         */
        assertEquals(kotlinx.coroutines.Dispatchers.IO, home.dispatcher)
        assertNotNull(provider.get(app.ui.callbacks.AuthViewModel::class.java).repository)
        assertNotNull(provider.get(Plain::class.java))
        /**
         * A plain AppFragment must also be able to supply RecordingViewModel.
         */
        assertNotNull(ViewModelProvider(Screens.show(AppFragment())).get(recording.RecordingViewModel::class.java))
    }

    /**
     * WithView keeps the CarouselView it inflates, so the test can check that the view got a
     * navigator once attached.
     */
    class WithView : AppFragment() {
        lateinit var carousel: c4.CarouselView
        override fun onCreateView(i: android.view.LayoutInflater, c: android.view.ViewGroup?, s: android.os.Bundle?): View =
            c4.CarouselView(requireContext()).also { carousel = it }
    }

    @Test
    fun fragmentsAndViewsAreInjectedOnAttach() {
        val main = Screens.main()
        val local = Screens.show(LocalPlayerFragment(), main)
        // Two get() calls return different objects, so each get builds a new player manager.
        assertNotSame(local.playerManager.get(), local.playerManager.get())
        assertNotNull(Screens.show(MainFragmentTV(), main).playerManager)
        val multi = Screens.show(MultiscreenFragment(), main)
        // The multiscreen fragment's two player managers are separate objects.
        assertNotSame(multi.playerManagerVLC, multi.playerManagerExo)
        val withView = Screens.show(WithView(), main)
        // Pending main-thread work is run before the carousel's navigator is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertNotNull(withView.carousel.navigator)
    }

    /**
     * The callback runs once on the main thread. From a worker thread runCallbacks throws
     * IllegalStateException, and the count stays at 1.
     */
    @Test
    fun mainThreadCallbacksRunOnlyOnTheMainThread() {
        val callbacks = MainThreadCallbacks()
        var runs = 0
        callbacks.callbacks.add(D5.a_2 { runs++ })
        callbacks.runCallbacks()
        assertEquals(1, runs)
        var error: Throwable? = null
        // runCatching keeps the exception inside the worker thread so it can be checked after
        // join; uncaught, it would only end that thread.
        thread { error = runCatching { callbacks.runCallbacks() }.exceptionOrNull() }.join()
        assertTrue(error is IllegalStateException)
        assertEquals(1, runs)
        assertSame(Looper.getMainLooper().thread, L1.b_2.h)
    }
}
