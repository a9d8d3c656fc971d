/*
 * Saves a history entry on the IO dispatcher and does nothing when the view model has no history
 * repository.
 */
package details

import com.pakdevslab.dataprovider.models.History

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun saveHistoryCoroutine(viewModel: DetailsViewModel, history: History?): Unit {
    val context = viewModel
    // A null repository ends the call here, so the history is dropped.
    val historyRepository = context.historyRepository ?: return Unit
    withContext(Dispatchers.IO) {
        saveHistoryWork(historyRepository, history)
    }
    return Unit
}
