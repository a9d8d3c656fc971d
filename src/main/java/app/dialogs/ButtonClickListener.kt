package app.dialogs

import android.app.AlertDialog
import android.view.View
import androidx.lifecycle.viewModelScope
import app.callbacks.MultiHandler
import app.sync.refreshState
import com.pakdevslab.androidiptv.databinding.DialogRemovePinBinding
import kotlinx.coroutines.launch

/** The PIN dialog's Confirm: the entered PIN, when it matches, is removed, the sync state refreshes and the dialog closes. */
class ButtonClickListener(val dialog: RemovePinDialog, val kind: Int, val binding: DialogRemovePinBinding) : View.OnClickListener {
    override fun onClick(v: View?) {
        val settings = dialog.pinViewModel.settings
        if (binding.pin.text.toString() != settings.pin) {
            AlertDialog.Builder(dialog.requireContext()).setMessage("Wrong PIN").setPositiveButton("OK") { d, w -> MultiHandler(1)(d, w) }.show()
            return
        }
        settings.pin = null
        dialog.sharedViewModel.run { viewModelScope.launch { refreshState() } }
        dialog.dismiss()
    }
}
