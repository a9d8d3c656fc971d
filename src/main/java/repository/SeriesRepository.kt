package repository

import dao.SeriesDao
import datasource.ConfigSource
import remote.ApiService

/**
 * The provider's series, fetched from its server and kept in the database.
 */
class SeriesRepository(private val config: ConfigSource, private val api: ApiService, private val dao: SeriesDao)
