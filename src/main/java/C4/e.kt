package C4

import androidx.lifecycle.ViewModel
import settings.AppSettings

/**
 * The view model of key "C4.e", built by AppComponent's provider.
 */
class e(val settings: AppSettings) : ViewModel()
