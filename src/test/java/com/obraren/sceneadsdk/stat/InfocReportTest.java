/*
 * Tests infoc reporting through singletons that outlive each test. setUp clears PacketBuilder's
 * initialized flag and InfocRuntime's cache and packets, and tearDown turns debug logging off.
 * Without an init, a GameExitEvent report waits in the cache as a record. After InfocSdk.init with
 * debug on, pausing an activity yields exactly one packet and leaves the cache empty.
 */
package com.obraren.sceneadsdk.stat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;

import unnamed.GameExitEvent;
import unnamed.InfocListener;
import unnamed.InfocLog;
import unnamed.InfocRecord;
import unnamed.InfocRuntime;
import unnamed.InfocSdk;
import unnamed.PacketBuilder;

/** Game stat events go through InfocEvent and InfocSdk into the infoc client; once started, it packs them. */
@RunWith(RobolectricTestRunner.class)
public class InfocReportTest {

    @Before
    public void setUp() {
        PacketBuilder.getInstance().initialized = false;
        InfocRuntime.getInstance().cache.clear();
        InfocRuntime.getInstance().packets.clear();
    }

    @After
    public void tearDown() {
        InfocLog.debugEnabled = false;
    }

    @Test
    public void gameExitEventWaitsInTheInfocCache() {
        // The two bytes are stored as the strings "2" under action and "1" under type_name.
        new GameExitEvent().report((byte) 2, (byte) 1, "snake");

        InfocRecord record = InfocRuntime.getInstance().cache.get(0);
        assertEquals("gamemoneysdk_game_exit", record.tableName);
        assertEquals(4, record.type);
        assertEquals("2", record.values.getAsString("action"));
        assertEquals("1", record.values.getAsString("type_name"));
        assertEquals("snake", record.values.getAsString("gamename"));
    }

    @Test
    public void startedSdkPacksAnActivityTimeOnPause() {
        Application app = RuntimeEnvironment.getApplication();
        // The 5 passed here shows up again as the int at offset 3 of the packet.
        InfocSdk.init(app, "public", new ContentValues(), 5, new InfocListener() {
            @Override
            public void refresh() {
            }

            @Override
            public ContentValues getValues() {
                return new ContentValues();
            }
        });
        InfocLog.debugEnabled = true;

        // setup() takes the activity through create, start and resume, and pause() then ends that
        // cycle.
        Robolectric.buildActivity(Activity.class).setup().pause();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, InfocRuntime.getInstance().packets.size());
        ByteBuffer packet = ByteBuffer.wrap(InfocRuntime.getInstance().packets.get(0));
        // ByteBuffer reads big-endian by default. The short at offset 0 must equal the packet's
        // whole length, byte 2 must be 1, the int at offset 3 is the 5 from init, and the short at
        // offset 13 must be 0x56.
        assertEquals(packet.capacity(), packet.getShort(0));
        assertEquals(1, packet.get(2));
        assertEquals(5, packet.getInt(3));
        assertEquals(0x56, packet.getShort(13));
        // An empty cache shows nothing is left waiting once the SDK has started.
        assertTrue(InfocRuntime.getInstance().cache.isEmpty());
    }
}
