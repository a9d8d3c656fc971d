/*
 * Hands a page of results to the adapter; submitData suspends inside SearchCallback's coroutine.
 */
package app.search

import androidx.paging.PagingData

import com.pakdevslab.dataprovider.models.SearchResult

suspend fun collectSearchResults(
    fragment: SearchFragment,
    result: PagingData<SearchResult>
) {
    fragment.adapter.submitData(result)
}
