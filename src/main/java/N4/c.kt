package N4

import androidx.lifecycle.ViewModel
import datasource.RemoteSource

/**
 * The view model of key "N4.c", built by AppComponent's provider.
 */
class c(val remoteSource: RemoteSource) : ViewModel()
