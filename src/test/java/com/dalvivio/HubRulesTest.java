/*
 * Pins the byte-level rules the hub jobs rely on, without a device. Each SyncManager frame is
 * twenty bytes written as forty hex digits: 0x55, a command byte, the fields in argument order,
 * zero padding and a final checksum byte. BluetoothLeService converts between hex text and bytes.
 * SyncScreen dims a colour for a mode and converts HSV to hex RGB.
 */
package com.dalvivio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.dalvivio.bluetoothlegatt.BluetoothLeService;
import com.dalvivio.hubController.SyncManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the hub jobs rest on: frame layouts and checksum, hex, SyncScreen's colour modes. */
@RunWith(RobolectricTestRunner.class)
public class HubRulesTest {
    @Test
    public void framesCarryTheirFieldsInPlaceAndAnXorChecksum() {
        SyncManager sync = new SyncManager();
        // The last byte is the XOR of all the bytes before it: 0x55 ^ 0x09 = 0x5C here, and 0x55 ^
        // 0x0A ^ 0x01 = 0x5E on the next line.
        assertEquals("550900000000000000000000000000000000005C", SyncManager.writeExitPairingMode().getPacket());
        assertEquals("550A01000000000000000000000000000000005E", sync.syncStarted(true).getPacket());
        assertEquals("550A02000000000000000000000000000000005D", sync.syncStarted(false).getPacket());
        assertEquals("55010203220001020A141E28000000000000005C",
                sync.writeModeSettings(2, 3, 34, 0, 1, 2, 10, 20, 30, 40).getPacket());
        assertEquals("55020102FF80000001000000000000000000002A", sync.writeBlockSettings(1, 2, 255, 128, 0, 0, 1).getPacket());
        // The two "first colour" lengths trade places: _RSTLOF2 goes 10th, _RSTLOF1 13th.
        assertEquals("5507220102030405060708090B0C0D0A0E00007F",
                sync.writeFlashingPatternSettings(34, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14).getPacket());
        assertEquals("55040105820000000000000000000000000000D7", sync.changeRunMode(1, 5, 130).getPacket());
        assertEquals("5503000100000000000000000000000000000057", sync.changeDisplayMode(0, 1).getPacket());
        // The hub name is sent as the hex of its characters ('H', 'u' and 'b' give 48 75 62), with
        // no frame header or checksum.
        assertEquals("487562", SyncManager.renameHubname("Hub"));
    }

    @Test
    public void hexIsTwoDigitsAByte() {
        // Parsing takes two digits per byte in either case; 0xFF and 0xA0 come back as negative
        // Java bytes, hence the casts.
        assertArrayEquals(new byte[]{0x55, (byte) 0xFF, (byte) 0xA0, 0x07}, BluetoothLeService.toBytes("55FFa007"));
        assertEquals("55FFA007", BluetoothLeService.toHex(new byte[]{0x55, (byte) 0xFF, (byte) 0xA0, 0x07}));
        // A null array gives an empty string, not an exception.
        assertEquals("", BluetoothLeService.toHex(null));
    }

    @Test
    public void colourModesDimTheColourKeepingItsHue() {
        SyncScreen screen = new SyncScreen();
        // M takes channel 0xFF to 0x33 (255 to 51) and L takes it to 0x0c (12), while channels at
        // zero stay zero; N yields null.
        assertEquals("#330000", screen.getColorForMode("#FF0000", "M"));
        assertEquals("#0c0000", screen.getColorForMode("#FF0000", "L"));
        assertEquals("#003300", screen.getColorForMode("#00FF00", "M"));
        assertEquals(null, screen.getColorForMode("#FF0000", "N"));
        // Hue 360 yields #ff0000, wrapping round to red; saturation 0 at half value gives grey,
        // with 127.5 truncated to 0x7f; output is lowercase.
        assertEquals("#00ff00", screen.hsvToRgb(120, 100, 100));
        assertEquals("#ff0000", screen.hsvToRgb(360, 100, 100));
        assertEquals("#7f7f7f", screen.hsvToRgb(0, 0, 50));
    }
}
