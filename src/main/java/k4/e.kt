package k4

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import repository.UserRepository

/**
 * The view model of key "k4.e", built by AppComponent's provider.
 */
class e(val userRepository: UserRepository, val dispatcher: CoroutineDispatcher) : ViewModel()
