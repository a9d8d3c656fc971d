/*
 * Robolectric tests of the settings screens, all opened inside the main activity's
 * NavHostFragment. They cover setting and removing a PIN, the navigation from each settings row,
 * the themes folder listing, catalogue sync and channel info. They also check that the series
 * player restores its position after an error. `settings` is created lazily and `main` touches it
 * first, so settings always exist before the activity starts. `rows()` treats a screen's root as a
 * ViewGroup whose children are its rows.
 */
package app.dialogs

import android.content.DialogInterface.BUTTON_POSITIVE
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.Screens
import app.Screens.idleUntil
import com.pakdevslab.androidiptv.R
import com.pakdevslab.androidiptv.databinding.DialogRemovePinBinding
import com.pakdevslab.androidiptv.player.series.SeriesPlayerFragment
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper.idleMainLooper
import java.io.File
import java.util.concurrent.TimeUnit.SECONDS

@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    private val settings by lazy { Screens.settings() }
    /**
     * Reading settings here forces it to be created before Screens.main() starts the activity.
     */
    private val main by lazy { settings; Screens.main() }
    private val host get() = main.supportFragmentManager.primaryNavigationFragment as NavHostFragment
    /**
     * Each call navigates the main activity's host to the given destination with the given
     * arguments.
     */
    private fun <F : Fragment> open(id: Int, vararg args: Pair<String, Any?>) = Screens.open<F>(id, *args, activity = main)
    private fun Fragment.rows() = requireView() as ViewGroup
    private val View.text get() = (this as TextView).text.toString()

    @Test
    fun settingsSetAPinRemoveItIfItMatchesAndReachTheirScreens() {
        val screen = open<Fragment>(R.id.appSettingsFragment)
        // Row 6 opens an input dialog, where the PIN "1234" is entered and confirmed.
        screen.rows().getChildAt(6).performClick(); idleMainLooper()
        host.childFragmentManager.fragments.filterIsInstance<InputDialogFragment>().single().requireView().run {
            findViewById<TextView>(R.id.input).text = "1234"; findViewById<View>(R.id.btnOk).performClick() }
        // Row 4 opens RemovePinDialog.
        screen.rows().getChildAt(4).performClick()
        idleMainLooper()
        val dialog = host.childFragmentManager.fragments.filterIsInstance<RemovePinDialog>().single()
        val views = DialogRemovePinBinding(dialog.requireView())
        // A wrong PIN, "0000", raises an alert; confirming it leaves the PIN unchanged at "1234".
        views.pin.setText("0000")
        views.btnConfirm.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick()
        assertEquals("1234", settings.pin)
        // The matching PIN closes the dialog and clears the PIN, while the first row shows
        // "Synced".
        views.pin.setText("1234")
        views.btnConfirm.performClick()
        idleUntil { screen.rows().getChildAt(0).text == "Synced" && !dialog.isAdded }
        assertNull(settings.pin)
        screen.rows().getChildAt(4).performClick()
        idleMainLooper()
        // On a reopened dialog, cancel only dismisses it.
        host.childFragmentManager.fragments.filterIsInstance<RemovePinDialog>().single().run { requireView().findViewById<View>(R.id.btnCancel).performClick(); idleUntil { !isAdded } }
        // Each click navigates away, so app settings is reopened before every row, and each row
        // must land on its listed destination.
        listOf(1 to R.id.filePickerFragment, 2 to R.id.themesFragment, 3 to R.id.syncFragment, 5 to R.id.settingsFragment, 7 to R.id.settingsCategories,
            8 to R.id.vpnFragment, 9 to R.id.pickerFragment, 10 to R.id.playbackFragment, 11 to R.id.setupFragment, 12 to R.id.homeFragment2).forEach { (row, id) ->
            open<Fragment>(R.id.appSettingsFragment).rows().getChildAt(row).performClick()
            assertEquals(id, host.navController.currentDestination!!.id)
        }
        // The setup destination moves on to home by itself. Back from home returns to app
        // settings, so setup is not left between them.
        open<Fragment>(R.id.appSettingsFragment).rows().getChildAt(11).performClick()
        idleUntil { host.navController.currentDestination!!.id == R.id.homeFragment }
        main.onBackPressed(); idleMainLooper()
        assertEquals(R.id.appSettingsFragment, host.navController.currentDestination!!.id)
    }

    /**
     * With no folders the list is empty. Folders created under files/themes are listed in name
     * order, Blue before Dark, whatever order they were made in. The screen opened by a row
     * returns to the list on cancel.
     */
    @Test
    fun themesListTheirFolder() {
        assertEquals(0, open<Fragment>(R.id.themesFragment).rows().childCount)
        listOf("Dark", "Blue").forEach { File(main.filesDir, "themes/$it").mkdirs() }
        val rows = open<Fragment>(R.id.themesFragment).rows()
        assertEquals(listOf("Blue", "Dark"), (0 until rows.childCount).map { rows.getChildAt(it).text })
        rows.getChildAt(0).performClick(); idleMainLooper()
        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.btnCancel).performClick()
        assertEquals(R.id.themesFragment, host.navController.currentDestination!!.id)
    }

    /**
     * With the default login, sync ends with "Synced"; a wrong password makes it report HTTP 401.
     */
    @Test
    fun syncFetchesTheCatalogueOnlyWithAValidLogin() {
        val synced = open<Fragment>(R.id.syncFragment).requireView()
        idleUntil { synced.text == "Synced" }
        settings.password = "wrong"
        val failed = open<Fragment>(R.id.syncFragment).requireView()
        idleUntil { failed.text == "Sync failed: HTTP 401" }
    }

    /**
     * Without a channel argument the text stays empty; with channel 1 it shows that channel's
     * name.
     */
    @Test
    fun channelShowsTheChannelOfItsArgument() {
        assertEquals("", open<Fragment>(R.id.channelInfoFragment).requireView().text)
        val named = open<Fragment>(R.id.channelInfoFragment, "channel" to 1).requireView()
        idleUntil { named.text == "News 24" }
    }

    /**
     * Series 7 plays episode 71. The looper advances one second while the video is at 5000 ms, and
     * the video is then moved to 0.
     */
    @Test
    fun seriesPlayerReloadsTheLoadedEpisodeAtItsPosition() {
        val player = open<SeriesPlayerFragment>(R.id.seriesPlayerFragment, "series" to 7)
        val video = shadowOf(player.video)
        idleUntil { video.videoPath?.endsWith("series/demo/demo123/71.mp4") == true }
        player.video.seekTo(5000); idleMainLooper(1, SECONDS); player.video.seekTo(0)
        // With no sign-in, an error leaves the video at 0. With the sign-in restored, the reload
        // returns to 5000 rather than 0, where the video was left.
        val signIn = settings.signIn.also { settings.signIn = null }
        video.onErrorListener.onError(null, 1, 0)
        assertEquals(0, player.video.currentPosition)
        settings.signIn = signIn
        video.onErrorListener.onError(null, 1, 0)
        assertEquals(5000, player.video.currentPosition)
    }
}
