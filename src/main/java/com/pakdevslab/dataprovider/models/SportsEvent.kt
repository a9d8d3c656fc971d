package com.pakdevslab.dataprovider.models

/**
 * A sports event and the channel that shows it.
 */
class SportsEvent(val id: Int, val title: String?) {
    var channel: ChannelResult? = null
        private set

    fun updateChannel(channel: ChannelResult) {
        this.channel = channel
    }
}
