/*
 * Builds the settings screen as a column: a line mirroring the sync state, then one row per map
 * entry. Keys 0 and 1 are not destinations: they open the PIN removal dialog and the PIN input
 * dialog. Every other key is navigated to directly.
 */
package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import app.base.AppFragment
import app.dialogs.InputDialogFragment
import app.dialogs.ProviderSupplier
import app.dialogs.RemovePinDialog
import app.dialogs.SettingsViewModel
import app.sync.SyncViewModel
import com.pakdevslab.androidiptv.R
import ui.column
import ui.rows

/**
 * The settings screen: the sync state, and the recording folder, themes, sync, setting and removing the PIN, player settings,
 * categories, the VPN and its server, playback, setup and the home header.
 */
class SettingsFragment : AppFragment() {
    /**
     * The store owner comes from ProviderSupplier(1, this), looked up on first access, which
     * happens in onCreateView.
     */
    val syncViewModel: SyncViewModel by viewModels({ ProviderSupplier(1, this)() as ViewModelStoreOwner })
    val pinViewModel: SettingsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = column().apply {
        val state = TextView(context).also(::addView)
        syncViewModel.state.observe(viewLifecycleOwner) { state.text = it }
        // mapOf keeps insertion order, so rows appear as written; a duplicate key would keep only
        // its last label.
        val entries = mapOf(R.id.filePickerFragment to "Recording folder", R.id.themesFragment to "Themes", R.id.syncFragment to "Sync",
            0 to "Remove PIN", R.id.settingsFragment to "Player", 1 to "Set PIN", R.id.settingsCategories to "Categories", R.id.vpnFragment to "VPN",
            R.id.pickerFragment to "VPN server", R.id.playbackFragment to "Playback", R.id.setupFragment to "Setup", R.id.homeFragment2 to "Home header")
        rows(entries.keys.toList(), entries::get) { when (it) {
            // Both dialogs are shown on the parent fragment manager without a tag.
            0 -> RemovePinDialog().show(parentFragmentManager, null)
            // The submitted text replaces the stored PIN as it is.
            1 -> InputDialogFragment().apply { onSubmit = { pin -> pinViewModel.settings.pin = pin } }.show(parentFragmentManager, null)
            else -> findNavController().navigate(it)
        } }
    }
}
