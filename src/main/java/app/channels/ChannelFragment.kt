/*
 * Shows one channel's name in a bare TextView. The id comes from ProviderSupplier(7, this), and -1
 * means no lookup is made.
 */
package app.channels

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.base.AppFragment
import app.dialogs.ProviderSupplier
import kotlinx.coroutines.launch

/** One channel: the name of the channel its "channel" argument names; none without it. */
class ChannelFragment : AppFragment() {
    private val session: I3.r by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = TextView(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val id = ProviderSupplier(7, this)() as Int
        // The view-lifecycle scope cancels the lookup once the view is destroyed; a null channel
        // leaves the text empty.
        if (id != -1) viewLifecycleOwner.lifecycleScope.launch { (view as TextView).text = session.channelRepository.getChannel(id)?.name }
    }
}
