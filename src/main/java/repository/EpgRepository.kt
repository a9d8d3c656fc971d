package repository

import com.pakdevslab.dataprovider.models.Program
import dao.EpgDao
import datasource.ConfigSource
import remote.ApiService

/**
 * The channels' programme guide, fetched from the provider's server.
 */
class EpgRepository(private val config: ConfigSource, private val api: ApiService, private val dao: EpgDao) {

    /** Blocking: the programmes of a channel, in the server's order. */
    fun getPrograms(channelId: Int): List<Program> = api.getArray("programs?channel_id=$channelId").let { array ->
        (0 until array.length()).map { ChannelRepository.toProgram(array.getJSONObject(it)) }
    }
}
