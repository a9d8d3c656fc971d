package app.channels

import android.widget.TextView
import app.base.BindingViewHolder
import app.base.TextRowAdapter
import com.pakdevslab.dataprovider.models.Channel

/** Channels, one name per row; a row click hands its channel to onChannelClick. */
class ChannelAdapter : TextRowAdapter<Channel, ChannelAdapter.ViewHolder>(3, Channel::name) {
    var onChannelClick: ((Channel) -> Unit)? = null

    override fun holder(view: TextView) = ViewHolder(view)

    class ViewHolder(view: TextView) : BindingViewHolder(view)
}
