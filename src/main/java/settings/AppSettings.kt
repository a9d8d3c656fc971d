/*
 * Stores settings as strings in the private "settings" preferences file and serves them as
 * properties, with defaults where a key is missing. Writes go through put. signIn lives only in
 * memory and is lost when the process ends. The class is also the ConfigSource from which
 * ApiService reads its address and login.
 */
package settings

import android.content.Context
import app.common.AuthState
import com.pakdevslab.androidiptv.R
import datasource.ConfigSource
import java.util.TimeZone
import com.pakdevslab.dataprovider.models.SortOrder2
import prefs.PrefStore

/**
 * The app's settings, kept in shared preferences.
 */
class AppSettings(private val context: Context) : ConfigSource {
    private val prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    /**
     * apply writes in the background; a null value removes the key, so the getter falls back to
     * its default.
     */
    private fun put(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    /**
     * Falls back to the bundled server_url string until one is stored.
     */
    override var serverUrl: String
        get() = prefs.getString("server_url", null) ?: context.getString(R.string.server_url)
        set(value) = put("server_url", value)

    override var username: String?
        get() = prefs.getString("username", null)
        set(value) = put("username", value)

    override var password: String?
        get() = prefs.getString("password", null)
        set(value) = put("password", value)

    /** The login code of a sign-in by code. */
    var loginCode: String?
        get() = prefs.getString("login_code", null)
        set(value) = put("login_code", value)

    /** The playlist the user signed in with, or null. */
    val playlist: String?
        get() = prefs.getString("playlist", null)

    val store = PrefStore(prefs)

    /** The recording folder, or blank. */
    fun rootPath() = prefs.getString("rec_path", null).orEmpty()

    /**
     * Not persisted: AuthRepository sets it on a successful sign-in, and UserRepository reads the
     * user and server from it.
     */
    var signIn: AuthState.Success? = null

    var externalPlayer: String
        get() = prefs.getString("external_player", null).orEmpty()
        set(value) = put("external_player", value)

    val timeZone: String get() = TimeZone.getDefault().id

    val timeFormat get() = prefs.getString("time_format", null) ?: "HH:mm"

    val streamFormat get() = prefs.getString("stream_format", null) ?: "ts"

    /** The parental PIN, or null. */
    var pin: String?
        get() = prefs.getString("pin", null)
        set(value) = put("pin", value)

    /**
     * A missing key reads as DEFAULT; a stored name that matches no constant makes valueOf throw
     * IllegalArgumentException.
     */
    override var sortOrder: SortOrder2
        get() = SortOrder2.valueOf(prefs.getString("sort_order", null) ?: "DEFAULT")
        set(value) = put("sort_order", value.name)

    var theme: String?
        get() = prefs.getString("theme", null)
        set(value) = put("theme", value)
}
