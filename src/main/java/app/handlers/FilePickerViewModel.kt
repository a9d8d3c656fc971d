/*
 * Holds the settings store, supplied by Hilt, from which the file picker reads its root path.
 */
package app.handlers

import androidx.lifecycle.ViewModel
import settings.AppSettings as SettingsStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FilePickerViewModel @Inject constructor(
    val settings: SettingsStore
) : ViewModel()
