/*
 * Loads every palette once in onCreate, moves the glove set's palette up, drops the target
 * palette, then runs one colour query per remaining palette, so paletteColors.get(i) always holds
 * the colours of palettes.get(i). PalettesAdapter reads both lists by the same position: each row
 * shows a palette's name and a grid of its colours. A grid tap passes that colour to copy, which
 * inserts the new row and ends the screen with the result. Back and the header arrow end it with
 * RESULT_CANCELED instead.
 */
package com.dalvivio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvivio.adapters.ColorSelectionPalletesAdapter;
import com.dalvivio.customViews.CustomGridView;
import com.dalvivio.datastorage.database.ColorPalettes;
import com.dalvivio.datastorage.database.Colors;
import com.dalvivio.datastorage.database.Colors_Table;
import com.dalvivio.utility.FontsStyle;
import com.dalvivio.utility.Utils;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a colour of another palette to copy into palette "palletId" (ColorSelectionPallete and
 * ColorSelectEditModeActivity start it with request 101). The other palettes are listed with
 * their colours, the glove set's palette ("GloveSetColorPaletteId") moved up to second place as in
 * ColorSelectEditModeActivity. A tap stores a copy of the colour in "palletId" and answers
 * RESULT_OK with "ColorData" = "name,code,codeForName,Copy": the callers take the newest Colors
 * row as the colour added.
 */
public class ColorSelect4CopyActivity extends Activity {

    /**
     * The palettes shown, in display order; paletteColors is the parallel list of their colours.
     * Both are filled once in onCreate and never change afterwards.
     */
    List<ColorPalettes> palettes;
    List<List<Colors>> paletteColors = new ArrayList<>();
    /**
     * Palette that receives the copy; 0 when the extra is absent.
     */
    int palletId;

    @Override
    public void onBackPressed() {
        // A cancelled result tells the caller that no colour was added, so it does not read the
        // newest Colors row.
        setResult(RESULT_CANCELED, new Intent());
        Utils.BackActivity(ColorSelect4CopyActivity.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.color_select_for_copy);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        ((TextView) findViewById(R.id.txtHeader)).setTypeface(FontsStyle.getBold(this));
        ((ImageButton) findViewById(R.id.imgBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        palletId = getIntent().getIntExtra("palletId", 0);
        // With the default of -1 there is nothing to move unless some palette has that id.
        int gloveSetPaletteId = getIntent().getIntExtra("GloveSetColorPaletteId", -1);
        palettes = SQLite.select().from(ColorPalettes.class).queryList();
        // The search starts at index 2, so a match at index 0 or 1 stays where it is. A match
        // further down is taken out and put at index 1, and the entries in between shift down by
        // one: ids [A,B,C,D] with D as the glove palette become [A,D,B,C]. The break stops after
        // the first match, which keeps the loop from walking an index that has already shifted.
        for (int i = 2; i < palettes.size(); i++) {
            if (palettes.get(i).getPaletteId() == gloveSetPaletteId) {
                palettes.add(1, palettes.remove(i));
                break;
            }
        }
        // Walking backwards means a removal never shifts an entry that is still to be checked, so
        // every palette with the target id goes, duplicates included. This runs after the move, so
        // the target palette is dropped even when it is also the glove set's palette.
        for (int i = palettes.size() - 1; i >= 0; i--) {
            if (palettes.get(i).getPaletteId() == palletId) {
                palettes.remove(i);
            }
        }
        // One query per palette, run in list order so the indexes of the two lists match. Each
        // palette's colours are sorted by colorsId ascending.
        for (ColorPalettes palette : palettes) {
            paletteColors.add(SQLite.select().from(Colors.class)
                    .where(Colors_Table.paletteId.eq(palette.getPaletteId()))
                    .orderBy(Colors_Table.colorsId, true).queryList());
        }
        ((ListView) findViewById(R.id.lstPalettes)).setAdapter(new PalettesAdapter());
    }

    /**
     * Builds a new row that takes the source colour's names and both codes but always gets mode
     * "N" and belongs to palletId. The source row is not changed.
     */
    void copy(Colors color) {
        Colors copy = new Colors();
        copy.setPaletteId(palletId);
        copy.setColorName(color.getColorName());
        copy.setColorNameForiOS(color.getColorNameForiOS());
        copy.setColorCode(color.getColorCode());
        copy.setColorCodeForName(color.getColorCodeForName());
        copy.setColorMode("N");
        copy.insert();

        Intent intent = new Intent();
        // A copied colour named Red with both codes "#FF0000" gives "Red,#FF0000,#FF0000,Copy".
        intent.putExtra("ColorData", copy.getColorName() + "," + copy.getColorCode() + ","
                + copy.getColorCodeForName() + ",Copy");
        setResult(RESULT_OK, intent);
        Utils.BackActivity(ColorSelect4CopyActivity.this);
    }

    /** One row per palette: its name and the grid of its colours. */
    class PalettesAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return palettes.size();
        }

        @Override
        public Object getItem(int position) {
            return palettes.get(position);
        }

        /**
         * The row id is the palette's id, not its position.
         */
        @Override
        public long getItemId(int position) {
            return palettes.get(position).getPaletteId();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused, but the name, the grid adapter and the listener are all
            // set again below, so a reused row never shows the palette it held before.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.row_color_copy_palette, parent, false);
            }
            TextView txtName = (TextView) convertView.findViewById(R.id.txtName);
            txtName.setTypeface(FontsStyle.getRegulor(ColorSelect4CopyActivity.this));
            txtName.setText(palettes.get(position).getPaletteName());
            CustomGridView gridColor = (CustomGridView) convertView.findViewById(R.id.gridColor);
            gridColor.setAdapter(new ColorSelectionPalletesAdapter(ColorSelect4CopyActivity.this, paletteColors.get(position)));
            // position is final and captured here, so a tap copies from this row's palette; i
            // indexes that palette's colour list in grid order.
            gridColor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> grid, View view, int i, long id) {
                    copy(paletteColors.get(position).get(i));
                }
            });
            return convertView;
        }
    }
}
