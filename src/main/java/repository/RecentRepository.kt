package repository

import dao.RecentDao

/**
 * The recently watched items, kept in the database.
 */
class RecentRepository(private val dao: RecentDao)
