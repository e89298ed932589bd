package com.dalvivio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.shadows.ShadowDialog;

import standin.AppHost;

/** Moves between the screens of the tests as a user does. */
final class Screens {
    private Screens() {
    }

    /** Clicks the view, then returns the screen it opened. */
    static Activity open(Activity from, int viewId) {
        from.findViewById(viewId).performClick();
        return AppHost.next(from);
    }

    /** The child has finished: its result goes back to the screen that started it, which resumes. */
    static void back(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(parent);
        AppHost.idle();
    }

    /** The dialog on top, after the pending work ran. */
    static Dialog dialog() {
        AppHost.idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Types a name into the dialog on top and confirms it with the view okId. */
    static void name(String name, int okId) {
        Dialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.edtPalleteName)).setText(name);
        dialog.findViewById(okId).performClick();
        AppHost.idle();
    }

    /** A finger tap on the middle of the view (for lists that watch touches, not clicks). */
    static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
    }
}
