package N4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.pakdevslab.dataprovider.models.VpnServer
import datasource.RemoteSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The view model of key "N4.c", built by AppComponent's provider.
 */
class c(val remoteSource: RemoteSource) : ViewModel() {
    /** The chosen VPN server and whether it is connected. */
    val state = MutableStateFlow(Pair<VpnServer?, Boolean>(null, false))

    val servers = liveData(Dispatchers.IO) { emit(remoteSource.vpnServers()) }
    val messages = liveData(Dispatchers.IO) { emit(remoteSource.messages()) }
}
