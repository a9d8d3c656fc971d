/*
 * Shows the sync state text from a view model kept in the parent fragment's store, so it outlives
 * this view. The observer is registered before ProviderSupplier(10, this) runs.
 */
package app.sync

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.base.AppFragment
import app.dialogs.ProviderSupplier

/** The sync screen: fetches the catalogue from the server and shows the outcome. */
class SyncFragment : AppFragment() {
    /**
     * requireParentFragment throws if this fragment is not nested.
     */
    val viewModel: SyncViewModel by viewModels({ requireParentFragment() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = TextView(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.state.observe(viewLifecycleOwner) { (view as TextView).text = it }
        ProviderSupplier(10, this)()
    }
}
