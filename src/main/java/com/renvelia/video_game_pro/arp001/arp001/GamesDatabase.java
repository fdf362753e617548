/*
 * Room database for the game table, reached through one shared instance. getInstance builds it
 * lazily from a packaged asset file, and gameDao gives access to its rows.
 */
package com.renvelia.video_game_pro.arp001.arp001;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.Room;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

import unnamed.GameDao;

public abstract class GamesDatabase extends RoomDatabase {
    public static volatile GamesDatabase instance;
    public abstract GameDao gameDao();

    /**
     * Takes a version 1 file to version 3 with no schema change.
     */
    public static final Migration MIGRATION_1_3 = new Migration(1, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Nothing to migrate
        }
    };

    public static GamesDatabase buildDatabase(Context application) {
        // The application context keeps the singleton from holding an activity. When no database
        // file exists, Room copies the asset. Versions with no migration path are dropped and
        // recreated.
        return Room.databaseBuilder(application.getApplicationContext(), GamesDatabase.class, "oldold.db")
                .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
                .createFromAsset("arp003")
                .addMigrations(MIGRATION_1_3)
                .fallbackToDestructiveMigration()
                .build();
    }

    /**
     * Double-checked locking: the volatile field lets the first check skip the lock once the
     * database is built, and the second check stops two threads from each building one.
     */
    public static GamesDatabase getInstance(Context application) {
        if (null == instance) {
            synchronized (GamesDatabase.class) {
                if (null == instance) {
                    instance = buildDatabase(application);
                }
            }
        }
        return instance;
    }
}
