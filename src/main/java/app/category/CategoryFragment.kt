/*
 * Lists the channel names of one category in a column, fetched through the activity-scoped
 * session's repository; clicking a row does nothing.
 */
package app.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.base.AppFragment
import com.pakdevslab.dataprovider.models.ChannelResult
import ui.column
import ui.rows

/** A category's content: the channels of the "category" argument. */
class CategoryFragment : AppFragment() {
    private val session: I3.r by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = column().also {
        // A missing "category" key reads as 0 through getInt, giving the query "?category_id=0".
        rows(it, { session.channelRepository.channels("?category_id=" + requireArguments().getInt("category")) }, ChannelResult::name) {}
    }
}
