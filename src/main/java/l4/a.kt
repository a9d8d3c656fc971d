package l4

import androidx.lifecycle.ViewModel
import repository.UserRepository

/**
 * The view model of key "l4.a", built by AppComponent's provider.
 */
class a(val userRepository: UserRepository) : ViewModel()
