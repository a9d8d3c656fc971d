package com.pakdevslab.dataprovider.local;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.pakdevslab.dataprovider.models.FavoriteWithData;
import com.pakdevslab.dataprovider.models.History;
import com.pakdevslab.dataprovider.models.SearchResult;

import dao.CatalogDao;
import dao.EpgDao;
import dao.EpisodeProgressDao;
import dao.FavoriteDao;
import dao.MovieDao;
import dao.RecentDao;
import dao.ReminderDao;
import dao.SeriesDao;
import dao.WatchProgressDao;

/**
 * The app's local database.
 */
@Database(entities = {SearchResult.class, FavoriteWithData.class, History.class}, version = 1, exportSchema = false)
public abstract class DPDatabase extends RoomDatabase {
    public abstract FavoriteDao favoriteDao();

    public abstract RecentDao recentDao();

    public abstract MovieDao movieDao();

    public abstract SeriesDao seriesDao();

    public abstract WatchProgressDao watchProgressDao();

    public abstract EpisodeProgressDao episodeProgressDao();

    public abstract ReminderDao reminderDao();

    public abstract CatalogDao catalogDao();

    public abstract EpgDao epgDao();
}
