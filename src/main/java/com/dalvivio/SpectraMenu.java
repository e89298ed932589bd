/*
 * onCreate wires the five menu entries through open, each starting its own screen with no extras,
 * and makes a tap on a glove set open ModeSelection with that set's id. onResume reloads every
 * GloveSetMaster row into gloveSets and notifies the adapter. GloveSetsAdapter reads the gloveSets
 * field on every call rather than keeping its own copy, so swapping the list and notifying is
 * enough to refresh the rows.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvivio.datastorage.database.GloveSetMaster;
import com.dalvivio.share.SharedGloveList;
import com.dalvivio.stickyViews.ModeListActivity;
import com.dalvivio.utility.FontsStyle;
import com.dalvivio.utility.Utils;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

/**
 * The glove-set menu: my glove sets (a tap opens the set's modes), creating a set, the mode
 * library, flashing patterns, colour palettes and the community.
 */
public class SpectraMenu extends Activity {
    ListView lstGloveSets;
    /**
     * Replaced on every onResume; the adapter and the tap handler always read this field, so they
     * see the current list.
     */
    List<GloveSetMaster> gloveSets = new ArrayList<>();
    GloveSetsAdapter adapter;

    @Override
    public void onBackPressed() {
        Utils.BackActivity(SpectraMenu.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spectra_menu);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        TextView txtMenuHeader = (TextView) findViewById(R.id.txtMenuHeader);
        txtMenuHeader.setTypeface(FontsStyle.getBold(this));
        ((ImageButton) findViewById(R.id.imgBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Each entry gets the regular font and opens its screen on tap.
        open(R.id.txtCreateGloveSet, SpectraSetsSelect.class);
        open(R.id.txtModeLibrary, ModeListActivity.class);
        open(R.id.txtFlashingPatterns, FlashingPatternActivity.class);
        open(R.id.txtColorPalettes, ColorSelection.class);
        open(R.id.txtMenuCommunity, SharedGloveList.class);

        lstGloveSets = (ListView) findViewById(R.id.lstGloveSets);
        adapter = new GloveSetsAdapter();
        lstGloveSets.setAdapter(adapter);
        lstGloveSets.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SpectraMenu.this, ModeSelection.class);
                // The set's id is the only thing passed; ModeSelection works from it.
                intent.putExtra("gloveSetId", gloveSets.get(position).getGloveSetId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets created, renamed, downloaded or deleted on other screens show on return.
        gloveSets = SQLite.select().from(GloveSetMaster.class).queryList();
        // The adapter reads the new gloveSets list on its next draw.
        adapter.notifyDataSetChanged();
    }

    /**
     * Sets the menu entry's font and makes a tap start the screen with a plain Intent, no extras.
     */
    private void open(int id, final Class<? extends Activity> screen) {
        TextView item = (TextView) findViewById(id);
        item.setTypeface(FontsStyle.getRegulor(this));
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SpectraMenu.this, screen));
            }
        });
    }

    class GloveSetsAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return gloveSets.size();
        }

        @Override
        public Object getItem(int position) {
            return gloveSets.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is the glove set's id, not its position.
            return gloveSets.get(position).getGloveSetId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused; the image and name are set again on every call.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.row_myspectra_select, parent, false);
            }
            ((ImageView) convertView.findViewById(R.id.imgMySpectralogo)).setImageResource(gloveSets.get(position).getGloveSetImg());
            TextView name = (TextView) convertView.findViewById(R.id.txtMySpectraName);
            name.setTypeface(FontsStyle.getRegulor(SpectraMenu.this));
            name.setText(gloveSets.get(position).getGloveSetName());
            return convertView;
        }
    }
}
