/*
 * Inflates one row per FlashingPatternMaster and binds its name and its image to the row. Each
 * bind also sets a click listener that looks up the row's current position when tapped, then hands
 * that pattern's fpId to openSettings. openSettings is static and package-visible, so other
 * classes in this package can open the same settings screen without an adapter instance. The data
 * list is the caller's own and is read live by getItemCount and onBindViewHolder.
 */
package com.dalvivio.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvivio.FlashingPatternSettingsActivity;
import com.dalvivio.R;
import com.dalvivio.datastorage.database.FlashingPatternMaster;

import java.util.List;

/**
 * Grid of flashing patterns (name and image). A tap opens FlashingPatternSettingsActivity for the
 * pattern, passing its fpId as "flashingId".
 */
public class FlashinPatterAdapter extends RecyclerView.Adapter<FlashinPatterAdapter.ItemViewHolder> {

    /**
     * The caller's list, not a copy.
     */
    List<FlashingPatternMaster> data;

    /**
     * width is the caller's screen-based width; the grid cell already sizes the row, so it is
     * not needed here.
     */
    public FlashinPatterAdapter(int width, List<FlashingPatternMaster> data) {
        this.data = data;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach false gives the row RecyclerView layout params without
        // adding it to the parent, which RecyclerView does itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_flashing_pattern, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        holder.itemName.setText(data.get(position).getName());
        // getImageName yields the int passed to setImageResource, so it holds a drawable resource
        // id, not a file name.
        holder.imageView.setImageResource(data.get(position).getImageName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's current position is read at tap time rather than the bound one,
                // because rows can move after binding; it is NO_POSITION while the row is being
                // removed or before layout catches up, and the tap is then ignored.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    openSettings(v.getContext(), data.get(pos).getFpId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static void openSettings(Context context, int fpId) {
        // The Intent starts from the tapped view's context, which is the activity hosting the
        // grid.
        Intent intent = new Intent(context, FlashingPatternSettingsActivity.class);
        intent.putExtra("flashingId", fpId);
        context.startActivity(intent);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView itemName;
        ImageView imageView;

        ItemViewHolder(View itemView) {
            super(itemView);
            itemName = (TextView) itemView.findViewById(R.id.txtName);
            imageView = (ImageView) itemView.findViewById(R.id.imglogo);
        }
    }
}
