/*
 * Fetches movies from the server and maps each to a MovieResult; the full list is ordered by the
 * configured sort order, with name and id as its keys.
 */
package repository

import com.pakdevslab.dataprovider.models.MovieResult
import dao.MovieDao
import datasource.ConfigSource
import org.json.JSONObject
import remote.ApiService

/**
 * The provider's movies, fetched from its server and kept in the database.
 */
class MovieRepository(private val config: ConfigSource, private val api: ApiService, private val dao: MovieDao) {

    /**
     * Blocking; an HTTP error propagates here, with no null on 404.
     */
    fun queryMovie(id: Int) = api.getObject("movies/$id").toMovie()

    fun movies() = api.getArray("movies").let { a -> config.sortOrder.sort(List(a.length()) { a.getJSONObject(it).toMovie() }, MovieResult::name, MovieResult::id) }

    private fun JSONObject.toMovie() = MovieResult(getInt("id"), getInt("stream_id"), optString("name", null))
}
