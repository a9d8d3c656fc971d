package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.pakdevslab.dataprovider.models.History;

@Dao
public interface RecentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(History history);

    @Query("SELECT position FROM history WHERE type = :type AND contentId = :id")
    long position(String type, int id);
}
