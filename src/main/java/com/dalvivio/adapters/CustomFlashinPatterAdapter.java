package com.dalvivio.adapters;

import android.widget.LinearLayout;

import com.dalvivio.datastorage.database.FlashingPatternMaster;

import java.util.List;

/**
 * Grid of the user's own flashing patterns: FlashinPatterAdapter's rows, each image given the
 * caller's height (the 265:143 pattern ratio) across the cell width.
 */
public class CustomFlashinPatterAdapter extends FlashinPatterAdapter {

    /**
     * Image height in pixels, applied on every bind.
     */
    int height;

    /**
     * width is the caller's screen-based width; the image fills the grid cell instead, so only
     * height is kept.
     */
    public CustomFlashinPatterAdapter(int width, int height, List<FlashingPatternMaster> data) {
        super(width, data);
        this.height = height;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Set after the base bind on each bind. MATCH_PARENT spans the cell and the height is in
        // pixels.
        holder.imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
    }
}
