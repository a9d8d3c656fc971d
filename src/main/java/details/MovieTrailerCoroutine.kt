/*
 * Fetches movie info on the IO dispatcher and returns only its trailer, or null when no info comes
 * back.
 */
package details

import com.pakdevslab.dataprovider.models.MovieInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun movieTrailerCoroutine(viewModel: DetailsViewModel, movieId: Int): String? {
    val repository = viewModel
    val result: MovieInfo? = withContext(Dispatchers.IO) {
        movieTrailerWork(repository.contentRepository, movieId)
    }
    return result?.trailer
}
