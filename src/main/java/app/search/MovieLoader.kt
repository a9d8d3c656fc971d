/*
 * Queries the movie by id on the IO dispatcher, then posts it to movieLiveData, which
 * SearchFragment observes.
 */
package app.search

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SearchViewModel.loadMovie(movieId: Int) = let { viewModel ->
    val movie = withContext(Dispatchers.IO) {
        viewModel.movieRepository
            .queryMovie(movieId)
    }
    viewModel.movieLiveData.postValue(movie)
}
