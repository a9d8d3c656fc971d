/*
 * Gives a screen the settings, the channel, EPG, favourite, recording, reminder and user
 * repositories, and the dispatcher, each as a public property. The application is reachable
 * through AndroidViewModel.
 */
package V3

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.pakdevslab.recording.RecordingRepository
import kotlinx.coroutines.CoroutineDispatcher
import repository.ChannelRepository
import repository.EpgRepository
import repository.FavoriteRepository
import repository.ReminderRepository
import repository.UserRepository
import settings.AppSettings

/**
 * The view model of key "V3.r", built by AppComponent's provider.
 */
class r(
    application: Application,
    val settings: AppSettings,
    val channelRepository: ChannelRepository,
    val epgRepository: EpgRepository,
    val favoriteRepository: FavoriteRepository,
    val recordingRepository: RecordingRepository,
    val reminderRepository: ReminderRepository,
    val userRepository: UserRepository,
    val dispatcher: CoroutineDispatcher
) : AndroidViewModel(application) {
    /**
     * A getter that returns userRepository on each read, so both names reach the same object.
     */
    val repository get() = userRepository
}
