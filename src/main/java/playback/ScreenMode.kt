package playback

/** How the player is shown. */
enum class ScreenMode { FULLSCREEN }
