package dev.sajidali.onplayer.core.state

/** Stand-in for the onplayer library's playback state: the same enum as a_2.c_2. */
typealias PlaybackState = dev.sajidali.onplayer.core.a_2.c_2
