package H3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.common.AuthState
import kotlinx.coroutines.CoroutineDispatcher
import repository.AuthRepository
import settings.AppSettings

/**
 * The view model of key "H3.j", built by AppComponent's provider.
 */
class j(
    val authRepository: AuthRepository,
    val settings: AppSettings,
    val dispatcher: CoroutineDispatcher
) : ViewModel() {
    val signedIn = liveData(dispatcher) { emit(authRepository.authorizeRequest() is AuthState.Success) }
}
