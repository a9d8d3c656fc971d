package C3

import androidx.lifecycle.ViewModel

/**
 * The view model of key "C3.h", built by AppComponent's provider.
 */
class h() : ViewModel()
