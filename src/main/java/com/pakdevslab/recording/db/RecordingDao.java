package com.pakdevslab.recording.db;

import androidx.paging.DataSource;
import androidx.paging.PagingSource;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import kotlinx.coroutines.Dispatchers;

@Dao
public interface RecordingDao {
    @Query("SELECT * FROM recordings ORDER BY id DESC")
    DataSource.Factory<Integer, Recording> allPages();

    /** Every recording, newest programme first, a page at a time. */
    default PagingSource<Integer, Recording> all() {
        return allPages().asPagingSourceFactory(Dispatchers.getIO()).invoke();
    }

    @Query("SELECT * FROM recordings WHERE id = :id")
    Recording get(int id);

    @Insert
    void insert(Recording recording);

    @Update
    void update(Recording recording);

    @Delete
    void delete(Recording recording);
}
