package com.pakdevslab.recording.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * The recording module's own database.
 */
@Database(entities = {Recording.class}, version = 1, exportSchema = false)
public abstract class RecordingDatabase extends RoomDatabase {
    public abstract RecordingDao recordingDao();
}
