package catchup

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.pakdevslab.dataprovider.models.Program
import repository.UserRepository
import settings.AppSettings
import util.SingleLiveEvent

/** Catch-up: the focused programme, the user's settings and the events the screen handles. */
class CatchupViewModel(app: Application) : AndroidViewModel(app) {
    val settingsProvider = UserRepository(AppSettings(app))
    val focused = MutableLiveData<Program>()
    val events = SingleLiveEvent<Event>()

    class Event(val program: Program)
}
