package repository

import remote.ApiService
import settings.AppSettings

/**
 * The provider's content categories.
 */
class CategoryRepository(private val api: ApiService, private val settings: AppSettings)
