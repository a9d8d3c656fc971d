package common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.base.AppFragment
import app.callbacks.DispatchLambda
import com.pakdevslab.androidiptv.R
import com.pakdevslab.dataprovider.models.ChannelResult
import ui.column
import ui.rows

/** Browses the provider's channels; Reload fetches them again, and a chosen one opens. */
class BrowseFragment : AppFragment() {
    private val session: I3.r by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = column().apply {
        addView(Button(context).apply { text = "Reload"; setOnClickListener { DispatchLambda(1, this@BrowseFragment)(Unit) } })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = reloadContent()

    fun reloadContent() {
        val list = requireView() as ViewGroup
        list.removeViews(1, list.childCount - 1)
        rows(list, session.channelRepository::channels, ChannelResult::name) { findNavController().navigate(R.id.channelInfoFragment, bundleOf("channel" to it.id)) }
    }
}
