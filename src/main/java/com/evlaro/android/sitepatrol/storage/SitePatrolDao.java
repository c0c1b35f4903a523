package com.evlaro.android.sitepatrol.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/**
 * Reads and writes patrol sessions and points in SitePatrolDatabase.
 */
public class SitePatrolDao {

    private final SitePatrolDatabase database;

    SitePatrolDao(SitePatrolDatabase database) {
        this.database = database;
    }

    /**
     * A session with the same id is replaced.
     */
    public void insertSession(PatrolSessionEntity session) {
        database.getWritableDatabase().insertWithOnConflict(SitePatrolDatabase.TABLE_SESSION, null,
                toValues(session), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void updateSession(PatrolSessionEntity session) {
        database.getWritableDatabase().update(SitePatrolDatabase.TABLE_SESSION, toValues(session),
                "id = ?", new String[]{session.id});
    }

    /**
     * Returns null when no session has this id.
     */
    public PatrolSessionEntity getSession(String sessionId) {
        try (Cursor c = database.getReadableDatabase().query(SitePatrolDatabase.TABLE_SESSION, null,
                "id = ?", new String[]{sessionId}, null, null, null)) {
            if (!c.moveToFirst()) {
                return null;
            }
            PatrolSessionEntity s = new PatrolSessionEntity();
            s.id = c.getString(c.getColumnIndexOrThrow("id"));
            s.startTime = c.getLong(c.getColumnIndexOrThrow("start_time"));
            int endTime = c.getColumnIndexOrThrow("end_time");
            s.endTime = c.isNull(endTime) ? null : c.getLong(endTime);
            s.pointCount = c.getInt(c.getColumnIndexOrThrow("point_count"));
            s.outOfFenceCount = c.getInt(c.getColumnIndexOrThrow("out_of_fence_count"));
            s.fencePayload = c.getString(c.getColumnIndexOrThrow("fence_payload"));
            int distance = c.getColumnIndexOrThrow("distance_meters");
            s.distanceMeters = c.isNull(distance) ? null : c.getDouble(distance);
            return s;
        }
    }

    /**
     * Writes all points in one transaction.
     */
    public void insertPoints(List<PatrolPointEntity> points) {
        SQLiteDatabase db = database.getWritableDatabase();
        db.beginTransaction();
        try {
            for (PatrolPointEntity p : points) {
                ContentValues v = new ContentValues();
                v.put("session_id", p.sessionId);
                v.put("timestamp", p.timestamp);
                v.put("lat", p.lat);
                v.put("lng", p.lng);
                v.put("accuracy", p.accuracy);
                v.put("speed", p.speed);
                v.put("bearing", p.bearing);
                v.put("is_out_of_fence", p.isOutOfFence ? 1 : 0);
                db.insertOrThrow(SitePatrolDatabase.TABLE_POINT, null, v);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static ContentValues toValues(PatrolSessionEntity s) {
        ContentValues v = new ContentValues();
        v.put("id", s.id);
        v.put("start_time", s.startTime);
        v.put("end_time", s.endTime);
        v.put("point_count", s.pointCount);
        v.put("out_of_fence_count", s.outOfFenceCount);
        v.put("fence_payload", s.fencePayload);
        v.put("distance_meters", s.distanceMeters);
        return v;
    }
}
