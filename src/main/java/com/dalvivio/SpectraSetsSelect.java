/*
 * Lets the user pick one glove set to start from, out of three categories read from the
 * GloveSetMaster table: seven fixed classic tiles, a grid of custom sets and a grid of downloaded
 * sets. fillMySpectraSets must run after init, because it fills the tile views that init looks up
 * and it relies on btnNext being set. Each tap records the category in lastSelected and the
 * position in index, clears the previous category's selection, and shows the Next button. Next
 * opens CreatGloveSetsActivity with the chosen set's id and the names of all custom and downloaded
 * sets, and a RESULT_OK from that screen is passed on through Utils.BackActivity.
 */
package com.dalvivio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivio.customViews.CustomGridView;
import com.dalvivio.datastorage.database.GloveSetMaster;
import com.dalvivio.datastorage.database.GloveSetMaster_Table;
import com.dalvivio.utility.FontsStyle;
import com.dalvivio.utility.Utils;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

public class SpectraSetsSelect extends Activity {

    /**
     * Parallel arrays for the seven classic tiles; slot k shows classic set k from
     * gloveSetMasterClassic and maps to index k when tapped.
     */
    LinearLayout[] layGloves;
    TextView[] txtGloves;
    ImageView[] imgGloves;

    /**
     * Set while an adapter binds a row and cleared afterwards; the tile and grid click handlers do
     * nothing while it is set.
     */
    boolean isClicked = false;

    CustomGridView grdMyCustomSets, grdDownloads;
    Button btnNext;
    MySpectraSetsSelectAdapter1 adpt;
    TextView txtheader_mycustom, txtheader_emazingFav;
    ImageButton imgBack;
    /**
     * One flag per custom set, filled with false in fillMySpectraSets; the click handlers only
     * ever reset these flags to false.
     */
    ArrayList<Boolean> isSelected = new ArrayList<Boolean>();

    /**
     * Rows with gloveSetCategory 0, 1 and 2 respectively; index is an offset into whichever of
     * these lists lastSelected names.
     */
    List<GloveSetMaster> gloveSetMasterClassic;
    List<GloveSetMaster> gloveSetMasterCustom;
    List<GloveSetMaster> gloveSetMasterDownloads;

    TextView txtMenuHeader;

    /**
     * Position of the current pick within the list chosen by lastSelected; for a classic tile it
     * is the tile number minus one.
     */
    int index = 0;
    int lastSelected = 0;//0-custom ,1-classics,2-downloads

    ArrayList<Boolean> isSelectedDownloads = new ArrayList<Boolean>();

    MySpectraSetsSelectAdapterDownalod adptDownloads;

    /**
     * Feeds the downloads grid from gloveSetMasterDownloads, reusing row views through a
     * ViewHolder stored as the view's tag.
     */
    public class MySpectraSetsSelectAdapterDownalod extends BaseAdapter {

        private Context context;
        LayoutInflater inflater;

        public MySpectraSetsSelectAdapterDownalod(Context context) {
            this.context = context;
            inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

        private class ViewHolder {
            TextView itemName;
            ImageView imageView;
            LinearLayout linearLayout;

            public ViewHolder(View v) {
                itemName = (TextView) v.findViewById(R.id.txtMySpectraName);
                imageView = (ImageView) v.findViewById(R.id.imgMySpectralogo);
                linearLayout = (LinearLayout) v.findViewById(R.id.layMyspectraSelectlay);
            }
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (!isClicked) {
                isClicked = true;
                // A recycled row already carries its holder in its tag, so the findViewById
                // lookups run once per inflated row.
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.row_myspectra_select, null);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                // The list is read at bind time, so each call shows the current contents of
                // gloveSetMasterDownloads at this position.
                holder.imageView.setImageResource(gloveSetMasterDownloads.get(position).getGloveSetImg());
                holder.itemName.setText(gloveSetMasterDownloads.get(position).getGloveSetName());

                holder.itemName.setTypeface(FontsStyle.getRegulor(context));
                isClicked = false;
            }
            return convertView;
        }

        @Override
        public int getCount() {
            return gloveSetMasterDownloads.size();
        }

        @Override
        public Object getItem(int position) {
            return gloveSetMasterDownloads.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are list positions, so they only identify a set while the list is unchanged.
            return position;
        }
    }

    /**
     * Same binding as the downloads adapter, but over gloveSetMasterCustom for the custom-sets
     * grid.
     */
    public class MySpectraSetsSelectAdapter1 extends BaseAdapter {

        private Context context;
        LayoutInflater inflater;

        public MySpectraSetsSelectAdapter1(Context context) {
            this.context = context;
            inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

        private class ViewHolder {
            TextView itemName;
            ImageView imageView;
            LinearLayout linearLayout;

            public ViewHolder(View v) {
                itemName = (TextView) v.findViewById(R.id.txtMySpectraName);
                imageView = (ImageView) v.findViewById(R.id.imgMySpectralogo);
                linearLayout = (LinearLayout) v.findViewById(R.id.layMyspectraSelectlay);
            }
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (!isClicked) {
                isClicked = true;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.row_myspectra_select, null);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                holder.imageView.setImageResource(gloveSetMasterCustom.get(position).getGloveSetImg());
                holder.itemName.setText(gloveSetMasterCustom.get(position).getGloveSetName());

                holder.itemName.setTypeface(FontsStyle.getRegulor(context));
                isClicked = false;
            }
            return convertView;
        }

        @Override
        public int getCount() {
            return gloveSetMasterCustom.size();
        }

        @Override
        public Object getItem(int position) {
            return gloveSetMasterCustom.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }

    @Override
    public void onBackPressed() {
        Utils.BackActivity(SpectraSetsSelect.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spectra_sets_select);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        // init must come first: fillMySpectraSets writes into the tile views and uses btnNext,
        // both of which are looked up in init.
        init();
        fillMySpectraSets();

    }

    void init() {

        txtMenuHeader = (TextView) findViewById(R.id.txtMenuHeader);
        txtMenuHeader.setTypeface(FontsStyle.getBold(this));

        btnNext = (Button) findViewById(R.id.btnNext);
        btnNext.setTypeface(FontsStyle.getRegulor(this));
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Names are collected from custom and downloaded sets only; classic set names are
                // not included.
                ArrayList<String> names = new ArrayList<String>();
                int k;
                for (k = 0; k < gloveSetMasterCustom.size(); k++) {
                    names.add(gloveSetMasterCustom.get(k).getGloveSetName());
                }
                for (k = 0; k < gloveSetMasterDownloads.size(); k++) {
                    names.add(gloveSetMasterDownloads.get(k).getGloveSetName());
                }

                Intent i = new Intent(SpectraSetsSelect.this, CreatGloveSetsActivity.class);
                // Example: after tapping the fourth cell of the downloads grid, lastSelected is 2
                // and index is 3, so the id of gloveSetMasterDownloads.get(3) is sent.
                if (lastSelected == 1) {
                    i.putExtra("gloveSetId", gloveSetMasterClassic.get(index).getGloveSetId());
                } else if (lastSelected == 0) {
                    i.putExtra("gloveSetId", gloveSetMasterCustom.get(index).getGloveSetId());
                } else if (lastSelected == 2) {
                    i.putExtra("gloveSetId", gloveSetMasterDownloads.get(index).getGloveSetId());
                }

                i.putStringArrayListExtra("names", names);
                // Request code 102 is the one matched in onActivityResult.
                startActivityForResult(i, 102);
            }
        });


        layGloves = new LinearLayout[7];
        layGloves[0] = (LinearLayout) findViewById(R.id.layGlove1);
        layGloves[1] = (LinearLayout) findViewById(R.id.layGlove2);
        layGloves[2] = (LinearLayout) findViewById(R.id.layGlove3);
        layGloves[3] = (LinearLayout) findViewById(R.id.layGlove4);
        layGloves[4] = (LinearLayout) findViewById(R.id.layGlove5);
        layGloves[5] = (LinearLayout) findViewById(R.id.layGlove6);
        layGloves[6] = (LinearLayout) findViewById(R.id.layGlove7);

        txtGloves = new TextView[7];
        txtGloves[0] = (TextView) findViewById(R.id.txtGlove1);
        txtGloves[1] = (TextView) findViewById(R.id.txtGlove2);
        txtGloves[2] = (TextView) findViewById(R.id.txtGlove3);
        txtGloves[3] = (TextView) findViewById(R.id.txtGlove4);
        txtGloves[4] = (TextView) findViewById(R.id.txtGlove5);
        txtGloves[5] = (TextView) findViewById(R.id.txtGlove6);
        txtGloves[6] = (TextView) findViewById(R.id.txtGlove7);

        imgGloves = new ImageView[7];
        imgGloves[0] = (ImageView) findViewById(R.id.imgGlove1);
        imgGloves[1] = (ImageView) findViewById(R.id.imgGlove2);
        imgGloves[2] = (ImageView) findViewById(R.id.imgGlove3);
        imgGloves[3] = (ImageView) findViewById(R.id.imgGlove4);
        imgGloves[4] = (ImageView) findViewById(R.id.imgGlove5);
        imgGloves[5] = (ImageView) findViewById(R.id.imgGlove6);
        imgGloves[6] = (ImageView) findViewById(R.id.imgGlove7);

        // All seven tiles share one listener, which tells them apart by view id.
        for (int i = 0; i < 7; i++) {
            layGloves[i].setOnClickListener(AllBtnOnclick);
            txtGloves[i].setTypeface(FontsStyle.getRegulor(this));
        }

        txtheader_mycustom = (TextView) findViewById(R.id.txtheader_mycustom);
        txtheader_emazingFav = (TextView) findViewById(R.id.txtheader_emazingFav);

        txtheader_mycustom.setTypeface(FontsStyle.getRegulor(this));
        txtheader_emazingFav.setTypeface(FontsStyle.getRegulor(this));

        imgBack = (ImageButton) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.BackActivity(SpectraSetsSelect.this);
            }
        });
    }

    //Deselect all classic sets and select the clicked one
    View.OnClickListener AllBtnOnclick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            if (!isClicked) {
                btnNext.setVisibility(View.VISIBLE);
                int no = 0;


                // Maps the tapped tile to 1 through 7. The listener is only attached to the seven
                // tiles, so one branch always matches. Example: tapping layGloves[2] gives no 3
                // and index 2.
                if (v.getId() == layGloves[0].getId()) {
                    no = 1;
                } else if (v.getId() == layGloves[1].getId()) {
                    no = 2;
                } else if (v.getId() == layGloves[2].getId()) {
                    no = 3;
                } else if (v.getId() == layGloves[3].getId()) {
                    no = 4;
                } else if (v.getId() == layGloves[4].getId()) {
                    no = 5;
                } else if (v.getId() == layGloves[5].getId()) {
                    no = 6;
                } else if (v.getId() == layGloves[6].getId()) {
                    no = 7;
                }
                index = no - 1;
                // Clears every tile highlight before the tapped tile is coloured, so only one
                // classic tile is highlighted at a time.
                removeSelectionGrid(no);

                layGloves[no - 1].setBackgroundColor(getResources().getColor(R.color.button_select_box));
                // Only the category that was selected before this tap has its flags reset, and its
                // grid is refreshed so its rows rebind.
                if (lastSelected == 0) {
                    removeSelection(isSelected.size());
                    adpt.notifyDataSetChanged();
                }
                if (lastSelected == 2) {
                    removeDownloadsSelection(isSelectedDownloads.size());
                    adptDownloads.notifyDataSetChanged();
                }
                isClicked = false;
                // Updated last so that the checks above still see the previous category.
                lastSelected = 1;
            }
        }

    };

    /**
     * Sets the background of all seven classic tiles to colour 0, which is fully transparent.
     */
    void removeSelectionGrid(int i) {
        for (int j = 0; j < 7; j++) {
            layGloves[j].setBackgroundColor(0);
        }


    }

    void fillMySpectraSets() {

        gloveSetMasterClassic = SQLite.select()
                .from(GloveSetMaster.class)
                .where(GloveSetMaster_Table.gloveSetCategory.is(0))
                .queryList();

        gloveSetMasterCustom = SQLite.select()
                .from(GloveSetMaster.class)
                .where(GloveSetMaster_Table.gloveSetCategory.is(1))
                .queryList();

        gloveSetMasterDownloads = SQLite.select()
                .from(GloveSetMaster.class)
                .where(GloveSetMaster_Table.gloveSetCategory.is(2))
                .queryList();

        // An empty category hides its whole section, so its grid is never visible.
        if (gloveSetMasterDownloads.size() == 0) {
            findViewById(R.id.layDownloadsets).setVisibility(View.GONE);
        } else {
            findViewById(R.id.layDownloadsets).setVisibility(View.VISIBLE);
        }

        if (gloveSetMasterCustom.size() == 0) {
            findViewById(R.id.layCustomsets).setVisibility(View.GONE);
        } else {
            findViewById(R.id.layCustomsets).setVisibility(View.VISIBLE);
        }
        // The flag lists grow on each call; this method is only called once, from onCreate.
        for (int i = 0; i < gloveSetMasterCustom.size(); i++) {
            isSelected.add(false);
        }
        for (int i = 0; i < gloveSetMasterDownloads.size(); i++) {
            isSelectedDownloads.add(false);
        }
        // Requires at least seven classic rows, because with fewer get(i) throws
        // IndexOutOfBoundsException. Any classic rows beyond the seventh are not shown.
        for (int i = 0; i < 7; i++) {
            txtGloves[i].setText(gloveSetMasterClassic.get(i).getGloveSetName());
            imgGloves[i].setImageResource(gloveSetMasterClassic.get(i).getGloveSetImg());
        }
        grdMyCustomSets = (CustomGridView) findViewById(R.id.grdMyCustomSets);
        grdDownloads = (CustomGridView) findViewById(R.id.grdMyDownloadSets);
        adpt = new MySpectraSetsSelectAdapter1(SpectraSetsSelect.this);
        grdMyCustomSets.setAdapter(adpt);
        // The grid's own selector draws the highlight for the tapped cell, so the item listener
        // below only updates index and lastSelected.
        grdMyCustomSets.setSelector(R.color.button_select_box);
        grdMyCustomSets.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                if (!isClicked) {
                    btnNext.setVisibility(View.VISIBLE);
                    index = position;

                    // Leaving the classic category clears the tile highlights. Leaving downloads
                    // resets its flags and rebinds that grid.
                    if (lastSelected == 1) {
                        removeSelectionGrid(0);
                    }
                    if (lastSelected == 2) {
                        removeDownloadsSelection(isSelectedDownloads.size());
                        adptDownloads.notifyDataSetChanged();
                    }
                    isClicked = false;
                    lastSelected = 0;
                }
            }
        });
        adptDownloads = new MySpectraSetsSelectAdapterDownalod(SpectraSetsSelect.this);
        grdDownloads.setAdapter(adptDownloads);
        grdDownloads.setSelector(R.color.button_select_box);
        grdDownloads.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                if (!isClicked) {
                    btnNext.setVisibility(View.VISIBLE);
                    index = position;

                    // Mirror of the custom-grid handler: clears whichever of classic or custom was
                    // selected before.
                    if (lastSelected == 1) {
                        removeSelectionGrid(0);
                    }
                    if (lastSelected == 0) {
                        removeSelection(isSelected.size());
                        adpt.notifyDataSetChanged();
                    }
                    isClicked = false;
                    lastSelected = 2;
                }
            }
        });


    }

    /**
     * Resets the first j custom flags; every caller passes the full list size.
     */
    void removeSelection(int j) {

        for (int i = 0; i < j; i++) {
            isSelected.set(i, false);
        }
    }

    void removeDownloadsSelection(int j) {

        for (int i = 0; i < j; i++) {
            isSelectedDownloads.set(i, false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from the set-creation screen also leaves this picker through
        // Utils.BackActivity. Any other result keeps the user here so they can choose again.
        if (requestCode == 102) {
            if (resultCode == RESULT_OK) {
                Utils.BackActivity(SpectraSetsSelect.this);
            }
        }

    }
}
