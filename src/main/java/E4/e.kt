package E4

import androidx.lifecycle.ViewModel
import settings.AppSettings

/**
 * The view model of key "E4.e", built by AppComponent's provider.
 */
class e(val settings: AppSettings) : ViewModel()
