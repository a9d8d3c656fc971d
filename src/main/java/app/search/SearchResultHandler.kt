/*
 * Turns a clicked result into an action based on its type string. "series" and "movie" pass the
 * result id to viewModel.select with the matching ContentKind. "live" clears the details view and
 * sets the shared liveChannel to null. Any other type is ignored.
 */
package app.search

import com.pakdevslab.dataprovider.models.SearchResult

import details.ContentActions

class SearchResultHandler(
    private val fragment: SearchFragment
) : Function1<SearchResult, Unit> {

    override fun invoke(result: SearchResult) {
        when (result.type) {
            "series" -> fragment.viewModel.select(
                ContentActions.ContentAction(
                    ContentActions.ContentKind.SERIES,
                    result.id
                )
            )

            "movie" -> fragment.viewModel.select(
                ContentActions.ContentAction(
                    ContentActions.ContentKind.MOVIE,
                    result.id
                )
            )

            "live" -> {
                // Needs details to be set already, which happens in onCreateView.
                fragment.details.clear()
                fragment.sharedViewModel.liveChannel.value = null
            }
        }
    }
}
