package W4

import androidx.lifecycle.ViewModel
import settings.AppSettings

/**
 * The view model of key "W4.e", built by AppComponent's provider.
 */
class e(val settings: AppSettings) : ViewModel()
