package settings

import android.content.Context
import com.pakdevslab.androidiptv.R
import datasource.ConfigSource

/**
 * The app's settings, kept in shared preferences.
 */
class AppSettings(private val context: Context) : ConfigSource {
    private val prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    override val serverUrl: String
        get() = prefs.getString("server_url", null) ?: context.getString(R.string.server_url)

    /** The playlist the user signed in with, or null. */
    val playlist: String?
        get() = prefs.getString("playlist", null)
}
