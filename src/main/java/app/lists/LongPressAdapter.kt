package app.lists

import android.widget.TextView
import app.base.BindingViewHolder
import app.base.TextRowAdapter
import app.handlers.LongClickDispatcher

/** A list of items, one text per row; a long press hands the row's position and item to onItemLongClick. */
class LongPressAdapter : TextRowAdapter<Any, LongPressAdapter.ViewHolder>(Any::toString) {
    var onItemLongClick: ((Int, Any) -> Unit)? = null

    override fun holder(view: TextView) = ViewHolder(view)

    override fun listen(holder: ViewHolder) = holder.itemView.setOnLongClickListener(LongClickDispatcher(this, holder, 1))

    class ViewHolder(view: TextView) : BindingViewHolder(view)
}
