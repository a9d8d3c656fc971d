package B4

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import repository.PlaylistRepository

/**
 * The view model of key "B4.p", built by AppComponent's provider.
 */
class p(val playlistRepository: PlaylistRepository, val dispatcher: CoroutineDispatcher) : ViewModel()
