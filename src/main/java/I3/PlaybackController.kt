package I3

/**
 * The playback state shared by the players, one for the application.
 */
class PlaybackController
