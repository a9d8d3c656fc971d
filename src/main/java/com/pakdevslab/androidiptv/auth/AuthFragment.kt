package com.pakdevslab.androidiptv.auth

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.liveData
import androidx.navigation.fragment.findNavController
import app.base.AppFragment
import app.ui.callbacks.AuthFragmentBase
import app.ui.callbacks.AuthViewModel
import app.ui.callbacks.CallbackHandler
import app.ui.callbacks.UiCallback
import app.ui.callbacks.UiEventCallback
import com.pakdevslab.androidiptv.databinding.FragmentAuthBinding
import com.pakdevslab.androidiptv.login.LoginFragment
import kotlinx.coroutines.Dispatchers
import ui.column
import ui.rows

/**
 * The first screen: with the provider's config it goes to maintenance, or signs in with the stored
 * login and goes home; a refusal shows a message with Retry and Login.
 */
class AuthFragment : AuthFragmentBase() {
    val viewModel: AuthViewModel by viewModels()
    lateinit var binding: FragmentAuthBinding
    val config = liveData(Dispatchers.IO) { emit(viewModel.repository.config()) }
    val onRetryLogin = CallbackHandler(0, this)
    val onLoginProvider: (DialogInterface) -> Any? = { LoginFragment().show(childFragmentManager, "login") }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAuthBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) =
        config.observe(viewLifecycleOwner) { (if (it == Unit) UiEventCallback(0, this) else UiCallback(0, this))(it) }

    fun authorize() = UiCallback(0, this)(config.value)
}

/** Tells a user whose account awaits verification where to activate it, with a way back to sign-in. */
class VerifyFragment : AppFragment() {
    private val configModel: H3.j by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = column().apply {
        val text = TextView(context).also(::addView)
        configModel.config.observe(viewLifecycleOwner) { text.text = "Your account awaits verification. Activate it at ${it?.qrContent.orEmpty()}" }
        rows(listOf("Back to sign-in"), { it }) { configModel.authRepository.storeLogin("", "", ""); findNavController().popBackStack() }
    }
}
