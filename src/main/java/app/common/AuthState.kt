/*
 * Models a sign-in result as a closed set: Success carries the user and server, ServerError a
 * code, and every other case carries no data.
 */
package app.common

import com.pakdevslab.dataprovider.models.Server
import com.pakdevslab.dataprovider.models.User

/** The outcome of signing in. */
sealed class AuthState {
    data class Success(val user: User, val server: Server) : AuthState()
    object Verify : AuthState()
    object InvalidLogin : AuthState()
    object InvalidDns : AuthState()
    object Expired : AuthState()
    data class ServerError(val code: Int) : AuthState()
    object Offline : AuthState()
    object Restricted : AuthState()
}
