/*
 * Caches events in a local database and runs every read, write and delete on one background
 * thread. Each public method posts a private helper to a single-thread executor, so tasks run one
 * at a time in the order they were submitted. Loaded lists are handed to an EventsCallback on that
 * executor thread, not on the caller's thread. A separate on/off flag is read from the app's
 * private SharedPreferences.
 */
package app.events;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.galdelia.android.store.QueueEventDatabase;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EventCache {
    /**
     * Set once, when the cache is built: 7*24*60*60*1000L = 604,800,000 ms, which is seven days
     * before construction. The value does not move forward afterwards.
     */
    Date retentionCutoff = new Date(System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000L);

    private final EventDao database;
    private final ExecutorService executor;
    private final SharedPreferences preferences;

    public EventCache(Context context) {
        this.database = QueueEventDatabase.getInstance(context).eventDao();
        // Because the executor has a single thread, a save submitted before a load has finished
        // before that load runs.
        this.executor = Executors.newSingleThreadExecutor();
        this.preferences = context.getSharedPreferences("galdeliaInstallPreferences", Context.MODE_PRIVATE);
    }

    private void storeEvent(CachedEvent cachedEvent) {
        database.insert(cachedEvent);
    }

    private void fetchAndPurge(EventsCallback callback) {
        // The read comes before the delete and uses the same cutoff, so the callback gets the list
        // as it stood before the purge.
        List<CachedEvent> events = database.getEvents(retentionCutoff);
        database.deleteEvents(retentionCutoff);
        callback.onEventsLoaded(events);
    }

    private void fetchMatching(Map<String, String> matchMap, EventsCallback callback) {
        // Matching uses the map's Gson JSON text, so stored params must serialize the same way. A
        // null map is passed on as null.
        List<CachedEvent> events = database.getEventsByParams(toJson(matchMap));
        callback.onEventsLoaded(events);
    }

    private void removeEvent(CachedEvent cachedEvent) {
        database.delete(cachedEvent);
    }

    public interface EventsCallback {
        void onEventsLoaded(List<CachedEvent> events);
    }

    public static String toJson(Map<String, String> map) {
        // Null maps give null rather than the JSON literal null.
        return map == null ? null : new Gson().toJson(map);
    }

    public void saveEvent(CachedEvent cachedEvent) {
        executor.execute(() -> storeEvent(cachedEvent));
    }

    public void loadEvents(EventsCallback callback) {
        executor.execute(() -> fetchAndPurge(callback));
    }

    public Boolean isCacheEnabled() {
        // Returns false when the flag has never been written.
        return preferences.getBoolean("GALDELIA_EVENT_CACHE_ENABLED", false);
    }

    public void loadEventsMatching(Map<String, String> matchMap, EventsCallback callback) {
        executor.execute(() -> fetchMatching(matchMap, callback));
    }

    public void deleteEvent(CachedEvent cachedEvent) {
        executor.execute(() -> removeEvent(cachedEvent));
    }
}
