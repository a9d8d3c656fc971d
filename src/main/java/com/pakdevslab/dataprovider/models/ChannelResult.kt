package com.pakdevslab.dataprovider.models

/**
 * A live channel as the server lists it; it is also an entry of a channel menu.
 */
data class ChannelResult(override val id: Int, val name: String?) : Menu(id, name)
