package com.pakdevslab.dataprovider.models

import androidx.room.Entity

/**
 * A watched item, kept in the watch history.
 */
@Entity(tableName = "history", primaryKeys = ["type", "contentId"])
data class History(val type: String, val contentId: Int, val position: Long)
