/*
 * Runs a request's background lookup. A value that is not a DetailsViewModel.Request comes back
 * unchanged, and the action's ordinal picks a movie trailer lookup (0), a series info lookup (1)
 * or a plain pass-through of the value.
 */
package details

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun infoCoroutine(action: Any?, viewModel: DetailsViewModel): Any? {
    if (action !is DetailsViewModel.Request) return action
    val repository = viewModel
    val value = action.value
    return when (action.action.ordinal) {
        0 -> {
            // For ordinals 0 and 1 the value must be an Int, or this cast throws.
            val id = value as Int
            withContext(Dispatchers.IO) {
                movieTrailerWork(repository.contentRepository, id)
            }
        }
        1 -> {
            val id = value as Int
            withContext(Dispatchers.IO) {
                seriesInfoWork(repository.contentRepository, id)
            }
        }
        else -> value
    }
}
