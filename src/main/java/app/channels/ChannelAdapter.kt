package app.channels

import android.widget.TextView
import app.base.BindingViewHolder
import app.base.TextRowAdapter
import app.handlers.ClickDispatcher
import com.pakdevslab.dataprovider.models.Channel

/** Channels, one name per row; a row click hands its channel to onChannelClick. */
class ChannelAdapter : TextRowAdapter<Channel, ChannelAdapter.ViewHolder>(Channel::name) {
    var onChannelClick: ((Channel) -> Unit)? = null

    override fun holder(view: TextView) = ViewHolder(view)

    override fun listen(holder: ViewHolder) = holder.itemView.setOnClickListener(ClickDispatcher(this, 3, holder))

    class ViewHolder(view: TextView) : BindingViewHolder(view)
}
