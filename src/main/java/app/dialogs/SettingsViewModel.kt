package app.dialogs

import androidx.lifecycle.ViewModel
import app.settings.SettingsStore

/**
 * Exposes the SettingsStore it is built with and holds no other state.
 */
class SettingsViewModel(val settings: SettingsStore) : ViewModel()
