/*
 * Inflates a one-field input layout and hands the OK click to ClickDispatcher with the binding and
 * this fragment; the text reaches whatever onSubmit the caller set.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.AppFragment
import app.handlers.ClickDispatcher
import com.pakdevslab.androidiptv.databinding.InputDialogBinding

/** A one-field text dialog: OK submits the text and closes. */
class InputDialogFragment : AppFragment() {
    /**
     * It is not saved, so a fragment re-created by the system starts with null.
     */
    var onSubmit: ((String) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = InputDialogBinding.inflate(inflater, container, false)
        binding.btnOk.setOnClickListener(ClickDispatcher(binding, 1, this))
        return binding.root
    }
}
