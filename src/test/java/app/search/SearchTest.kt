/*
 * Robolectric tests for the search screen. open types a query into the search view's input and
 * waits until the paged adapter holds three results for a non-empty query, or none for an empty
 * one. pick finds a result's position by name in the adapter snapshot and clicks its view holder,
 * and shows waits for the details pane to display a given text. The tests cover result order and
 * types, what picking each kind of result does to the details pane and the main view model, direct
 * loads through the view model, focus moving back when there are no results, and the toast shown
 * after the microphone permission is refused.
 */
package app.search

import android.Manifest.permission.RECORD_AUDIO
import android.os.Looper.getMainLooper
import app.Screens
import com.pakdevslab.androidiptv.R
import com.pakdevslab.androidiptv.databinding.FragmentSearchBinding
import com.pakdevslab.dataprovider.models.Channel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private fun open(query: String = ""): SearchFragment {
        Screens.settings()
        return Screens.open<SearchFragment>(R.id.searchFragment).apply {
            views.searchView.input.setText(query)
            // Three is the count the seeded data gives for " one". Any non-empty query with a
            // different number of results would make this wait time out.
            Screens.idleUntil { adapter.itemCount == if (query == "") 0 else 3 }
        }
    }

    private val SearchFragment.views get() = FragmentSearchBinding.bind(requireView())

    private fun SearchFragment.pick(name: String) {
        // For an unknown name indexOfFirst gives -1, the view holder lookup then returns null, and
        // the !! throws.
        views.searchResults.findViewHolderForAdapterPosition(adapter.snapshot().indexOfFirst { it!!.name == name })!!.itemView.performClick()
    }

    private fun SearchFragment.shows(name: String) = Screens.idleUntil { details.text == name }

    @Test
    fun queryListsMatchingChannelsMoviesAndSeries() {
        assertEquals(listOf("movie" to "One More Day", "live" to "Sports One", "series" to "The One Show"),
            open(" one ").adapter.snapshot().map { it!!.type to it.name })
    }

    @Test
    fun pickedMovieOrSeriesIsSelectedAndALiveOneClearsThePane() {
        val search = open(" one ")
        search.pick("One More Day")
        search.shows("One More Day")
        search.pick("The One Show")
        Screens.idleUntil { search.viewModel.seriesLiveData.value?.seriesId == 8 }
        // A channel is set playing first so the test can check that picking a live result clears
        // liveChannel.
        search.mainViewModel.playChannel(Channel(2, "Sports One", null, 7))
        search.pick("Sports One")
        assertEquals("", search.details.text.toString())
        assertNull(search.mainViewModel.liveChannel.value)
    }

    @Test
    fun loadedChannelMovieAndSeriesShowInTheDetailsPane() = runBlocking {
        val search = open()
        search.viewModel.loadChannel(1)
        search.shows("News 24")
        Screens.idleUntil { search.mainViewModel.liveChannel.value?.id == 1 }
        search.viewModel.loadMovie(11)
        search.shows("Night Train")
        search.viewModel.loadSeries(7)
        search.shows("Harbour Lights")
    }

    @Test
    fun emptyResultsHandFocusBackAndARefusedPermissionIsToldOf() {
        val search = open()
        search.views.searchResults.requestFocus()
        // Focus must move back to the input, and the main looper must be idle after at most nine
        // queued tasks, which catches a task that keeps posting itself again.
        assertTrue(search.views.searchView.input.isFocused && shadowOf(getMainLooper()).run { repeat(9) { runOneTask() }; isIdle })
        search.views.searchView.voice.performClick()
        val code = shadowOf(search.requireActivity()).lastRequestedPermission.requestCode
        // -1 is PackageManager.PERMISSION_DENIED. The request code comes from the last recorded
        // permission request, so the fragment's own result handler accepts it.
        search.requireActivity().onRequestPermissionsResult(code, arrayOf(RECORD_AUDIO), intArrayOf(-1))
        assertEquals("You can not use this feature without these permissions", ShadowToast.getTextOfLatestToast())
    }
}
