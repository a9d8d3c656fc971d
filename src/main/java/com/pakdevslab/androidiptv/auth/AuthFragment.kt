package com.pakdevslab.androidiptv.auth

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.liveData
import androidx.navigation.fragment.findNavController
import app.common.AuthState
import app.core.isTv
import app.core.showMessage
import app.ui.callbacks.AuthFragmentBase
import app.ui.callbacks.AuthViewModel
import app.ui.callbacks.AuthorizeAction
import com.pakdevslab.androidiptv.R
import com.pakdevslab.androidiptv.databinding.FragmentAuthBinding
import com.pakdevslab.androidiptv.login.LoginFragment
import kotlinx.coroutines.Dispatchers

/**
 * The first screen: signs in with the stored login, then goes home; a refusal shows a message
 * with Retry and Login.
 */
class AuthFragment : AuthFragmentBase() {
    val viewModel: AuthViewModel by viewModels()
    lateinit var binding: FragmentAuthBinding
    val onRetryLogin: (DialogInterface) -> Any? = { authorize() }
    val onLoginProvider: (DialogInterface) -> Any? = { LoginFragment().show(childFragmentManager, "login") }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAuthBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = authorize()

    fun authorize() = liveData<Any?>(Dispatchers.IO, 5000L) { AuthorizeAction(viewModel).run(this) }.observe(t()) {
        when (it) {
            is AuthState.Success -> findNavController().navigate(if (isTv) R.id.action_to_home else R.id.action_to_index)
            else -> showMessage("Sign-in failed", it.toString(), onRetryLogin, onLoginProvider)
        }
    }
}
