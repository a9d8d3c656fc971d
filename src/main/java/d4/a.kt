package d4

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import repository.PlaylistRepository
import settings.AppSettings

/**
 * The view model of key "d4.a", built by AppComponent's provider.
 */
class a(
    val playlistRepository: PlaylistRepository,
    val settings: AppSettings,
    val dispatcher: CoroutineDispatcher
) : ViewModel()
