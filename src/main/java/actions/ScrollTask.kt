package actions

import androidx.recyclerview.widget.RecyclerView

/** Scrolls a list to a position; kind 1 jumps, any other kind scrolls smoothly. */
class ScrollTask(private val position: Int, private val kind: Int, private val list: RecyclerView) : Runnable {
    override fun run() = if (kind == 1) list.scrollToPosition(position) else list.smoothScrollToPosition(position)
}
