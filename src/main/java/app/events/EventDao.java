/*
 * Room DAO over cached_events that inserts and deletes single rows and splits rows by a time
 * cutoff.
 */
package app.events;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.Date;
import java.util.List;

@Dao
public interface EventDao {
    @Insert
    void insert(CachedEvent event);

    /**
     * The >= here and the < in deleteEvents mean a row stamped exactly at the cutoff is kept and
     * returned.
     */
    @Query("SELECT * FROM cached_events WHERE time >= :cutoff")
    List<CachedEvent> getEvents(Date cutoff);

    @Query("DELETE FROM cached_events WHERE time < :cutoff")
    void deleteEvents(Date cutoff);

    @Query("SELECT * FROM cached_events WHERE params = :params")
    List<CachedEvent> getEventsByParams(String params);

    @Delete
    void delete(CachedEvent event);
}
