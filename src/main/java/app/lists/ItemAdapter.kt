/*
 * Keeps a plain list and renders each item as a focusable TextView labelled by the given function.
 * Clicks and focus gains look up the holder's item when the event fires and pass it to the
 * optional callbacks.
 */
package app.lists

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.BindingViewHolder

/** A list of items, one [label] per row: a click hands the row's item to onItemClick, its focus to onItemSelected. */
class ItemAdapter(private val label: (Any?) -> String?) : RecyclerView.Adapter<BindingViewHolder>() {
    /**
     * Replaced as a whole by submitList and never changed in place.
     */
    private var items: List<Any?> = emptyList()
    var onItemClick: ((Any?) -> Unit)? = null
    var onItemSelected: ((Any?) -> Unit)? = null

    fun submitList(list: List<Any?>?) {
        // A null list empties the adapter; with no diff, every row rebinds.
        items = list.orEmpty()
        notifyDataSetChanged()
    }

    fun getItem(position: Int) = items[position]

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BindingViewHolder(TextView(parent.context).apply { isFocusable = true }).apply {
        // The item is looked up at click time, not captured here, because the holder is reused for
        // other rows.
        itemView.setOnClickListener { onItemClick?.invoke(getItem(d())) }
        // Only gaining focus reports; losing focus calls nothing.
        itemView.setOnFocusChangeListener { _, focused -> if (focused) onItemSelected?.invoke(getItem(d())) }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        (holder.itemView as TextView).text = label(getItem(position))
    }
}
