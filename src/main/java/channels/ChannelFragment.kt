/*
 * Builds a column of rows from the session's channelRepository.channels, labels each row with
 * ChannelResult.name and routes the rows' callback to DispatchLambda(2, this). The view-scoped
 * state and the activity-scoped session are private, so contentActions() and session() expose them
 * outside the class.
 */
package channels

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.base.AppFragment
import app.callbacks.DispatchLambda
import com.pakdevslab.dataprovider.models.ChannelResult
import ui.ContentState
import ui.column
import ui.rows

/** The provider's channels; a chosen one asks the host for its player and guide. */
class ChannelFragment : AppFragment() {
    private val state: ContentState by viewModels()
    private val session: I3.r by activityViewModels()

    fun contentActions() = state

    fun session() = session

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        column().also { rows(it, session.channelRepository::channels, ChannelResult::name, DispatchLambda(2, this)) }
}
