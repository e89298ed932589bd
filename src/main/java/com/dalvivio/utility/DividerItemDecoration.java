/*
 * Draws a divider after each child of a linear RecyclerView and reserves the room it needs.
 * getItemOffsets adds size() pixels below each item, or to its right when horizontal, and onDraw
 * paints the divider into that same gap. Both use size(), so the line lands in the reserved space.
 * One drawable, read from the theme in the constructor, is shared by every child and gets new
 * bounds before each draw.
 */
package com.dalvivio.utility;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the theme's list divider (android.R.attr.listDivider) after every item of a linear
 * RecyclerView. Orientation is LinearLayoutManager.VERTICAL or HORIZONTAL.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int orientation;

    public DividerItemDecoration(Context context, int orientation) {
        // If the theme defines no listDivider the drawable is null, and both callbacks then draw
        // nothing and add no offset.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Adding the translation keeps the line with its child while it animates: a child
                // moved down 10.4 px draws its divider 10 px lower.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                divider.setBounds(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), top + size());
            } else {
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                divider.setBounds(left, parent.getPaddingTop(),
                        left + size(), parent.getHeight() - parent.getPaddingBottom());
            }
            // Bounds are set just before each draw because the one drawable is reused for every
            // child.
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            // Every item, the last one included, gets this gap below it, and onDraw fills it.
            outRect.set(0, 0, 0, size());
        } else {
            outRect.set(0, 0, size(), 0);
        }
    }

    /** Thickness of the divider; drawables without an intrinsic size get 1 px. */
    private int size() {
        int size = orientation == LinearLayoutManager.VERTICAL
                ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
        return size > 0 ? size : 1;
    }
}
