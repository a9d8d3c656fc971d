package app.common

/** Fallbacks for blank settings. */
object SettingsDefaults {
    const val DEFAULT_PATH = "/storage/emulated/0"
}
