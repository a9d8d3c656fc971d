package datasource

import remote.ApiService

/**
 * The provider's remote messages and configuration.
 */
class RemoteSource(private val api: ApiService)
