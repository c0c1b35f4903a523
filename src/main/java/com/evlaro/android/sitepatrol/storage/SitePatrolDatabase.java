package com.evlaro.android.sitepatrol.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Local store of patrol sessions and their points.
 */
public class SitePatrolDatabase extends SQLiteOpenHelper {

    private static final String DB_NAME = "site_patrol.db";
    private static final int DB_VERSION = 1;

    static final String TABLE_SESSION = "patrol_session";
    static final String TABLE_POINT = "patrol_point";

    private static volatile SitePatrolDatabase instance;

    private final SitePatrolDao dao;

    public static SitePatrolDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (SitePatrolDatabase.class) {
                if (instance == null) {
                    instance = new SitePatrolDatabase(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    SitePatrolDatabase(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        dao = new SitePatrolDao(this);
    }

    public SitePatrolDao dao() {
        return dao;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_SESSION + " ("
                + "id TEXT PRIMARY KEY NOT NULL, "
                + "start_time INTEGER NOT NULL, "
                + "end_time INTEGER, "
                + "point_count INTEGER NOT NULL DEFAULT 0, "
                + "out_of_fence_count INTEGER NOT NULL DEFAULT 0, "
                + "fence_payload TEXT, "
                + "distance_meters REAL)");
        db.execSQL("CREATE TABLE " + TABLE_POINT + " ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "session_id TEXT NOT NULL, "
                + "timestamp INTEGER NOT NULL, "
                + "lat REAL NOT NULL, "
                + "lng REAL NOT NULL, "
                + "accuracy REAL, "
                + "speed REAL, "
                + "bearing REAL, "
                + "is_out_of_fence INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE INDEX index_patrol_point_session_id ON " + TABLE_POINT + " (session_id)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
