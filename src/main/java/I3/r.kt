/*
 * Holds state shared by the main screens: the live channel, the selected channel, app and content
 * action, navigation requests, the screen mode and a size flow. Channel stepping goes through
 * tune, which looks up the neighbouring id in the channel repository and moves liveChannel only
 * when one is found.
 */
package I3

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pakdevslab.dataprovider.models.Channel
import common.ScreenMode
import common.AppSelection
import details.ContentActions
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import repository.ChannelRepository
import repository.EpgRepository
import repository.SyncRepository
import repository.UserRepository
import routing.NavRequest
import settings.AppSettings
import settings.DeviceSettings

/**
 * The view model of key "I3.r", built by AppComponent's provider.
 */
class r(
    application: Application,
    val syncRepository: SyncRepository,
    val epgRepository: EpgRepository,
    val userRepository: UserRepository,
    val channelRepository: ChannelRepository,
    val settings: AppSettings,
    val deviceSettings: DeviceSettings,
    val dispatcher: CoroutineDispatcher
) : AndroidViewModel(application) {
    /** The preview's volume (0 to 100), shared by the screens of the main navigation host. */
    val volume = MutableLiveData(100f)

    val liveChannel = MutableLiveData<Channel?>()

    /**
     * Setting a LiveData value directly must happen on the main thread.
     */
    fun playChannel(channel: Channel) {
        liveChannel.value = channel
    }

    /**
     * Another name for userRepository.
     */
    val repository get() = userRepository
    val navigation = MutableLiveData<NavRequest>()
    val screenMode = MutableLiveData(ScreenMode.NORMAL)
    val navigator = ChannelNavigator()

    /**
     * Steps one channel down. The launch returns its Job at once, without waiting for the lookup.
     */
    fun previous() = viewModelScope.launch { channelDown() }

    suspend fun channelUp() = tune(1)

    suspend fun channelDown() = tune(-1)

    /**
     * Asks for the live channel's id plus step, with 0 standing in when none is live. For example,
     * id 7 with step 1 asks for 8. A null result throws at !! inside runCatching, so it leaves
     * liveChannel unchanged, as any error does. viewModelScope resumes on the main thread, where
     * setting value is allowed.
     */
    private suspend fun tune(step: Int) = runCatching { channelRepository.getChannel((liveChannel.value?.id ?: 0) + step)!! }
        .onSuccess { liveChannel.value = it }

    /**
     * Inner, so next can reach the view model's scope and channelUp.
     */
    inner class ChannelNavigator {
        fun next() = viewModelScope.launch { channelUp() }
    }

    val selectedChannel = MutableLiveData<Channel>()
    val selectedApp = MutableLiveData<AppSelection>()
    val contentAction = MutableLiveData<ContentActions.ContentAction?>()

    fun selectChannel(channel: Channel) {
        selectedChannel.value = channel
    }

    fun onContentAction(action: ContentActions.ContentAction) {
        contentAction.value = action
    }

    /**
     * As a StateFlow, emitting a value equal to the current one does not notify collectors.
     */
    val size = MutableStateFlow(0)

    suspend fun updateSize(size: Int) = this.size.emit(size)

    /**
     * Does the same as setScreenMode. Both write screenMode, which starts as NORMAL.
     */
    fun updateFullscreenMode(mode: ScreenMode) = setScreenMode(mode)

    fun setScreenMode(mode: ScreenMode) {
        screenMode.value = mode
    }
}
