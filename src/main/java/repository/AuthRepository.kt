package repository

import remote.ApiService
import settings.AppSettings

/**
 * Signs the user in against the provider's server.
 */
class AuthRepository(private val api: ApiService, private val settings: AppSettings)
