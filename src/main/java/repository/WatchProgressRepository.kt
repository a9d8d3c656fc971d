package repository

import dao.EpisodeProgressDao
import dao.WatchProgressDao

/**
 * How far the user has watched each movie and episode.
 */
class WatchProgressRepository(private val dao: WatchProgressDao, private val episodeDao: EpisodeProgressDao)
