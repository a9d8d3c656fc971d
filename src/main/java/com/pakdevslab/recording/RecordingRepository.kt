package com.pakdevslab.recording

import android.content.Context
import androidx.room.Room
import com.pakdevslab.recording.db.Recording
import com.pakdevslab.recording.db.RecordingDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The recording module's recordings, kept in its own database.
 */
class RecordingRepository(context: Context) {
    val dao = synchronized(databases) {
        context.applicationContext.let { app ->
            databases.getOrPut(app) { Room.databaseBuilder(app, RecordingDatabase::class.java, "recordings.db").build() }
        }
    }.recordingDao()

    /** Deletes the recording's row and its file. */
    suspend fun delete(recording: Recording) = withContext(Dispatchers.IO) {
        File(recording.url).delete()
        dao.delete(recording)
    }

    private companion object {
        /** One database per application, so that every screen's list sees the service's changes. */
        val databases = HashMap<Context, RecordingDatabase>()
    }
}
