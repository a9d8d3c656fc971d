/*
 * Shows VPN servers by name; selecting one writes that server into the first slot of the view
 * model's state, and the server list arrives through an observed LiveData.
 */
package picker

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.handlers.ResultHandler
import app.lists.ItemListFragment
import com.pakdevslab.dataprovider.models.VpnServer

/** Picks the VPN server: the selected one becomes the state's server. */
class PickerFragment : ItemListFragment({ (it as VpnServer).name }) {
    val viewModel: N4.c by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new copy is assigned, so the state's holder sees a changed value while every other
        // field stays as it was.
        adapter.onItemSelected = { viewModel.state.value = viewModel.state.value.copy(first = it as VpnServer) }
        viewModel.servers.observe(viewLifecycleOwner, Observer(ResultHandler(5, this)))
    }
}
