/*
 * Binds each movie's name into a plain TextView row; ItemDiffCallback decides which rows change on
 * submit.
 */
package movies

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import app.base.BindingViewHolder
import app.diff.ItemDiffCallback
import com.pakdevslab.dataprovider.models.MovieResult

/** Movies, one name per row. */
class MoviesAdapter : ListAdapter<MovieResult, BindingViewHolder>(ItemDiffCallback()) {
    /**
     * Every view type gets the same bare TextView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BindingViewHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        (holder.itemView as TextView).text = getItem(position).name
    }
}
