package com.dalvivio.stickyViews;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Reports a single tap on a RecyclerView row with the row's view and adapter position. It never
 * consumes the touch, so scrolling and other touch listeners work as usual.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final OnItemClickListener listener;
    private final GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Only this returns true, so the detector reports true just on the up event of a
                // tap, not on scrolls, flings or long presses.
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        // every event goes to the detector so it sees the whole gesture
        if (gestureDetector.onTouchEvent(e) && listener != null) {
            // The row under the lifting finger; null over empty space or padding.
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                // The adapter position, so a row whose change is still pending layout gets
                // NO_POSITION and no click.
                int position = recyclerView.getChildAdapterPosition(child);
                if (position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(child, position);
                }
            }
        }
        // Returning true would send the rest of the gesture to onTouchEvent, which does nothing,
        // and would stop the list scrolling.
        return false;
    }

    /**
     * Called only after onInterceptTouchEvent returns true, which never happens here.
     */
    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
