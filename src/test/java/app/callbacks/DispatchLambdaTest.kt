/*
 * Drives the screens of MainActivity on Robolectric and checks where each click or key leads: the
 * destination with its sorted arguments, the URL handed to another app, or view model state. All
 * tests share one settings object, signed in as demo, and one MainActivity built after it. The
 * tests set externalPlayer to "vlc" or "" to compare external launches with in-app playback.
 */
package app.callbacks

import android.view.KeyEvent
import android.view.KeyEvent.*
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import channels.ChannelFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.NavHostFragment
import app.Screens
import app.Screens.idleUntil
import app.search.SearchFragment
import com.pakdevslab.androidiptv.R
import com.pakdevslab.androidiptv.databinding.FragmentSearchBinding
import com.pakdevslab.androidiptv.main.home.HomeFragment
import com.pakdevslab.androidiptv.main.preview.LivePlayerFragment
import com.pakdevslab.androidiptv.player.series.PlayerState
import com.pakdevslab.androidiptv.player.series.SeriesPlayerFragment
import com.pakdevslab.dataprovider.models.Menu
import com.pakdevslab.recording.db.Recording
import common.ScreenMode
import notifications.Notification
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper.idleMainLooper
import org.robolectric.shadows.ShadowToast
import recording.RecordingsFragment
import series.SeriesFragment
import java.text.SimpleDateFormat
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking

@RunWith(RobolectricTestRunner::class)
class DispatchLambdaTest {
    private val settings by lazy { Screens.settings() }
    /**
     * Reads settings first, so the login is stored before MainActivity is built.
     */
    private val main by lazy { settings; Screens.main() }
    private val host get() = main.supportFragmentManager.primaryNavigationFragment as NavHostFragment
    private val nav get() = host.navController
    /**
     * Gives the current destination id followed by its argument values in sorted key order, for
     * example [seriesPlayerFragment, false, 7].
     */
    private val at get() = nav.currentBackStackEntry!!.run { listOf(destination.id) + arguments!!.run { keySet().sorted().map(::get) } }
    /**
     * Gives the data URI of the last intent the activity started; it throws if no intent was
     * started.
     */
    private val started get() = shadowOf(main).nextStartedActivity.data.toString()

    private fun <F : Fragment> open(id: Int, vararg args: Pair<String, Any?>) = Screens.open<F>(id, *args, activity = main)

    private fun Fragment.click(i: Int, n: Int) = requireView().click(i, n)

    /**
     * Waits for exactly n children, clicks child i, then drains the main looper so the result has
     * settled.
     */
    private fun View.click(i: Int, n: Int) = (this as ViewGroup).run { idleUntil { childCount == n }; getChildAt(i).performClick(); idleMainLooper() }

    @Test
    fun menu() {
        // Home's first of six children opens the menu, whose fourth of ten entries is clicked
        // next.
        open<HomeFragment>(R.id.homeFragment).click(0, 6)
        val sections = host.childFragmentManager.primaryNavigationFragment as MenuFragment
        sections.click(3, 10)
        (sections.childFragmentManager.fragments[0].view as ListView).performItemClick(null, 0, 0); idleMainLooper()
        assertEquals(R.id.seriesListFragment, nav.currentDestination!!.id)
        // Each top-level menu contributes its sub-menus, or itself when it has none. Every entry
        // must lead to the destination with its own id after going back to menuFragment.
        for (screen in sections.menus.flatMap { it.subMenus.ifEmpty { listOf(it) } }) {
            main.onBackPressed(); idleMainLooper()
            assertEquals(R.id.menuFragment, nav.currentDestination!!.id)
            sections.onSelect!!(screen); idleMainLooper()
            assertEquals(screen.id, nav.currentDestination!!.id)
        }
        var got = 0
        // A standalone MenuFragment with one item that holds one sub-item. Clicking the item shows
        // its sub-list, and picking from that list reports id 2.
        val menu = Screens.show(MenuFragment().apply { menus = listOf(Menu(1, "A", listOf(Menu(2, "B")))); onSelect = { got = it.id } }, main)
        menu.click(0, 1)
        (menu.childFragmentManager.fragments[0].view as ListView).performItemClick(null, 0, 0)
        assertEquals(2, got)
    }

    @Test
    fun browse() {
        val list = open<Fragment>(R.id.browseFragment).requireView() as ViewGroup
        // Five rows; clicking the first row replaces the rows after it, so the wait also requires
        // a different second child.
        idleUntil { list.childCount == 5 }
        val first = list.getChildAt(1)
        list.getChildAt(0).performClick()
        idleUntil { list.childCount == 5 && list.getChildAt(1) !== first }
        list.getChildAt(2).performClick(); idleMainLooper()
        // Clicking the third row opens channel info with argument 1.
        assertEquals(listOf(R.id.channelInfoFragment, 1), at)
    }

    @Test
    fun channelAndGuide() {
        open<Fragment>(R.id.channelFragment).click(1, 4)
        // The channel screen holds two child fragments: the live player and the guide.
        val (player, epg) = host.childFragmentManager.fragments
        assertEquals("http://127.0.0.1/live/demo/demo123/1.ts", shadowOf((player as LivePlayerFragment).onePlayerPlugin).videoPath)
        settings.externalPlayer = "vlc"
        epg.click(0, 2)
        // With an external player, the first guide entry launches its timeshift URL in another
        // app.
        assertEquals("http://127.0.0.1/timeshift/demo/demo123/60/2026-01-01:10-00/1.ts", started)
        settings.externalPlayer = ""
        epg.click(1, 2)
        // With the in-app player, the second entry opens the fullscreen player with arguments 102
        // and 1.
        assertEquals(listOf(R.id.fullscreenPlayerFragment, 102, 1), at)
    }

    @Test
    fun channelBack() {
        open<Fragment>(R.id.channelFragment).click(1, 4)
        main.onBackPressed(); idleMainLooper()
        // Going back from the channel list leaves ChannelFragment as the only child.
        assertTrue(host.childFragmentManager.fragments.single() is ChannelFragment)
    }

    @Test
    fun playerSetting() {
        settings.externalPlayer = "vlc"
        open<Fragment>(R.id.settingsFragment).click(0, 1)
        // Only one row appears, the in-app entry, so clicking it stores "" and returns to
        // indexFragment.
        assertEquals("" to R.id.indexFragment, settings.externalPlayer to nav.currentDestination!!.id)
    }

    @Test
    fun seriesKeys() {
        val series = open<SeriesFragment>(R.id.seriesFragment)
        val grid = series.requireView() as ViewGroup
        idleUntil { grid.childCount == 2 }
        fun key(code: Int) = grid.getChildAt(0).dispatchKeyEvent(KeyEvent(ACTION_UP, code))
        // Before any click, DPAD_RIGHT on the first child is not handled; after a click, both
        // RIGHT and UP are handled.
        assertFalse(key(KEYCODE_DPAD_RIGHT))
        grid.getChildAt(0).performClick()
        assertTrue(key(KEYCODE_DPAD_RIGHT) && key(KEYCODE_DPAD_UP))
        // The adapter holds series 8 and 7, and the selected position is 1.
        assertEquals(listOf(8, 7, 1), series.adapter().items.map { it.id } + series.contentActions().selected.value)
        // BACK is handled and resets the selection to -1.
        assertTrue(key(KEYCODE_BACK) && series.contentActions().selected.value == -1)
    }

    @Test
    fun sortThenEpisode() {
        open<Fragment>(R.id.sortFragment).click(0, 2)
        // Clicking the first series goes through the series loader to the series player, with
        // arguments false and 7.
        idleUntil { at == listOf(R.id.seriesPlayerFragment, false, 7) }
        val player = host.childFragmentManager.primaryNavigationFragment as SeriesPlayerFragment
        // The third of three rows is episode 72 of series 7.
        player.click(2, 3)
        (player.viewModel.state.value as PlayerState.Loaded).run { assertEquals(7 to 72, seriesId to episode!!.id) }
        main.onBackPressed(); idleMainLooper()
        assertEquals(R.id.sortFragment, nav.currentDestination!!.id)
    }

    @Test
    fun home() {
        val home = open<HomeFragment>(R.id.homeFragment)
        home.viewModel.series.value = null
        home.click(5, 6)
        idleUntil { home.details.text == "The One Show" }
        // loadSeries(99) must finish without being cancelled; join waits for it to end.
        assertFalse(runBlocking { home.viewModel.loadSeries(99).apply { join() } }.isCancelled)
        (home.requireView() as ViewGroup).getChildAt(3).click(1, 4)
        assertEquals("News 24", home.details.text)
        (home.requireView() as ViewGroup).getChildAt(2).click(0, 2)
        // The first item of the third child opens the movie player with 11 and false.
        assertEquals(listOf(R.id.moviePlayerFragment, 11, false), at)
    }

    @Test
    fun splash() {
        // The maintenance date is set far in the future, and the status is tried as "Enabled" and
        // then "off"; only "Enabled" may lead to maintenanceFragment.
        val maintenance = Screens.server.data().getJSONObject("config").getJSONObject("maintenance").put("date", "2999-01-01 00:00:00")
        for (status in listOf("Enabled", "off")) {
            maintenance.put("status", status)
            open<Fragment>(R.id.splashFragment)
            idleUntil { nav.currentDestination!!.id != R.id.splashFragment }
            assertEquals(status == "Enabled", nav.currentDestination!!.id == R.id.maintenanceFragment)
        }
    }

    @Test
    fun movie() {
        open<Fragment>(R.id.moviePlayerFragment, "id" to 11).requireView().findViewById<View>(R.id.btnExternalPlayer).performClick()
        // The external-player button launches the movie's stream URL.
        assertEquals("http://127.0.0.1/movie/demo/demo123/11.mp4", started)
    }

    @Test
    fun liveKeys() {
        val live = Screens.show(LivePlayerFragment(), main)
        val ui = live.uiState().state
        fun key(code: Int) = live.requireView().dispatchKeyEvent(KeyEvent(ACTION_DOWN, code))
        // At first, neither BACK nor A is handled; CENTER is handled and shows the controls.
        assertFalse(key(KEYCODE_BACK) || key(KEYCODE_A))
        assertTrue(key(KEYCODE_DPAD_CENTER) && ui.value.controlsVisible)
        live.playerViewModel().screenMode.value = ScreenMode.FULLSCREEN
        // In fullscreen, BACK is handled and hides the controls.
        assertTrue(key(KEYCODE_BACK) && !ui.value.controlsVisible)
        assertTrue(key(KEYCODE_MEDIA_PLAY_PAUSE) && !live.player().isPlaying)
        ui.value = ui.value.copy(locked = true)
        // While the player is locked, CENTER is ignored and ESCAPE unlocks it.
        assertTrue(!key(KEYCODE_DPAD_CENTER) && key(KEYCODE_ESCAPE) && !ui.value.locked)
        key(KEYCODE_CHANNEL_UP)
        // CHANNEL_UP switches the live channel; the wait ends once the channel is 1.
        idleUntil { live.playerViewModel().liveChannel.value?.id == 1 }
    }

    @Test
    fun recording() {
        val r = open<RecordingsFragment>(R.id.recordingsFragment)
        // trySend hands a Recording to the actor; the binding fills in asynchronously, so the next
        // line waits for the title.
        r.viewModel.recordingActor.trySend(Recording(101, "/rec/1.ts", null, ""))
        val b = r.binding
        idleUntil { b.txtTitle.text == "Morning News" }
        // The start time is formatted with HH:mm in the default time zone, so the expected text
        // follows the time zone the test runs in.
        assertEquals("News 24 Starts at : " + SimpleDateFormat("HH:mm").format(1767261600000L), "${b.txtChannelName.text} ${b.txtStartTime.text}")
        (r.viewModel.programs as MutableLiveData<Any>).value = null to null
        // With both programme values null, only the label prefix remains.
        assertEquals("Starts at : ", "${b.txtStartTime.text}")
    }

    @Test
    fun search() {
        val search = open<SearchFragment>(R.id.searchFragment)
        val views = FragmentSearchBinding.bind(search.requireView())
        // The padded query " one " must still produce three results.
        views.searchView.input.setText(" one ")
        idleUntil { search.adapter.itemCount == 3 }
        fun pick(i: Int) = views.searchResults.findViewHolderForAdapterPosition(i)!!.itemView.performLongClick()
        // Long-clicking each of the first two results shows that result's name in the details.
        for (i in 0..1) {
            pick(i)
            idleUntil { search.details.text == search.adapter.peek(i)!!.name }
        }
        pick(1)
        // A second long click on the same result switches to fullscreen; with an external player
        // set, it launches the stream instead.
        assertEquals(ScreenMode.FULLSCREEN, search.screenMode().value)
        settings.externalPlayer = "vlc"
        pick(1)
        assertEquals("http://127.0.0.1/live/demo/demo123/2.ts", started)
    }

    @Test
    fun notification() {
        val activity = main
        // Called from another thread; joining it and then idling the main looper lets any posted
        // toast appear.
        thread { activity.onNotification(Notification("New")) }.join()
        idleMainLooper()
        assertEquals("New", ShadowToast.getTextOfLatestToast())
    }
}
