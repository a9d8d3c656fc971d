package actions

import app.tasks.EventCollector

/** The event that tells a listener its collector was reset at a snapshot. */
class ResetAction(private val snapshot: Long) {
    fun deliver(listener: EventCollector.Listener, event: Int) = listener.onReset(snapshot, event)
}
