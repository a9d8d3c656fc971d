/*
 * Renders a mixed list as one focusable TextView per row. onBindViewHolder picks each row's label
 * from the item's runtime type and wires the row's click to onItemSelected, which owners assign
 * after construction. Rows are diffed with ItemDiffCallback, so owners change the contents through
 * submitList. view() builds a RecyclerView with a vertical LinearLayoutManager bound to this
 * adapter.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.base.BindingViewHolder
import app.diff.ItemDiffCallback
import com.pakdevslab.dataprovider.models.*

/** A list of items, one name per row; a click hands the item to onItemSelected. */
class ListItemAdapter : ListAdapter<Any, BindingViewHolder>(ItemDiffCallback()) {
    // Read when the click happens, not when the row is bound, so assigning it after rows exist
    // still takes effect; while it is null, clicks do nothing.
    var onItemSelected: ((Any) -> Any?)? = null

    public override fun getItem(position: Int): Any = super.getItem(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BindingViewHolder(TextView(parent.context).apply { isFocusable = true })

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = getItem(position)
        (holder.itemView as TextView).text = when (item) {
            is AppItem -> item.name
            is MovieResult -> item.name
            is Category -> item.name
            is Episode -> item.title
            is Menu -> item.title
            else -> item.toString()
        }
        holder.itemView.setOnClickListener { onItemSelected?.invoke(item) }
    }

    /** A vertical list showing this adapter. */
    fun view(context: Context) = RecyclerView(context).also { it.layoutManager = LinearLayoutManager(context); it.adapter = this }
}
