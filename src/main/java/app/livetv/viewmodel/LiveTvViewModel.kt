package app.livetv.viewmodel

import androidx.lifecycle.ViewModel

/** The live TV screen's view model. */
class LiveTvViewModel : ViewModel()
