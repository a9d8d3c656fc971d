package common

/** How a player is shown. */
enum class ScreenMode { NORMAL, FULLSCREEN }
