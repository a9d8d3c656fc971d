package repository

import app.common.AuthState
import com.pakdevslab.dataprovider.models.Server
import com.pakdevslab.dataprovider.models.User
import datasource.RemoteSource
import remote.ApiService
import settings.AppSettings
import java.io.IOException

/**
 * Signs the user in against the provider's server with the stored login.
 */
class AuthRepository(private val api: ApiService, private val settings: AppSettings) {

    /** Blocking: signs in and tells how it went. */
    fun authorizeRequest(): AuthState = try {
        val answer = api.getObject("auth?code=" + api.encode(settings.loginCode.orEmpty()))
        val user = answer.getJSONObject("user")
        when (answer.getString("status")) {
            "active" -> AuthState.Success(
                User(user.getInt("id"), user.getString("username"), user.getString("password"), "active", user.optString("name"), user.optString("expiry", null)),
                answer.getJSONObject("server").let { Server(it.getString("url"), it.getString("timezone")) }
            ).also { settings.signIn = it }
            "verify" -> AuthState.Verify
            "expired" -> AuthState.Expired
            else -> AuthState.Restricted
        }
    } catch (e: ApiService.HttpError) {
        when (e.code) {
            401 -> AuthState.InvalidLogin
            404 -> AuthState.InvalidDns
            else -> AuthState.ServerError(e.code)
        }
    } catch (e: IOException) {
        AuthState.Offline
    }

    /** Blocking: the config; Unit while the server is down for maintenance (503), null when it cannot be had. */
    fun config(): Any? = try {
        RemoteSource(api).config()
    } catch (e: IOException) {
        if ((e as? ApiService.HttpError)?.code == 503) Unit else null
    }

    /** Stores the login that authorizeRequest signs in with. */
    fun storeLogin(username: String, password: String, code: String) {
        settings.username = username
        settings.password = password
        settings.loginCode = code
    }
}
