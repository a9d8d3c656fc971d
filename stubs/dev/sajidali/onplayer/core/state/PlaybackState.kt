package dev.sajidali.onplayer.core.state

/** Stand-in for the onplayer library's playback state. */
enum class PlaybackState { IDLE, BUFFERING, PLAYING, PAUSED, ENDED }
