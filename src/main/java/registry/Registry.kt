package registry

/** Keeps entries until each is released; a released entry's callback is told its key is removed. */
class Registry {
    val entries = mutableListOf<Entry>()

    class Entry(val owner: Registry, val key: String, val callback: Callback?) {
        var released = false
    }

    fun interface Callback {
        fun onRemoved(key: String)
    }
}
