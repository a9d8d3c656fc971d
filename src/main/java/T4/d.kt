package T4

import androidx.lifecycle.ViewModel
import settings.AppSettings

/**
 * The view model of key "T4.d", built by AppComponent's provider.
 */
class d(val settings: AppSettings, unused: Any?) : ViewModel()
