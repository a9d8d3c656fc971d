/*
 * Shows the view model's categories in a ListItemAdapter and hands each loaded value to
 * ResultObserver(4, this). A click stores the clicked item's index in selectedCategory. The
 * selectedCategory observer then clears it and navigates to categoryListFragment, passing that
 * category's id under "category".
 */
package app.ui.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.base.AppFragment
import com.pakdevslab.androidiptv.R
import app.ui.ListItemAdapter
import app.ui.callbacks.ResultObserver

/** The categories, refilled and rebound whenever they load. */
open class CategoryFragment : AppFragment() {
    val viewModel: X4.e by viewModels()
    val adapter = ListItemAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = adapter.view(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter.onItemSelected = { viewModel.selectedCategory.value = viewModel.categories.value!!.indexOf(it) }
        viewModel.categories.observe(viewLifecycleOwner) { ResultObserver(4, this)(it) }
        viewModel.selectedCategory.observe(viewLifecycleOwner) { it ?: return@observe
            // Cleared before navigating so that a retained index does not navigate again when it
            // is observed anew. The null set here is dropped by the guard above.
            viewModel.selectedCategory.value = null
            findNavController().navigate(R.id.categoryListFragment, bundleOf("category" to viewModel.categories.value!![it].id))
        }
    }
}
