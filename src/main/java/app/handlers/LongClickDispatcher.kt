/*
 * Handles a long press by kind: kind 0 ignores it, and any other kind casts its owner and item,
 * then passes holder.d() and the matching item to onItemLongClick.
 */
package app.handlers

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.lists.LongPressAdapter

class LongClickDispatcher(
    private val owner: RecyclerView.Adapter<*>,
    private val item: Any,
    private val kind: Int
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        when (kind) {
            0 -> Unit
            else -> {
                val adapter = owner as LongPressAdapter
                val holder = item as LongPressAdapter.ViewHolder
                adapter.getItem(holder.d())?.let {
                    adapter.onItemLongClick?.invoke(holder.d(), it)
                }
            }
        }
        // Returning true consumes the long press for every kind, including 0.
        return true
    }
}
