/*
 * Lists every ModesMaster row from the DBFlow database and lets the user pick one, edit it, or
 * create a new custom mode. On the first launch, when the table is empty, the code inserts a fixed
 * set of "BBB" favorite modes so that later launches take the load branch instead. Tapping a row
 * either returns the chosen mode id to the caller or opens EditMode, and that screen's result
 * codes edit, remove or add entries. Creating a mode inserts one motion row, two sequence rows and
 * sixteen sequence color rows, reading each generated id back as the highest id in its table.
 * After every structural change, modeMasterDataFinal and finalList are rebuilt from the two
 * section lists, and the adapter is refilled from sectionKeys.
 */
package com.dalvivio.stickyViews;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvivio.EditMode;
import com.dalvivio.R;
import com.dalvivio.dataModel.ColorManager;
import com.dalvivio.datastorage.database.FlashingPatternMaster;
import com.dalvivio.datastorage.database.FlashingPatternMaster_Table;
import com.dalvivio.datastorage.database.ModesMaster;
import com.dalvivio.datastorage.database.MotionMaster;
import com.dalvivio.datastorage.database.SequenceColorModeMaster;
import com.dalvivio.datastorage.database.SequenceModeMaster;
import com.dalvivio.utility.FontsStyle;
import com.dalvivio.utility.Utils;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.queriable.StringQuery;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists a mode picker with two sticky sections: custom modes (category "AAA") first, then the
 * "Emazing Favorites" (every other category). Three parallel lists must stay index-aligned:
 * sectionKeys holds the adapter keys, whose first letter picks the section header;
 * myCustomModesList/emazingFavoritesList hold the names; modeMasterDataFinal holds the rows that
 * are bound and clicked.
 */
public class ModeListActivity extends AppCompatActivity {

    /**
     * Draws the sticky section headers from the adapter's header ids. The onChanged observer
     * invalidates it, so its cached headers follow the current keys.
     */
    private StickyRecyclerHeadersDecoration headersDecor;
    private RecyclerView recyclerView;
    private AnimalsHeadersAdapter adapter;
    /**
     * finalList holds the display-order names, custom first, and is rebuilt or updated together
     * with modeMasterDataFinal. The adapter takes its row text from modeMasterDataFinal, not from
     * finalList.
     */
    private ArrayList<String> myCustomModesList, emazingFavoritesList, sectionKeys, finalList;
    /**
     * Scratch fields that hold the row most recently built by the seeding loop or by addNewMode.
     */
    private ModesMaster mm;
    private FlashingPatternMaster fpmm;
    private MotionMaster motionMaster;
    private SequenceModeMaster seqModeMaster;
    private SequenceColorModeMaster seqColorModeMaster;
    /**
     * Supplies the red, green, blue and disabled colors written into a new mode's sequence slots.
     */
    private ColorManager cm;
    private ImageView imgAdd;
    /**
     * Rows of the custom section, in the same order as myCustomModesList, including the id -1
     * placeholder when there is one.
     */
    ArrayList<ModesMaster> modeMasterDataCustom;
    ArrayList<ModesMaster> modeMasterDataDefault;
    /**
     * Custom rows followed by favorite rows; adapter position p binds and clicks
     * modeMasterDataFinal.get(p).
     */
    ArrayList<ModesMaster> modeMasterDataFinal;
    /**
     * True when the custom section ends with an unsaved placeholder row. Nothing resets it to
     * false, so later additions keep the placeholder last and its row text hidden.
     */
    boolean isListEmpty;
    List<ModesMaster> data;
    TextView txtMenuHeader;
    /**
     * Number of custom entries at the front of sectionKeys. It is the insert index that keeps new
     * custom keys ahead of all "BBB" keys.
     */
    private int myCustomModesListSize;

    @Override
    public void onBackPressed() {
        // Leaves through the same helper as the toolbar back button, so both exits behave alike.
        Utils.BackActivity(ModeListActivity.this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mode_list);

        // Runs after setContentView so that this screen slides in from the right.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        cm = new ColorManager();
        imgAdd = (ImageView) findViewById(R.id.imgAdd);

        // When opened to choose a mode for a gloveset, the screen only picks, so creating modes is
        // hidden.
        if (getIntent().getBooleanExtra("isFromGloveset", false))
            imgAdd.setVisibility(View.INVISIBLE);

        modeMasterDataCustom = new ArrayList<>();
        modeMasterDataDefault = new ArrayList<>();
        modeMasterDataFinal = new ArrayList<>();
        myCustomModesList = new ArrayList<>();
        emazingFavoritesList = new ArrayList<>();
        sectionKeys = new ArrayList<>();
        finalList = new ArrayList<>();
        ImageButton imgBack = (ImageButton) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.BackActivity(ModeListActivity.this);
            }
        });

        // Loads every stored mode in query order; the category of each row decides its section
        // below.
        data = SQLite.select().from(ModesMaster.class).queryList();
        // First launch: 37 keys are built, one "AAA" for the placeholder and "BBB1".."BBB36" for
        // the 36 favorite names added below, so key count and row count match.
        if (data.size() == 0) {
            isListEmpty = true;
            sectionKeys = new ArrayList<>();
            sectionKeys.add("AAA1");
            sectionKeys.add("BBB1");
            sectionKeys.add("BBB2");
            sectionKeys.add("BBB3");
            sectionKeys.add("BBB4");
            sectionKeys.add("BBB5");
            sectionKeys.add("BBB6");
            sectionKeys.add("BBB7");
            sectionKeys.add("BBB8");
            sectionKeys.add("BBB9");
            sectionKeys.add("BBB10");
            sectionKeys.add("BBB11");
            sectionKeys.add("BBB12");
            sectionKeys.add("BBB13");
            sectionKeys.add("BBB14");
            sectionKeys.add("BBB15");
            sectionKeys.add("BBB16");
            sectionKeys.add("BBB17");
            sectionKeys.add("BBB18");
            sectionKeys.add("BBB19");
            sectionKeys.add("BBB20");
            sectionKeys.add("BBB21");
            sectionKeys.add("BBB22");
            sectionKeys.add("BBB23");
            sectionKeys.add("BBB24");
            sectionKeys.add("BBB25");
            sectionKeys.add("BBB26");
            sectionKeys.add("BBB27");
            sectionKeys.add("BBB28");
            sectionKeys.add("BBB29");
            sectionKeys.add("BBB30");
            sectionKeys.add("BBB31");
            sectionKeys.add("BBB32");
            sectionKeys.add("BBB33");
            sectionKeys.add("BBB34");
            sectionKeys.add("BBB35");
            sectionKeys.add("BBB36");

            // The placeholder is never inserted into the database; its id of -1 is what a gloveset
            // caller receives if this row is tapped.
            myCustomModesList.add("Empty");
            ModesMaster modesMaster = new ModesMaster();
            modesMaster.setModeId(-1);
            modesMaster.setModeName("Empty");
            modesMaster.setModeCategory("AAA");
            modeMasterDataCustom.add(modesMaster);

            // Names are added in display order. "CHROMA" appears twice, and each occurrence
            // becomes its own row.
            emazingFavoritesList.add("FESTIVAL");
            emazingFavoritesList.add("ALL AROUND");
            emazingFavoritesList.add("TUTTING");
            emazingFavoritesList.add("TECH");
            emazingFavoritesList.add("MUSICALITY");
            emazingFavoritesList.add("FLOW");
            emazingFavoritesList.add("TOXIC FUSION");
            emazingFavoritesList.add("OVERCLOCKED");
            emazingFavoritesList.add("FRAG MODE");
            emazingFavoritesList.add("CRYO DREAM");
            emazingFavoritesList.add("CHROMATECH");
            emazingFavoritesList.add("COOL CTRL MODE");
            emazingFavoritesList.add("RAV'N REMAKE");
            emazingFavoritesList.add("iMORPH UNITY REMAKE");
            emazingFavoritesList.add("STARRY NIGHT");
            emazingFavoritesList.add("COLOR WHEEL");
            emazingFavoritesList.add("FACEMELT CHROMA");
            emazingFavoritesList.add("COOL 24 MODE");

            emazingFavoritesList.add("HYPER STROBE");
            emazingFavoritesList.add("STROBE");
            emazingFavoritesList.add("STROBIE");
            emazingFavoritesList.add("COOL EZLITE MDOE 1");
            emazingFavoritesList.add("COOL EZLITE MDOE 2");
            emazingFavoritesList.add("COOL EZLITE MDOE 3");
            emazingFavoritesList.add("CHROMA");

            emazingFavoritesList.add("DOPS");
            emazingFavoritesList.add("iNOVA BLINK");
            emazingFavoritesList.add("COOL ENOVA MODE 1");
            emazingFavoritesList.add("COOL ENOVA MODE 2");
            emazingFavoritesList.add("COOL ENOVA MODE 3");
            emazingFavoritesList.add("CHROMA");

            emazingFavoritesList.add("PULSE");
            emazingFavoritesList.add("DASH MORPH");
            emazingFavoritesList.add("STROBE FACE");
            emazingFavoritesList.add("STROBE MORPH");
            emazingFavoritesList.add("SHAPESHIFTER");

            // Each favorite is saved with category "BBB" so the next launch finds rows and takes
            // the else branch. The in-memory object is what fills the favorites section now.
            for (int i = 0; i < emazingFavoritesList.size(); i++) {
                mm = new ModesMaster();
                mm.setModeCategory("BBB");
                mm.setModeName(emazingFavoritesList.get(i));
                mm.insert();
                modeMasterDataDefault.add(mm);
            }

        } else {
            isListEmpty = false;
            for (int i = 0; i < data.size(); i++) {
                new ModesMaster();
                // The category match ignores case, and any category other than "AAA" lands in the
                // favorites section; within each section the query order is kept.
                if (data.get(i).getModeCategory().equalsIgnoreCase("AAA")) {
                    myCustomModesList.add(data.get(i).getModeName());
                    modeMasterDataCustom.add(data.get(i));
                } else {
                    emazingFavoritesList.add(data.get(i).getModeName());
                    modeMasterDataDefault.add(data.get(i));
                }
            }
            // One counter numbers keys across both sections, e.g. 2 custom and 3 favorite rows
            // give AAA1, AAA2, BBB3, BBB4, BBB5. Only the first letter is ever read.
            int cnt = 1;
            // No custom rows were stored, so a lowercase "empty" placeholder with id -1 becomes
            // the single custom entry.
            if (myCustomModesList.size() == 0) {
                sectionKeys.add("AAA" + cnt);
                myCustomModesList.add("empty");
                isListEmpty = true;
                cnt++;
                ModesMaster modesMaster = new ModesMaster();
                modesMaster.setModeId(-1);
                modesMaster.setModeName("empty");
                modesMaster.setModeCategory("AAA");
                modeMasterDataCustom.add(modesMaster);
            } else {
                for (int i = 0; i < myCustomModesList.size(); i++) {
                    sectionKeys.add("AAA" + cnt);
                    cnt++;
                }
            }

            for (int i = 0; i < emazingFavoritesList.size(); i++) {
                sectionKeys.add("BBB" + cnt);
                cnt++;
            }
        }


        // Counts custom entries including any placeholder; for a placeholder-only list this is 1.
        myCustomModesListSize = myCustomModesList.size();

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);

        finalList.addAll(myCustomModesList);
        finalList.addAll(emazingFavoritesList);

        // Same order as the keys (custom then favorites), which is what makes adapter positions
        // valid indexes here.
        modeMasterDataFinal.addAll(modeMasterDataCustom);
        modeMasterDataFinal.addAll(modeMasterDataDefault);

        adapter = new AnimalsHeadersAdapter();
        adapter.addAll(sectionKeys);
        recyclerView.setAdapter(adapter);


        // Orientation is chosen once, at creation: portrait gives a vertical list, and any other
        // configuration value gives a horizontal one.
        int orientation = getLayoutManagerOrientation(getResources().getConfiguration().orientation);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, orientation, false);
        recyclerView.setLayoutManager(layoutManager);

        headersDecor = new StickyRecyclerHeadersDecoration(adapter);
        recyclerView.addItemDecoration(headersDecor);

        StickyRecyclerHeadersTouchListener touchListener =
                new StickyRecyclerHeadersTouchListener(recyclerView, headersDecor);
        // Header taps are delivered here but do nothing.
        touchListener.setOnHeaderClickListener(
                new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {
                    @Override
                    public void onHeaderClick(View header, int position, long headerId) {
                    }
                });
        recyclerView.addOnItemTouchListener(touchListener);


        // The click position is used directly as an index into modeMasterDataFinal.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Picker mode returns result code 109 with the row's modeId and echoes back the
                // caller's "postion" extra, spelled as the caller sent it.
                if (getIntent().getBooleanExtra("isFromGloveset", false)) {
                    Intent intent = new Intent();
                    intent.putExtra("modeId", modeMasterDataFinal.get(position).getModeId());
                    intent.putExtra("postion", getIntent().getIntExtra("postion", 0));
                    setResult(109, intent);
                    Utils.BackActivity(ModeListActivity.this);
                } else {
                    // Edit mode sends the whole row and its position as a string; onActivityResult
                    // parses that string back with Integer.valueOf.
                    Intent intent = new Intent(ModeListActivity.this, EditMode.class);
                    intent.putExtra("modesMaster", modeMasterDataFinal.get(position));
                    intent.putExtra("position", position + "");
                    startActivityForResult(intent, 100);
                }


            }
        }));


        // On each full data change, the headers cached by the decoration are dropped so they are
        // recomputed from the current keys.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecor.invalidateHeaders();


            }
        });

        imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });

        txtMenuHeader = (TextView) findViewById(R.id.txtMenuHeader);
        txtMenuHeader.setTypeface(FontsStyle.getBold(this));


    }

    /**
     * Maps ORIENTATION_PORTRAIT to VERTICAL; landscape and undefined both map to HORIZONTAL.
     */
    private int getLayoutManagerOrientation(int activityOrientation) {
        return (activityOrientation == Configuration.ORIENTATION_PORTRAIT) ?
                LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL;
    }

    /**
     * Asks for a new mode name. OK stays disabled until the field holds text, then routes either
     * to the duplicate notice or to addNewMode.
     */
    public void showDialog() {


        final Dialog dialog = new Dialog(this);
        // The title feature must be requested before setContentView, or the window rejects the
        // request.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_dialog_new_palette);
        // A transparent window background with full-size layout leaves the dialog layout itself to
        // draw the visible card.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        TextView tvTitle = (TextView) dialog.findViewById(R.id.txtHeaderDialog);
        tvTitle.setText(getResources().getString(R.string.new_mode_title));
        tvTitle.setTypeface(FontsStyle.getBold(this));

        TextView tvTitleDiscription = (TextView) dialog.findViewById(R.id.txtDiscriptionDialog);
        tvTitleDiscription.setText(getResources().getString(R.string.mode_alert_msg));
        tvTitleDiscription.setTypeface(FontsStyle.getRegulor(this));

        TextView tvCancel = (TextView) dialog.findViewById(R.id.txtCancel);
        tvCancel.setTypeface(FontsStyle.getBold(this));


        final TextView tvOk = (TextView) dialog.findViewById(R.id.txtOk);
        tvOk.setTypeface(FontsStyle.getBold(this));
        // OK starts grey and disabled because the field starts empty.
        tvOk.setTextColor(Color.parseColor("#808080"));
        tvOk.setEnabled(false);

        final EditText edtPalette = (EditText) dialog.findViewById(R.id.edtPalleteName);
        edtPalette.setTypeface(FontsStyle.getRegulor(this));
        edtPalette.setHint(getResources().getString(R.string.mode_alert_hint));
        edtPalette.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Length is tested before trimming, so text made only of spaces also enables OK.
                if (edtPalette.getText().toString().length() > 0) {
                    tvOk.setTextColor(Color.parseColor("#1081FB"));
                    tvOk.setEnabled(true);
                } else {
                    tvOk.setTextColor(Color.parseColor("#808080"));
                    tvOk.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only custom names are checked, after trimming and with case sensitivity. The
                // placeholder's name is in myCustomModesList, so entering exactly "empty" or
                // "Empty" (whichever is present) shows the duplicate notice.
                dialog.dismiss();
                if (myCustomModesList.contains(edtPalette.getText().toString().trim())) {
                    duplicateInfoDialog();
                } else {

                    addNewMode(edtPalette.getText().toString());
                }

            }
        });
        if (this != null) {
            dialog.show();
        }
    }

    /**
     * Shows a one-button notice that the entered name is taken; the button only dismisses it.
     */
    void duplicateInfoDialog() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_dialog_ok);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        TextView tvTitle = (TextView) dialog.findViewById(R.id.txtHeaderDialog);
        tvTitle.setTypeface(FontsStyle.getRegulor(this));
        tvTitle.setText("Duplicate Name");

        TextView tvTitleDiscription = (TextView) dialog.findViewById(R.id.txtDiscriptionDialog);
        tvTitleDiscription.setTypeface(FontsStyle.getRegulor(this));
        tvTitleDiscription.setText("A mode with this name already exists. Please choose a unique name.");

        TextView tvYes = (TextView) dialog.findViewById(R.id.txtYes);
        tvYes.setTypeface(FontsStyle.getBold(this));

        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        if (this != null) {
            dialog.show();
        }
    }


    /**
     * Saves a new custom mode with its motion and two default sequences, then inserts it into the
     * in-memory lists. A FlashingPatternMaster row with code 1 must exist, because querySingle
     * gives null when no row matches.
     */
    void addNewMode(String modename) {
        mm = new ModesMaster();
        mm.setModeName(modename.trim());
        mm.setModeCategory("AAA");

        motionMaster = new MotionMaster();
        motionMaster.insertMotion(1);
        // The highest motionId is taken as the row just inserted, so no other MotionMaster insert
        // may run between these two steps.
        StringQuery<MotionMaster> query = new StringQuery<>(MotionMaster.class, "SELECT motionId FROM MotionMaster ORDER BY motionId DESC LIMIT 1;");
        MotionMaster temp = query.querySingle();


        mm.setMotionId(temp.getMotionId());
        mm.setMotionStatus(0);

        // Two identical sequences are built, each with eight color slots: red, green, blue, then
        // five disabled, for 16 color rows per mode.
        for (int i = 0; i < 2; i++) {
            // The same code-1 pattern is looked up on each pass, so both sequences share one fpId.
            fpmm = SQLite.select().from(FlashingPatternMaster.class).where(FlashingPatternMaster_Table.code.eq(1)).querySingle();
            seqModeMaster = new SequenceModeMaster();
            seqModeMaster.setFpId(fpmm.getFpId());

            seqColorModeMaster = new SequenceColorModeMaster();

            // Each color insert is followed at once by reading the highest seqColorId, so slot k
            // stores the id of the row inserted just before it; the insert and read must stay
            // paired.
            for (int j = 0; j < 8; j++) {

                if (j == 0) {
                    seqColorModeMaster.insert(cm.getRed());
                    seqModeMaster.setColor1(getLastSeqColorId());
                } else if (j == 1) {
                    seqColorModeMaster.insert(cm.getGreen());
                    seqModeMaster.setColor2(getLastSeqColorId());
                } else if (j == 2) {
                    seqColorModeMaster.insert(cm.getBlue());
                    seqModeMaster.setColor3(getLastSeqColorId());
                } else if (j == 3) {
                    seqColorModeMaster.insert(cm.getDisabled());
                    seqModeMaster.setColor4(getLastSeqColorId());
                } else if (j == 4) {
                    seqColorModeMaster.insert(cm.getDisabled());
                    seqModeMaster.setColor5(getLastSeqColorId());

                } else if (j == 5) {
                    seqColorModeMaster.insert(cm.getDisabled());
                    seqModeMaster.setColor6(getLastSeqColorId());
                } else if (j == 6) {
                    seqColorModeMaster.insert(cm.getDisabled());
                    seqModeMaster.setColor7(getLastSeqColorId());

                } else if (j == 7) {
                    seqColorModeMaster.insert(cm.getDisabled());
                    seqModeMaster.setColor8(getLastSeqColorId());

                }
            }


            seqModeMaster.insert();
            // The new sequence id is read back the same way; pass 0 fills sequenceId1 and pass 1
            // fills sequenceId2.
            StringQuery<SequenceModeMaster> sgquery = new StringQuery<>(SequenceModeMaster.class, "SELECT sequenceId FROM SequenceModeMaster ORDER BY sequenceId DESC LIMIT 1;");
            SequenceModeMaster tempSequenceModeMaster = sgquery.querySingle();
            int generatedId = tempSequenceModeMaster.getSequenceId();
            if (i == 0)
                mm.setSequenceId1(generatedId);
            else if (i == 1)
                mm.setSequenceId2(generatedId);


        }

        // The mode is inserted only after both sequence ids are set; getLastMode below reads it
        // back together with its generated modeId.
        mm.insert();

        if (isListEmpty) {
            myCustomModesList.add(modename.trim());

            ModesMaster mdm = getLastMode();
            modeMasterDataCustom.add(mdm);

            // swap the new entry with the "empty" placeholder so the placeholder stays last
            int size = myCustomModesList.size();
            // Trace with ["empty"] plus "Neo": size 2, tempSize 1 and size 0, so the swap yields
            // ["Neo","empty"] and the same swap is applied to the rows.
            --size;
            int tempSize = size;
            String val1 = myCustomModesList.get(--size);
            String val2 = myCustomModesList.get(tempSize);
            myCustomModesList.set(tempSize, val1);
            myCustomModesList.set(size, val2);

            ModesMaster mode1 = modeMasterDataCustom.get(size);
            ModesMaster mode2 = modeMasterDataCustom.get(tempSize);
            modeMasterDataCustom.set(tempSize, mode1);
            modeMasterDataCustom.set(size, mode2);

            // The key is inserted at the custom count, ahead of every "B" key, e.g. count 1 gives
            // "AAA11" at index 1. Only its leading 'A' matters, so the custom header still covers
            // it.
            sectionKeys.add(myCustomModesListSize, "AAA" + myCustomModesListSize + "1");
            myCustomModesListSize++;

        } else {
            // Without a placeholder, the name is appended and its key is inserted just before the
            // first favorite key.
            myCustomModesList.add(modename.trim());

            sectionKeys.add(myCustomModesListSize, "AAA" + myCustomModesListSize + "1");
            ModesMaster mdm = getLastMode();
            modeMasterDataCustom.add(mdm);
            myCustomModesListSize++;

        }

        // Both derived lists are rebuilt from the section lists before the adapter is refilled
        // from sectionKeys, so bound positions line up again.
        adapter.clear();
        finalList.clear();
        finalList.addAll(myCustomModesList);
        finalList.addAll(emazingFavoritesList);

        modeMasterDataFinal.clear();
        modeMasterDataFinal.addAll(modeMasterDataCustom);
        modeMasterDataFinal.addAll(modeMasterDataDefault);
        adapter.addAll(sectionKeys);


    }

    /**
     * Returns the highest seqColorId. It relies on the insert made just before each call, since
     * querySingle gives null on an empty table.
     */
    public int getLastSeqColorId() {

        StringQuery<SequenceColorModeMaster> query = new StringQuery<>(SequenceColorModeMaster.class, "SELECT seqColorId FROM SequenceColorModeMaster ORDER BY seqColorId DESC LIMIT 1;");
        return query.querySingle().getSeqColorId();
    }

    /**
     * Returns the full row with the highest modeId; addNewMode calls it right after inserting the
     * new mode.
     */
    public ModesMaster getLastMode() {
        StringQuery<ModesMaster> query = new StringQuery<>(ModesMaster.class, "SELECT * FROM ModesMaster ORDER BY modeId DESC LIMIT 1;");
        return query.querySingle();
    }


    /**
     * Only the result code is checked, not the request code: 100 replaces a row, 102 removes a
     * custom row and 103 adds a custom entry through refresh.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 100) {
            int position = Integer.valueOf(data.getStringExtra("position"));
            ModesMaster modesMaster = (ModesMaster) data.getSerializableExtra("modeMaster");
            // The matching section lists are updated too, so a later full rebuild keeps the edit.
            modeMasterDataFinal.set(position, modesMaster);
            finalList.set(position, modesMaster.getModeName());
            // Positions below the custom count belong to the custom section; otherwise the
            // favorites index is offset by it, e.g. 3 custom rows and position 4 give favorites
            // index 1.
            if (position < modeMasterDataCustom.size()) {
                modeMasterDataCustom.set(position, modesMaster);
                myCustomModesList.set(position, modesMaster.getModeName());
            } else {
                modeMasterDataDefault.set(position - modeMasterDataCustom.size(), modesMaster);
                emazingFavoritesList.set(position - modeMasterDataCustom.size(), modesMaster.getModeName());
            }

            adapter.notifyDataSetChanged();
        } else if (resultCode == 102) {
            int position = Integer.valueOf(data.getStringExtra("position"));
            myCustomModesList.remove(position);
            sectionKeys.remove(position);
            modeMasterDataCustom.remove(position);
            myCustomModesListSize--;
            adapter.clear();
            finalList.clear();
            finalList.addAll(myCustomModesList);
            finalList.addAll(emazingFavoritesList);

            modeMasterDataFinal.clear();
            modeMasterDataFinal.addAll(modeMasterDataCustom);
            modeMasterDataFinal.addAll(modeMasterDataDefault);
            adapter.addAll(sectionKeys);


        } else if (resultCode == 103) {

            int position = Integer.valueOf(data.getStringExtra("position"));
            ModesMaster modesMaster = (ModesMaster) data.getSerializableExtra("modeMaster");
            // Only a custom-category result overwrites its row before refresh rebuilds the lists.
            if (modesMaster.getModeCategory().equals("AAA")) {
                modeMasterDataCustom.set(position, modesMaster);
            }

            // refresh receives the section key at this position as its name argument and takes the
            // row to add from getLastMode.
            refresh(sectionKeys.get(position));

        }

    }


    /**
     * Repeats the list-side steps of addNewMode without any database insert: it appends the name
     * and the highest-id mode row, keeps a placeholder last, inserts an "A" key and rebuilds
     * everything.
     */
    void refresh(String modename) {

        if (isListEmpty) {
            myCustomModesList.add(modename.trim());

            ModesMaster mdm = getLastMode();
            modeMasterDataCustom.add(mdm);

            // swap the new entry with the "empty" placeholder so the placeholder stays last
            int size = myCustomModesList.size();
            --size;
            int tempSize = size;
            String val1 = myCustomModesList.get(--size);
            String val2 = myCustomModesList.get(tempSize);
            myCustomModesList.set(tempSize, val1);
            myCustomModesList.set(size, val2);

            ModesMaster mode1 = modeMasterDataCustom.get(size);
            ModesMaster mode2 = modeMasterDataCustom.get(tempSize);
            modeMasterDataCustom.set(tempSize, mode1);
            modeMasterDataCustom.set(size, mode2);

            sectionKeys.add(myCustomModesListSize, "AAA" + myCustomModesListSize + "1");
            myCustomModesListSize++;

        } else {
            myCustomModesList.add(modename.trim());

            sectionKeys.add(myCustomModesListSize, "AAA" + myCustomModesListSize + "1");
            ModesMaster mdm = getLastMode();
            modeMasterDataCustom.add(mdm);
            myCustomModesListSize++;

        }

        adapter.clear();
        finalList.clear();
        finalList.addAll(myCustomModesList);
        finalList.addAll(emazingFavoritesList);

        modeMasterDataFinal.clear();
        modeMasterDataFinal.addAll(modeMasterDataCustom);
        modeMasterDataFinal.addAll(modeMasterDataDefault);
        adapter.addAll(sectionKeys);


    }

    /**
     * Adapter whose items are the sectionKeys keys. Headers come from the key's first letter, and
     * row text comes from modeMasterDataFinal at the same position.
     */
    private class AnimalsHeadersAdapter extends AnimalsAdapter<RecyclerView.ViewHolder>
            implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
        /**
         * RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
         * row.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_item, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TextView textView = (TextView) holder.itemView.findViewById(R.id.item);
            // Row text comes from modeMasterDataFinal at the same position, not from the adapter's
            // key.
            textView.setText(modeMasterDataFinal.get(position).getModeName());
            View v = holder.itemView.findViewById(R.id.itemDivider);
            // Index myCustomModesList.size() - 1 is the last custom row and gets the lighter
            // divider that ends the section. With a placeholder (e.g. two modes plus placeholder,
            // index 2), that row also hides its text.
            if (isListEmpty) {
                if ((myCustomModesList.size() - 1) == position) {
                    v.setBackgroundColor(Color.parseColor("#EDEDED"));
                    textView.setVisibility(View.GONE);
                } else {
                    v.setBackgroundColor(Color.parseColor("#C8C7CC"));
                    textView.setVisibility(View.VISIBLE);
                }

            } else {
                if ((myCustomModesList.size() - 1) == position) {
                    v.setBackgroundColor(Color.parseColor("#EDEDED"));
                } else {
                    v.setBackgroundColor(Color.parseColor("#C8C7CC"));
                }
            }

        }

        @Override
        public long getHeaderId(int position) {
            // The id is the first letter's char code, 'A' = 65 and 'B' = 66, so all custom keys
            // share one header and all favorite keys share another, as long as every "A" key comes
            // before every "B" key.
            return getItem(position).charAt(0);
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_header, parent, false);
            // The header layout's root is cast to a TextView when bound below, so view_header must
            // have a TextView at its root.
            return new RecyclerView.ViewHolder(view) {
            };
        }


        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
            TextView textView = (TextView) holder.itemView;
            // The header text is chosen from the key's first letter; a key starting with any other
            // letter leaves the recycled text unchanged.
            if (getItem(position).charAt(0) == 'A') {
                textView.setText("My Custom Modes");
            } else if (getItem(position).charAt(0) == 'B') {
                textView.setText("Emazing Favorites");
            }
        }


    }
}
