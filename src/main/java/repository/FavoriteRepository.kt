package repository

import dao.FavoriteDao

/**
 * The user's favourites, kept in the database.
 */
class FavoriteRepository(private val dao: FavoriteDao)
