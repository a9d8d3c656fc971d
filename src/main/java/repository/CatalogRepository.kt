package repository

import com.pakdevslab.dataprovider.models.SearchResult
import dao.CatalogDao
import datasource.ConfigSource
import remote.ApiService

/**
 * The searchable catalogue of the provider's content, copied from its server into the database.
 */
class CatalogRepository(private val config: ConfigSource, private val api: ApiService, val dao: CatalogDao) {

    fun sync() = dao.replace(mapOf("live" to "channels", "movie" to "movies", "series" to "series").flatMap { (type, path) ->
        val items = api.getArray(path)
        (0 until items.length()).map { items.getJSONObject(it).run { SearchResult(type, getInt("id"), optString("name", null)) } }
    })
}
