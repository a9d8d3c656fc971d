package app.adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import app.base.BindingViewHolder
import app.diff.ItemDiffCallback
import com.pakdevslab.dataprovider.models.SearchResult

/** The search results, a page at a time: one focusable row per result, showing its name; a click or long click hands it on. */
class SearchAdapter : PagingDataAdapter<SearchResult, BindingViewHolder>(ItemDiffCallback()) {
    var onItemClick: ((SearchResult) -> Unit)? = null
    var onRetry: (() -> Unit)? = null
    var onItemLongClick: ((SearchResult) -> Any?)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingViewHolder(TextView(parent.context).apply { isFocusable = true; setPadding(24, 24, 24, 24) })

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        getItem(position)?.let { result ->
            (holder.itemView as TextView).text = result.name
            holder.itemView.setOnClickListener { onItemClick?.invoke(result) }
            holder.itemView.setOnLongClickListener { onItemLongClick?.invoke(result); true }
        }
    }
}
