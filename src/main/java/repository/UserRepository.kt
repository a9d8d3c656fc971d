package repository

import settings.AppSettings

/**
 * The signed-in user and the server they use.
 */
class UserRepository(private val settings: AppSettings)
