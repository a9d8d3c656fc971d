/*
 * Shows a single button. Clicking it fetches the VPN servers from the view model's remote source
 * on the IO dispatcher, then opens a MenuDialog that lists them by id and name. A selection looks
 * up the server with the chosen menu's id and hands it, along with the dialog, to
 * MovieMenuHandler.
 */
package vpn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.base.AppFragment
import com.pakdevslab.dataprovider.models.Menu
import details.MovieMenuHandler
import dialogs.MenuDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The VPN screen: its button opens the provider's server list; the chosen server becomes the state's server.
 */
class VpnFragment : AppFragment() {
    val viewModel: N4.c by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        Button(requireContext()).apply {
            text = "VPN server"
            setOnClickListener { openServers() }
        }

    private fun openServers() = lifecycleScope.launch {
        val servers = withContext(Dispatchers.IO) { viewModel.remoteSource.vpnServers() }
        val dialog = MenuDialog()
        dialog.title = "VPN server"
        dialog.setMenus(servers.map { Menu(it.id, it.name) })
        // first throws NoSuchElementException if no server has the chosen id; if several share an
        // id, the earliest one wins.
        dialog.onSelect = { menu -> MovieMenuHandler(this@VpnFragment, servers.first { it.id == (menu as Menu).id }, dialog, 1)(menu) }
        dialog.show(childFragmentManager, null)
    }
}
