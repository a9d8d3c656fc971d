/*
 * Shows the view model's catalog in an ItemListFragment and passes each catalog value to
 * ResultHandler(1, this). Each row is labelled by casting its item to SearchResult and taking its
 * name.
 */
package browse

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.handlers.ResultHandler
import app.lists.ItemListFragment
import app.search.SearchViewModel
import com.pakdevslab.dataprovider.models.SearchResult

/** Browses the provider's catalogue, keeping the whole list as allItems. */
class BrowseFragment : ItemListFragment({ (it as SearchResult).name }) {
    var allItems: MutableList<Any?> = mutableListOf()
    val viewModel: SearchViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = viewModel.catalog.observe(viewLifecycleOwner, Observer(ResultHandler(1, this)))
}
