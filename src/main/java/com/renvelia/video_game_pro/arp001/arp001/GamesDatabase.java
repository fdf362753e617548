package com.renvelia.video_game_pro.arp001.arp001;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.s_2;

import o1.g;

import unnamed.GameDao;

public abstract class GamesDatabase extends RoomDatabase {
    public static GamesDatabase instance;
    public abstract GameDao gameDao();

    /**
     * Empty body: going from 1 to 3 runs no statements, so the version 1 table layout must already
     * match version 3.
     */
    public static final k1.b_2 MIGRATION_1_3 = new k1.b_2(1, 3) {
        @Override
        public void a(@NonNull g database) {
            // Nothing to migrate
        }
    };

    public static GamesDatabase buildDatabase(Context application) {
        return s_2.a(application.getApplicationContext(), GamesDatabase.class, "oldold.db")
                .h(RoomDatabase.JournalMode.TRUNCATE)
                .e("arp003")
                .b(MIGRATION_1_3)
                .f()
                .d();
    }

    public static GamesDatabase getInstance(Context application) {
        // The second null test inside the lock stops two threads that both saw null from each
        // building a database.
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
