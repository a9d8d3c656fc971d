/*
 * Lists a channel's programmes in a column built by the ui helpers, loading them from the
 * activity-scoped view model's guide repository.
 */
package epg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.base.AppFragment
import app.callbacks.DispatchLambda
import com.pakdevslab.dataprovider.models.Program
import ui.ContentState
import ui.column
import ui.rows

/** The programme guide of the channel given as "channel"; a chosen programme plays as catch-up. */
class EpgFragment : AppFragment() {
    val epgActions: ContentState by viewModels()
    private val session: I3.r by activityViewModels()
    /**
     * Read once on first use; -1 when the argument is missing.
     */
    val channelId by lazy { requireArguments().getInt("channel", -1) }

    fun session() = session

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = column().also {
        // The loader lambda captures the repository and id read here, at view creation.
        val epg = session.epgRepository
        val id = channelId
        rows(it, { epg.getPrograms(id) }, Program::title, DispatchLambda(3, this))
    }
}
