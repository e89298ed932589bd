/*
 * Receives Bluetooth LE GATT status broadcasts and forwards them to the shared ReceiverState
 * receiver as result codes: 1 connected, 2 disconnected, 3 services discovered, 4 data available.
 * The constructor fills an IntentFilter with five actions, and callers get it from getIntentFilter
 * to register this receiver. The first three codes are sent only while the matching
 * BluetoothHelper flag is set, and each send clears its flag, so one event is forwarded each time
 * that flag is raised. The write-success action passes the filter but matches no branch, so it is
 * only logged.
 */
package com.dalvivio.bluetoothlegatt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.preference.PreferenceManager;
import android.util.Log;

import com.dalvivio.utility.BluetoothHelper;

public class GattUpdateReceiver extends BroadcastReceiver {
    private IntentFilter intentFilter;
    SharedPreferences spRead;
    ResultReceiver receiver;
    public GattUpdateReceiver() {
        intentFilter = new IntentFilter();
        makeGattUpdateIntentFilter();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        spRead = PreferenceManager.getDefaultSharedPreferences(context);
        // Puts the shared receiver into the intent as the "receiver" extra before reading it back,
        // so the extras bundle is never null below and every forwarded bundle carries that extra.
        intent.putExtra("receiver", ReceiverState.mReceiver);
        receiver = intent.getParcelableExtra("receiver");
        String action = intent.getAction();
        Log.e("action", action);
        // Status received when connected to GATT Server
        if ("com.example.bluetooth.le.ACTION_GATT_CONNECTED".equals(action)) {
            if (BluetoothHelper.flagConnect) {
                BluetoothHelper.flagConnect = false;
                receiver.send(1, intent.getExtras());
            }
            Log.e("My Custom Broadcast", "Connected");
        } else if ("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED".equals(action)) {
            if (BluetoothHelper.flagDisConnect) {
                BluetoothHelper.flagDisConnect = false;
                receiver.send(2, intent.getExtras());
            }
            Log.e("My Custom Broadcast", "Not Connected");
        } else if ("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
            if (BluetoothHelper.flagDiscovered) {
                BluetoothHelper.flagDiscovered = false;
                receiver.send(3, intent.getExtras());
            }
            Log.e("My Custom Broadcast", "onServicesDiscovered");
        } else if ("com.example.bluetooth.le.ACTION_DATA_AVAILABLE".equals(action)) {
            // Sends the extras with the EXTRA_DATA string added under "value"; unlike the other
            // branches there is no flag, so every data broadcast is forwarded.
            Bundle b = intent.getExtras();
            b.putString("value", intent.getStringExtra("com.example.bluetooth.le.EXTRA_DATA"));
            receiver.send(4, b);
            Log.e("reciever", "characterstics");
        }

    }

    private void makeGattUpdateIntentFilter() {
        intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_CONNECTED");
        intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED");
        intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED");
        intentFilter.addAction("com.example.bluetooth.le.ACTION_DATA_AVAILABLE");
        intentFilter.addAction("com.example.bluetooth.le.ACTION_WRITE_SUCCESS");
    }

    public IntentFilter getIntentFilter() {
        return intentFilter;
    }
}
