/*
 * Answers the signed-in user and server from settings.signIn, both null until a sign-in succeeds.
 */
package repository

import androidx.lifecycle.MutableLiveData
import settings.AppSettings

/**
 * The signed-in user and the server they use.
 */
class UserRepository(val settings: AppSettings) {
    fun user() = settings.signIn?.user

    fun server() = settings.signIn?.server

    fun settings() = settings

    /**
     * Each call makes a new LiveData holding the setting's value at that moment; catchupPlayer
     * returns the same kind.
     */
    fun livePlayer() = MutableLiveData(settings.externalPlayer)

    fun catchupPlayer() = livePlayer()

    fun currentUser() = user()

    fun currentServer() = server()

    val user get() = settings.signIn?.user
    val server get() = settings.signIn?.server
}
