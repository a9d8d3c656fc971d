/*
 * Shows items as text rows, each titled when it is a Menu; a click passes the item, cast to Menu,
 * to onItemClick.
 */
package sections

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pakdevslab.dataprovider.models.Menu

/** One row of items, one title each; a click on one goes to [onItemClick]. */
class SectionAdapter(val onItemClick: (Menu) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<*> = emptyList<Any>()

    fun setItems(list: List<*>) {
        // Keeps the given list object itself; rows show it the next time they are bound.
        items = list
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = (items[position] as? Menu)?.title
        // The position is captured at bind time; a non-Menu item shows no text, and a click on it
        // throws ClassCastException.
        holder.itemView.setOnClickListener { onItemClick(items[position] as Menu) }
    }
}
