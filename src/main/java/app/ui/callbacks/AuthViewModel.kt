/*
 * Holds the authorization repository and exposes the playlist preferences from the injected
 * settings store.
 */
package app.ui.callbacks

import androidx.lifecycle.ViewModel

import settings.AppSettings as SettingsStore

import repository.AuthRepository

class AuthViewModel(
    val repository: AuthRepository,
    settings: SettingsStore
): ViewModel() {
    val preferences = settings.playlist
}
