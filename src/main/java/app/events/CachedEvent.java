/*
 * Room entity for the cached_events table; EventDao inserts these rows, reads them by time or
 * params, and deletes them.
 */
package app.events;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;
import java.util.Map;

/**
 * A send that failed, kept for a later try: its URL and the params it carried.
 */
@Entity(tableName = "cached_events")
public class CachedEvent {
    /**
     * With autoGenerate, Room assigns the id on insert when it is 0, so new events leave it unset.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * Date and Map are not column types Room stores itself; they rely on the converters
     * QueueEventDatabase registers. time is the column EventDao compares with its cutoff.
     */
    private Date time;
    private String url;
    private Map<String, String> params;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }
}
