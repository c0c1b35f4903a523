/*
 * Tests the patrol storage DAO against a real SQLite database under Robolectric. Sessions are
 * inserted, read and updated by id. Points are checked with a raw query on the points table, so
 * the test does not rely on a DAO read method for points.
 */
package com.evlaro.android.sitepatrol.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * A plain Application runs instead of the app's own, so nothing else is started for these storage
 * tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SitePatrolDaoTest {

    private SitePatrolDatabase database;
    private SitePatrolDao dao;

    @Before
    public void setUp() {
        // A database and DAO are built for each test and closed in tearDown.
        database = new SitePatrolDatabase(RuntimeEnvironment.getApplication());
        dao = database.dao();
    }

    @After
    public void tearDown() {
        database.close();
    }

    @Test
    public void sessionIsStoredThenClosedByUpdate() {
        PatrolSessionEntity s = new PatrolSessionEntity();
        s.id = "s1";
        s.startTime = 1000L;
        s.fencePayload = "fence-7";
        // endTime and distanceMeters are never set, so they stay null when the row is read back.
        dao.insertSession(s);

        PatrolSessionEntity read = dao.getSession("s1");
        assertEquals(1000L, read.startTime);
        assertNull(read.endTime);
        assertNull(read.distanceMeters);
        assertEquals("fence-7", read.fencePayload);

        read.endTime = 5000L;
        read.pointCount = 12;
        read.outOfFenceCount = 3;
        dao.updateSession(read);

        PatrolSessionEntity closed = dao.getSession("s1");
        assertEquals(Long.valueOf(5000L), closed.endTime);
        assertEquals(12, closed.pointCount);
        assertEquals(3, closed.outOfFenceCount);
        // The update rewrote the row but kept its startTime.
        assertEquals(1000L, closed.startTime);
    }

    @Test
    public void unknownSessionIsNull() {
        assertNull(dao.getSession("nope"));
        // A key full of quotes is matched as a plain value and finds no row.
        assertNull(dao.getSession("' OR '1'='1"));
    }

    @Test
    public void pointsAreStoredUnderTheirSession() {
        PatrolPointEntity a = point("s1", 1L, false);
        PatrolPointEntity b = point("s1", 2L, true);
        PatrolPointEntity c = point("s2", 3L, false);
        // Three points are inserted, and two of them belong to session s1.
        dao.insertPoints(Arrays.asList(a, b, c));

        // Ordering by timestamp puts point b, with timestamp 2 and out of fence, at position 1.
        try (Cursor cur = database.getReadableDatabase().query(SitePatrolDatabase.TABLE_POINT,
                new String[]{"timestamp", "is_out_of_fence", "lat"}, "session_id = ?", new String[]{"s1"},
                null, null, "timestamp")) {
            assertEquals(2, cur.getCount());
            assertTrue(cur.moveToPosition(1));
            assertEquals(2L, cur.getLong(0));
            // The boolean isOutOfFence is stored as the integer 1.
            assertEquals(1, cur.getInt(1));
            assertEquals(31.2, cur.getDouble(2), 1e-9);
        }
    }

    private static PatrolPointEntity point(String sessionId, long timestamp, boolean out) {
        PatrolPointEntity p = new PatrolPointEntity();
        p.sessionId = sessionId;
        p.timestamp = timestamp;
        p.lat = 31.2;
        p.lng = 121.5;
        p.isOutOfFence = out;
        return p;
    }
}
