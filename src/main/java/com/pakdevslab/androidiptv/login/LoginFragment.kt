/*
 * Shows the login form and passes the credentials it collects to the parent AuthFragment.
 * onCreateView inflates the binding and wires the login button and the password toggle.
 * onViewCreated follows the parent's config. submitLogin stores the login, dismisses this form,
 * then asks the parent to authorize. It must be hosted as a child of AuthFragment, because both
 * lookups cast the parent and throw otherwise.
 */
package com.pakdevslab.androidiptv.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.AppFragment
import app.handlers.ClickDispatcher
import app.handlers.ToggleClickListener
import app.ui.callbacks.CallbackHandler
import com.pakdevslab.dataprovider.models.UserConfig
import com.pakdevslab.androidiptv.auth.AuthFragment
import com.pakdevslab.androidiptv.databinding.LoginBinding

/**
 * The login form, a dialog of AuthFragment: the login it submits is stored and signed in with; it shows
 * the provider's logo, activation QR code and DNS code.
 */
class LoginFragment : AppFragment() {
    lateinit var binding: LoginBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoginBinding.inflate(inflater, container, false)
        binding.btnLogin.setOnClickListener(ClickDispatcher(binding, 2, this))
        binding.passwordToggle.setOnClickListener(ToggleClickListener(1, f3.r_2(binding.password, binding.passwordToggle)))
        return binding.root
    }

    /**
     * Anything the config emits that is not a UserConfig reaches the handler as null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) =
        (requireParentFragment() as AuthFragment).config.observe(viewLifecycleOwner) { CallbackHandler(1, this)(it as? UserConfig) }

    fun submitLogin(username: String, password: String, code: String) {
        val auth = requireParentFragment() as AuthFragment
        // The login is stored before authorize so that sign-in runs with the new credentials; the
        // parent is looked up once and reused after dismiss.
        auth.viewModel.repository.storeLogin(username, password, code)
        dismiss()
        auth.authorize()
    }
}
