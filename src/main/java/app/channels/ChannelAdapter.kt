package app.channels

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.base.BindingViewHolder
import app.diff.ItemDiffCallback
import app.handlers.ClickDispatcher
import com.pakdevslab.dataprovider.models.Channel

/** Channels, one name per row; a row click hands its channel to onChannelClick. */
class ChannelAdapter : RecyclerView.Adapter<ChannelAdapter.ViewHolder>() {
    val differ = AsyncListDiffer(this, ItemDiffCallback<Channel>())
    var onChannelClick: ((Channel) -> Unit)? = null

    fun getItem(position: Int): Channel? = differ.currentList.getOrNull(position)

    override fun getItemCount() = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(TextView(parent.context).apply { isFocusable = true })
        .apply { itemView.setOnClickListener(ClickDispatcher(this@ChannelAdapter, 3, this)) }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder.itemView as TextView).text = getItem(position)?.name
    }

    class ViewHolder(view: TextView) : BindingViewHolder(view)
}
