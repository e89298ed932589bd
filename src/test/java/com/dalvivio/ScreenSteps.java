package com.dalvivio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.Model;

import org.robolectric.shadows.ShadowDialog;

import standin.AppHost;

/** What a user does on the glove-set screens: taps rows, fills dialogs, comes back from a screen. */
final class ScreenSteps {
    private ScreenSteps() {
    }

    /** Lays the screen out on a 720x1280 display, so lists and grids build their rows. */
    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // EXACTLY makes the root take the full 720x1280, whatever its layout params ask for.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    /** The row a list shows at an adapter position. */
    static View row(Activity activity, ListView list, int position) {
        layout(activity);
        // getChildAt counts from the first visible row, so a position off screen gives null.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Taps a list row as the list reports it. */
    static void tapRow(Activity activity, ListView list, int position) {
        View row = row(activity, list, position);
        // This calls the item listener at once, with no touch events.
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
        AppHost.idle();
    }

    /** Taps the middle of a RecyclerView row with a down and an up touch. */
    static void tapRow(Activity activity, RecyclerView list, int position) {
        layout(activity);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // getLeft and getTop are in the list's own coordinates, which an event dispatched to the
        // list expects.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0);
        // Up comes 50 ms after down, well under the long-press timeout, so this reads as a tap.
        MotionEvent up = MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0);
        list.dispatchTouchEvent(down);
        list.dispatchTouchEvent(up);
        // The events came from a shared pool and go back to it once dispatched.
        down.recycle();
        up.recycle();
        AppHost.idle();
    }

    /** Taps a view a user can reach: shown, of some size, and enabled. */
    static void tap(View view) {
        // A zero size means the screen was never laid out, so call layout first.
        assertTrue("view is hidden", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue("view is disabled", view.isEnabled());
        // performClick runs the listener at once, and idle then runs whatever it posted.
        view.performClick();
        AppHost.idle();
    }

    static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static void longTap(View view) {
        assertTrue("view is hidden", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        view.performLongClick();
        AppHost.idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps a view of the dialog shown last. */
    static void dialogClick(int id) {
        tap(ShadowDialog.getLatestDialog().findViewById(id));
    }

    /**
     * The screen has closed itself: its result goes back to the screen that started it, which then
     * comes to the front again, unless that result closed it too. The closed screen is then
     * destroyed, as Android does (FlashingPatternSelect stops its timer there).
     */
    static void returnTo(Activity parent, Activity child) {
        // The child must have called finish(), because a screen still open has no final result.
        assertTrue(child.getClass().getSimpleName() + " is still open", child.isFinishing());
        // The child's intent is passed as the request, and its result code and data reach the
        // parent's onActivityResult.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // A result that finished the parent leaves it closed, so it is not resumed.
        if (!parent.isFinishing()) {
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(parent);
        }
        AppHost.idle();
        // The child is destroyed only after the parent handled its result.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(child);
        AppHost.idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static <T extends Model> int count(Class<T> table) {
        return SQLite.select().from(table).queryList().size();
    }

    /** Clicks the view, then returns the screen it opened. */
    static Activity open(Activity from, int viewId) {
        from.findViewById(viewId).performClick();
        return AppHost.next(from);
    }

    /** The dialog on top, after the pending work ran. */
    static Dialog dialog() {
        // Dialogs are often shown by posted work, so that work runs first.
        AppHost.idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Types a name into the dialog on top and confirms it with the view okId. */
    static void name(String name, int okId) {
        // This works only on a dialog with an edtPalleteName field.
        Dialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.edtPalleteName)).setText(name);
        dialog.findViewById(okId).performClick();
        AppHost.idle();
    }

    /** A finger tap on the middle of the view (for lists that watch touches, not clicks). */
    static void touch(View view) {
        int[] at = new int[2];
        // Window coordinates are needed because the events go to the root view, not to the view
        // itself.
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
    }
}
