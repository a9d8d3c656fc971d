/*
 * Reads channels, programmes and sports events from the server as JSON and maps them to models.
 * getChannel and getProgram turn a 404 into null through orNull, while other HTTP errors
 * propagate. getChannel switches to the IO dispatcher; the other methods block the caller.
 */
package repository

import com.pakdevslab.dataprovider.models.Channel
import com.pakdevslab.dataprovider.models.ChannelResult
import com.pakdevslab.dataprovider.models.Program
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.pakdevslab.dataprovider.models.SportsEvent
import org.json.JSONArray
import org.json.JSONObject
import remote.ApiService
import settings.AppSettings

/**
 * The provider's live channels and their programmes.
 */
class ChannelRepository(private val api: ApiService, private val settings: AppSettings) {

    suspend fun getChannel(id: Int): Channel? = withContext(Dispatchers.IO) {
        orNull { api.getObject("channels/$id").toChannel() }
    }

    /**
     * The filter is appended to the path as it is; for example "?category_id=3" gives
     * "channels?category_id=3", and the default gives plain "channels".
     */
    fun channels(filter: String = "") = api.getArray("channels$filter").toChannels()

    fun categories() = CategoryRepository(api, settings).categories()

    /** The sports events, each with the channels that show it. */
    fun sportsEvents() = api.getArray("sports_events").let { a ->
        List(a.length()) { a.getJSONObject(it).run { SportsEvent(getInt("id"), optString("title", null), getJSONArray("channels").toChannels()) } }
    }

    private fun JSONArray.toChannels() = List(length()) { getJSONObject(it).run { ChannelResult(getInt("id"), optString("name", null)) } }

    /** Blocking: call it off the main thread. Null on a 404, like getChannel. */
    fun getProgram(id: Int): Program? = orNull { toProgram(api.getObject("programs/$id")) }

    /**
     * Example: a 404 for "programs/7" yields null, a 500 is rethrown as HttpError with code 500,
     * and other IOExceptions pass through untouched.
     */
    private fun <T> orNull(get: () -> T) = try { get() } catch (e: ApiService.HttpError) { if (e.code == 404) null else throw e }

    private fun JSONObject.toChannel() =
        Channel(getInt("id"), optString("name", null), optString("logo", null), optInt("archive"))

    companion object {
        // Shared with EpgRepository; id, channel_id, start and end are required, while title and
        // description are null when absent.
        fun toProgram(json: JSONObject) = json.run {
            Program(getInt("id"), getInt("channel_id"), getLong("start"), getLong("end"), optString("title", null), optString("description", null))
        }
    }
}
