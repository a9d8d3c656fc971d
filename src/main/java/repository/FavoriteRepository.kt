/*
 * Stores favourites through the DAO, filling in each new one's name from the server.
 */
package repository

import com.pakdevslab.dataprovider.models.FavoriteWithData
import dao.FavoriteDao
import remote.ApiService

/**
 * The user's favourites, kept in the database.
 */
class FavoriteRepository(private val dao: FavoriteDao, private val api: ApiService) {
    /**
     * "movie" maps to movies and "live" to channels, and other types are used as the path; any
     * failure of the lookup leaves the name null, but the favourite is still inserted.
     */
    fun add(type: String, id: Int) = dao.insert(FavoriteWithData(type, id,
        runCatching { api.getObject((mapOf("movie" to "movies", "live" to "channels")[type] ?: type) + "/" + id).optString("name", null) }.getOrNull()))

    fun remove(type: String, id: Int) = dao.delete(type, id)

    fun all() = dao.all()
}
