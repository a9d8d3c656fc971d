/*
 * Robolectric tests that drive the app's screens through real fragments and views and check what
 * each user action leads to. Screens are opened through the Screens helper, usually after
 * Screens.settings() has prepared the settings. A test then clicks views and idles the main
 * looper, or polls with idleUntil, until asynchronous loads settle. Results are read back from
 * navigation arguments, view text, the shadow video path, stored playback positions or dialogs.
 * Screens reached by a click are found through `next`, and `pick` chooses the first entry of a
 * MenuDialog.
 */
package app.callbacks2

import android.media.MediaPlayer
import android.view.*
import android.widget.*
import androidx.core.os.bundleOf
import androidx.fragment.app.*
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.pakdevslab.androidiptv.main.preview.controller.LiveControllerFragment
import androidx.navigation.fragment.findNavController
import app.Screens
import app.Screens.idleUntil
import app.search.SearchFragment
import catchup.CatchupFragment
import com.pakdevslab.androidiptv.R
import com.pakdevslab.androidiptv.databinding.FragmentSearchBinding
import com.pakdevslab.androidiptv.main.home.HomeFragment
import com.pakdevslab.androidiptv.main.preview.LivePlayerFragment
import com.pakdevslab.androidiptv.player.movies.MoviePlayerFragment
import com.pakdevslab.androidiptv.player.series.*
import com.pakdevslab.dataprovider.models.*
import com.pakdevslab.dataprovider.models.Menu
import details.ContentActions.ContentAction
import details.ContentActions.ContentKind.*
import playback.Player
import dialogs.MenuDialog
import dialogs.PlayerOptionsFragment
import favorites.SeriesFragment
import guide.GuideFragment
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper.idleMainLooper
import programs.ProgramsFragment
import serieslist.SeriesListFragment
import details.DetailsFragment
import themes.ThemeFragment
import ui.Background

@RunWith(RobolectricTestRunner::class)
class CallbackScreensTest {
    /**
     * Screens.settings() runs before the screen opens so settings exist first; its result only
     * serves as the receiver of run and is not otherwise used.
     */
    private fun <F : Fragment> open(id: Int) = Screens.settings().run { Screens.open<F>(id) }

    /**
     * Reads the parent manager's primary navigation fragment, which is the screen a click
     * navigated to; the `!!` makes the test fail at once if no such fragment is set.
     */
    private val Fragment.next get() = parentFragmentManager.primaryNavigationFragment!!

    /**
     * With a null manager the dialog must already be attached by the screen under test; with a
     * manager it is shown here first.
     */
    private fun pick(sheet: MenuDialog, manager: FragmentManager?) {
        manager?.let { sheet.show(it, null) }
        // The first idle lets the dialog create its ListView before row 0 is clicked, and the
        // second lets the dismissal run before isAdded is checked.
        idleMainLooper()
        (sheet.view as ListView).performItemClick(null, 0, 0)
        idleMainLooper()
        assertFalse(sheet.isAdded)
    }

    /**
     * The live screen's third child (index 2) is the category that gets opened, and each row of
     * ChannelsFragment holds a nested horizontal RecyclerView. Clicking the second row's item
     * brings up a menu, while the first row's item plays straight away; both paths lead to channel
     * 2.
     */
    @Test
    fun categoryListsItsChannelsAndAChosenChannelOrEventsChannelPlays() {
        val live = open<LiveTvFragment>(R.id.liveTvFragment)
        val view = live.requireView() as ViewGroup
        idleUntil { view.childCount == 3 }
        view.getChildAt(2).performClick()
        // channels() reads the single child fragment again on every call, so it also finds the
        // list rebuilt after the back press.
        fun channels() = live.childFragmentManager.fragments.single() as ChannelsFragment
        // row(i) is null until item i of the outer list has been laid out, which is why every use
        // goes through idleUntil first.
        fun row(i: Int) = (channels().requireView() as RecyclerView).findViewHolderForAdapterPosition(i)?.itemView as RecyclerView?
        val listed = { row(0)?.getChildAt(0)?.let { it as TextView }?.text == "Sports One" && row(1)?.getChildAt(0) != null }
        // The list counts as loaded once the first row's first item reads "Sports One" and the
        // second row has at least one item.
        idleUntil(listed)
        row(1)!!.getChildAt(0).performClick()
        idleMainLooper()
        pick(channels().childFragmentManager.fragments.last() as MenuDialog, null)
        assertEquals(2, live.next.requireArguments()["channel"])
        // After back navigation the live screen is the primary fragment again, and the rows are
        // awaited anew because the list is rebuilt.
        live.requireActivity().onBackPressed(); idleMainLooper()
        assertSame(live, live.next)
        idleUntil(listed)
        // Each of the two rows holds exactly one item.
        assertEquals(listOf(1, 1), (0..1).map { row(it)!!.adapter!!.itemCount })
        row(0)!!.getChildAt(0).performClick(); idleMainLooper()
        assertEquals(2, live.next.requireArguments()["channel"])
    }

    /**
     * The dialog is shown in the main activity's fragment manager, with its onDismiss set to a
     * ResultDispatcher built with 8 and the dialog itself.
     */
    @Test
    fun chosenMenuClosesItsDialog() =
        pick(MenuDialog().apply { setMenus(listOf(Menu(1, "Play"))); onDismiss = ResultDispatcher(8, this) }, Screens.main().supportFragmentManager)

    /**
     * The theme argument is a folder path. Applying it sets the background to background.png
     * inside that folder with a null second value, and stores the folder's last path segment,
     * "Night", as the theme setting.
     */
    @Test
    fun appliedThemeIsPreviewedAndDispatched() {
        val theme = Screens.settings().let { Screens.open<ThemeFragment>(R.id.themeFragment, "theme" to "/t/Night") }
        assertEquals(ImageView.ScaleType.CENTER_CROP, (theme.requireView().findViewById<ImageSwitcher>(R.id.preview).currentView as ImageView).scaleType)
        theme.requireView().findViewById<View>(R.id.btnApply).performClick()
        assertEquals(Background("/t/Night/background.png", null), theme.viewModel().background.value)
        assertEquals("Night", Screens.settings().theme)
    }

    @Test
    fun guidePagesTheChannels() {
        // Settings must exist before GuideFragment is shown directly, without navigation; the test
        // passes once the channel adapter holds 4 items.
        Screens.settings()
        val guide = Screens.show(GuideFragment())
        idleUntil { guide.channelAdapter.value.itemCount == 4 }
    }

    /**
     * The catchup screen's third child is clicked. The details text joins the title, the start
     * time formatted as HH:mm, the 60-minute length and the description. Clicking the details
     * opens a VideoView whose timeshift path carries the same 60-minute length and start hour.
     */
    @Test
    fun focusedProgrammeShowsAndPlaysItsCatchup() {
        val catchup = open<CatchupFragment>(R.id.catchupFragment)
        (catchup.requireView() as ViewGroup).run { idleUntil { childCount == 4 }; getChildAt(2).performClick() }
        assertEquals("Business Hour\nStarted At : ${util.formatTime(1767265200000, "HH:mm")} | 60 min\nMarkets and money.", catchup.detailsView().text.toString())
        catchup.detailsView().performClick()
        idleMainLooper()
        val video = catchup.next.requireView() as VideoView
        idleUntil { video.isPlaying }
        assertEquals("http://127.0.0.1/timeshift/demo/demo123/60/2026-01-01:11-00/1.ts", shadowOf(video).videoPath)
    }

    /**
     * A focused "live" favourite clears both the details text and the background. The movie
     * favourite is focused while position 3 is held, and the series one while the position is -1.
     * Only one screen gets opened: the season list, which back then leaves.
     */
    @Test
    fun focusedFavouriteOpensOnlyWhileNoPositionIsHeld() {
        Screens.settings()
        val favorites = Screens.open<SeriesFragment>(R.id.favoritesFragment)
        val model = favorites.viewModel()
        favorites.detailsView().line1 = "x"
        model.background.value = Background("x", null)
        model.focused.value = FavoriteWithData("live", 1, null)
        assertEquals("", favorites.detailsView().text.toString())
        assertNull(model.background.value)
        for ((position, type) in listOf(3 to "movie", -1 to "series")) {
            model.focusedPosition.value = position
            model.focused.value = FavoriteWithData(type, 7, null)
        }
        idleMainLooper(); assertEquals(R.id.seasonListFragment, favorites.findNavController().currentDestination!!.id)
        favorites.requireActivity().onBackPressed(); idleMainLooper()
        assertEquals(R.id.favoritesFragment, favorites.findNavController().currentDestination!!.id)
    }

    /**
     * With resume false the movie starts at 0 even though 3000 was sought before loading.
     * Play/pause hides the controls, and the subtitle button opens the player options for stream
     * 11.
     */
    @Test
    fun moviePlaysPausesStartsOverAndResumesWhereItWasLeft() {
        val main = Screens.settings().run { Screens.main() }
        val movie = Screens.show(MoviePlayerFragment().apply { arguments = bundleOf("id" to 11, "resume" to false) }, main)
        val video = movie.binding.videoView.apply { seekTo(3000) }
        assertTrue(shadowOf(video).videoPath.endsWith("/movie/demo/demo123/11.mp4"))
        idleUntil { movie.controlsView().isActivated && video.currentPosition == 0 }
        movie.controlsView().binding.run { btnPlayPause.performClick(); btnSubtitle.performClick() }
        idleMainLooper(); assertFalse(movie.controlsView().isActivated)
        val options = movie.childFragmentManager.fragments.filterIsInstance<PlayerOptionsFragment>().single()
        assertEquals(11, options.streamId)
        // With tracks "SD" and "HD", picking the menu's first entry selects track 0.
        video.videoTracks = listOf("SD", "HD")
        options.requireView().findViewById<View>(R.id.btnTracks).performClick(); idleMainLooper()
        pick(movie.childFragmentManager.fragments.last() as MenuDialog, null); assertEquals(0, video.videoTrack)
        // Removing the fragment at 7000 ms stores that position in the recent table under
        // ("movie", 11). The poll reads it on Dispatchers.IO inside runBlocking, so each check
        // waits for its read.
        video.seekTo(7000); main.supportFragmentManager.beginTransaction().remove(movie).commitNow()
        idleUntil { runBlocking(Dispatchers.IO) { Screens.component.databaseProvider.get().recentDao().position("movie", 11) } == 7000L }
        // Without a resume argument, the new player seeks to the stored 7000.
        val resumed = Screens.show(MoviePlayerFragment().apply { arguments = bundleOf("id" to 11) }, main)
        idleUntil { resumed.binding.videoView.currentPosition == 7000 }
    }

    /**
     * Setting the channel to null afterwards leaves "News 24" in the details, so a null value does
     * not clear the shown text.
     */
    @Test
    fun loadedChannelShowsOnHome() {
        val home = open<HomeFragment>(R.id.homeFragment)
        home.viewModel.channel.value = ChannelResult(1, "News 24")
        home.viewModel.channel.value = null
        assertEquals("News 24", home.details.text.toString())
    }

    /**
     * Opening with catchup 102 plays that programme's timeshift stream and selects programme 102
     * in the programs fragment. Clicking the controller's first programme switches the stream to
     * the earlier hour.
     */
    @Test
    fun pickedCatchupPlaysAndTheControlsAndChannelKeysReachTheVideo() {
        val live = Screens.settings().run { Screens.open<LivePlayerFragment>(R.id.fullscreenPreviewPlayerFragment, "catchup" to 102, "channel" to 1) }
        val video = live.onePlayerPlugin
        // Strips the local host prefix so paths are compared relative to the server root.
        val url = { shadowOf(video).videoPath.orEmpty().removePrefix("http://127.0.0.1/") }
        idleUntil { url() == "timeshift/demo/demo123/60/2026-01-01:11-00/1.ts" && (live.childFragmentManager.fragments[0] as ProgramsFragment).selectedProgram?.id == 102 }
        val controller = live.childFragmentManager.fragments[1] as LiveControllerFragment
        idleUntil { controller.programs.itemCount == 2 }
        controller.programs.onProgramClick!!(controller.programs.getItem(0)!!)
        idleUntil { url() == "timeshift/demo/demo123/60/2026-01-01:10-00/1.ts" }
        var ready: Player? = null
        live.player().bridge.listeners += object : Player.Listener {
            override fun onReady(player: Player) { ready = player }
            override fun onValueChanged(player: Player, value: Float) {}
        }
        // Firing the video's prepared listener with a fresh MediaPlayer must call onReady with the
        // live screen's player.
        val media = MediaPlayer().also { shadowOf(video).onPreparedListener.onPrepared(it) }
        idleMainLooper(); assertSame(live.player(), ready)
        // The volume value lives in a view model of the parent fragment and runs from 0 to 100;
        // the media player's left volume gets value / 100, so 100 gives 1.0.
        val volume = ViewModelProvider(live.requireParentFragment())[I3.r::class.java].volume
        for (value in listOf(0f, 100f)) { volume.value = value; assertEquals(value / 100, shadowOf(media).leftVolume) }
        // After a 10×10 layout, resize scales Y to parent height / 10. Play/pause stops playback,
        // and mute sets the left volume to 0.
        video.layout(0, 0, 10, 10)
        for (id in listOf(R.id.btnPlayPause, R.id.btnMute, R.id.btnResize)) controller.requireView().findViewById<View>(id).performClick()
        assertEquals(listOf(false, 0f, (video.parent as View).height / 10f), listOf(video.isPlaying, shadowOf(media).leftVolume, video.scaleY))
        idleUntil { live.playerViewModel().liveChannel.value?.id == 1 }
        // Once channel 1 is live, CHANNEL_UP switches to the live stream of channel 2.
        live.requireView().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_CHANNEL_UP))
        idleUntil { url() == "live/demo/demo123/2.ts" }
    }

    /**
     * The list's first child opens DetailsFragment. Clicking its details shows a list in a child
     * fragment, and its first row starts SeriesPlayerFragment, which loads episode 71.
     */
    @Test
    fun chosenSeriesOpensAndPlaysOnResume() {
        val list = open<SeriesListFragment>(R.id.seriesListFragment)
        (list.requireView() as ViewGroup).run { idleUntil { childCount == 2 }; getChildAt(0).performClick() }
        idleMainLooper()
        val details = list.next as DetailsFragment
        idleUntil { details.details.text == "Harbour Lights" }
        details.details.performClick(); idleMainLooper()
        (details.childFragmentManager.fragments[0].view as ListView).performItemClick(null, 0, 0)
        idleMainLooper()
        val player = details.next as SeriesPlayerFragment
        idleUntil { (player.viewModel.state.value as? PlayerState.Loaded)?.episode?.id == 71 }
    }

    /**
     * The three config versions are applied in turn, yet exactly one activity is started: it views
     * the config's link, and no second start follows. A non-cancelable progress dialog with the
     * update message is then shown.
     */
    @Test
    fun newerConfigOpensItsLink() {
        val main = Screens.main()
        for (version in listOf("abc", "1726852377", "1726852378"))
            main.configModel.config.value = UserConfig(version, "https://example.org/app.apk", null, null, null, null)
        assertEquals("https://example.org/app.apk", shadowOf(main).nextStartedActivity.dataString)
        idleMainLooper(); (main.supportFragmentManager.fragments.last() as dialogs.ProgressDialog).run { assertEquals("Updating App to latest version" to false, binding.txtMessage.text.toString() to isCancelable) }
        assertNull(shadowOf(main).nextStartedActivity)
    }

    /**
     * Detaching and attaching recreates the view. The search text is typed into a binding of the
     * new view, and the three results show the adapter is fed from it.
     */
    @Test
    fun searchBindsItsNewView() {
        val search = open<SearchFragment>(R.id.searchFragment)
        search.parentFragmentManager.run { beginTransaction().detach(search).commitNow(); beginTransaction().attach(search).commitNow() }
        FragmentSearchBinding.bind(search.requireView()).searchView.input.setText("one")
        idleUntil { search.adapter.itemCount == 3 }
    }
}
