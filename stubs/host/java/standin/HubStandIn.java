/*
 * Stand-in for the hub, a Bluetooth LE peripheral, inside Robolectric runs, played through
 * Robolectric's Bluetooth shadows. It advertises itself to scans, accepts the app's connection,
 * offers the services and characteristics hubController/SyncManager names, records every write,
 * checks each command frame's checksum (a bad one is refused), answers the firmware-version read,
 * takes a renaming (advertising its new name after) and the exit-pairing command, and takes a
 * firmware stream (image header, then the image) whose CRC32 and size it checks. Its callbacks
 * reach the app through the main looper, in the order a device gives them; none come once the
 * app has closed the connection.
 */
package standin;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.dalvivio.bluetoothlegatt.ReceiverState;
import com.dalvivio.hubController.SyncManager;
import com.dalvivio.utility.BluetoothHelper;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.zip.CRC32;

public class HubStandIn {
    public static final String ADDRESS = "C0:FF:EE:00:10:01";
    /** GATT status a device gives for a write it refuses. */
    public static final int WRITE_REFUSED = BluetoothGatt.GATT_WRITE_NOT_PERMITTED;

    private static final UUID COMMAND = UUID.fromString(SyncManager.gloveCommand);
    private static final UUID NAME = UUID.fromString(SyncManager.gloveName);
    private static final UUID VERSION = UUID.fromString(SyncManager.firmwareVersion);
    private static final UUID BATTERY = UUID.fromString(SyncManager.bettryChara);
    private static final UUID IMAGE_CONTENT = UUID.fromString(SyncManager.otaNewImageContent);

    private final Handler main = new Handler(Looper.getMainLooper());
    private final BluetoothDevice device;
    private final List<BluetoothGattService> services = new ArrayList<>();
    private final BluetoothGattCharacteristic version, battery;

    private String name = "PhotoHub";
    private int firmwareVersion = 0x0201;
    private boolean pairing = true;
    private volatile boolean inRange = true;
    private BluetoothGatt connection;
    private ScanResult advertised;
    private final List<String> commands = new ArrayList<>();
    private final List<Long> commandTimes = new ArrayList<>();
    private final List<String> refused = new ArrayList<>();
    private int overlapping;
    private boolean busy;
    private int refuseAt = -1, dropAt = -1;
    /** The firmware stream: the header's CRC32, size and block size, and the bytes taken. */
    private int imageCrc, imageSize, imageBlock;
    private ByteArrayOutputStream image;

    private HubStandIn() {
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS);
        BluetoothGattService hub = new BluetoothGattService(UUID.fromString(SyncManager.gloveRenameService),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        hub.addCharacteristic(characteristic(NAME, BluetoothGattCharacteristic.PROPERTY_WRITE));
        version = characteristic(VERSION, BluetoothGattCharacteristic.PROPERTY_READ);
        hub.addCharacteristic(version);
        battery = characteristic(BATTERY, BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        hub.addCharacteristic(battery);
        BluetoothGattService command = new BluetoothGattService(UUID.fromString(SyncManager.gloveCommandService),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        command.addCharacteristic(characteristic(COMMAND, BluetoothGattCharacteristic.PROPERTY_WRITE));
        BluetoothGattService ota = new BluetoothGattService(UUID.fromString(SyncManager.otaFirmwareUpgradeService),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        ota.addCharacteristic(characteristic(UUID.fromString(SyncManager.otaNewImage), BluetoothGattCharacteristic.PROPERTY_WRITE));
        ota.addCharacteristic(characteristic(IMAGE_CONTENT, BluetoothGattCharacteristic.PROPERTY_WRITE
                | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE));
        ota.addCharacteristic(characteristic(UUID.fromString(SyncManager.otaExpectedSequenceNumber),
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY));
        services.add(hub);
        services.add(command);
        services.add(ota);
    }

    private static BluetoothGattCharacteristic characteristic(UUID uuid, int properties) {
        return new BluetoothGattCharacteristic(uuid, properties,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
    }

    /**
     * Switches the hub on within reach of the phone: it advertises to scans and takes connections.
     * The app starts as a new process would, so its shared Bluetooth state is set back first
     * (Robolectric keeps the app's static fields from one test to the next).
     */
    public static HubStandIn start() {
        BluetoothHelper.mConnected = false;
        BluetoothHelper.isDiscoverd = false;
        BluetoothHelper.isDiscoverdRef = false;
        BluetoothHelper.flagConnect = true;
        BluetoothHelper.flagDisConnect = true;
        BluetoothHelper.flagDiscovered = true;
        BluetoothHelper.discoverCnt = 0;
        BluetoothHelper.batteryCheckingState = 1;
        BluetoothHelper.exitPairDisconnected = false;
        BluetoothHelper.isSettingHubOpen = false;
        ReceiverState.mReceiver.setReceiver(null);

        HubStandIn hub = new HubStandIn();
        hub.version.setValue(versionBytes(hub.firmwareVersion));
        hub.battery.setValue(new byte[]{80});
        Shadows.shadowOf(hub.device).setGattConnectionInterceptor(hub::onConnectGatt);
        hub.advertise();
        return hub;
    }

    /** Scans find the hub under its name of now: what it advertised before is withdrawn. */
    private void advertise() {
        Shadows.shadowOf(device).setName(name);
        ShadowBluetoothLeScanner scanner = Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner());
        if (advertised != null) {
            Set<ScanResult> results = ReflectionHelpers.getField(scanner, "scanResults");
            results.remove(advertised);
        }
        advertised = advertisement();
        scanner.addScanResult(advertised);
    }

    /** Flags, the complete local name and the hub's command service, as the hub advertises them. */
    private ScanResult advertisement() {
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        UUID service = UUID.fromString(SyncManager.gloveCommandService);
        // No size cap is applied here, unlike a legacy BLE advertisement, which holds at most 31
        // bytes. With "PhotoHub" this record is 3 + 2 + 8 + 18 = 31 bytes, so any new name longer
        // than 8 UTF-8 bytes gives a record no real advertisement could carry.
        ByteBuffer record = ByteBuffer.allocate(3 + 2 + nameBytes.length + 18).order(ByteOrder.LITTLE_ENDIAN);
        record.put(new byte[]{2, 0x01, 0x06});
        record.put((byte) (nameBytes.length + 1)).put((byte) 0x09).put(nameBytes);
        record.put((byte) 17).put((byte) 0x07).putLong(service.getLeastSignificantBits()).putLong(service.getMostSignificantBits());
        return new ScanResult(device, ScanRecord.parseFromBytes(record.array()), -60, System.nanoTime());
    }

    private static byte[] versionBytes(int version) {
        return new byte[]{(byte) (version >> 8), (byte) version};
    }

    /** The app called connectGatt: the hub puts its relay in front of the app's callback. */
    private synchronized void onConnectGatt(BluetoothGatt gatt) {
        ShadowBluetoothGatt shadow = Shadows.shadowOf(gatt);
        shadow.setGattCallback(new Relay(gatt, shadow.getGattCallback()));
        for (BluetoothGattService service : services) {
            shadow.addDiscoverableService(service);
        }
        connection = gatt;
        busy = false;
        if (inRange) {
            shadow.notifyConnection(ADDRESS);
        }
    }

    /** Plays the hub's side of each request and hands its answer to the app on the main looper. */
    private class Relay extends BluetoothGattCallback {
        private final BluetoothGatt gatt;
        private final BluetoothGattCallback app;

        Relay(BluetoothGatt gatt, BluetoothGattCallback app) {
            this.gatt = gatt;
            this.app = app;
        }

        /**
         * Every answer runs on the main looper here. Android, when connectGatt gets no Handler,
         * calls BluetoothGattCallback on a Binder thread instead.
         */
        private void post(Runnable callback) {
            main.post(() -> {
                if (!Shadows.shadowOf(gatt).isClosed()) {
                    callback.run();
                }
            });
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED && !inRange) {
                return;
            }
            post(() -> app.onConnectionStateChange(g, status, newState));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            post(() -> app.onServicesDiscovered(g, status));
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value, int status) {
            begin();
            post(() -> {
                end();
                app.onCharacteristicRead(g, c, value, status);
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            begin();
            byte[] value = c.getValue().clone();
            if (dropsAt(c.getUuid())) {
                drop();
                return;
            }
            int answer = accept(c.getUuid(), value) ? BluetoothGatt.GATT_SUCCESS : WRITE_REFUSED;
            post(() -> {
                end();
                app.onCharacteristicWrite(g, c, answer);
            });
        }
    }

    /** A request while another waits for its answer is one a device can't take. */
    private synchronized void begin() {
        if (busy) {
            overlapping++;
        }
        busy = true;
    }

    private synchronized void end() {
        busy = false;
    }

    /** True when the hub is set to drop the connection at this command frame. */
    private synchronized boolean dropsAt(UUID characteristic) {
        if (!characteristic.equals(COMMAND)) {
            return false;
        }
        boolean drop = dropAt == commands.size() + refused.size();
        if (drop) {
            dropAt = -1;
        }
        return drop;
    }

    /** The hub goes out of reach: the link drops and it takes no connection after. */
    private synchronized void drop() {
        inRange = false;
        busy = false;
        Shadows.shadowOf(connection).notifyDisconnection(ADDRESS);
    }

    /** Takes one write; false refuses it. */
    private synchronized boolean accept(UUID characteristic, byte[] value) {
        String hex = hex(value);
        if (characteristic.equals(COMMAND)) {
            if (refuseAt == commands.size() + refused.size()) {
                refuseAt = -1;
                refused.add(hex);
                return false;
            }
            if (value.length == 12) {
                return imageHeader(value, hex);
            }
            if (value.length != 20 || (value[0] & 0xFF) != 0x55 || !checksumOk(value)) {
                refused.add(hex);
                return false;
            }
            commands.add(hex);
            commandTimes.add(SystemClock.uptimeMillis());
            if (value[1] == 0x09) {
                pairing = false;
            }
            return true;
        }
        if (characteristic.equals(NAME)) {
            name = new String(value, StandardCharsets.UTF_8);
            advertise();
            return true;
        }
        if (characteristic.equals(IMAGE_CONTENT)) {
            if (image == null || value.length > imageBlock || image.size() + value.length > imageSize) {
                return false;
            }
            image.write(value, 0, value.length);
            return true;
        }
        return true;
    }

    /** CRC32 and image size (little endian), 0, block size, starting index, version menu. */
    private boolean imageHeader(byte[] value, String hex) {
        ByteBuffer header = ByteBuffer.wrap(value).order(ByteOrder.LITTLE_ENDIAN);
        imageCrc = header.getInt();
        imageSize = header.getInt();
        imageBlock = value[9] & 0xFF;
        if (imageSize <= 0 || imageBlock == 0) {
            refused.add(hex);
            return false;
        }
        image = new ByteArrayOutputStream();
        commands.add(hex);
        commandTimes.add(SystemClock.uptimeMillis());
        return true;
    }

    /** The last byte is the XOR of the 19 before it. */
    public static boolean checksumOk(byte[] frame) {
        int crc = 0;
        for (int i = 0; i < frame.length - 1; i++) {
            crc ^= frame[i] & 0xFF;
        }
        return crc == (frame[frame.length - 1] & 0xFF);
    }

    static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }

    /** Every frame the hub took on its command characteristic, as hex, in order. */
    public synchronized List<String> commands() {
        return new ArrayList<>(commands);
    }

    /** When each of those frames came, on the run's clock (milliseconds). */
    public synchronized List<Long> commandTimes() {
        return new ArrayList<>(commandTimes);
    }

    /** Frames the hub refused (bad length, flag or checksum, or refused on purpose). */
    public synchronized List<String> refused() {
        return new ArrayList<>(refused);
    }

    /** Requests that came while an earlier one still waited for its answer. */
    public synchronized int overlapping() {
        return overlapping;
    }

    public synchronized String name() {
        return name;
    }

    public synchronized boolean inPairingMode() {
        return pairing;
    }

    public synchronized boolean isConnected() {
        return connection != null && Shadows.shadowOf(connection).isConnected() && !Shadows.shadowOf(connection).isClosed();
    }

    public synchronized void setFirmwareVersion(int version) {
        firmwareVersion = version;
        this.version.setValue(versionBytes(version));
    }

    /** The firmware image taken, when exactly the size the header declares came and its CRC32 matches. */
    public synchronized byte[] firmware() {
        if (image == null || image.size() != imageSize) {
            return null;
        }
        byte[] taken = image.toByteArray();
        CRC32 crc = new CRC32();
        crc.update(taken);
        return (int) crc.getValue() == imageCrc ? taken : null;
    }

    /** The hub refuses the command frame with this index (counting every one written so far). */
    public synchronized void refuseFrame(int index) {
        refuseAt = index;
    }

    /** The hub goes out of reach when the command frame with this index is written. */
    public synchronized void dropAtFrame(int index) {
        dropAt = index;
    }
}
