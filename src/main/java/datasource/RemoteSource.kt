package datasource

import com.pakdevslab.dataprovider.models.Message
import com.pakdevslab.dataprovider.models.UserConfig
import com.pakdevslab.dataprovider.models.VpnServer
import remote.ApiService

/**
 * The provider's remote messages and configuration.
 */
class RemoteSource(private val api: ApiService) {
    /** Blocking: the VPN servers the provider offers. */
    fun vpnServers(): List<VpnServer> = api.getArray("vpn_servers").let { servers ->
        (0 until servers.length()).map { servers.getJSONObject(it).run { VpnServer(getInt("id"), optString("name", null)) } }
    }

    fun config() = api.getObject("config").run {
        UserConfig(getString("version"), optString("link", null), optString("logo", null), optString("qrContent", null),
            optString("dnsCode", null), optJSONObject("maintenance")?.run { UserConfig.Maintenance(getString("status"), getString("date")) })
    }

    fun messages(): List<Message> = api.getArray("messages").let { messages ->
        (0 until messages.length()).map { messages.getJSONObject(it).run { Message(getInt("id"), optString("title", null), optString("body", null)) } }
    }
}
