package app.lists

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.base.BindingViewHolder
import app.diff.ItemDiffCallback
import app.handlers.LongClickDispatcher

/** A list of items, one text per row; a long press hands the row's position and item to onItemLongClick. */
class LongPressAdapter : RecyclerView.Adapter<LongPressAdapter.ViewHolder>() {
    val differ = AsyncListDiffer(this, ItemDiffCallback<Any>())
    var onItemLongClick: ((Int, Any) -> Unit)? = null

    fun getItem(position: Int): Any? = differ.currentList.getOrNull(position)

    override fun getItemCount() = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(TextView(parent.context).apply { isFocusable = true })
        .apply { itemView.setOnLongClickListener(LongClickDispatcher(this@LongPressAdapter, this, 1)) }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder.itemView as TextView).text = getItem(position)?.toString()
    }

    class ViewHolder(view: TextView) : BindingViewHolder(view)
}
