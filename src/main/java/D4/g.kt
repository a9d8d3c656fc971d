package D4

import androidx.lifecycle.ViewModel
import settings.AppSettings

/**
 * The view model of key "D4.g", built by AppComponent's provider.
 */
class g(val settings: AppSettings) : ViewModel()
