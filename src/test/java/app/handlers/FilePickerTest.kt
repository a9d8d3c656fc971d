/*
 * Robolectric tests for the file picker screen, driven through the Screens helpers. open can first
 * write a starting path into the settings store under "rec_path" before it navigates to the
 * picker. shown reads back the path label together with the set of entry names in the list
 * adapter. Each test builds a layout in a TemporaryFolder, then clicks rows or buttons and waits
 * with Screens.idleUntil, because the list updates asynchronously. The last test checks that
 * choosing a folder after walking up past the root stores the external storage path as the
 * settings root path.
 */
package app.handlers

import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.Screens
import app.common.SettingsDefaults
import com.pakdevslab.androidiptv.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.PrefUtils

@RunWith(RobolectricTestRunner::class)
class FilePickerTest {
    @get:Rule
    val dir = TemporaryFolder()

    /**
     * When root is null nothing is written, so the picker opens at whatever path the settings
     * already hold; the first test expects that to be SettingsDefaults.DEFAULT_PATH.
     */
    private fun open(root: String? = null): FilePickerFragment {
        val settings = Screens.settings()
        root?.let { PrefUtils.put(settings.store.key("rec_path"), it) }
        return Screens.open(R.id.filePickerFragment)
    }

    private fun FilePickerFragment.list() = requireView().findViewById<RecyclerView>(R.id.fileList)

    /**
     * Pairs the path label text with the adapter's entry names as a set, so the order of entries
     * does not affect comparisons.
     */
    private fun FilePickerFragment.shown() = requireView().findViewById<TextView>(R.id.pathText).text.toString() to
        (list().adapter as FileAdapter).currentList.map { it.name }.toSet()

    @Test
    fun opensAtTheRootPathListingOnlyDirectories() {
        assertEquals(SettingsDefaults.DEFAULT_PATH, open().shown().first)
        dir.newFolder("a", "c")
        dir.newFile("f.ts")
        // The folder holds directory a (with c nested inside it) and file f.ts, yet only a is
        // expected: the file is filtered out and c lies one level down.
        assertEquals(dir.root.path to setOf("a"), open(dir.root.path).shown())
    }

    @Test
    fun clickingADirectoryEntersIt() {
        dir.newFolder("a", "c")
        val picker = open(dir.root.path)
        picker.list().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The click is handled asynchronously, so the test waits until the list holds only c
        // before it checks the label too.
        Screens.idleUntil { picker.shown().second == setOf("c") }
        assertEquals("${dir.root}/a" to setOf("c"), picker.shown())
    }

    @Test
    fun buttonsGoUpPastTheRootToStorageThenSelectOrCancel() {
        dir.newFolder("a")
        val picker = open(dir.root.path)
        assertTrue(picker.list().getChildAt(0).performLongClick())
        // The loop ends only when currentDir is null, one level above the temporary root; at that
        // level the label is expected to be empty.
        while (picker.currentDir != null) picker.press(R.id.toggleButton)
        Screens.idleUntil { picker.shown() == "" to setOf("a") }
        picker.closes(R.id.optionButton, R.id.actionButton)
        assertEquals(Environment.getExternalStorageDirectory().path, Screens.settings().rootPath())
        open().closes(R.id.controlButton)
    }

    /**
     * Presses the given buttons in order and then waits until the nav controller is back on
     * indexFragment; this one check covers both the select path and the cancel path.
     */
    private fun FilePickerFragment.closes(vararg ids: Int) = findNavController().let { press(*ids); Screens.idleUntil { it.currentDestination!!.id == R.id.indexFragment } }

    private fun FilePickerFragment.press(vararg ids: Int) = ids.forEach { requireView().findViewById<View>(it).performClick() }
}
