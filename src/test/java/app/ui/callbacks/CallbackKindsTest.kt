/*
 * Robolectric tests that start the main activity through Screens with a chosen user and server
 * URL, then drive screens through the activity's NavHostFragment. start resets the settings and
 * keeps the host, and open navigates to a destination with optional bundle arguments and returns
 * the primary child fragment. at and args read the current destination and its arguments. config
 * edits the JSON that the Screens test server serves, so a test changes it before start to control
 * what the app loads. row and pick click list rows and MenuDialog entries by title, flushing the
 * main looper so that dialogs and navigation settle before assertions.
 */
package app.ui.callbacks

import android.app.Dialog.BUTTON_POSITIVE
import android.content.Intent
import android.content.pm.*
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.view.KeyEvent
import android.view.View.*
import android.widget.*
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.Screens
import app.Screens.idleUntil
import app.Screens.show
import app.search.*
import com.pakdevslab.androidiptv.R.id.*
import com.pakdevslab.androidiptv.auth.AuthFragment
import com.pakdevslab.androidiptv.login.LoginFragment
import com.pakdevslab.androidiptv.databinding.FragmentSearchBinding
import com.pakdevslab.androidiptv.main.home.HomeFragment
import com.pakdevslab.androidiptv.main.preview.*
import com.pakdevslab.androidiptv.main.preview.controller.*
import com.pakdevslab.androidiptv.player.catchup.*
import com.pakdevslab.androidiptv.player.local.*
import com.pakdevslab.androidiptv.player.series.SeriesPlayerFragment
import com.pakdevslab.dataprovider.models.*
import com.pakdevslab.recording.*
import com.pakdevslab.recording.db.*
import details.ContentActions.ContentAction
import details.ContentActions.ContentKind.*
import dev.sajidali.onplayer.core.state.PlaybackState.*
import dialogs.MenuDialog
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.*
import org.robolectric.*
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper.idleMainLooper
import org.robolectric.shadows.ShadowToast.*
import org.robolectric.util.ReflectionHelpers
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.*

@RunWith(RobolectricTestRunner::class)
class CallbackKindsTest {
    private lateinit var host: NavHostFragment
    // at and args always read host's current state and throw if the back stack is empty or the
    // entry has no arguments.
    private val at get() = host.navController.currentDestination!!.id
    private val args get() = host.navController.currentBackStackEntry!!.arguments!!
    // Returns the JSON object the test server holds; edits made through it are what the app
    // fetches afterwards.
    private val config get() = Screens.server.data().getJSONObject("config")

    private fun start(user: String? = "demo", url: String? = null) {
        // A null user is passed on to Screens.settings; url, when given, replaces serverUrl before
        // the activity starts.
        Screens.settings(user).apply { url?.let { serverUrl = it } }
        host = Screens.main().supportFragmentManager.primaryNavigationFragment as NavHostFragment
    }

    private fun <F : Fragment> open(id: Int, vararg args: Pair<String, Any?>): F {
        start()
        host.navController.navigate(id, if (args.isEmpty()) null else bundleOf(*args))
        idleMainLooper()
        // The cast is unchecked, so a wrong type parameter only fails where the result is used.
        return host.childFragmentManager.primaryNavigationFragment as F
    }

    // Uses the fragment's root view if it is a RecyclerView, otherwise its child with id programs.
    // The view holder must already be laid out.
    private fun Fragment.row(i: Int) = (view as? RecyclerView ?: requireView().findViewById(programs)).findViewHolderForAdapterPosition(i)!!.itemView

    // Takes the newest MenuDialog child, clicks the first entry equal to title (throwing
    // NoSuchElementException if there is none) and flushes the looper again.
    private fun Fragment.pick(title: String) = idleMainLooper().let { childFragmentManager.fragments.filterIsInstance<MenuDialog>().last().view as ListView }
        .run { performItemClick(null, (0 until count).first { getItemAtPosition(it) == title }, 0); idleMainLooper() }

    @Test
    fun refusalAndRetry() {
        // User kids is expected to get a restriction alert. The settings are then reset to the
        // default user before the positive button retries, so the retry reaches index.
        start("kids")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.findViewById<TextView>(android.R.id.message)!!.text.startsWith("You are restricted"))
        Screens.settings()
        dialog.getButton(BUTTON_POSITIVE).performClick()
        idleUntil { at == indexFragment }
    }

    @Test
    fun maintenance() {
        val maintenance = config.getJSONObject("maintenance").put("status", "Enabled")
        // A maintenance date in the past is expected to be ignored and one in the future to route
        // to maintenanceFragment.
        for ((date, to) in listOf("2000-01-01 00:00:00" to indexFragment, "2999-01-01 00:00:00" to maintenanceFragment)) {
            maintenance.put("date", date); start(); assertEquals(to, at)
        }
        maintenance.put("status", "off")
        // A loopback server on a free port answers every path with 503 and no body. With no user
        // and this URL, start is expected to land on maintenance as well.
        val down = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        down.createContext("/") { it.sendResponseHeaders(503, -1); it.close() }
        down.start()
        start(null, "http://127.0.0.1:${down.address.port}/"); assertEquals(maintenanceFragment, at)
        down.stop(0)
    }

    @Test
    fun loginForm() {
        // Each call restarts with no user, waits for AuthFragment's config, then shows
        // LoginFragment as a child dialog and returns its binding.
        val form = {
            start(null)
            val auth = host.childFragmentManager.fragments[0] as AuthFragment
            idleUntil { auth.config.value != null }
            LoginFragment().apply { showNow(auth.childFragmentManager, null) }.binding
        }
        // An empty qrContent with no dnsCode must leave the code text empty and no QR image; the
        // second config fills in both.
        config.put("qrContent", "").remove("dnsCode")
        val bad = form()
        idleUntil { bad.txtDnsCode.text == "" }
        assertNull(bad.imgQRCode.drawable)
        config.put("qrContent", "https://example.org/activate?device=tv").put("dnsCode", "DNS-4821")
        val good = form()
        idleUntil { good.txtDnsCode.text == "DNS-4821" && good.imgQRCode.drawable != null }
    }

    @Test
    fun homeHeaderAndReload() {
        // Writes a 4x4 PNG to a temporary file so that the header can load a logo from a local
        // path.
        val logo = File.createTempFile("logo", ".png").apply { outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 0, it) } }
        config.put("logo", logo.path)
        val header = open<app.ui.home.HomeFragment2>(homeFragment2).binding
        idleUntil { header.topBarProvider.text == "Expires on 2026-12-31" && header.imgLogo.drawable != null }
        val home = open<HomeFragment>(homeFragment).viewModel.channels
        idleUntil { home.value?.size == 4 }
        // Clearing the user, visiting listFragment and popping back must reload home with no
        // channels.
        Screens.settings(null); host.navController.run { navigate(listFragment); idleMainLooper(); popBackStack() }
        idleUntil { home.value!!.isEmpty() }
    }

    @Test
    fun apps() {
        // Registers one extra launcher activity in the shadow package manager so that the apps
        // list has a second entry.
        shadowOf(getApplication().packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "tv.one" } })
        val apps = open<app.ui.apps.AppsFragment>(appsFragment)
        assertSame(apps.adapter.getItem(0), apps.selected)
        apps.row(1).performClick(); assertSame(apps.adapter.getItem(1), apps.selected)
        val menu = open<apps.AppsFragment>(menuAppsFragment)
        val own = menu.requireContext().packageName
        val launched = { shadowOf(menu.requireActivity()).nextStartedActivity?.component?.packageName }
        // Clicks this app's own row twice, then checks that it is both the selected app and the
        // package of the next started activity.
        repeat(2) { menu.row((0..1).first { (menu.adapter.getItem(it) as AppItem).packageName == own }).performClick() }
        assertEquals(own, menu.activityViewModel.selectedApp.value!!.packageName)
        assertEquals(own, launched())
    }

    @Test
    fun moviesSeriesSeasons() {
        // A resume argument of 12 is expected to jump straight to the movie player with resume
        // true. With 99 the list stays, and clicking a row passes resume false.
        open<Fragment>(moviesFragment, "resume" to 12)
        idleUntil { at == moviePlayerFragment && args.getBoolean("resume") }
        val movies = open<app.ui.movies.MoviesFragment>(moviesFragment, "resume" to 99)
        idleUntil { movies.adapter.itemCount == 2 }
        movies.row(0).performClick(); assertFalse(args.getBoolean("resume"))
        val menu = open<movies.MoviesFragment>(menuMoviesFragment)
        idleUntil { menu.adapter.itemCount == 2 }
        menu.row(0).performClick(); idleMainLooper(); assertEquals(detailsFragment to 11, at to args.getInt("movie"))
        val details = host.childFragmentManager.primaryNavigationFragment as details.DetailsFragment
        idleUntil { details.details.text == "Night Train" }
        // A DPAD_CENTER down followed by an up on details opens the options menu used by the next
        // pick.
        for (a in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) details.details.dispatchKeyEvent(KeyEvent(a, KeyEvent.KEYCODE_DPAD_CENTER))
        details.pick("Play from start"); assertEquals(moviePlayerFragment, at)
        open<Fragment>(seriesLoaderFragment, "series" to 7)
        idleUntil { at == seriesPlayerFragment && args.getInt("series") == 7 }
        val season = open<app.season.SeasonFragment>(seasonListFragment, "series" to 7)
        idleUntil { season.adapter.itemCount == 2 }
        season.row(0).performClick(); idleMainLooper(); assertEquals(7, args.getInt("series"))
        val video = shadowOf((host.childFragmentManager.primaryNavigationFragment as SeriesPlayerFragment).video)
        // The expected episode file ends in 71, and completion must move playback on to the file
        // ending in 72.
        idleUntil { video.videoPath?.endsWith("/series/demo/demo123/71.mp4") == true }
        video.onCompletionListener.onCompletion(null); idleUntil { video.videoPath.endsWith("/72.mp4") }
    }

    @Test
    fun categoriesSortList() {
        val settings = open<settings.Settings>(settingsCategories)
        idleUntil { settings.adapter.itemCount == 2 }
        settings.row(1).performClick(); assertEquals(categoryListFragment to 2, at to args.getInt("category"))
        val sort = open<app.ui.sort.SortFragment>(sortOrderFragment, "position" to 3)
        // The position 3 from the arguments is paired with the clicked order. Without arguments
        // the position comes out as -1.
        sort.row(1).performClick(); assertEquals(3 to SortOrder2.A_TO_Z, sort.viewModel.sort.value)
        open<app.ui.sort.SortFragment>(sortOrderFragment).run { row(0).performClick(); assertEquals(-1, viewModel.sort.value!!.first) }
        val list = open<listing.ListFragment>(listFragment)
        idleUntil { list.adapter.itemCount == 4 && list.binding.progressBar.visibility == GONE }
        // loading true hides the list, and null is handled like false and shows it again.
        list.viewModel.loading.value = true; assertEquals(GONE, list.binding.rvContent.visibility)
        list.viewModel.loading.value = null; assertEquals(VISIBLE, list.binding.rvContent.visibility)
        list.binding.rvContent.findViewHolderForAdapterPosition(2)!!.itemView.performClick(); assertEquals(sortOrderFragment to 2, at to args.getInt("position"))
    }

    @Test
    fun players() {
        val player = show(LocalPlayerFragment())
        // Seeds two subtitle tracks and one audio track so that the pick menus have titles to
        // choose from.
        val video = player.binding.videoView.apply { subtitleTracks = listOf("English", "French"); audioTracks = listOf("Stereo") }
        val c = player.controller.binding
        c.btnPlayPause.performClick(); assertEquals("Pause", c.btnPlayPause.text)
        video.subtitle.value = "Hi"; assertEquals(VISIBLE, c.txtSubtitles.visibility)
        // A subtitle made only of blanks hides the subtitle view.
        video.subtitle.value = " "; assertEquals(GONE, c.txtSubtitles.visibility)
        c.btnAspectRatio.performClick(); assertEquals("Fill", c.txtInfo.text)
        c.btnSubtitle.performClick(); player.pick("French"); assertEquals(1, video.subtitleTrack)
        c.btnAudio.performClick(); player.pick("Stereo"); assertEquals(0, video.audioTrack)
        val catchup = open<CatchupPlayerFragment>(fullscreenPlayerFragment, "catchup" to 101).playerViewModel
        idleUntil { catchup.state.value == PLAYING }
        catchup.state.value = BUFFERING; assertFalse(catchup.playbackController.playing)
        val live = show(LivePlayerFragment())
        // Reaches the private mOnInfoListener by reflection and fires info code 701,
        // MediaPlayer.MEDIA_INFO_BUFFERING_START.
        val buffering = { ReflectionHelpers.getField<MediaPlayer.OnInfoListener>(live.onePlayerPlugin, "mOnInfoListener").onInfo(null, 701, 0) }
        // Before start the buffering event leaves the overlay hidden; after start the same event
        // shows "Buffering".
        buffering(); assertEquals(GONE, live.overlayView.visibility)
        live.btnFullscreen.performClick(); idleMainLooper()
        assertEquals(GONE, live.btnFullscreen.visibility); assertEquals(-1, live.playerViewModel.size.value)
        live.onePlayerPlugin.start(); buffering(); idleMainLooper()
        assertEquals("Buffering", live.overlayView.text); assertEquals(VISIBLE, live.overlayView.visibility)
    }

    @Test
    fun optionsSheets() {
        val chosen = mutableListOf<Any?>()
        val sheet = MenuDialog().apply {
            // Off has its own onSelected, while Quality holds a submenu with HD.
            setMenus(listOf(Menu(1, "Off", onSelected = { chosen += "ran" }), Menu(2, "Quality", listOf(Menu(3, "HD")))))
            onSelect = { chosen += (it as Menu).title }
        }
        val owner = show(LocalPlayerFragment())
        sheet.showNow(owner.childFragmentManager, null)
        // Off runs its own onSelected and then onSelect. Quality only opens its submenu and adds
        // nothing. HD is recorded once, because the second pick happens with onSelect null.
        owner.pick("Off"); owner.pick("Quality"); sheet.pick("HD")
        sheet.onSelect = null; sheet.pick("HD")
        assertEquals(listOf("ran", "Off", "HD"), chosen)
    }

    @Test
    fun liveController() {
        val days = open<LiveControllerFragment>(liveControllerFragment, "channel" to 3).binding.days
        // Channel 3 is expected to list 16 comma-separated days and channel 1 to list eight.
        idleUntil { days.text.split(", ").size == 16 }
        val f = open<LiveControllerFragment>(liveControllerFragment, "channel" to 1)
        idleUntil { f.programs.itemCount == 2 && f.binding.days.text.split(", ").size == 8 }
        f.row(1).performClick(); assertEquals(102, f.viewModel.selectedProgram.value)
    }

    @Test
    fun detailsAndSearch() {
        val channel = open<details.DetailsFragment>(detailsFragment, "channel" to 2)
        idleUntil { channel.mainViewModel.selectedChannel.value?.id == 2 }
        val movie = open<details.DetailsFragment>(detailsFragment, "movie" to 11)
        idleUntil { movie.details.text == "Night Train" }
        val search = open<SearchFragment>(searchFragment)
        val input = FragmentSearchBinding.bind(search.requireView()).searchView.input
        // Sleeps before flushing the looper so that any delayed search work is due, then expects
        // no results for this two-letter query.
        input.setText("On"); Thread.sleep(300); idleMainLooper(); assertEquals(0, search.adapter.itemCount)
    }

    @Test
    fun recordings() {
        // Inserts one completed and one running recording through the repository's DAO before the
        // screen opens.
        val dao = RecordingRepository(getApplication()).dao
        runBlocking(Dispatchers.IO) { dao.insert(Recording(1, "/rec/1.ts", "Done", "completed")); dao.insert(Recording(2, "/rec/2.ts", "Live", "running")) }
        val f = open<recording.RecordingsFragment>(recordingsFragment)
        idleUntil { f.binding.list.adapter!!.itemCount == 2 }
        // Rows are sorted by text so that done and live are bound whatever the list order, since
        // "Done" sorts before "Live".
        val (done, live) = (0..1).map { f.binding.list.findViewHolderForAdapterPosition(it)!!.itemView as TextView }.sortedBy { it.text.toString() }
        live.performClick(); assertEquals("Recording can't be played right now", getTextOfLatestToast())
        // Stop And Save must close the menu and start the recording service with delete set to
        // false.
        live.performLongClick(); f.pick("Stop And Save")
        assertTrue(f.childFragmentManager.fragments.none { it is MenuDialog })
        assertFalse(shadowOf(getApplication()).nextStartedService.getBooleanExtra("delete", true))
        done.performClick(); idleMainLooper()
        assertEquals("/rec/1.ts", shadowOf((host.childFragmentManager.primaryNavigationFragment as LocalPlayerFragment).binding.videoView).videoPath)
        val service = Robolectric.buildService(RecordingService::class.java).create().get()
        // Calling CallbackHandler with an exception must return Unit and make the service stop
        // itself.
        assertEquals(Unit, CallbackHandler(8, service)(Exception()))
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
