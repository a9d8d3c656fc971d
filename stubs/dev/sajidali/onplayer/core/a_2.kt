package dev.sajidali.onplayer.core

/**
 * Stand-in for the onplayer player library's player API (shrunk name); c_2 is its playback state.
 */
interface a_2 {
    enum class c_2 { IDLE, BUFFERING, PLAYING, PAUSED, ENDED }
}
