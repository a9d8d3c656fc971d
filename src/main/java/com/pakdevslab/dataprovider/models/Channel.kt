package com.pakdevslab.dataprovider.models

/**
 * A live channel of the provider; archive is the number of days of catch-up it keeps.
 */
data class Channel(
    val id: Int,
    val name: String?,
    val logo: String?,
    val archive: Int
) {
    fun streamUrl(user: User, server: Server, ext: String) = "${server.url}live/${user.username}/${user.password}/$id.$ext"

    fun getStreamUrl(user: User, server: Server, ext: String) = streamUrl(user, server, ext)
}
