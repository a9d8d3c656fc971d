/*
 * Deletes a favorite by running removeFavoriteWork on the IO dispatcher, suspending until it
 * completes.
 */
package details

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun removeFavoriteCoroutine(viewModel: DetailsViewModel, type: String, id: Int): Unit {
    val context = viewModel
    withContext(Dispatchers.IO) {
        removeFavoriteWork(context.favoriteRepository, type, id)
    }
    return Unit
}
