package repository

import settings.AppSettings

/**
 * The user's playlists.
 */
class PlaylistRepository(private val settings: AppSettings)
