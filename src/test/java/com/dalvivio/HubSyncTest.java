/*
 * Runs whole hub jobs against a HubStandIn that records every frame it is sent, and checks those
 * frames byte by byte with bytes(). setUp enables the Bluetooth adapter, saves the hub's name and
 * address, starts the app through HubTest.main, waits until BluetoothHelper reports the hub
 * discovered, then keeps the first glove set's id. The tests open that set's ModeSelection screen
 * directly: sync() taps Sync and follows SyncScreen to SyncResult, while the preview test opens a
 * mode's editor and watches the frames it sends. A failed sync is checked both for a refused frame
 * and for a dropped connection.
 */
package com.dalvivio;

import static com.dalvivio.HubTest.SYNC_START;
import static com.dalvivio.HubTest.main;
import static com.dalvivio.ScreenSteps.text;
import static com.dalvivio.HubTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.dalvivio.datastorage.database.GloveSetMaster;
import com.dalvivio.datastorage.database.GloveSetModesMaster;
import com.dalvivio.datastorage.database.GloveSetModesMaster_Table;
import com.dalvivio.datastorage.database.GloveSetMotionMaster;
import com.dalvivio.datastorage.database.GloveSetMotionMaster_Table;
import com.dalvivio.datastorage.database.GloveSetSequenceColorModeMaster;
import com.dalvivio.datastorage.database.GloveSetSequenceColorModeMaster_Table;
import com.dalvivio.datastorage.database.GloveSetSequenceModeMaster;
import com.dalvivio.datastorage.database.GloveSetSequenceModeMaster_Table;
import com.dalvivio.gloveSets.GloveEditMode;
import com.dalvivio.utility.BluetoothHelper;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import standin.AppHost;
import standin.HubStandIn;
import standin.ServerStandIn;

/** A glove set synced to the hub, a mode previewed on it, and a sync the hub fails. */
@RunWith(RobolectricTestRunner.class)
public class HubSyncTest {
    /**
     * The frame that ends a sync; it matches SyncManager.syncStarted(false) in HubRulesTest.
     */
    static final String SYNC_STOP = "550A02000000000000000000000000000000005D";

    private ServerStandIn server;
    private HubStandIn hub;
    private SharedPreferences prefs;
    private int gloveSetId;

    @Before
    public void setUp() {
        server = ServerStandIn.start();
        hub = HubStandIn.start();
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Both keys are committed before main(), so the app starts already knowing which hub to
        // reach, at HubStandIn.ADDRESS.
        prefs.edit().putString("hubName", "PhotoHub").putString("hubAddress", HubStandIn.ADDRESS).commit();
        main();
        // Waits through HubTest.until for BluetoothHelper.isDiscoverdRef, so no test starts before
        // the hub has been found.
        until("the hub", () -> BluetoothHelper.isDiscoverdRef);
        gloveSetId = SQLite.select().from(GloveSetMaster.class).queryList().get(0).getGloveSetId();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Activity modeSelection() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModeSelection.class);
        intent.putExtra("gloveSetId", gloveSetId);
        return AppHost.show(intent);
    }

    /** Taps Sync on the glove set's screen and returns the result screen. */
    private Activity sync() {
        // Each call builds a fresh ModeSelection, so a second sync in the same test starts from a
        // new screen; SyncScreen must hand over to SyncResult with no further taps.
        Activity modes = modeSelection();
        modes.findViewById(R.id.laySync).performClick();
        Activity syncing = AppHost.next(modes);
        assertEquals(SyncScreen.class, syncing.getClass());
        Activity result = AppHost.next(syncing);
        assertEquals(SyncResult.class, result.getClass());
        return result;
    }

    /**
     * Splits a hex frame into one int from 0 to 255 per two digits, so "5504" gives {0x55, 0x04};
     * an odd trailing digit is ignored because the length is halved first.
     */
    static int[] bytes(String frame) {
        int[] b = new int[frame.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = Integer.parseInt(frame.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    @Test
    public void gloveSetIsSyncedFrameByFrame() {
        // Input: the first mode on, with tilt motion and a dimmed ("M") red first colour; the
        // second off; the iNova strobe timer.
        List<GloveSetModesMaster> modes = SQLite.select().from(GloveSetModesMaster.class)
                .where(GloveSetModesMaster_Table.gloveSetId.is(gloveSetId)).limit(6).queryList();
        // Both mode queries take the set's first six modes, so modesOn below counts the same rows
        // that are edited here.
        GloveSetModesMaster first = modes.get(0);
        first.setIsOn(true);
        first.setGloveSetMotionStatus(2);
        first.save();
        modes.get(1).setIsOn(false);
        modes.get(1).save();
        GloveSetMotionMaster motion = SQLite.select().from(GloveSetMotionMaster.class)
                .where(GloveSetMotionMaster_Table.gloveSetMotionId.is(first.getGloveSetMotionId())).querySingle();
        // These values come back in the first mode's settings frame: threshold 33 at byte 8, low
        // 11 at byte 9 and tilt high 22 at byte 10.
        motion.setGloveSetTiltLow(11);
        motion.setGloveSetTiltHigh(22);
        motion.setGloveSetTiltThreshold(33);
        motion.save();
        GloveSetSequenceModeMaster sequence = SQLite.select().from(GloveSetSequenceModeMaster.class)
                .where(GloveSetSequenceModeMaster_Table.gloveSetSequenceId.is(first.getGloveSetSequenceId1())).querySingle();
        GloveSetSequenceColorModeMaster colour = SQLite.select().from(GloveSetSequenceColorModeMaster.class)
                .where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(sequence.getGloveSetColor1())).querySingle();
        assertFalse(colour.getGloveSetColorCodeForName().equals("0"));
        // Mode M dims #FF0000 to #330000 by the rule pinned in HubRulesTest, so the first block's
        // frame must carry 33 00 00.
        colour.setGloveSetColorMode("M");
        colour.setGloveSetColorCode("#FF0000");
        colour.save();
        GloveSetMaster set = SQLite.select().from(GloveSetMaster.class).queryList().get(0);
        set.setGloveSetActiveTab(2);
        set.setGloveSetiNova(5);
        set.save();
        // Counted after the edits, because the run-mode frame must report exactly this many modes
        // and the loop below expects one group of frames per mode that is on.
        int modesOn = 0;
        for (GloveSetModesMaster mode : SQLite.select().from(GloveSetModesMaster.class)
                .where(GloveSetModesMaster_Table.gloveSetId.is(gloveSetId)).limit(6).queryList()) {
            modesOn += mode.getIsOn() ? 1 : 0;
        }
        // Seeded at 2 so a successful sync is seen raising it to 3; after 600 ms of main-looper
        // time, a dialog with a btnReview button must be showing.
        prefs.edit().putInt("syncSuccessCount", 2).commit();

        Activity result = sync();
        assertEquals("Synced!", text(result, R.id.txtSynced));
        assertEquals(3, prefs.getInt("syncSuccessCount", 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnReview));

        // The expected order is the sync-start frame; then, for each mode that is on and each of
        // its two sequences, an optional 0x07 flashing-pattern frame, a 0x01 mode-settings frame
        // and one 0x02 frame per block; then the 0x04 run-mode frame and the sync-stop frame.
        List<String> frames = hub.commands();
        assertEquals(SYNC_START, frames.get(0));
        assertEquals(SYNC_STOP, frames.get(frames.size() - 1));
        // In the run-mode frame byte 2 is 1 and byte 3 is the number of modes on; byte 4 must be
        // 125 for this input.
        int[] run = bytes(frames.get(frames.size() - 2));
        assertEquals(0x04, run[1]);
        assertEquals(1, run[2]);
        assertEquals(modesOn, run[3]);
        assertEquals(125, run[4]);
        int i = 1;
        for (int mode = 1; mode <= modesOn; mode++) {
            for (int seq = 1; seq <= 2; seq++) {
                // A flashing-pattern frame may come before a sequence's settings frame; it is
                // skipped without checks.
                if (bytes(frames.get(i))[1] == 0x07) {
                    i++;
                }
                // In a settings frame, byte 2 is the mode number, byte 3 the block count that sets
                // how many colour frames follow, and byte 7 the sequence number.
                int[] settings = bytes(frames.get(i++));
                assertEquals(0x01, settings[1]);
                assertEquals(mode, settings[2]);
                assertEquals(seq, settings[7]);
                if (mode == 1) {
                    // motion type, threshold, low, medium (tilt high), high
                    assertEquals(2, settings[6]);
                    assertEquals(33, settings[8]);
                    assertEquals(11, settings[9]);
                    assertEquals(22, settings[10]);
                    assertEquals(0, settings[11]);
                }
                for (int block = 1; block <= settings[3]; block++) {
                    // Each block frame repeats the mode at byte 2 and the sequence at byte 8,
                    // numbers its block from 1 at byte 3 and holds the colour in bytes 4 to 6.
                    int[] colourFrame = bytes(frames.get(i++));
                    assertEquals(0x02, colourFrame[1]);
                    assertEquals(mode, colourFrame[2]);
                    assertEquals(block, colourFrame[3]);
                    assertEquals(seq, colourFrame[8]);
                    if (mode == 1 && seq == 1 && block == 1) {
                        assertEquals(0x33, colourFrame[4]);
                        assertEquals(0x00, colourFrame[5]);
                        assertEquals(0x00, colourFrame[6]);
                    }
                }
            }
        }
        // i must stop exactly at the run-mode frame, so no frame was sent beyond the expected
        // ones.
        assertEquals(frames.size() - 2, i);
        assertTrue(hub.refused().isEmpty());
        assertEquals(0, hub.overlapping());
    }

    @Test
    public void modeIsPreviewedOnTheHubWhileEditing() {
        Activity modes = modeSelection();
        ListView list = (ListView) modes.findViewById(R.id.lstModes);
        // The row view is built straight from the adapter, and tapping its relMode view must open
        // GloveEditMode.
        list.getAdapter().getView(0, null, list).findViewById(R.id.relMode).performClick();
        Activity edit = AppHost.next(modes);
        assertEquals(GloveEditMode.class, edit.getClass());

        // Polls for up to 100 rounds, each sleeping 10 ms and advancing the main looper 200 ms,
        // until a 0x04 run-mode frame arrives.
        for (int tick = 0; tick < 100 && !hub.commands().stream().anyMatch(f -> f.startsWith("5504")); tick++) {
            AppHost.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        List<String> frames = hub.commands();
        // The preview must open with one 0x01 settings frame followed by its block frames, and end
        // with a 0x03 display-mode frame carrying 00 01 and a run-mode frame starting 01 00.
        int[] settings = bytes(frames.get(0));
        assertEquals(0x01, settings[1]);
        for (int block = 1; block <= settings[3]; block++) {
            assertTrue(frames.get(block).startsWith("5502"));
        }
        assertTrue(frames.get(frames.size() - 2).startsWith("55030001"));
        assertTrue(frames.get(frames.size() - 1).startsWith("55040100"));
        List<Long> times = hub.commandTimes();
        // Consecutive frames must be recorded at least 200 apart in the units commandTimes
        // reports, so the editor spaces its writes rather than sending them in a burst.
        for (int k = 1; k < times.size(); k++) {
            assertTrue(times.get(k) - times.get(k - 1) >= 200);
        }
    }

    @Test
    public void syncFailsWhenTheHubRefusesOrDropsAFrame() {
        // With refuseFrame(2) set, the first sync must report failure with exactly one refused
        // frame and two frames taken as commands.
        hub.refuseFrame(2);
        Activity result = sync();
        assertEquals("Sync Failed", text(result, R.id.txtSynced));
        assertEquals(1, hub.refused().size());
        assertEquals(2, hub.commands().size());

        // The drop point is offset by the frames the first sync already produced, two commands
        // plus one refusal, giving 4.
        hub.dropAtFrame(hub.commands().size() + hub.refused().size() + 1);
        result = sync();
        assertEquals("Sync Failed", text(result, R.id.txtSynced));
        // A dropped frame must leave both the hub and BluetoothHelper.mConnected disconnected, and
        // neither failed sync may raise the success count.
        assertFalse(hub.isConnected());
        assertFalse(BluetoothHelper.mConnected);
        assertEquals(0, prefs.getInt("syncSuccessCount", 0));
    }
}
