/*
 * Room database holding the CachedEvent table. It is built once per process by getInstance and
 * read through eventDao.
 */
package com.galdelia.android.store;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.events.CachedEvent;
import app.events.EventDao;

/**
 * The tracking client's store of failed sends.
 */
@Database(entities = {CachedEvent.class}, version = 1, exportSchema = false)
@androidx.room.TypeConverters(app.events.TypeConverters.class)
public abstract class QueueEventDatabase extends RoomDatabase {
    private static QueueEventDatabase instance;

    public static synchronized QueueEventDatabase getInstance(Context context) {
        // synchronized keeps two threads from building separate instances. Using the application
        // context means the static field holds no Activity.
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), QueueEventDatabase.class, "galdelia_queue_events").build();
        }
        return instance;
    }

    public abstract EventDao eventDao();
}
