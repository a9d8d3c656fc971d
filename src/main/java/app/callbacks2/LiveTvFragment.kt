/*
 * Shows a live TV screen: a column with a container for a child ChannelsFragment, plus one row per
 * category from a second view model. Choosing a row stores its position in the screen view model's
 * category. Once that view model holds a non-null channel, the screen navigates to the fullscreen
 * player with the channel's id as the "channel" argument.
 */
package app.callbacks2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.base.AppFragment
import app.handlers.SwitchingProvider
import app.livetv.viewmodel.LiveTvViewModel
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import ui.column
import ui.rows
import com.pakdevslab.androidiptv.R

/** The live TV screen: its categories and the channels of the chosen one; a chosen channel plays. */
class LiveTvFragment : AppFragment() {
    /**
     * The factory's single initializer casts whatever SwitchingProvider(1) returns to
     * LiveTvViewModel, so any other type fails on first access.
     */
    val viewModel: LiveTvViewModel by viewModels { viewModelFactory { initializer { SwitchingProvider(1)() as LiveTvViewModel } } }

    private val categories: X4.e by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        column().apply { addView(FrameLayout(context).apply { id = R.id.channels }) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The null check keeps a re-created view from adding a second ChannelsFragment, since the
        // child manager restores the old one; commitNow attaches it at once.
        if (childFragmentManager.findFragmentById(R.id.channels) == null) childFragmentManager.beginTransaction().add(R.id.channels, ChannelsFragment()).commitNow()
        // Rows carry list indices, so category receives a position, for example 2 for the third
        // category, and not an id.
        categories.categories.observe(viewLifecycleOwner) { list -> (view as ViewGroup).rows(list.indices.toList(), { list[it].name }) { viewModel.category.value = it } }
        // LiveData hands its current value to a new observer, so clearing it first keeps a
        // leftover channel from navigating straight away.
        viewModel.channel.value = null
        viewModel.channel.observe(viewLifecycleOwner) { it ?: return@observe; findNavController().navigate(R.id.fullscreenPreviewPlayerFragment, bundleOf("channel" to it.id)) }
    }
}
