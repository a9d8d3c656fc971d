/*
 * Robolectric tests of click handling in dialogs, the player options, the theme and controller
 * screens, and a program list row. `click` presses each view id in order on a fragment's view.
 * `row` makes a RecyclerView with the given adapter the main activity's content and waits until
 * child i is laid out.
 */
package app.handlers

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.Screens
import app.dialogs.InputDialogFragment
import app.programs.ProgramAdapter
import com.pakdevslab.androidiptv.R
import com.pakdevslab.androidiptv.main.preview.controller.LiveControllerFragment
import com.pakdevslab.dataprovider.models.AppTheme
import com.pakdevslab.dataprovider.models.Program
import dialogs.PlayerOptionsFragment
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prompts.PromptDialog
import themes.ThemeFragment

@RunWith(RobolectricTestRunner::class)
class ClickListenersTest {
    private fun Fragment.click(vararg ids: Int) = ids.forEach { requireView().findViewById<View>(it).performClick() }
    private fun row(adapter: RecyclerView.Adapter<*>, i: Int) = Screens.main().let { main ->
        RecyclerView(main).apply { layoutManager = LinearLayoutManager(main); this.adapter = adapter; main.setContentView(this) }
            .run { Screens.idleUntil { getChildAt(i) != null }; getChildAt(i) }
    }

    /**
     * Audio is clicked before streamId and the callbacks are set, and nothing is reported.
     * Subtitles, tracks and audio then report the stream with types 0, 1 and 2.
     */
    @Test
    fun playerOptions() {
        val calls = mutableListOf<Any>()
        val report: (Int, Int) -> Unit = { id, type -> calls += id to type }
        val options = Screens.show(PlayerOptionsFragment()).apply { click(R.id.btnAudio); streamId = 7 }
        options.apply { onSubtitleSelected = report; onTrackSelected = report; onAudioSelected = report }.click(R.id.btnSubtitles, R.id.btnTracks, R.id.btnAudio)
        assertEquals(listOf(7 to 0, 7 to 1, 7 to 2), calls)
    }

    /**
     * Apply with a null listener adds nothing. Afterwards, apply passes the manifest and cancel
     * passes the fragment itself.
     */
    @Test
    fun theme() {
        val got = mutableListOf<Any>()
        val theme = Screens.show(ThemeFragment().apply { manifest = AppTheme(1, "Dark", null); listener = null }).apply { click(R.id.btnApply) }
        theme.apply { listener = { got += it }; onCancel = { got += it } }.click(R.id.btnApply, R.id.btnCancel)
        assertEquals(listOf(theme.manifest, theme), got)
    }

    /**
     * After mute, play/pause and resize, the player is muted and not playing, and the label reads
     * "Fill".
     */
    @Test
    fun liveController() {
        Screens.settings()
        val controller = Screens.open<LiveControllerFragment>(R.id.liveControllerFragment).apply { click(R.id.btnMute, R.id.btnPlayPause, R.id.btnResize) }
        assertTrue(controller.viewModel.player.muted && !controller.viewModel.player.playing)
        assertEquals("Fill", controller.binding.label.text.toString())
    }

    /**
     * Cancel closes the prompt. OK on an empty input submits "" and closes that dialog too.
     */
    @Test
    fun promptCancelAndEmptyInputOkClose() {
        val got = mutableListOf<String>()
        val prompt = Screens.show(PromptDialog()).apply { click(R.id.btnCancel) }
        val input = Screens.show(InputDialogFragment().apply { onSubmit = { got += it } }).apply { click(R.id.btnOk) }
        assertEquals(listOf(""), got)
        Screens.idleUntil { !prompt.isAdded && !input.isAdded }
    }

    /**
     * Clicking the first row passes its Program to onProgramClick.
     */
    @Test
    fun rows() {
        val got = mutableListOf<Any>()
        val program = Program(1, 1, 0, 0, "News", null)
        row(ProgramAdapter().apply { onProgramClick = { got += it }; differ.submitList(listOf(program)) }, 0).performClick()
        assertEquals(listOf(program), got)
    }
}
