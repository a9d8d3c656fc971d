package app.callbacks2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import app.base.AppFragment
import app.livetv.viewmodel.LiveTvViewModel
import com.pakdevslab.androidiptv.R

/** The live TV screen: the channels of its category. */
class LiveTvFragment : AppFragment() {
    companion object {
        @JvmField
        val delegatedProperties: Array<y6.j_2<Any>> = emptyArray()
    }

    val viewModel: LiveTvViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.channels }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) childFragmentManager.beginTransaction().add(R.id.channels, ChannelsFragment()).commitNow()
    }
}
