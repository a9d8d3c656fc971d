package app.tasks

import actions.ResetAction

/** Collects playback events for its listeners; a snapshot is the time the event is taken at. */
class EventCollector {
    val listeners = Listeners()

    fun currentSnapshot() = System.currentTimeMillis()

    fun sendEvent(snapshot: Long, event: Int, action: ResetAction) = listeners.forEach { action.deliver(it, event) }

    /** The listeners; once released they are dropped and hear nothing more. */
    class Listeners : ArrayList<Listener>() {
        fun release() = clear()
    }

    fun interface Listener {
        fun onReset(snapshot: Long, event: Int)
    }
}
