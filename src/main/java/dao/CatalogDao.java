package dao;

import androidx.paging.DataSource;
import androidx.paging.PagingSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import com.pakdevslab.dataprovider.models.SearchResult;

import java.util.List;

import kotlinx.coroutines.Dispatchers;

@Dao
public interface CatalogDao {
    @Query("SELECT * FROM catalog WHERE name LIKE :pattern ORDER BY name")
    DataSource.Factory<Integer, SearchResult> searchPages(String pattern);

    default PagingSource<Integer, SearchResult> search(String pattern) {
        return searchPages(pattern).asPagingSourceFactory(Dispatchers.getIO()).invoke();
    }

    @Query("DELETE FROM catalog")
    void clear();

    @Insert
    void insert(List<SearchResult> entries);

    @Transaction
    default void replace(List<SearchResult> entries) {
        clear();
        insert(entries);
    }

    @Query("SELECT * FROM catalog ORDER BY name")
    List<SearchResult> all();
}
