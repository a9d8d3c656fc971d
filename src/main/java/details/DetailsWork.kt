/*
 * Plain helpers behind the details screen's actions. The favourite and history calls delegate
 * straight to their repositories and are not suspending, so the caller picks the thread. The info
 * lookups read a JSON object from the API service, and sendReport posts a report body on the IO
 * dispatcher.
 */
package details

import com.pakdevslab.dataprovider.models.History
import com.pakdevslab.dataprovider.models.MovieInfo
import com.pakdevslab.dataprovider.models.Report
import com.pakdevslab.dataprovider.models.SeriesResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import remote.ApiService
import repository.FavoriteRepository
import repository.RecentRepository
import java.io.IOException

fun addFavoriteWork(repository: FavoriteRepository, type: String, id: Int) = repository.add(type, id)

fun removeFavoriteWork(repository: FavoriteRepository, type: String, id: Int) = repository.remove(type, id)

fun saveHistoryWork(repository: RecentRepository, history: History?) {
    // A null history is ignored and nothing is saved.
    if (history != null) repository.save(history)
}

/** The movie's info from the server, or null when it has none. */
fun movieTrailerWork(api: ApiService, id: Int): MovieInfo? =
    info(api, "movie_info/$id")?.run { MovieInfo(id, optString("trailer", null)) }

/** The series' info from the server, or null when it has none. */
fun seriesInfoWork(api: ApiService, id: Int): SeriesResult? =
    info(api, "series_info/$id")?.run { SeriesResult(id, id, optString("name", null), optString("trailer", null)) }

/**
 * Only an IOException becomes null; any other exception from getObject reaches the caller, through
 * movieTrailerWork and seriesInfoWork.
 */
private fun info(api: ApiService, path: String): JSONObject? = try {
    api.getObject(path)
} catch (e: IOException) {
    null
}

suspend fun ApiService.sendReport(report: Report) = withContext(Dispatchers.IO) {
    post("reports", JSONObject().put("author", report.author).put("stream_id", report.streamId)
        .put("type", report.type).put("reason", report.reason))
}
