/*
 * Diffs pages with ItemDiffCallback and wraps each row's TextView in an anonymous ViewHolder,
 * because rows keep no state beyond the view.
 */
package channellist

import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.diff.ItemDiffCallback
import com.pakdevslab.dataprovider.models.ChannelResult

/** The guide's channels, a page at a time: one name per row. */
class ChannelPagingAdapter : PagingDataAdapter<ChannelResult, RecyclerView.ViewHolder>(ItemDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    /**
     * getItem gives null for a placeholder that has not loaded, and a null name leaves the row's
     * text empty.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = getItem(position)?.name
    }
}
