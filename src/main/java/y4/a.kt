package y4

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import repository.UserRepository
import settings.AppSettings

/**
 * The view model of key "y4.a", built by AppComponent's provider.
 */
class a(
    val userRepository: UserRepository,
    val settings: AppSettings,
    val dispatcher: CoroutineDispatcher
) : ViewModel()
