package repository

import com.pakdevslab.dataprovider.models.History
import dao.RecentDao

/**
 * The recently watched items, kept in the database.
 */
class RecentRepository(private val dao: RecentDao) {
    fun save(history: History) = dao.save(history)

    fun position(type: String, id: Int) = dao.position(type, id)
}
