/*
 * Receives each new PagingData of search results and hands it to the fragment's adapter through
 * collectSearchResults.
 */
package app.search

import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData

import com.pakdevslab.dataprovider.models.SearchResult

import kotlinx.coroutines.launch

class SearchCallback(
    private val fragment: SearchFragment
) : Function1<PagingData<SearchResult>, Unit> {

    override fun invoke(results: PagingData<SearchResult>) {
        // collectSearchResults suspends, so it needs a coroutine, and lifecycleScope cancels that
        // coroutine when the fragment is destroyed.
        fragment.lifecycleScope.launch {
            collectSearchResults(fragment, results)
        }
    }
}
