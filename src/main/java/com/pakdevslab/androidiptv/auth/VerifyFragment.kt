package com.pakdevslab.androidiptv.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.base.AppFragment
import ui.column
import ui.rows

/** Tells a user whose account awaits verification where to activate it; signing in again clears the stored login. */
class VerifyFragment : AppFragment() {
    private val configModel: H3.j by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = column().apply {
        val text = TextView(context).also(::addView)
        configModel.config.observe(viewLifecycleOwner) { text.text = "Your account awaits verification. Activate it at ${it?.qrContent.orEmpty()}" }
        rows(listOf("Back to sign-in"), { it }) { configModel.authRepository.storeLogin("", "", ""); findNavController().popBackStack() }
    }
}
