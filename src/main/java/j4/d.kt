package j4

import androidx.lifecycle.ViewModel

/**
 * The view model of key "j4.d", built by AppComponent's provider.
 */
class d() : ViewModel()
