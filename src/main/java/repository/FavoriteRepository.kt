package repository

import com.pakdevslab.dataprovider.models.FavoriteWithData
import dao.FavoriteDao

/**
 * The user's favourites, kept in the database.
 */
class FavoriteRepository(private val dao: FavoriteDao) {
    fun add(type: String, id: Int) = dao.insert(FavoriteWithData(type, id, null))

    fun remove(type: String, id: Int) = dao.delete(type, id)

    fun all() = dao.all()
}
