/*
 * Stores a favorite by running addFavoriteWork on the IO dispatcher, suspending the caller until
 * the write ends.
 */
package details

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun addFavoriteCoroutine(viewModel: DetailsViewModel, type: String, id: Int): Unit {
    val context = viewModel
    withContext(Dispatchers.IO) {
        addFavoriteWork(context.favoriteRepository, type, id)
    }
    return Unit
}
