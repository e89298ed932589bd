/*
 * Builds one grid cell per Colors entry by inflating the edit-mode colour row and reusing it
 * through a ViewHolder kept in the view's tag. getView then picks the icon from the entry's code
 * and sets the name from the same entry. Codes other than the two fixed ones become a circle image
 * file through DrawCircles, which Glide loads asynchronously into the cell. getCount and getItem
 * read the caller's list directly.
 */
package com.dalvivio.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalvivio.R;
import com.dalvivio.datastorage.database.Colors;
import com.dalvivio.utility.DrawCircles;

import java.util.List;

/**
 * Grid cells for the colors of one palette: the color's circle and its name. Codes "0" and "1"
 * show the disabled and blank icons, as in the edit-mode color grid.
 */
public class ColorSelectionPalletesAdapter extends BaseAdapter {

    private final Context context;
    private final List<Colors> colors;
    private final LayoutInflater inflater;

    /**
     * The list is kept as given, not copied, so getCount and getView always see its current
     * contents.
     */
    public ColorSelectionPalletesAdapter(Context context, List<Colors> colors) {
        this.context = context;
        this.colors = colors;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return colors.size();
    }

    @Override
    public Object getItem(int position) {
        return colors.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids follow the row's place and do not stay with a
        // colour if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled cell already carries its ViewHolder in the tag, so the view lookups and the
        // hiding of the edit-mode parts run only once per inflated view.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_color_select_edit_mode, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Colors color = colors.get(position);
        // Concatenating with "" turns the code into a String whatever its type, so the equals
        // checks against "0" and "1" work.
        String code = "" + color.getColorCodeForName();
        // An exception from setting the icon or building the circle file is printed and swallowed,
        // so the name is still set and the cell is still returned.
        try {
            if (code.equals("0")) {
                viewHolder.imgColor.setImageResource(R.drawable.disable_icon);
            } else if (code.equals("1")) {
                viewHolder.imgColor.setImageResource(R.drawable.blankdot);
            } else {
                Glide.with(context)
                        .load(DrawCircles.DrawCirclesBitmap.circleFile(context, code))
                        .into(viewHolder.imgColor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewHolder.txtName.setText(color.getColorName());
        return convertView;
    }

    private static class ViewHolder {
        ImageView imgColor;
        TextView txtName;

        ViewHolder(View view) {
            imgColor = (ImageView) view.findViewById(R.id.imgColor);
            txtName = (TextView) view.findViewById(R.id.txtName);
            // the row's selection frame and shade label belong to the edit-mode screen
            view.findViewById(R.id.relSelected).setVisibility(View.GONE);
            view.findViewById(R.id.txtMode).setVisibility(View.GONE);
        }
    }
}
