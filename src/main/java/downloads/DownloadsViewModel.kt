package downloads

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.liveData
import app.callbacks2.ValueProvider
import app.common.AuthState
import com.pakdevslab.dataprovider.models.User
import kotlinx.coroutines.Dispatchers
import remote.ApiService
import repository.AuthRepository
import settings.AppSettings
import java.io.File

/** The downloads of the signed-in profile: its folder once the profile is known. */
class DownloadsViewModel(app: Application) : AndroidViewModel(app) {
    val downloadsDir = lazy { File(app.filesDir, "downloads") }
    lateinit var profile: User

    val folder = liveData(Dispatchers.IO) {
        val settings = AppSettings(app)
        (AuthRepository(ApiService(settings), settings).authorizeRequest() as? AuthState.Success)?.let {
            profile = it.user
            emit(ValueProvider(2, this@DownloadsViewModel)() as File)
        }
    }
}
