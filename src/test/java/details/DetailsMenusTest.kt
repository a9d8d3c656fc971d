/*
 * Robolectric tests for the details screen's movie, series and episode option menus and for some
 * helpers around it. main is created once per test instance after the settings are reset, and each
 * test opens DetailsFragment inside it, opens a menu and picks an entry by title. The result is
 * then checked in one of several places: the favorites table read straight from the database,
 * reports sent to the test server, a trailer dialog, or the player destination and its arguments,
 * which played pops off again. Further tests cover the VPN server picker, DetailsFunction0,
 * SingleLiveEvent delivering to one observer, and infoCoroutine for each request type.
 */
package details

import android.app.AlertDialog
import android.os.Looper.getMainLooper
import android.webkit.WebView
import android.widget.*
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.Screens
import com.pakdevslab.androidiptv.R
import com.pakdevslab.dataprovider.models.*
import details.DetailsViewModel.Request
import details.DetailsViewModel.Request.Action.*
import dialogs.*
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast.getTextOfLatestToast
import util.SingleLiveEvent

private const val TRAILER = "https://www.youtube.com/embed/night-train"
private const val SERIES_PLAYER = R.id.seriesPlayerFragment
private const val MOVIE_PLAYER = R.id.moviePlayerFragment

@RunWith(RobolectricTestRunner::class)
class DetailsMenusTest {
    /**
     * lazy keeps one activity for the whole test, so every details() call and every nav read share
     * the same back stack.
     */
    private val main by lazy { Screens.settings(); Screens.main() }
    private val nav get() = (main.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController

    private fun details(): DetailsFragment = Screens.open(R.id.detailsFragment, activity = main)

    private fun idle() = shadowOf(getMainLooper()).idle()

    private inline fun <reified T> Fragment.shown() = childFragmentManager.fragments.filterIsInstance<T>().lastOrNull()

    /**
     * A pick must also dismiss the dialog, which the final assertion checks.
     */
    private fun Fragment.pick(title: String) {
        Screens.idleUntil { shown<MenuDialog>() != null }
        val list = shown<MenuDialog>()!!.view as ListView
        list.performItemClick(null, (0 until list.count).first { list.getItemAtPosition(it) == title }, 0)
        idle()
        assertNull(shown<MenuDialog>())
    }

    /**
     * Returns the arguments of the destination reached, after asserting that destination and
     * popping back so the next pick starts from details again.
     */
    private fun played(destination: Int) = nav.currentBackStackEntry!!.arguments!!.also {
        assertEquals(destination, nav.currentDestination!!.id); nav.popBackStack(); idle()
    }

    /**
     * Reads the contentId rows of the given type; each list element is filled after moveToNext
     * moves the cursor forward.
     */
    private fun favourites(type: String) = Screens.component.databaseProvider.get().openHelper.readableDatabase
        .query("SELECT contentId FROM favorites WHERE type = ?", arrayOf(type)).use { c -> List(c.count) { c.moveToNext(); c.getInt(0) } }

    private fun Fragment.report(reason: Int, sent: String) {
        (shown<ReportDialog>()!!.dialog as AlertDialog).listView.performItemClick(null, reason, 0)
        // The reports array is read under its own lock, as the test server may update it from
        // another thread. sent is a fragment of the JSON holding category and reason.
        Screens.idleUntil { Screens.server.data().let { synchronized(it) { it.getJSONArray("reports").toString() } }.contains(sent) }
        assertEquals("Reported successfully", getTextOfLatestToast())
    }

    @Test
    fun movieMenu() {
        val f = details()
        // Each pick reopens the movie menu, because a pick dismisses it.
        val pick = { title: String -> f.openMovieMenu(MovieResult(1, 11, "Night Train")); f.pick(title) }
        pick("Add to favourites"); Screens.idleUntil { favourites("movie") == listOf(11) }
        pick("Remove from favourites"); Screens.idleUntil { favourites("movie").isEmpty() }
        pick("Z to A")
        pick("Report"); f.report(1, "Movies\",\"reason\":\"Buffering")
        pick("Trailer"); Screens.idleUntil { f.shown<TrailerDialog>() != null }
        assertEquals(TRAILER, shadowOf(f.shown<TrailerDialog>()!!.view as WebView).lastLoadedUrl)
        pick("Play from start"); assertFalse(played(MOVIE_PLAYER).getBoolean("resume"))
        pick("Play with MX Player"); assertEquals(2, played(MOVIE_PLAYER).getInt("player"))
        // A menu id with no matching action must leave the screen on details and close the dialog.
        f.openMovieMenu(MovieResult(1, 11, null)); idle(); f.shown<MenuDialog>()!!.onSelect!!(Menu(150, null)); idle()
        assertEquals(R.id.detailsFragment, nav.currentDestination!!.id); assertNull(f.shown<MenuDialog>())
        // After the earlier Z to A pick, the movies list is expected to start with "One More Day".
        val movies = Screens.open<app.ui.movies.MoviesFragment>(R.id.moviesFragment, activity = main)
        Screens.idleUntil { movies.adapter.itemCount == 2 }
        assertEquals("One More Day", (movies.adapter.getItem(0) as MovieResult).name)
    }

    @Test
    fun seriesMenu() {
        val f = details()
        val pick = { title: String -> f.openSeriesMenu(SeriesResult(1, 7, "Harbour Lights", null)); f.pick(title) }
        // With a null trailer no dialog appears, and volume is expected to be 0.
        pick("Trailer"); assertNull(f.shown<TrailerDialog>()); assertEquals(0f, f.sharedViewModel.volume.value)
        f.openSeriesMenu(SeriesResult(1, 7, null, "https://t")); f.pick("Trailer"); assertNotNull(f.shown<TrailerDialog>())
        pick("Add to favourites"); Screens.idleUntil { favourites("series") == listOf(7) }
        pick("Report"); f.report(3, "Series\",\"reason\":\"No sound")
        pick("Open"); assertEquals(7, played(SERIES_PLAYER).getInt("series"))
        val loaded: DetailsFragment = Screens.open(R.id.detailsFragment, "series" to 7, activity = main)
        Screens.idleUntil { loaded.details.text == "Harbour Lights" }
        // Clicking the details view of a loaded series opens its menu.
        loaded.details.performClick(); loaded.pick("Trailer"); assertNotNull(loaded.shown<TrailerDialog>())
        val one: DetailsFragment = Screens.open(R.id.detailsFragment, "series" to 8, activity = main)
        Screens.idleUntil { one.details.text == "The One Show" }
        // Series 8 offers a Seasons entry, which leads to seasonFragment with that series id.
        one.details.performClick(); one.pick("Seasons"); assertEquals(8, played(R.id.seasonFragment).getInt("series"))
    }

    @Test
    fun episodeMenu() {
        val f = details()
        val pick = { title: String -> f.openEpisodeMenu(listOf(Episode(5, 7, null, null), Episode(6, 7, "Storm", null)), 1); f.pick(title) }
        // Resume passes every episode id in order, the series id and the index given to
        // openEpisodeMenu.
        pick("Resume"); played(SERIES_PLAYER).run { assertArrayEquals(intArrayOf(5, 6), getIntArray("episodes")); assertEquals(7 to 1, getInt("series") to getInt("index")) }
        pick("Play with VLC"); assertEquals(1, played(SERIES_PLAYER).getInt("player"))
    }

    @Test
    fun vpnServerList() {
        Screens.settings()
        val vpn = Screens.show(vpn.VpnFragment())
        (vpn.view as Button).performClick(); vpn.pick("Frankfurt")
        assertEquals(VpnServer(2, "Frankfurt"), vpn.viewModel.state.value.first)
    }

    @Test
    fun function0() {
        val f = details()
        val heard = mutableListOf<Float>()
        main.player.state.listeners += object : playback.Player.Listener {
            override fun onReady(player: playback.Player) {}
            override fun onValueChanged(player: playback.Player, value: Float) { heard += value }
        }
        // Selector 0 must return the parent fragment. Selector 1 must raise volume from 0 to 100,
        // and player state listeners hear these as two values.
        assertSame(f.requireParentFragment(), DetailsFunction0(f, 0)())
        f.sharedViewModel.volume.value = 0f
        DetailsFunction0(f, 1)(); assertEquals(100f, f.sharedViewModel.volume.value)
        assertEquals(listOf(0f, 100f), heard)
    }

    @Test
    fun singleLiveEventOnce() {
        val event = SingleLiveEvent<Int>()
        var got = 0
        // Two observers watch the same event, yet only one is called for a single value.
        repeat(2) { event.observe(Screens.main()) { got++ } }
        event.value = 5
        assertEquals(1, got)
    }

    @Test
    fun infoByRequest() = runBlocking {
        Screens.settings()
        val vm = DetailsViewModel(Screens.component)
        assertEquals(TRAILER, (infoCoroutine(Request(MOVIE, 11), vm) as MovieInfo).trailer)
        assertNull(infoCoroutine(Request(MOVIE, 99), vm))
        assertEquals("Harbour Lights", (infoCoroutine(Request(SERIES, 7), vm) as SeriesResult).name)
        // A request that is not a Request is expected back unchanged.
        assertEquals("x", infoCoroutine("x", vm))
    }
}
