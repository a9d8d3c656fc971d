package com.pakdevslab.recording.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A recording of a programme (id is the programme's id) into the file at url, named after the
 * channel's number; status is "scheduled", "running", "completed" or "canceled".
 */
@Entity(tableName = "recordings")
data class Recording(
    @PrimaryKey val id: Int,
    val url: String,
    val title: String?,
    val status: String
)
