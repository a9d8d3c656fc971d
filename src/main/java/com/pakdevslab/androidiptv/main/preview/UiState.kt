package com.pakdevslab.androidiptv.main.preview

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** The live player's overlay: whether it is locked and whether its controls show. */
class UiState : ViewModel() {
    val state = MutableStateFlow(State(locked = false, controlsVisible = false))

    fun unlock() = state.update { it.copy(locked = false) }

    fun hideControls() = state.update { it.copy(controlsVisible = false) }

    fun toggleControls() = state.update { it.copy(controlsVisible = !it.controlsVisible) }

    data class State(val locked: Boolean, val controlsVisible: Boolean)
}
