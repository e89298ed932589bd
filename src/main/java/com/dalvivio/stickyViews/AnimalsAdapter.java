package com.dalvivio.stickyViews;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;

/**
 * RecyclerView adapter over a list of String keys; subclasses create and bind the rows. Every
 * change notifies the RecyclerView.
 */
public abstract class AnimalsAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final ArrayList<String> items = new ArrayList<String>();

    public void addAll(Collection<? extends String> collection) {
        // A null collection is ignored and nothing is notified.
        if (collection != null) {
            items.addAll(collection);
            // A full data-set change: every row rebinds, with no item animations.
            notifyDataSetChanged();
        }
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public String getItem(int position) {
        // Throws IndexOutOfBoundsException outside 0 to getItemCount() - 1.
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
