package z3

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import repository.ReminderRepository
import settings.AppSettings

/**
 * The view model of key "z3.b", built by AppComponent's provider.
 */
class b(
    application: Application,
    val settings: AppSettings,
    val reminderRepository: ReminderRepository
) : AndroidViewModel(application)
