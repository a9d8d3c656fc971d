package app.streams

import com.pakdevslab.dataprovider.models.Episode
import com.pakdevslab.dataprovider.models.Server
import com.pakdevslab.dataprovider.models.User

/** Builds the stream address of a series episode. */
object StreamUrlBuilder {
    fun build(episode: Episode, user: User, server: Server) = "${server.url}series/${user.username}/${user.password}/${episode.id}.mp4"
}
