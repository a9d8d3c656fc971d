/*
 * Remove-PIN dialog whose layout is inflated in onCreateView; confirm and cancel buttons get their
 * listeners once the view exists. It holds its own SettingsViewModel and a SyncViewModel stored in
 * the parent fragment, so the dialog and its parent see the same instance.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import app.handlers.ControlClickListener
import app.settings.ViewBindings
import app.sync.SyncViewModel
import com.pakdevslab.androidiptv.R
import com.pakdevslab.androidiptv.databinding.DialogRemovePinBinding
import prompts.PromptDialog as BaseDialogFragment

class RemovePinDialog : BaseDialogFragment() {
    private val binding by ViewBindings.viewBinding(this, DialogRemovePinBinding::bind)
    /**
     * Created lazily on first access and kept in this dialog's own ViewModelStore.
     */
    val pinViewModel by viewModels<SettingsViewModel>()

    // Store owner comes from ProviderSupplier kind 0; factory falls back to this fragment's default.
    val sharedViewModel by viewModels<SyncViewModel>(
        ownerProducer = { ProviderSupplier(0, this).invoke() as ViewModelStoreOwner }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the root itself; the binding
        // made here is dropped and only root is kept.
        return DialogRemovePinBinding.bind(inflater.inflate(R.layout.dialog_remove_pin, container, false)).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set in onViewCreated, once the layout's views exist to bind.
        binding.btnConfirm.setOnClickListener(ButtonClickListener(this, 1, binding))
        binding.btnCancel.setOnClickListener(ControlClickListener(1, this))
    }
}
