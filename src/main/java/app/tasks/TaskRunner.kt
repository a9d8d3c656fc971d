/*
 * Runs one of nine small UI and lifecycle actions on a single untyped payload, chosen by an
 * integer id fixed at construction. run() switches on the id and casts payload to the type that
 * branch expects, so a mismatched id and payload fails with ClassCastException only when run. Ids
 * outside 0..8 go to a branch that treats the payload as a Queue.
 */
package app.tasks

import actions.ResetAction
import actions.ScrollTask
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import programs.ProgramsFragment as ProgramFragment
import com.bugsnag.android.AnrPlugin
import concurrent.Job
import playback.Player
import registry.Registry
import updates.Queue

/**
 * A [Runnable] that performs one of several small tasks on [payload], chosen by [taskId].
 */
class TaskRunner(
    val taskId: Int,
    val payload: Any
) : Runnable {

    /**
     * Builds a NOTIFY_READY runner for the player; the Float argument is never read.
     */
    constructor(player: Player, unused: Float) : this(NOTIFY_READY, player)

    override fun run() {
        when (taskId) {
            RELEASE_COLLECTOR -> (payload as EventCollector).let { collector ->
                val snapshot = collector.currentSnapshot()
                // The reset event is sent before the listeners are released.
                collector.sendEvent(snapshot, 1028, ResetAction(snapshot))
                collector.listeners.release()
            }
            SCROLL_TO_SELECTED -> (payload as ProgramFragment).let { fragment ->
                val rv = fragment.binding.root as RecyclerView
                val programs = fragment.programAdapter.differ.currentList
                // Falls back to the first row when the selected program is not in the list.
                val idx = programs.indexOfFirst { it.id == fragment.selectedProgram?.id }.takeIf { it >= 0 } ?: 0
                // The scroll is posted to the RecyclerView after 100 ms rather than done now; a
                // selected program at index 3 gives ScrollTask(3, 1, rv), and a null selection
                // matches nothing, giving -1 and then 0.
                rv.postDelayed(ScrollTask(idx, 1, rv), 100L)
            }
            RELEASE_ENTRY -> (payload as Registry.Entry).let { entry ->
                if (!entry.released) {
                    entry.callback?.onRemoved(entry.key)
                    entry.owner.entries.remove(entry)
                    entry.released = true
                }
            }
            // GONE also drops the view from layout, unlike INVISIBLE.
            HIDE_VIEW -> (payload as FrameLayout).visibility = View.GONE
            CANCEL_JOB -> (payload as Job).cancel(null)
            RUN_ANR_PLUGIN -> AnrPlugin.a(payload as AnrPlugin)
            TIME_PICKER -> (payload as com.google.android.material.timepicker.c).k()
            NOTIFY_READY -> (payload as Player).let { player ->
                val bridge = player.bridge
                // getInstance() is called again for each listener, not once before the loop.
                for (listener in bridge.getListeners()) {
                    listener.onReady(bridge.getInstance())
                }
            }
            COLLAPSE_ACTION_VIEW -> (payload as Toolbar).let { toolbar ->
                toolbar.collapseActionView()
            }
            else -> (payload as Queue).let { queue ->
                // Walks the items without acting on them.
                for (item in queue.items as ArrayList<*>) {
                }
            }
        }
    }

    companion object {
        /**
         * These ids are private, so outside callers pass the raw numbers or use the secondary
         * constructor.
         */
        private const val RELEASE_COLLECTOR    = 0
        private const val SCROLL_TO_SELECTED   = 1
        private const val RELEASE_ENTRY        = 2
        private const val HIDE_VIEW            = 3
        private const val CANCEL_JOB           = 4
        private const val RUN_ANR_PLUGIN       = 5
        private const val TIME_PICKER          = 6
        private const val NOTIFY_READY         = 7
        private const val COLLAPSE_ACTION_VIEW = 8
    }
}
