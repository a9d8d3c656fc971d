/*
 * Loads a map of two content rows for each new categoryPosition. switchMap starts a fresh liveData
 * block on the injected dispatcher each time the position changes.
 */
package G4

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import repository.ChannelRepository
import repository.UserRepository

/**
 * The view model of key "G4.k", built by AppComponent's provider.
 */
class k(
    val userRepository: UserRepository,
    val channelRepository: ChannelRepository,
    val dispatcher: CoroutineDispatcher
) : ViewModel() {
    val categoryPosition = MutableLiveData<Int>()

    val rows = categoryPosition.switchMap { position ->
        liveData(dispatcher) {
            // Key 0 holds that category's channels and key 1 the sports events. Any failure,
            // including a position past the end of categories(), leaves that key an empty list.
            emit(mapOf(0 to runCatching { channelRepository.channels("?category_id=${channelRepository.categories()[position].id}") }.getOrDefault(emptyList()),
                1 to runCatching { channelRepository.sportsEvents() }.getOrDefault(emptyList())))
        }
    }
}
