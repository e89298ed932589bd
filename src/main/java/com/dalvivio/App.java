package com.dalvivio;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.dalvivio.bluetoothlegatt.BluetoothLeService;
import com.dalvivio.bluetoothlegatt.GattUpdateReceiver;
import com.dalvivio.utility.BluetoothHelper;
import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * Starts the app's own parts: the database, the Bluetooth LE service and the one receiver that
 * turns its broadcasts into result codes for the screens.
 */
public class App extends Application {
    private GattUpdateReceiver gattUpdateReceiver;

    /**
     * The screens reach the service only through the static BluetoothHelper.mBluetoothLeService,
     * so this connection is what sets and clears it.
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Only the service's own LocalBinder sets the field; any other binder leaves it as it
            // was.
            if (service instanceof BluetoothLeService.LocalBinder) {
                BluetoothHelper.mBluetoothLeService = ((BluetoothLeService.LocalBinder) service).getService();
                BluetoothHelper.mBluetoothLeService.initialize();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Cleared so the shared field never points at a service whose connection was lost.
            BluetoothHelper.mBluetoothLeService = null;
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Set up before any screen can query the database.
        FlowManager.init(this);
        bindService(new Intent(this, BluetoothLeService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        gattUpdateReceiver = new GattUpdateReceiver();
        registerReceiver(gattUpdateReceiver, gattUpdateReceiver.getIntentFilter());
    }

    /** Disconnects from the hub and stops the service when the app is left. */
    public void stopService() {
        // Disconnect and unbind run only while a service is connected; stopService below runs
        // either way.
        if (BluetoothHelper.mBluetoothLeService != null) {
            BluetoothHelper.mBluetoothLeService.disconnect();
            unbindService(serviceConnection);
            BluetoothHelper.mBluetoothLeService = null;
        }
        // Also needed when the service was started as well as bound, since unbinding alone does
        // not end it then.
        stopService(new Intent(this, BluetoothLeService.class));
    }
}
