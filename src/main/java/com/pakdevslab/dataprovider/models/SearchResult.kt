package com.pakdevslab.dataprovider.models

import androidx.room.Entity

/**
 * One entry of the searchable catalogue: a live channel, movie or series ("live", "movie",
 * "series") by its id.
 */
@Entity(tableName = "catalog", primaryKeys = ["type", "id"])
data class SearchResult(
    val type: String,
    val id: Int,
    val name: String?
)
