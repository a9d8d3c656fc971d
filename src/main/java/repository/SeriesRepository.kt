/*
 * Reads series and their episodes from the server. list and load return the same list, ordered by
 * the configured sort order with name and id as keys, while getSeries fetches one series together
 * with its trailer.
 */
package repository

import com.pakdevslab.dataprovider.models.Episode
import com.pakdevslab.dataprovider.models.SeriesResult
import dao.SeriesDao
import datasource.ConfigSource
import remote.ApiService

/**
 * The provider's series, fetched from its server and kept in the database.
 */
class SeriesRepository(private val config: ConfigSource, private val api: ApiService, private val dao: SeriesDao) {

    fun getSeries(id: Int) = api.getObject("series/$id")
        .run { SeriesResult(getInt("id"), getInt("series_id"), optString("name", null), optString("trailer", null)) }

    fun list() = api.getArray("series").let { a ->
        config.sortOrder.sort((0 until a.length()).map { a.getJSONObject(it).run { SeriesResult(getInt("id"), getInt("series_id"), optString("name", null), null) } },
            SeriesResult::name, SeriesResult::id)
    }

    /**
     * Delegates to the ApiService extension below, which stamps every episode with seriesId rather
     * than with a value from the JSON.
     */
    fun episodes(seriesId: Int) = api.episodes(seriesId)

    fun load() = list()
}

/** A series' episodes from the provider's server. */
fun ApiService.episodes(seriesId: Int) = getArray("episodes?series_id=$seriesId")
    .let { a -> List(a.length()) { a.getJSONObject(it).run { Episode(getInt("id"), seriesId, optString("title", null), optString("watch_status", null)) } } }
