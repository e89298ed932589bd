package com.dalvivio.bluetoothlegatt;

import android.app.Activity;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.dalvivio.FirmwareUpdate;
import com.dalvivio.hubController.SyncManager;
import com.dalvivio.utility.BluetoothHelper;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

/**
 * Talks to the hub over Bluetooth LE: connects, discovers its services, and reads and writes its
 * characteristics one request at a time, each after the last one completed (a GATT client may have
 * only one request outstanding). Hex frames are written as bytes, two digits a byte. The calls may
 * come from any thread; the GATT callbacks come on another one, so the queue is guarded by this.
 */
public class BluetoothLeService extends Service {
    private static final String TAG = "BluetoothLeService";
    public static final String ACTION_GATT_CONNECTED = "com.example.bluetooth.le.ACTION_GATT_CONNECTED";
    public static final String ACTION_GATT_DISCONNECTED = "com.example.bluetooth.le.ACTION_GATT_DISCONNECTED";
    public static final String ACTION_GATT_SERVICES_DISCOVERED = "com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED";
    public static final String ACTION_DATA_AVAILABLE = "com.example.bluetooth.le.ACTION_DATA_AVAILABLE";
    public static final String EXTRA_DATA = "com.example.bluetooth.le.EXTRA_DATA";
    /** Bytes of firmware written in one request: the block size FirmwareUpdate's image header declares. */
    private static final int FIRMWARE_CHUNK = 16;

    private final IBinder mBinder = new LocalBinder();
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothGatt mBluetoothGatt;
    private String mBluetoothDeviceAddress;
    /**
     * One of BluetoothHelper's state constants: Connecting from connect, Discovered once services
     * are found, DisConncted after a loss or disconnect.
     */
    public int mConnectionState = BluetoothHelper.DisConncted;

    /** Requests not yet sent; an END entry closes a frame list and is answered with "Completed". */
    private final ArrayDeque<Request> mRequests = new ArrayDeque<>();
    /** True while a request waits for its callback. */
    private boolean mBusy;

    private static class Request {
        /**
         * END carries no characteristic, and next() answers it without a GATT call.
         */
        static final int READ = 0, WRITE = 1, END = 2;
        final int kind;
        final BluetoothGattCharacteristic characteristic;
        final byte[] value;

        Request(int kind, BluetoothGattCharacteristic characteristic, byte[] value) {
            this.kind = kind;
            this.characteristic = characteristic;
            this.value = value;
        }
    }

    public class LocalBinder extends Binder {
        public BluetoothLeService getService() {
            return BluetoothLeService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            synchronized (BluetoothLeService.this) {
                // Callbacks of a replaced or closed client are ignored, so they never change the
                // state or queue of the current one.
                if (gatt != mBluetoothGatt) {
                    return;
                }
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    BluetoothHelper.mConnected = true;
                    BluetoothHelper.flagDisConnect = true;
                    broadcastUpdate(ACTION_GATT_CONNECTED);
                    // Characteristics can be looked up only after discovery, so any read or write
                    // before onServicesDiscovered finds none.
                    gatt.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    // The shared flags are reset and pending frame lists are answered "Fail"
                    // before listeners hear of the loss.
                    mConnectionState = BluetoothHelper.DisConncted;
                    setDisconnected();
                    failRequests();
                    broadcastUpdate(ACTION_GATT_DISCONNECTED);
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            synchronized (BluetoothLeService.this) {
                if (gatt != mBluetoothGatt) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    mConnectionState = BluetoothHelper.Discovered;
                    BluetoothHelper.isDiscoverd = true;
                    BluetoothHelper.isDiscoverdRef = true;
                    broadcastUpdate(ACTION_GATT_SERVICES_DISCOVERED);
                } else {
                    Log.w(TAG, "onServicesDiscovered received: " + status);
                }
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            synchronized (BluetoothLeService.this) {
                if (gatt != mBluetoothGatt) {
                    return;
                }
                // Cleared before next(), which sends nothing while a request is outstanding.
                mBusy = false;
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    String value = toHex(characteristic.getValue());
                    // The firmware version goes to the sync receiver; every other read value is
                    // broadcast.
                    if (characteristic.getUuid().equals(UUID.fromString(SyncManager.firmwareVersion))) {
                        sendSyncResult(value);
                    } else {
                        broadcastData(value);
                    }
                } else {
                    // A failed read is only logged, and the queue goes on with the next request.
                    Log.w(TAG, "Read of " + characteristic.getUuid() + " failed: " + status);
                }
                next();
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Notifications are not queued requests, so they leave mBusy and the lock alone.
            broadcastData(toHex(characteristic.getValue()));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            synchronized (BluetoothLeService.this) {
                if (gatt != mBluetoothGatt) {
                    return;
                }
                mBusy = false;
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    Log.w(TAG, "Write to " + characteristic.getUuid() + " failed: " + status);
                    // A failed write drops every queued request, so no later frame of a list goes
                    // out after a missing one.
                    failRequests();
                } else {
                    next();
                }
            }
        }
    };

    private void broadcastUpdate(String action) {
        // These broadcasts are system-wide; sync results stay in the app through
        // LocalBroadcastManager.
        sendBroadcast(new Intent(action));
    }

    private void broadcastData(String hex) {
        Intent intent = new Intent(ACTION_DATA_AVAILABLE);
        intent.putExtra(EXTRA_DATA, hex);
        sendBroadcast(intent);
    }

    private void sendSyncResult(String value) {
        Intent intent = new Intent(BluetoothHelper.RECIVER_SYNC_RESULT);
        intent.putExtra("resultCode", Activity.RESULT_OK);
        intent.putExtra("resultValue", value);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /** The shared state a lost or closed connection leaves, with the one-shot flags armed again. */
    private static void setDisconnected() {
        BluetoothHelper.mConnected = false;
        BluetoothHelper.isDiscoverd = false;
        BluetoothHelper.isDiscoverdRef = false;
        BluetoothHelper.flagConnect = true;
        BluetoothHelper.flagDiscovered = true;
    }

    /**
     * The adapter is looked up once and kept. Returns false on a device without Bluetooth.
     */
    public synchronized boolean initialize() {
        if (mBluetoothAdapter == null) {
            BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            mBluetoothAdapter = manager == null ? null : manager.getAdapter();
        }
        return mBluetoothAdapter != null;
    }

    /** Connects to the hub at the address; the broadcasts tell how it goes. */
    public synchronized boolean connect(String address) {
        if (!initialize() || address == null) {
            return false;
        }
        // For the same hub with a client still open, that client is reconnected instead of a new
        // one being made.
        if (address.equals(mBluetoothDeviceAddress) && mBluetoothGatt != null) {
            mConnectionState = BluetoothHelper.Connecting;
            return mBluetoothGatt.connect();
        }
        if (mBluetoothGatt != null) {
            // The old client is closed before its requests are dropped, so its later callbacks
            // fail the gatt check.
            mBluetoothGatt.close();
            failRequests();
        }
        mBluetoothDeviceAddress = address;
        mConnectionState = BluetoothHelper.Connecting;
        // With autoConnect false, a direct connection is tried now rather than waiting for the
        // device to appear.
        mBluetoothGatt = mBluetoothAdapter.getRemoteDevice(address).connectGatt(this, false, mGattCallback);
        return true;
    }

    /** Ends the connection and forgets it; requests not yet sent are dropped. */
    public synchronized void disconnect() {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.disconnect();
            // close releases the client. Once mBluetoothGatt is null, any late callbacks from it
            // are ignored.
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }
        mBluetoothDeviceAddress = null;
        mConnectionState = BluetoothHelper.DisConncted;
        // Pending lists are dropped without a "Fail" answer.
        mRequests.clear();
        mBusy = false;
        setDisconnected();
    }

    private BluetoothGattCharacteristic characteristic(String service, String characteristic) {
        // Null when there is no client, before discovery, or when the hub lacks the service or
        // characteristic.
        if (mBluetoothGatt == null) {
            return null;
        }
        BluetoothGattService gattService = mBluetoothGatt.getService(UUID.fromString(service));
        return gattService == null ? null : gattService.getCharacteristic(UUID.fromString(characteristic));
    }

    /**
     * Reads a characteristic. The firmware version is answered on RECIVER_SYNC_RESULT as hex, any
     * other value as ACTION_DATA_AVAILABLE.
     */
    public synchronized void readCustomCharacteristic(String service, String characteristic) {
        BluetoothGattCharacteristic c = characteristic(service, characteristic);
        if (c == null) {
            Log.w(TAG, "No characteristic " + characteristic + " to read");
            return;
        }
        // Queued like writes, so it never overlaps another request.
        mRequests.add(new Request(Request.READ, c, null));
        next();
    }

    public void writeCustomCharacteristic(String service, String characteristic, String hex) {
        writeCustomCharacteristicMode(service, characteristic, hex);
    }

    /** Queues one frame; false when the hub or the characteristic isn't there. */
    public synchronized boolean writeCustomCharacteristicMode(String service, String characteristic, String hex) {
        BluetoothGattCharacteristic c = characteristic(service, characteristic);
        if (c == null) {
            return false;
        }
        mRequests.add(new Request(Request.WRITE, c, toBytes(hex)));
        next();
        return true;
    }

    /** Sends the frames in order, then answers "Completed", or "Fail" when one isn't written. */
    public void setBluetoothServiceAndCharact(String service, String characteristic, ArrayList<String> frames) {
        setBluetoothFirmwareUpdateStart(service, characteristic, frames, null);
    }

    /**
     * Sends the frames, then the firmware image to the OTA image-content characteristic a block at
     * a time, padded with zeros to the size its header declares (FirmwareUpdate.sendNewImageHeader:
     * the next multiple of 16, none when it is one), then answers "Completed", or "Fail" when one
     * isn't written.
     */
    public synchronized void setBluetoothFirmwareUpdateStart(String service, String characteristic, ArrayList<String> frames, byte[] firmware) {
        BluetoothGattCharacteristic c = characteristic(service, characteristic);
        // Without firmware, image is c itself, so only c has to exist.
        BluetoothGattCharacteristic image = firmware == null ? c
                : characteristic(SyncManager.otaFirmwareUpgradeService, SyncManager.otaNewImageContent);
        // Nothing is queued when either characteristic is missing.
        if (c == null || image == null) {
            sendSyncResult("Fail");
            return;
        }
        for (String frame : frames) {
            mRequests.add(new Request(Request.WRITE, c, toBytes(frame)));
        }
        if (firmware != null) {
            // For 100 bytes: 100 % 16 = 4, and 16 - 4 = 12 zeros are added, giving 112 bytes in 7
            // blocks. For 96 bytes, (16 - 0) % 16 = 0 zeros are added. An empty image sends no
            // blocks.
            byte[] padded = Arrays.copyOf(firmware, firmware.length + (FIRMWARE_CHUNK - firmware.length % FIRMWARE_CHUNK) % FIRMWARE_CHUNK);
            for (int i = 0; i < padded.length; i += FIRMWARE_CHUNK) {
                // Each block is its own array, kept in the request until it is sent.
                mRequests.add(new Request(Request.WRITE, image, Arrays.copyOfRange(padded, i, i + FIRMWARE_CHUNK)));
            }
        }
        // Queued last, so "Completed" goes out only after all of the list's writes succeeded; any
        // failure clears the queue first.
        mRequests.add(new Request(Request.END, null, null));
        next();
    }

    /** Sends the next request unless one is outstanding. */
    private void next() {
        // Every caller holds the lock. The loop continues past END entries, which need no
        // callback, and stops once one request is handed to the stack.
        while (!mBusy && !mRequests.isEmpty()) {
            Request request = mRequests.poll();
            if (request.kind == Request.END) {
                sendSyncResult("Completed");
                continue;
            }
            mBusy = true;
            boolean sent;
            if (request.kind == Request.READ) {
                sent = mBluetoothGatt != null && mBluetoothGatt.readCharacteristic(request.characteristic);
            } else {
                // The value stays in the request until now, because every queued write to this
                // characteristic shares the same object.
                request.characteristic.setValue(request.value);
                sent = mBluetoothGatt != null && mBluetoothGatt.writeCharacteristic(request.characteristic);
            }
            // A request the stack refuses never gets a callback to move the queue on, so the rest
            // is dropped instead.
            if (!sent) {
                mBusy = false;
                Log.w(TAG, "Request to " + request.characteristic.getUuid() + " not sent");
                failRequests();
            }
        }
    }

    /** Drops what is left; a frame list that was under way is answered with "Fail". */
    private void failRequests() {
        // An END still queued means a list not yet answered. A list already answered "Completed"
        // gets no "Fail".
        boolean list = false;
        for (Request request : mRequests) {
            list |= request.kind == Request.END;
        }
        mRequests.clear();
        mBusy = false;
        if (list) {
            sendSyncResult("Fail");
        }
    }

    /** "55090A" gives {0x55, 0x09, 0x0A}: two hex digits a byte, either case. */
    public static byte[] toBytes(String hex) {
        // An odd length drops the last digit: "55090" gives {0x55, 0x09}. "FF" parses to 255 and
        // casts to -1. A non-hex digit throws NumberFormatException, and an empty string gives no
        // bytes.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /** Two upper-case hex digits a byte; an empty string for no value. */
    public static String toHex(byte[] bytes) {
        return bytes == null ? "" : FirmwareUpdate.bytesToHex(bytes);
    }
}
