/*
 * Fills the shared item list from the favourite repository of a fragment-scoped view model and
 * routes clicks through a result handler.
 */
package favorites

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import details.ContentActions
import app.handlers.ResultHandler
import app.lists.ItemListFragment
import com.pakdevslab.dataprovider.models.FavoriteWithData

/** The favourites screen: a chosen favourite opens, or plays when it is the selected channel. */
class FavoritesFragment : ItemListFragment({ (it as FavoriteWithData).name }) {
    val viewModel: T3.i by viewModels()
    val mainViewModel: I3.r by activityViewModels()
    // The same instance as mainViewModel, scoped to the activity.
    val playerViewModel get() = mainViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter.onItemClick = ResultHandler(7, this)
        // Observed with the view's lifecycle, so updates stop when the view is destroyed.
        viewModel.favoriteRepository.all().observe(viewLifecycleOwner, adapter::submitList)
        ContentActions.observe(this, viewModel.opened)
    }
}
