package repository

import dao.EpgDao
import datasource.ConfigSource
import remote.ApiService

/**
 * The channels' programme guide, fetched from the provider's server and kept in the database.
 */
class EpgRepository(private val config: ConfigSource, private val api: ApiService, private val dao: EpgDao)
