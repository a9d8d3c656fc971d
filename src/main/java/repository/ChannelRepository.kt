package repository

import com.pakdevslab.dataprovider.models.Channel
import com.pakdevslab.dataprovider.models.ChannelResult
import com.pakdevslab.dataprovider.models.Program
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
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

    fun channels(filter: String = "") = api.getArray("channels$filter").let { a ->
        (0 until a.length()).map { a.getJSONObject(it).run { ChannelResult(getInt("id"), optString("name", null)) } }
    }

    /** Blocking: call it off the main thread. Null on a 404, like getChannel. */
    fun getProgram(id: Int): Program? = orNull { toProgram(api.getObject("programs/$id")) }

    private fun <T> orNull(get: () -> T) = try { get() } catch (e: ApiService.HttpError) { if (e.code == 404) null else throw e }

    private fun JSONObject.toChannel() =
        Channel(getInt("id"), optString("name", null), optString("logo", null), optInt("archive"))

    companion object {
        fun toProgram(json: JSONObject) = json.run {
            Program(getInt("id"), getInt("channel_id"), getLong("start"), getLong("end"), optString("title", null), optString("description", null))
        }
    }
}
