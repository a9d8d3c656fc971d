package prefs

import android.content.SharedPreferences

/** A preference file, handing out the keys PrefUtils writes. */
class PrefStore(private val prefs: SharedPreferences) {
    fun key(name: String) = prefs to name
}

/** Writes preferences. */
object PrefUtils {
    fun put(key: Pair<SharedPreferences, String>, value: String) =
        key.first.edit().putString(key.second, value).apply()
}
