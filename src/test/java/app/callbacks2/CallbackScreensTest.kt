package app.callbacks2

import android.view.*
import android.widget.*
import androidx.core.os.bundleOf
import androidx.fragment.app.*
import androidx.navigation.fragment.findNavController
import androidx.test.core.app.ApplicationProvider.getApplicationContext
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
import dev.sajidali.onplayer.core.a_2.c_2
import dialogs.MenuDialog
import downloads.DownloadsViewModel
import favorites.SeriesFragment
import guide.GuideFragment
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper.idleMainLooper
import programs.ProgramsFragment
import serieslist.SeriesListFragment
import themes.ThemeFragment
import ui.Background
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CallbackScreensTest {
    private fun <F : Fragment> open(id: Int) = Screens.settings().run { Screens.open<F>(id) }

    private val Fragment.next get() = parentFragmentManager.primaryNavigationFragment!!

    private fun pick(sheet: MenuDialog, manager: FragmentManager) {
        sheet.j0(manager, null)
        idleMainLooper()
        (sheet.view as ListView).performItemClick(null, 0, 0)
        idleMainLooper()
        assertFalse(sheet.isAdded)
    }

    @Test
    fun channelsFollowTheCategoryAndAnEventTakesAChannel() {
        Screens.settings()
        val live = Screens.show(LiveTvFragment())
        val channels = live.childFragmentManager.fragments[0] as ChannelsFragment
        for ((category, count) in listOf(2 to 1, 9 to 0)) {
            live.viewModel.category.value = category
            idleUntil { channels.rowsAdapter().adapterAt(0)!!.itemCount == count }
        }
        val sports = ChannelResult(2, "Sports One")
        val event = SportsEvent(1, "Final")
        for (menu in listOf(Menu(5, "Other"), sports)) {
            pick(MenuDialog().apply { setMenus(listOf(menu)); onSelect = MenuSelectionAction(event to listOf(sports), this, channels) }, channels.childFragmentManager)
            assertEquals(menu as? ChannelResult, event.channel)
        }
        assertEquals(sports, live.viewModel.channel.value)
    }

    @Test
    fun chosenMenuClosesItsDialog() =
        pick(MenuDialog().apply { setMenus(listOf(Menu(1, "Play"))); onDismiss = ResultDispatcher(8, this) }, Screens.main().supportFragmentManager)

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
        Screens.settings()
        val guide = Screens.show(GuideFragment())
        idleUntil { guide.channelAdapter.value.itemCount == 4 }
    }

    @Test
    fun focusedProgrammeShowsAndPlaysItsCatchup() {
        val catchup = open<CatchupFragment>(R.id.catchupFragment)
        catchup.requireView().performClick()
        catchup.viewModel().focused.value = Program(102, 1, 1767265200000, 1767268800000, "News", "M")
        assertEquals("News\nStarted At : ${util.formatTime(1767265200000, "HH:mm")} | 60 min\nM", catchup.detailsView().text.toString())
        catchup.requireView().performClick()
        idleMainLooper()
        val video = catchup.next.requireView() as VideoView
        idleUntil { video.isPlaying }
        assertEquals("http://127.0.0.1/timeshift/demo/demo123/60/2026-01-01:11-00/1.ts", shadowOf(video).videoPath)
    }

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
        assertEquals(R.id.seasonListFragment, favorites.findNavController().currentDestination!!.id)
    }

    @Test
    fun movieControlsFollowTheStateAndStartSeeksTo0() {
        val movie = Screens.show(MoviePlayerFragment().apply { arguments = bundleOf("resume" to false) })
        idleUntil { movie.controlsView().isActivated && movie.controller.position == 0L }
        movie.controller.setState(c_2.PAUSED)
        idleUntil { !movie.controlsView().isActivated }
    }

    @Test
    fun loadedChannelShowsOnHome() {
        val home = open<HomeFragment>(R.id.homeFragment)
        home.viewModel.channel.value = ChannelResult(1, "News 24")
        home.viewModel.channel.value = null
        assertEquals("News 24", home.details.text.toString())
    }

    @Test
    fun chosenProgrammePlaysFromItsStart() {
        Screens.settings()
        val live = Screens.show(LivePlayerFragment().apply { arguments = bundleOf("channel" to 1) })
        val programs = (live.childFragmentManager.fragments[0] as ProgramsFragment).programAdapter
        idleUntil { programs.itemCount == 2 }
        programs.onProgramClick!!(programs.getItem(1)!!)
        programs.onProgramClick!!(Program(9, 1, 0, 0, null, null))
        assertEquals(102, live.viewModel().program?.id)
        val video = (live.requireView() as ViewGroup).getChildAt(0) as VideoView
        video.setVideoPath(null)
        shadowOf(video).onCompletionListener.onCompletion(null)
        assertEquals(Screens.server.url() + "live/demo/demo123/1.ts?utc=1767265200", shadowOf(video).videoPath)
    }

    @Test
    fun chosenSeriesOpensAndPlaysOnResume() {
        val list = open<SeriesListFragment>(R.id.seriesListFragment)
        (list.requireView() as ViewGroup).run { idleUntil { childCount == 2 }; getChildAt(0).performClick() }
        idleMainLooper()
        val player = list.next as SeriesPlayerFragment
        idleUntil { (player.viewModel.state.value as? PlayerState.Loaded)?.episode?.id == 71 }
    }

    @Test
    fun newerConfigOpensItsLink() {
        val main = Screens.main()
        for (version in listOf("abc", "1726852377", "1726852378"))
            main.configModel.config.value = UserConfig(version, "https://example.org/app.apk", null, null, null, null)
        assertEquals("https://example.org/app.apk", shadowOf(main).nextStartedActivity.dataString)
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun downloadsGoToTheProfilesFolder() {
        Screens.settings()
        val app = getApplicationContext<android.app.Application>()
        assertEquals(File(app.filesDir, "downloads/1"), Screens.await(DownloadsViewModel(app).folder))
    }

    @Test
    fun searchBindsItsNewView() {
        val search = open<SearchFragment>(R.id.searchFragment)
        search.parentFragmentManager.run { beginTransaction().detach(search).commitNow(); beginTransaction().attach(search).commitNow() }
        FragmentSearchBinding.bind(search.requireView()).searchView.input.setText("one")
        idleUntil { search.adapter.itemCount == 3 }
    }
}
