/*
 * Robolectric tests that open single screens through Screens.open and then push values into their
 * LiveData, click rows or call their callbacks, checking the UI or navigation that follows. Small
 * helpers read the current destination and the back-stack integer arguments from a fragment's nav
 * controller, and row waits until a RecyclerView child exists before returning it. Several tests
 * set LiveData to null or to an empty list to check that a screen clears itself. Many tests wait
 * with idleUntil because loading and database writes finish off the main thread.
 */
package app.handlers

import android.view.View
import android.widget.*
import androidx.fragment.app.Fragment
import androidx.lifecycle.*
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.Screens
import app.Screens.idleUntil
import app.common.AuthState
import app.lists.ItemListFragment
import com.pakdevslab.androidiptv.R
import com.pakdevslab.androidiptv.app.main.MainActivity
import com.pakdevslab.androidiptv.player.series.SeriesPlayerFragment
import com.pakdevslab.dataprovider.models.*
import com.pakdevslab.recording.db.Recording
import common.ScreenMode
import dev.sajidali.onplayer.core.state.PlaybackState
import dialogs.*
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper.idleMainLooper

@RunWith(RobolectricTestRunner::class)
class ResultHandlerTest {
    /**
     * Screens.settings() runs first so that settings exist before the screen is created; its
     * result is not used.
     */
    private fun <F : Fragment> open(id: Int, vararg args: Pair<String, Any?>) = Screens.settings().let { Screens.open<F>(id, *args) }
    private val Fragment.at get() = findNavController().currentDestination!!.id
    private fun Fragment.arg(key: String) = findNavController().currentBackStackEntry!!.arguments!!.getInt(key)
    /**
     * A RecyclerView has no child at position i until its data has arrived and been laid out, so
     * the helper waits for that child before returning it.
     */
    private fun row(v: View?, i: Int): View = (v as RecyclerView).run { idleUntil { getChildAt(i) != null }; getChildAt(i) }

    /**
     * Returns the item count seen before clearing, then sets the LiveData to null and asserts that
     * the adapter emptied. The cast only works if the LiveData is a MutableLiveData at runtime.
     */
    private fun cleared(f: ItemListFragment, data: LiveData<*>): Int {
        idleUntil { f.adapter.itemCount > 0 }
        return f.adapter.itemCount.also { (data as MutableLiveData).value = null; assertEquals(0, f.adapter.itemCount) }
    }

    @Test
    fun browseAndCatalog() {
        val browse = open<browse.BrowseFragment>(R.id.browseCatalogFragment)
        // The count shown before clearing must equal the size of BrowseFragment's allItems.
        assertEquals(cleared(browse, browse.viewModel.catalog), browse.allItems.size)
        open<catalog.CatalogFragment>(R.id.catalogFragment).run { cleared(this, viewModel.catalog) }
    }

    @Test
    fun programList() {
        // The dialog is taken as the last fragment in the parent fragment manager, not from the
        // fragment that Screens.open returns.
        val d = open<Fragment>(R.id.programListDialog, "channel" to 1).parentFragmentManager.fragments.last() as epg.ProgramListDialog
        val nav = d.findNavController()
        // Clicking the second programme row is expected to open the fullscreen player with catchup
        // argument 102.
        row(d.view, 1).performClick()
        assertEquals(R.id.fullscreenPlayerFragment to 102, nav.currentDestination!!.id to nav.currentBackStackEntry!!.arguments!!.getInt("catchup"))
    }

    @Test
    fun playbackOverlay() {
        val f = open<playback.PlaybackFragment>(R.id.playbackFragment)
        // Each tap clicks the root view and returns the overlay's visibility afterwards: the first
        // tap is expected to hide the overlay and the second to show it.
        val tap = { f.requireView().performClick(); f.overlayView.visibility }
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(tap(), tap()))
        f.overlayShown.value = null
        assertEquals(View.GONE, f.overlayView.visibility)
    }

    @Test
    fun picker() {
        val vm = open<picker.PickerFragment>(R.id.pickerFragment).viewModel
        // Waits for the server list to load and for Amsterdam to become the first selection.
        idleUntil { vm.state.value.first?.name == "Amsterdam" }
        // Resetting the state and then emitting an empty server list must leave nothing selected.
        vm.state.value = null to false
        (vm.servers as MutableLiveData).value = emptyList()
        assertNull(vm.state.value.first)
    }

    @Test
    fun messages() {
        val f = open<messages.MessagesFragment>(R.id.messagesFragment)
        row(f.view, 1).performClick()
        // Runs the pending fragment transaction so that the MessageDialog exists as a child before
        // it is inspected.
        idleMainLooper()
        assertEquals(Message(2, "Notice", null), (f.childFragmentManager.fragments[0] as MessageDialog).message)
    }

    @Test
    fun favourites() {
        val f = open<favorites.FavoritesFragment>(R.id.favoriteListFragment)
        val vm = f.viewModel
        // The write runs on the IO dispatcher and blocks until it is done, so the favourite is
        // stored before the list is read.
        runBlocking(Dispatchers.IO) { vm.favoriteRepository.add("movie", 12) }
        row(f.view, 0).run { assertEquals("One More Day", (this as TextView).text.toString()); performClick() }
        idleUntil { f.at == R.id.detailsFragment && f.arg("movie") == 12 }
        f.findNavController().popBackStack()
        // Calls the adapter's item callback directly with a synthetic favourite and returns the
        // player's screen mode afterwards.
        val click = { type: String, id: Int -> f.adapter.onItemClick!!(FavoriteWithData(type, id, null)); f.playerViewModel.screenMode.value }
        click("live", 1)
        idleUntil { vm.selectedChannel.value?.id == 1 }
        // When selectedCategory is 2, clicking the already selected channel keeps NORMAL mode;
        // when it is -1, the same click switches to FULLSCREEN.
        vm.selectedCategory.value = 2
        assertEquals(ScreenMode.NORMAL, click("live", 1))
        vm.selectedCategory.value = -1
        assertEquals(ScreenMode.FULLSCREEN, click("live", 1))
        // With an external player set and a signed-in user, a live click must start an outside
        // activity. The expected URI is built from the server base, the user name, the password
        // and the channel id, with a .ts suffix, and the expected package is the configured
        // player.
        Screens.settings().apply { externalPlayer = "vlc"; signIn = AuthState.Success(User(1, "me", "pw", "", null), Server("http://tv/", "")) }
        click("live", 1)
        shadowOf(f.requireActivity()).nextStartedActivity.run { assertEquals("http://tv/live/me/pw/1.ts" to "vlc", dataString to `package`) }
    }

    @Test
    fun seriesPlayerAndMovieController() {
        val f = open<SeriesPlayerFragment>(R.id.seriesPlayerFragment, "series" to 7)
        // Sets the player state and reports whether the controller view is activated: true is
        // expected while PLAYING and false while BUFFERING.
        val shown = { state: PlaybackState -> f.player.state.value = state; f.controller.isActivated }
        assertEquals(listOf(true, false), listOf(shown(PlaybackState.PLAYING), shown(PlaybackState.BUFFERING)))
        // onInfo is replaced with a lambda that sets tag, so a changed tag proves that btnInfo
        // calls onInfo.
        f.controller.run { onInfo = { tag = 1 }; btnInfo.performClick(); assertEquals(1, tag) }
    }

    @Test
    fun home() {
        val home = open<com.pakdevslab.androidiptv.main.home.HomeFragment>(R.id.homeFragment)
        // A null movie must not navigate. A MovieResult is expected to navigate with its second
        // field as the id argument, 11 here.
        home.viewModel.movie.value = null
        assertEquals(R.id.homeFragment, home.at)
        home.viewModel.movie.value = MovieResult(1, 11, "Night Train")
        assertEquals(11, home.arg("id"))
    }

    @Test
    fun oldKeyboardTypesTheSearch() {
        val search = open<app.search.SearchFragment>(R.id.searchFragment)
        val field = com.pakdevslab.androidiptv.databinding.FragmentSearchBinding.bind(search.requireView()).searchView
        // The numbers are child positions inside the on-screen keyboard view. After the eight
        // clicks the input must read " one", and the search then shows three results.
        listOf(23, 37, 39, 14, 13, 4, 0, 36).forEach { field.keyboard.getChildAt(it).performClick() }
        assertEquals(" one", field.input.text.toString())
        idleUntil { search.adapter.itemCount == 3 }
    }

    @Test
    fun recordings() {
        val f = open<recording.RecordingsFragment>(R.id.recordingsFragment)
        runBlocking(Dispatchers.IO) { f.viewModel.recordingDao.insert(Recording(201, "/rec/cup.ts", "Cup", "running")) }
        // Focusing the row is what fills statusText, which is expected to show the inserted
        // recording's status with a capital first letter.
        row(f.binding.list, 0).requestFocus()
        assertEquals("Running", f.binding.statusText!!.text.toString())
        idleUntil { f.viewModel.programs.value?.second?.title == "Cup Final" }
    }

    @Test
    fun season() {
        val f = open<seasons.SeasonFragment>(R.id.seasonFragment, "series" to 7)
        // sheet clicks row i, flushes the looper and returns the ListView of the newest
        // MenuDialog.
        val sheet = { i: Int -> row(f.view, i).performClick(); idleMainLooper(); (f.childFragmentManager.fragments.last() as MenuDialog).view as ListView }
        val titles = { l: ListView -> List(2, l::getItemAtPosition) }
        assertEquals(listOf("Play", "Open With"), titles(sheet(1)))
        val watching = sheet(0)
        assertEquals(listOf("Continue Watching", "Start Over"), titles(watching))
        // Position 2 is the third entry, past the two titles read above. It opens a nested
        // MenuDialog, and that dialog's second entry is expected to open the series player with
        // player argument 2.
        watching.performItemClick(null, 2, 0); idleMainLooper()
        ((f.childFragmentManager.fragments.last() as MenuDialog).childFragmentManager.fragments.last().view as ListView).performItemClick(null, 1, 0)
        assertEquals(R.id.seriesPlayerFragment to 2, f.at to f.arg("player"))
    }

    @Test
    fun setup() {
        val main = open<Fragment>(R.id.setupFragment).requireActivity() as MainActivity
        // Waits for setup to finish and for the activity's own nav host to reach home.
        idleUntil { main.supportFragmentManager.primaryNavigationFragment!!.findNavController().currentDestination!!.id == R.id.homeFragment }
        // Switching to the settings for user "lapsed" makes a fresh setup screen report signedIn
        // as false and stay on setup.
        Screens.settings("lapsed")
        val again = Screens.open<setup.SetupFragment>(R.id.setupFragment, activity = main)
        assertEquals(false, Screens.await(again.viewModel.signedIn))
        assertEquals(R.id.setupFragment, again.at)
    }
}
