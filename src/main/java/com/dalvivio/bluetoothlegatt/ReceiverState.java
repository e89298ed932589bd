/*
 * Holds one process-wide NotifyResultReceiver that GattUpdateReceiver sends its events to.
 */
package com.dalvivio.bluetoothlegatt;

import android.os.Handler;

public final class ReceiverState  {
    public static final NotifyResultReceiver mReceiver
            = new NotifyResultReceiver(new Handler());
}
