package com.pakdevslab.androidiptv.main.preview.controller

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import app.base.AppFragment
import app.dialogs.ProviderSupplier
import app.handlers.ControlClickListener
import app.handlers.OptionClickListener
import app.handlers.ToggleClickListener
import com.pakdevslab.androidiptv.R
import com.pakdevslab.androidiptv.databinding.LiveControllerBinding

/**
 * The live preview's controls (mute, play/pause, resize), injected with its player manager when it attaches.
 */
open class LiveControllerFragment : AppFragment(R.layout.live_controller) {
    lateinit var playerManager: K5.a_2
    val viewModel: m4.j by viewModels({ ProviderSupplier(8, this)() as ViewModelStoreOwner })
    lateinit var binding: LiveControllerBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = LiveControllerBinding(view)
        binding.btnMute.setOnClickListener(ControlClickListener(4, this))
        binding.btnPlayPause.setOnClickListener(OptionClickListener(3, this))
        binding.btnResize.setOnClickListener(ToggleClickListener(2, this))
    }
}
