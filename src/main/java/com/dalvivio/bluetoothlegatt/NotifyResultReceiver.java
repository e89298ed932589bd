package com.dalvivio.bluetoothlegatt;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

/**
 * Hands the result codes GattUpdateReceiver sends on to the screen that set itself as receiver.
 */
public class NotifyResultReceiver extends ResultReceiver {
    private Receiver mReceiver;

    public NotifyResultReceiver(Handler handler) {
        // Results are delivered on the handler's thread.
        super(handler);
    }

    public void setReceiver(Receiver receiver) {
        // Replaces any earlier receiver. While none is set, results are dropped.
        mReceiver = receiver;
    }

    public interface Receiver {
        void onReceiveResult(int resultCode, Bundle resultData);
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        if (mReceiver != null) {
            mReceiver.onReceiveResult(resultCode, resultData);
        }
    }
}
