/*
 * Room database for the notifications table only, at schema version 1. getInstance builds one
 * database file, notifications_db, on first use and returns it afterwards. notificationDao gives
 * the access object for that table.
 */
package com.selletia.gestograma.roomdb;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.selletia.gestograma.datamodels.NotificationEntity;

/**
 * The notification history. One instance per process.
 */
@Database(entities = {NotificationEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static AppDatabase instance;

    public abstract NotificationDao notificationDao();

    // synchronized stops two threads from each building a database on the first call. The
    // application context keeps the instance from holding on to whichever screen asked first.
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "notifications_db").build();
        }
        return instance;
    }
}
