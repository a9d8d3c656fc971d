/*
 * Holds the user config and whether the user is signed in, both loaded on the injected dispatcher.
 */
package H3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pakdevslab.dataprovider.models.UserConfig
import kotlinx.coroutines.launch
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
    val config = MutableLiveData<UserConfig?>()

    init {
        // Starts as soon as the view model is built. postValue lets it run off the main thread. A
        // failed call, or a result that is not a UserConfig, posts null.
        viewModelScope.launch(dispatcher) { config.postValue(runCatching { authRepository.config() as? UserConfig }.getOrNull()) }
    }

    /**
     * Runs once an observer becomes active. It is true only when authorizeRequest returns
     * AuthState.Success.
     */
    val signedIn = liveData(dispatcher) { emit(authRepository.authorizeRequest() is AuthState.Success) }
}
