/*
 * Blocking: fetches "categories" and maps each object to a Category of its id and optional name,
 * in the server's order.
 */
package repository

import com.pakdevslab.dataprovider.models.Category
import remote.ApiService
import settings.AppSettings

/**
 * The provider's content categories.
 */
class CategoryRepository(private val api: ApiService, private val settings: AppSettings) {
    fun categories() = api.getArray("categories").let { a -> List(a.length()) { a.getJSONObject(it).run { Category(getInt("id"), optString("name", null)) } } }
}
