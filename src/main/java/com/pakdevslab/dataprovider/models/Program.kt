package com.pakdevslab.dataprovider.models

/**
 * A programme of a channel's guide; start and end are epoch milliseconds.
 */
data class Program(
    val id: Int,
    val channelId: Int,
    val start: Long,
    val end: Long,
    val title: String?,
    val description: String?
)
