package repository

import dao.CatalogDao
import datasource.ConfigSource
import remote.ApiService

/**
 * The searchable catalogue of the provider's content.
 */
class CatalogRepository(private val config: ConfigSource, private val api: ApiService, private val dao: CatalogDao)
