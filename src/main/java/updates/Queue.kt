package updates

/** A queue of pending updates. */
class Queue(val items: ArrayList<Any> = ArrayList())
