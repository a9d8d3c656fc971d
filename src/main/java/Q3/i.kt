package Q3

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import repository.UserRepository

/**
 * The view model of key "Q3.i", built by AppComponent's provider.
 */
class i(val userRepository: UserRepository, val dispatcher: CoroutineDispatcher) : ViewModel()
