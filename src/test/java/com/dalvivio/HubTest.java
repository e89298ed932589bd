/*
 * Robolectric tests that drive the main screen through turning Bluetooth on, finding and naming a
 * hub, forgetting it and updating its firmware. Each check looks at the screens, the default
 * shared preferences, and what HubStandIn reports: connection, pairing mode, name, commands
 * received and firmware taken. setUp starts a fresh ServerStandIn and HubStandIn before every
 * test, and tearDown stops the server. The shared helpers main(), until() and
 * hubSettingsOfSavedHub() bring the app to a known screen, then wait on the looper until the app
 * has talked to the hub.
 */
package com.dalvivio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.dalvivio.ScreenSteps.text;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvivio.utility.BluetoothHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import standin.AppHost;
import standin.HubStandIn;
import standin.ServerStandIn;

/** Bluetooth on, pairing, forgetting and updating the hub, from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class HubTest {
    /**
     * These strings are compared verbatim with entries of hub.commands(). Pairing expects
     * EXIT_PAIRING as the only command, and an update expects SYNC_START as the first.
     */
    static final String EXIT_PAIRING = "550900000000000000000000000000000000005C";
    static final String SYNC_START = "550A01000000000000000000000000000000005E";

    private ServerStandIn server;
    private HubStandIn hub;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // All three fields are rebuilt before every test, so no hub or server state carries over
        // from one test to the next.
        server = ServerStandIn.start();
        hub = HubStandIn.start();
        // These are the preferences the app reads. Tests write a saved hub here and read back the
        // name and address the app stores.
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The main screen, past the welcome screen of a first run. */
    static Activity main() {
        // The assertion fails the test at once if the app lands on any screen other than
        // MainActivity.
        Activity screen = AppHost.main();
        assertEquals(MainActivity.class, screen.getClass());
        return screen;
    }

    /** Runs the main looper until the condition holds. */
    static void until(String what, BooleanSupplier condition) {
        // This polls against a 20-second wall-clock deadline. The condition is checked first, so
        // one that already holds returns without idling. Each later round runs pending main-looper
        // work, then sleeps 20 ms so background Bluetooth replies can arrive.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for " + what);
            }
            AppHost.idle();
            AppHost.sleep(20);
        }
    }

    /** A hub paired before: the main screen connects to it at once. */
    private Activity hubSettingsOfSavedHub() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // commit() writes at once, so the saved hub is in place before the main screen reads it.
        // With a saved hub, the settings button opens SettingsActivityHub instead of the search
        // screen.
        prefs.edit().putString("hubName", "PhotoHub").putString("hubAddress", HubStandIn.ADDRESS).commit();
        Activity main = main();
        main.findViewById(R.id.btnSetting).performClick();
        Activity settings = AppHost.next(main);
        assertEquals(SettingsActivityHub.class, settings.getClass());
        // The version text reads "2.1" only after the app has fetched it from the hub, so waiting
        // for it proves the connection is up.
        until("the hub's version", () -> text(settings, R.id.txtCurrentFirmwareVersion).equals("2.1"));
        return settings;
    }

    @Test
    public void bluetoothOffIsTurnedOnFromTheMainScreen() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        assertFalse(adapter.isEnabled());
        main();
        // With the adapter off, the main screen shows a dialog. Tapping yes must enable the
        // adapter and dismiss the dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.txtYes).performClick();
        assertTrue(adapter.isEnabled());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void findPairAndNameTheHub() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Activity main = main();
        main.findViewById(R.id.btnSetting).performClick();
        Activity search = AppHost.next(main);
        assertEquals(SettingsActivity.class, search.getClass());
        ListView hubs = (ListView) search.findViewById(R.id.lstHubs);
        // A scan needs the location permission: refused, none starts; refresh asks again.
        answer(search, PackageManager.PERMISSION_DENIED);
        assertTrue(shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getActiveScans().isEmpty());
        assertEquals(search.getString(R.string.hub_location_needed), text(search, R.id.txtStatus));
        assertEquals(0, hubs.getAdapter().getCount());
        search.findViewById(R.id.imgRefresh).performClick();
        // The permission is granted in the shadow application before the answer is given, so the
        // activity's own permission check also passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        answer(search, PackageManager.PERMISSION_GRANTED);
        assertEquals(1, hubs.getAdapter().getCount());
        hubs.performItemClick(hubs.getAdapter().getView(0, null, hubs), 0, 0);

        Dialog naming = ShadowDialog.getLatestDialog();
        // The naming dialog is prefilled with the name the hub advertises.
        assertEquals("PhotoHub", ((EditText) naming.findViewById(R.id.edtHubName)).getText().toString());
        ((EditText) naming.findViewById(R.id.edtHubName)).setText("Stage Hub");
        naming.findViewById(R.id.txtYes).performClick();
        Activity settings = AppHost.next(search);
        assertEquals(SettingsActivityHub.class, settings.getClass());
        // The search screen finishes as the hub's settings open, so going back does not return to
        // it.
        assertTrue(search.isFinishing());

        until("the hub's version", () -> text(settings, R.id.txtCurrentFirmwareVersion).equals("2.1"));
        // Leaving pairing mode is observed on the hub's side, after the version shows.
        until("exit pairing", () -> !hub.inPairingMode());
        assertEquals("Stage Hub", prefs.getString("hubName", ""));
        assertEquals(HubStandIn.ADDRESS, prefs.getString("hubAddress", ""));
        assertEquals("Stage Hub", hub.name());
        // Exactly one command is received during pairing, and overlapping() stays 0.
        assertEquals(Arrays.asList(EXIT_PAIRING), hub.commands());
        assertEquals(0, hub.overlapping());

        // Forgotten and searched for again, the hub is listed under its new name.
        settings.findViewById(R.id.leyDelete).performClick();
        main.findViewById(R.id.btnSetting).performClick();
        Activity again = AppHost.next(main);
        assertEquals(SettingsActivity.class, again.getClass());
        ListView found = (ListView) again.findViewById(R.id.lstHubs);
        assertEquals("Stage Hub", text(found.getAdapter().getView(0, null, found), R.id.txtHubName));
    }

    /** The user answers the screen's last request for a permission. */
    private static void answer(Activity screen, int result) {
        // Only the last recorded request is answered. Its first permission must be fine location,
        // and a single result is sent back with the request's own code.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{result});
    }

    @Test
    public void forgetTheHub() {
        Activity settings = hubSettingsOfSavedHub();
        assertTrue(hub.isConnected());
        settings.findViewById(R.id.leyDelete).performClick();
        AppHost.idle();
        // The default "?" separates the two cases: getting "" back shows both keys were set to
        // empty strings, not removed.
        assertEquals("", prefs.getString("hubName", "?"));
        assertEquals("", prefs.getString("hubAddress", "?"));
        assertFalse(hub.isConnected());
        // The static BluetoothHelper.mConnected flag must be cleared as well as the hub's own
        // connection.
        assertFalse(BluetoothHelper.mConnected);
        assertTrue(settings.isFinishing());
        // Not paired, the hub keeps its pairing mode and got no command.
        assertTrue(hub.inPairingMode());
        assertTrue(hub.commands().isEmpty());
    }

    @Test
    public void newerFirmwareIsOfferedAndStreamedToTheHub() {
        // The image goes padded with zeros to the size its header declares, the next multiple of 16.
        assertNotEquals(0, server.firmware.length % 16);
        assertArrayEquals(Arrays.copyOf(server.firmware, server.firmware.length / 16 * 16 + 16), updateFirmware());
    }

    @Test
    public void firmwareOfWholeBlocksGoesUnpadded() {
        // 992 is 62 × 16, so this length is already a whole number of blocks. Arrays.copyOf
        // truncates a longer image, or zero-fills a shorter one, to exactly that size.
        server.firmware = Arrays.copyOf(server.firmware, 992);
        assertArrayEquals(server.firmware, updateFirmware());
    }

    /** Accepts the update offer from the hub's settings; gives the image the hub took. */
    private byte[] updateFirmware() {
        Activity settings = hubSettingsOfSavedHub();
        // The null check covers the time before any dialog has been shown. The wait ends only on a
        // showing dialog headed "Firmware Update".
        until("the update offer", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtHeaderDialog)).getText().toString().equals("Firmware Update"));
        // The screen shows "2.3", the newer version on offer, while the hub still reports "2.1".
        assertEquals("2.3", text(settings, R.id.txtCurrentHubVersion));
        ShadowDialog.getLatestDialog().findViewById(R.id.txtYes).performClick();
        Activity update = AppHost.next(settings);
        assertEquals(FirmwareUpdate.class, update.getClass());

        // The result screen follows the update screen once the transfer ends, before the hub's
        // records are checked.
        Activity result = AppHost.next(update);
        assertEquals(SyncResult.class, result.getClass());
        assertEquals("Firmware Updated!", text(result, R.id.txtUpdateTitle));
        assertEquals(View.VISIBLE, result.findViewById(R.id.txtMsg).getVisibility());
        // SYNC_START must be the first command the hub received. hub.firmware() then gives back
        // the bytes it took.
        assertEquals(SYNC_START, hub.commands().get(0));
        assertEquals(0, hub.overlapping());
        return hub.firmware();
    }
}
