/*
 * Keeps the sync outcome as a string in the saved-state handle, so it is restored after process
 * re-creation. refreshState syncs the catalogue with objects from the singleton component and
 * stores "Synced" or the failure message.
 */
package app.sync

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.di.BaseApplication
import app.di.SingletonComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.CatalogRepository

/** The sync state: the outcome of the last catalogue fetch. */
class SyncViewModel(application: Application, handle: SavedStateHandle) : AndroidViewModel(application) {
    val state: MutableLiveData<String> = handle.getLiveData("state")
}

/**
 * Call it from the main thread: it sets state.value directly once the IO work returns.
 */
suspend fun SyncViewModel.refreshState() {
    val c = getApplication<BaseApplication>().e() as SingletonComponent
    state.value = withContext(Dispatchers.IO) {
        // runCatching turns any sync exception into the "Sync failed" text instead of letting it
        // propagate.
        runCatching { CatalogRepository(c.settingsProvider.get(), c.apiServiceProvider.get(), c.databaseProvider.get().catalogDao()).sync() }
    }.fold({ "Synced" }, { "Sync failed: ${it.message}" })
}
