/*
 * Shows any item as a single TextView row holding its toString.
 */
package items

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import app.base.BindingViewHolder
import app.diff.ItemDiffCallback

/** A grouped list: its groups and entries, one row each. */
class ItemAdapter : ListAdapter<Any, BindingViewHolder>(ItemDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BindingViewHolder(TextView(parent.context))

    /**
     * A data class row reads like ItemEntry(id=3).
     */
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        (holder.itemView as TextView).text = getItem(position).toString()
    }
}
