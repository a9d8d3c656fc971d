package app.ui.callbacks

import androidx.lifecycle.LiveDataScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Authorizes through the view model's repository on the IO dispatcher and
 * emits the result into the LiveData scope.
 */
internal class AuthorizeAction(private val viewModel: AuthViewModel) {
    /**
     * Emits only after the repository call completes; an exception from authorizeRequest
     * propagates out of run.
     */
    suspend fun run(scope: LiveDataScope<Any?>) {
        val repository = viewModel.repository
        val authenticate = withContext(Dispatchers.IO) { 
            with(repository) {
                authorizeRequest()
            }
        }
        scope.emit(authenticate)
    }
}
