/*
 * Tests for TaskRunner, which takes an integer selector and a target, or a player and a float, and
 * performs one action when run. Each test builds the target, runs the task and checks the side
 * effect. The effects checked are events and listener cleanup on an EventCollector, releasing a
 * Registry entry only once, hiding a view, cancelling a Job, starting a plugin, moving a child
 * view, notifying player listeners and collapsing a toolbar action view. One test instead checks
 * that the programme list scrolls to the programme named by its catchup argument.
 */
package app.tasks

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.test.core.app.ApplicationProvider
import app.Screens
import com.bugsnag.android.AnrPlugin
import com.pakdevslab.androidiptv.R
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import playback.Player
import programs.ProgramsFragment
import registry.Registry

@RunWith(RobolectricTestRunner::class)
class TaskRunnerTest {
    /**
     * Wraps the application context in AppTheme so that theme-dependent widgets such as Toolbar
     * can be created from it.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)

    @Test
    fun collectorSendsTheResetEventThenReleasesItsListeners() {
        val collector = EventCollector()
        val heard = mutableListOf<Int>()
        collector.listeners += EventCollector.Listener { _, event -> heard += event }
        // Selector 0 is expected to deliver exactly one event to the listener and then empty the
        // listener list.
        TaskRunner(0, collector).run()
        assertEquals(listOf(1028), heard)
        assertTrue(collector.listeners.isEmpty())
    }

    @Test
    fun programListScrollsToTheSelectedProgramme() {
        Screens.settings()
        val fragment = Screens.show(ProgramsFragment().apply { arguments = bundleOf("channel" to 1, "catchup" to 102) })
        // A height of 1 makes the visible window tiny, so findFirstVisibleItemPosition reflects
        // the scroll position instead of every row fitting on screen.
        fragment.binding.root.layoutParams.height = 1
        Screens.idleUntil { fragment.programAdapter.itemCount == 2 }
        // Moves the main looper's clock forward 200 ms, so that any scroll posted or delayed
        // within that window has run.
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(1, (fragment.binding.root.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
    }

    @Test
    fun registryEntryIsReleasedOnce() {
        val registry = Registry()
        val removed = mutableListOf<String>()
        val entry = Registry.Entry(registry, "drm", Registry.Callback { removed += it }).also { registry.entries += it }
        // Running the task twice checks that the callback fires only once and that the entry
        // leaves the registry.
        repeat(2) { TaskRunner(2, entry).run() }
        assertEquals(listOf("drm"), removed)
        assertTrue(entry.released && registry.entries.isEmpty())
    }

    @Test
    fun oneLineTasksDoTheirWork() {
        val frame = FrameLayout(context)
        TaskRunner(3, frame).run()
        assertEquals(View.GONE, frame.visibility)
        val job = Job()
        TaskRunner(4, job).run()
        assertTrue(job.isCancelled)
        val plugin = AnrPlugin()
        TaskRunner(5, plugin).run()
        assertTrue(plugin.started)
        // Selector 6 is expected to set the second child's translationY to the radius given here,
        // 10.
        val face = com.google.android.material.timepicker.c(context).apply { radius = 10; repeat(2) { addView(View(context)) } }
        TaskRunner(6, face).run()
        assertEquals(10f, face.getChildAt(1).translationY)
        val player = Player()
        val ready = mutableListOf<Player>()
        player.bridge.listeners += object : Player.Listener {
            override fun onReady(player: Player) { ready += player }
            override fun onValueChanged(player: Player, value: Float) {}
        }
        // This constructor takes the player and a float value; running it must call onReady once
        // with that player.
        TaskRunner(player, 1f).run()
        assertEquals(listOf(player), ready)
        val toolbar = Toolbar(context)
        val item = toolbar.menu.add("find").setActionView(View(context))
            .setShowAsActionFlags(android.view.MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW or android.view.MenuItem.SHOW_AS_ACTION_ALWAYS)
        // The action view is expanded first, so that collapsing it under selector 8 can be seen.
        item.expandActionView()
        TaskRunner(8, toolbar).run()
        assertTrue(!item.isActionViewExpanded)
    }
}
