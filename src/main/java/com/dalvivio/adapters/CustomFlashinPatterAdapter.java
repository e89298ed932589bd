package com.dalvivio.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivio.R;
import com.dalvivio.datastorage.database.FlashingPatternMaster;

import java.util.List;

/**
 * Grid of the user's own flashing patterns. Like FlashinPatterAdapter, but each image gets the
 * caller's height (the 265:143 pattern ratio) across the cell width. A tap opens
 * FlashingPatternSettingsActivity with the pattern's fpId as "flashingId".
 */
public class CustomFlashinPatterAdapter extends RecyclerView.Adapter<FlashinPatterAdapter.ItemViewHolder> {

    List<FlashingPatternMaster> data;
    int height;

    /**
     * width is the caller's screen-based width; the image fills the grid cell instead, so only
     * height is kept.
     */
    public CustomFlashinPatterAdapter(int width, int height, List<FlashingPatternMaster> data) {
        this.height = height;
        this.data = data;
    }

    @Override
    public FlashinPatterAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_flashing_pattern, parent, false);
        return new FlashinPatterAdapter.ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final FlashinPatterAdapter.ItemViewHolder holder, int position) {
        holder.itemName.setText(data.get(position).getName());
        holder.imageView.setImageResource(data.get(position).getImageName());
        holder.imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    FlashinPatterAdapter.openSettings(v.getContext(), data.get(pos).getFpId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
