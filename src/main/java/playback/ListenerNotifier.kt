/*
 * Pushes one volume value to every listener in the player's state.
 */
package playback

class ListenerNotifier(private val owner: Player, private val volume: Float) : Runnable {
    override fun run() {
        owner.state.run {
            listeners.forEach { it.onValueChanged(instance, volume) }
        }
    }
}
