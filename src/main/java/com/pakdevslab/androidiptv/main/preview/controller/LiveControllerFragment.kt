/*
 * Wires the live controls from the live_controller layout once the view exists. The view model
 * comes from the store owner that ProviderSupplier returns, so it is shared with whichever
 * fragment owns that store. The "channel" argument chooses the channel whose programmes fill the
 * list and whose days are shown.
 */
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
import app.programs.ProgramAdapter
import app.ui.callbacks.ResultObserver
import app.ui.callbacks.UiCallback
import app.ui.menu.DayItem
import com.pakdevslab.androidiptv.R
import com.pakdevslab.androidiptv.databinding.LiveControllerBinding

/**
 * The live preview's controls (mute, play/pause, resize), the channel's catch-up days and programmes, injected with its player manager when it attaches.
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
        binding.programs.adapter = programs
        programs.onProgramClick = UiCallback(7, this)
        // A Bundle without "channel" gives id 0, while no arguments at all leaves both the list
        // and the days empty.
        arguments?.getInt("channel")?.let { id ->
            viewModel.programs(id).observe(viewLifecycleOwner) { programs.differ.submitList(it) }
            // ResultObserver collects the items, each is cast to DayItem, and their labels are
            // joined with the default ", " separator, so labels Mon and Tue show as "Mon, Tue".
            viewModel.channel(id).observe(viewLifecycleOwner) { channel -> binding.days.text = buildList<Any> { ResultObserver(5, channel)(this) }.joinToString { (it as DayItem).label } }
        }
    }

    // issues 11 and 12
    val programs = ProgramAdapter()
}
