package i4

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import repository.UserRepository

/**
 * The view model of key "i4.c", built by AppComponent's provider.
 */
class c(val userRepository: UserRepository, val dispatcher: CoroutineDispatcher) : ViewModel()
