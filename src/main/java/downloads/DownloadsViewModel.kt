package downloads

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.pakdevslab.dataprovider.models.User
import java.io.File

/** The downloads of a profile: ValueProvider kind 2 gives its folder. */
class DownloadsViewModel(app: Application) : AndroidViewModel(app) {
    val downloadsDir = lazy { File(app.filesDir, "downloads") }
    lateinit var profile: User
}
