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

import com.dalvivio.hubController.SyncManager;
import com.dalvivio.utility.BluetoothHelper;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.UUID;

/**
 * Talks to the hub over Bluetooth LE: connects, discovers its services, reads characteristics and
 * writes hex frames one at a time, each after the last write completed.
 */
public class BluetoothLeService extends Service {
    private static final String TAG = "BluetoothLeService";
    public static final String ACTION_GATT_CONNECTED = "com.example.bluetooth.le.ACTION_GATT_CONNECTED";
    public static final String ACTION_GATT_DISCONNECTED = "com.example.bluetooth.le.ACTION_GATT_DISCONNECTED";
    public static final String ACTION_GATT_SERVICES_DISCOVERED = "com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED";
    public static final String ACTION_DATA_AVAILABLE = "com.example.bluetooth.le.ACTION_DATA_AVAILABLE";
    public static final String EXTRA_DATA = "com.example.bluetooth.le.EXTRA_DATA";
    /** Bytes of firmware written in one frame. */
    private static final int FIRMWARE_CHUNK = 20;

    private final IBinder mBinder = new LocalBinder();
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothGatt mBluetoothGatt;
    private String mBluetoothDeviceAddress;
    public int mConnectionState = BluetoothHelper.DisConncted;

    /** Writes not yet sent; a null entry marks the end of a frame list, answered with "Completed". */
    private final ArrayDeque<Write> mWrites = new ArrayDeque<>();
    private boolean mWriting;

    private static class Write {
        final BluetoothGattCharacteristic characteristic;
        final byte[] value;

        Write(BluetoothGattCharacteristic characteristic, byte[] value) {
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
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                BluetoothHelper.mConnected = true;
                BluetoothHelper.flagDisConnect = true;
                broadcastUpdate(ACTION_GATT_CONNECTED);
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                mConnectionState = BluetoothHelper.DisConncted;
                BluetoothHelper.mConnected = false;
                BluetoothHelper.isDiscoverd = false;
                BluetoothHelper.isDiscoverdRef = false;
                BluetoothHelper.flagConnect = true;
                BluetoothHelper.flagDiscovered = true;
                failWrites();
                broadcastUpdate(ACTION_GATT_DISCONNECTED);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                mConnectionState = BluetoothHelper.Discovered;
                BluetoothHelper.isDiscoverd = true;
                BluetoothHelper.isDiscoverdRef = true;
                broadcastUpdate(ACTION_GATT_SERVICES_DISCOVERED);
            } else {
                Log.w(TAG, "onServicesDiscovered received: " + status);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS
                    && characteristic.getUuid().equals(UUID.fromString(SyncManager.firmwareVersion))) {
                sendSyncResult(toHex(characteristic.getValue()));
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            Intent intent = new Intent(ACTION_DATA_AVAILABLE);
            intent.putExtra(EXTRA_DATA, toHex(characteristic.getValue()));
            sendBroadcast(intent);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            mWriting = false;
            if (status != BluetoothGatt.GATT_SUCCESS) {
                failWrites();
            } else {
                writeNext();
            }
        }
    };

    private void broadcastUpdate(String action) {
        sendBroadcast(new Intent(action));
    }

    private void sendSyncResult(String value) {
        Intent intent = new Intent(BluetoothHelper.RECIVER_SYNC_RESULT);
        intent.putExtra("resultCode", Activity.RESULT_OK);
        intent.putExtra("resultValue", value);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    public boolean initialize() {
        if (mBluetoothAdapter == null) {
            BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            mBluetoothAdapter = manager == null ? null : manager.getAdapter();
        }
        return mBluetoothAdapter != null;
    }

    public boolean connect(String address) {
        if (!initialize() || address == null) {
            return false;
        }
        if (address.equals(mBluetoothDeviceAddress) && mBluetoothGatt != null) {
            mConnectionState = BluetoothHelper.Connecting;
            return mBluetoothGatt.connect();
        }
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
        }
        mBluetoothDeviceAddress = address;
        mConnectionState = BluetoothHelper.Connecting;
        mBluetoothGatt = mBluetoothAdapter.getRemoteDevice(address).connectGatt(this, false, mGattCallback);
        return true;
    }

    public void disconnect() {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.disconnect();
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }
        mBluetoothDeviceAddress = null;
        mConnectionState = BluetoothHelper.DisConncted;
        mWrites.clear();
        mWriting = false;
    }

    private BluetoothGattCharacteristic characteristic(String service, String characteristic) {
        if (mBluetoothGatt == null) {
            return null;
        }
        BluetoothGattService gattService = mBluetoothGatt.getService(UUID.fromString(service));
        return gattService == null ? null : gattService.getCharacteristic(UUID.fromString(characteristic));
    }

    public void readCustomCharacteristic(String service, String characteristic) {
        BluetoothGattCharacteristic c = characteristic(service, characteristic);
        if (c == null || !mBluetoothGatt.readCharacteristic(c)) {
            Log.w(TAG, "Failed to read characteristic " + characteristic);
        }
    }

    public void writeCustomCharacteristic(String service, String characteristic, String hex) {
        writeCustomCharacteristicMode(service, characteristic, hex);
    }

    /** Queues one frame; false when the hub or the characteristic isn't there. */
    public boolean writeCustomCharacteristicMode(String service, String characteristic, String hex) {
        BluetoothGattCharacteristic c = characteristic(service, characteristic);
        if (c == null) {
            return false;
        }
        mWrites.add(new Write(c, toBytes(hex)));
        writeNext();
        return true;
    }

    /** Sends the frames in order, then answers "Completed", or "Fail" when one can't be written. */
    public void setBluetoothServiceAndCharact(String service, String characteristic, ArrayList<String> frames) {
        setBluetoothFirmwareUpdateStart(service, characteristic, frames, null);
    }

    /** Sends the frames, then the firmware image to the OTA image characteristic, a chunk a write. */
    public void setBluetoothFirmwareUpdateStart(String service, String characteristic, ArrayList<String> frames, byte[] firmware) {
        BluetoothGattCharacteristic c = characteristic(service, characteristic);
        BluetoothGattCharacteristic image = firmware == null ? c
                : characteristic(SyncManager.otaFirmwareUpgradeService, SyncManager.otaNewImageContent);
        if (c == null || image == null) {
            sendSyncResult("Fail");
            return;
        }
        for (String frame : frames) {
            mWrites.add(new Write(c, toBytes(frame)));
        }
        for (int i = 0; firmware != null && i < firmware.length; i += FIRMWARE_CHUNK) {
            byte[] chunk = new byte[Math.min(FIRMWARE_CHUNK, firmware.length - i)];
            System.arraycopy(firmware, i, chunk, 0, chunk.length);
            mWrites.add(new Write(image, chunk));
        }
        mWrites.add(new Write(null, null));
        writeNext();
    }

    private void writeNext() {
        while (!mWriting && !mWrites.isEmpty()) {
            Write write = mWrites.poll();
            if (write.characteristic == null) {
                sendSyncResult("Completed");
                continue;
            }
            write.characteristic.setValue(write.value);
            mWriting = true;
            if (mBluetoothGatt == null || !mBluetoothGatt.writeCharacteristic(write.characteristic)) {
                mWriting = false;
                failWrites();
            }
        }
    }

    /** Drops what is left; a frame list that was under way is answered with "Fail". */
    private void failWrites() {
        boolean list = false;
        for (Write write : mWrites) {
            list |= write.characteristic == null;
        }
        mWrites.clear();
        mWriting = false;
        if (list) {
            sendSyncResult("Fail");
        }
    }

    public static byte[] toBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    public static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes == null ? new byte[0] : bytes) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }
}
