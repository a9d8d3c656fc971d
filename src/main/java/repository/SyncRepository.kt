package repository

import remote.ApiService
import settings.AppSettings

/**
 * Brings the local data up to date with the provider's server.
 */
class SyncRepository(private val api: ApiService, private val settings: AppSettings)
