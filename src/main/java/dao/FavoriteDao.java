package dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.pakdevslab.dataprovider.models.FavoriteWithData;

import java.util.List;

@Dao
public interface FavoriteDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(FavoriteWithData favorite);

    @Query("DELETE FROM favorites WHERE type = :type AND contentId = :id")
    void delete(String type, int id);

    @Query("SELECT * FROM favorites")
    LiveData<List<FavoriteWithData>> all();
}
