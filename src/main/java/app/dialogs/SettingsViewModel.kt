/*
 * ViewModel that only carries the settings store given to its constructor.
 */
package app.dialogs

import androidx.lifecycle.ViewModel
import settings.AppSettings as SettingsStore

class SettingsViewModel(val settings: SettingsStore) : ViewModel()
