package com.pakdevslab.dataprovider.models

import androidx.room.Entity

/**
 * A favourite with what it points at: type is "movie", "series" or "live"; contentId is the item's id, also read as streamId.
 */
@Entity(tableName = "favorites", primaryKeys = ["type", "contentId"])
data class FavoriteWithData(val type: String, val contentId: Int, val name: String?) {
    val streamId: Int get() = contentId
}
