/*
 * Tells DiffUtil how to compare list items for any item type, so one callback can serve adapters
 * of channels, movies, series, recordings, files and more. Contents are compared with equals,
 * while identity is compared by each known model's id. DiffUtil asks areItemsTheSame first and
 * calls areContentsTheSame only for pairs it accepted.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil
import com.pakdevslab.dataprovider.models.AppItem
import com.pakdevslab.dataprovider.models.AppNotification
import com.pakdevslab.dataprovider.models.Channel
import com.pakdevslab.dataprovider.models.Episode
import com.pakdevslab.dataprovider.models.Menu
import com.pakdevslab.dataprovider.models.Message
import com.pakdevslab.dataprovider.models.Movie
import com.pakdevslab.dataprovider.models.SearchResult
import com.pakdevslab.dataprovider.models.Series
import com.pakdevslab.recording.db.Recording
import items.ItemEntry
import items.ItemGroup
import java.io.File

class ItemDiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {

    override fun areContentsTheSame(
        oldItem: T,
        newItem: T
    ): Boolean {
        // Depends on each model's own equals; when it returns false, DiffUtil treats the item as
        // changed and rebinds it.
        return oldItem == newItem
    }

    // Items are the same when their keys match; unknown or mixed types never are.
    override fun areItemsTheSame(
        oldItem: T,
        newItem: T
    ): Boolean {
        // Branches are checked in order and the first type that both items share decides the
        // result.
        return when {
            oldItem is Channel && newItem is Channel -> oldItem.id == newItem.id
            oldItem is Movie && newItem is Movie -> oldItem.id == newItem.id
            oldItem is AppNotification && newItem is AppNotification -> oldItem.id == newItem.id
            oldItem is Series && newItem is Series -> oldItem.id == newItem.id
            oldItem is Episode && newItem is Episode -> oldItem.id == newItem.id
            oldItem is AppItem && newItem is AppItem -> oldItem.id == newItem.id
            oldItem is Menu && newItem is Menu -> oldItem.id == newItem.id
            // The type is compared as well, so two search results with the same id but different
            // types count as different items.
            oldItem is SearchResult && newItem is SearchResult -> oldItem.id == newItem.id && oldItem.type == newItem.type
            oldItem is ItemEntry && newItem is ItemEntry -> oldItem.id == newItem.id
            oldItem is Recording && newItem is Recording -> oldItem.id == newItem.id
            oldItem is Message && newItem is Message -> oldItem.id == newItem.id
            oldItem is ItemGroup && newItem is ItemGroup -> oldItem.id == newItem.id
            // Files carry no id; File.equals compares their pathnames, so two File objects for the
            // same path are the same item.
            oldItem is File && newItem is File -> oldItem == newItem
            else -> false
        }
    }
}
