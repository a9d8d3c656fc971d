package F4

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import repository.UserRepository

/**
 * The view model of key "F4.e", built by AppComponent's provider.
 */
class e(application: Application, val userRepository: UserRepository) : AndroidViewModel(application)
