/*
 * onCreate builds the list, its tap handling and an adapter that starts empty, and reads the glove
 * flag once. onResume reloads every palette and refills the adapter with their names in the same
 * order as palettes, so a tapped position indexes palettes directly. The same Intent carrying
 * palletId and palletName serves as either the result or the launch of the palette screen.
 */
package com.dalvivio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvivio.datastorage.database.ColorPalettes;
import com.dalvivio.utility.FontsStyle;
import com.dalvivio.utility.Utils;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

/**
 * The colour palettes. Started for a glove set ("isFromGlove"), a tap answers result code 100 with
 * the palette's palletId and palletName; otherwise a tap opens the palette's colours.
 */
public class ColorSelection extends Activity {
    /**
     * Mirrors the adapter's rows one for one; the list is replaced on every onResume.
     */
    List<ColorPalettes> palettes = new ArrayList<>();
    ArrayAdapter<String> adapter;

    @Override
    public void onBackPressed() {
        Utils.BackActivity(ColorSelection.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.color_selection);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        ((TextView) findViewById(R.id.txtMenuHeader)).setTypeface(FontsStyle.getBold(this));
        ((ImageButton) findViewById(R.id.imgBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Read once; false when the extra is absent, which means browse mode.
        final boolean isFromGlove = getIntent().getBooleanExtra("isFromGlove", false);
        ListView lstPalettes = (ListView) findViewById(R.id.lstPalettes);
        // The adapter starts empty and is filled in onResume, which runs after onCreate.
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The standard simple_list_item_1 row is a single TextView, so the cast holds;
                // this override only changes the font.
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setTypeface(FontsStyle.getRegulor(ColorSelection.this));
                return row;
            }
        };
        lstPalettes.setAdapter(adapter);
        lstPalettes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ColorSelection.this, ColorSelectionPallete.class);
                intent.putExtra("palletId", palettes.get(position).getPaletteId());
                intent.putExtra("palletName", palettes.get(position).getPaletteName());
                if (isFromGlove) {
                    // The result code is 100, not RESULT_OK, so callers have to test for 100.
                    setResult(100, intent);
                    finish();
                } else {
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Palettes renamed or deleted on the palette screen show on return.
        palettes = SQLite.select().from(ColorPalettes.class).queryList();
        // Clears the rows before adding, so reloading does not list any palette twice.
        adapter.clear();
        for (ColorPalettes palette : palettes) {
            adapter.add(palette.getPaletteName());
        }
    }
}
