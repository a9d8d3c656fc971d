/*
 * Lists channels in a vertical RecyclerView; each channels emission from the view model goes to a
 * result dispatcher holding this fragment.
 */
package guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.AppFragment
import app.callbacks2.ResultDispatcher
import channellist.ChannelPagingAdapter

/** The TV guide's channels. */
class GuideFragment : AppFragment() {
    private val viewModel: c4.c by viewModels()
    /**
     * Created on first access and kept by the fragment, so a recreated view reuses the same
     * adapter.
     */
    val channelAdapter = lazy { ChannelPagingAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(context); adapter = channelAdapter.value }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = viewModel.channels.observe(viewLifecycleOwner, Observer(ResultDispatcher(2, this)))
}
