package repository

import settings.AppSettings

/**
 * The signed-in user and the server they use.
 */
class UserRepository(val settings: AppSettings) {
    val user get() = settings.signIn?.user
    val server get() = settings.signIn?.server
}
