package com.pakdevslab.dataprovider.models

/**
 * A sports event, the channels that can show it and the one chosen; an entry of the live TV screen's rows.
 */
class SportsEvent(override val id: Int, override val title: String?, val channels: List<ChannelResult> = emptyList()) : Menu(id, title) {
    var channel: ChannelResult? = null
        private set

    fun updateChannel(channel: ChannelResult) {
        this.channel = channel
    }
}
