/*
 * Lets the user copy an existing glove set under a new name and a chosen icon. The new set is
 * written into two parallel groups of tables, the main ones and the Clone ones. The grid adapter
 * and the name watcher both read the shared isSelected list, and the check button is shown only
 * when a name is typed and one icon is selected. Pressing check copies the source set named by the
 * "gloveSetId" intent extra. It copies the set row, then each of its modes, and for each mode its
 * motion row and up to two sequence rows with their eight colors and flashing pattern. Each new
 * row's id is read back and stored on its parent before the parent is inserted. The activity then
 * returns RESULT_OK and leaves.
 */
package com.dalvivio;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivio.datastorage.database.GloveSetFlashingPatternMaster;
import com.dalvivio.datastorage.database.GloveSetFlashingPatternMaster_Table;
import com.dalvivio.datastorage.database.GloveSetMaster;
import com.dalvivio.datastorage.database.GloveSetMaster_Table;
import com.dalvivio.datastorage.database.GloveSetModesMaster;
import com.dalvivio.datastorage.database.GloveSetModesMaster_Table;
import com.dalvivio.datastorage.database.GloveSetMotionMaster;
import com.dalvivio.datastorage.database.GloveSetMotionMaster_Table;
import com.dalvivio.datastorage.database.GloveSetSequenceColorModeMaster;
import com.dalvivio.datastorage.database.GloveSetSequenceColorModeMaster_Table;
import com.dalvivio.datastorage.database.GloveSetSequenceModeMaster;
import com.dalvivio.datastorage.database.GloveSetSequenceModeMaster_Table;
import com.dalvivio.datastorage.database.restore.GloveSetFlashingPatternMasterClone;
import com.dalvivio.datastorage.database.restore.GloveSetFlashingPatternMasterClone_Table;
import com.dalvivio.datastorage.database.restore.GloveSetMasterClone;
import com.dalvivio.datastorage.database.restore.GloveSetModesMasterClone;
import com.dalvivio.datastorage.database.restore.GloveSetModesMasterClone_Table;
import com.dalvivio.datastorage.database.restore.GloveSetMotionMasterClone;
import com.dalvivio.datastorage.database.restore.GloveSetMotionMasterClone_Table;
import com.dalvivio.datastorage.database.restore.GloveSetSequenceColorModeMasterClone;
import com.dalvivio.datastorage.database.restore.GloveSetSequenceColorModeMasterClone_Table;
import com.dalvivio.datastorage.database.restore.GloveSetSequenceModeMasterClone;
import com.dalvivio.datastorage.database.restore.GloveSetSequenceModeMasterClone_Table;
import com.dalvivio.utility.FontsStyle;
import com.dalvivio.utility.Utils;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.queriable.StringQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * Expects the intent extras "names" (existing set names used for the duplicate check) and
 * "gloveSetId" (the set to copy, default 1).
 */
public class CreatGloveSetsActivity extends Activity {


    TextView txtHeader;
    ImageButton btnCheck, btnEdit, imgBack;
    EditText edtGloveSetName;
    GridView grdNewFlashinPatter;
    /**
     * Static, so it is shared by every instance of this activity. It is set once a save starts and
     * is cleared in init and after a duplicate-name rejection.
     */
    public static boolean isClicked = false;
    /**
     * Holds one flag per entry of gloveSets. At most one flag is true, because each grid tap
     * clears every flag before setting its own.
     */
    ArrayList<Boolean> isSelected;

    CreateFlashinPatternAdapter adpt;
    /**
     * Names that already exist, matched exactly against the trimmed input before a save.
     */
    ArrayList<String> names;

    @Override
    public void onBackPressed() {
        // Back goes through the same Utils.BackActivity call as the back arrow and a finished
        // save.
        Utils.BackActivity(CreatGloveSetsActivity.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_glove_sets_activity);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        // init must run first because it binds the views. fillMySpectraSets then builds
        // isSelected, which the name watcher reads when text changes.
        init();
        fillMySpectraSets();
    }

    /**
     * For Initialization
     */
    void init() {
        // Comes straight from the launching intent. The duplicate check calls contains on this
        // list.
        names = getIntent().getStringArrayListExtra("names");
        isClicked = false;
        txtHeader = (TextView) findViewById(R.id.txtHeader);
        txtHeader.setTypeface(FontsStyle.getBold(this));
        btnCheck = (ImageButton) findViewById(R.id.btnCheck);
        btnEdit = (ImageButton) findViewById(R.id.btnEdit);
        btnCheck.setOnClickListener(AllBtnOnclick);
        btnEdit.setOnClickListener(AllBtnOnclick);

        edtGloveSetName = (EditText) findViewById(R.id.edtFlashinPatterName);
        // Shows a Done action on the keyboard instead of a newline or next key.
        edtGloveSetName.setImeOptions(EditorInfo.IME_ACTION_DONE);
        edtGloveSetName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same visibility rule as the grid click handler. For example, "  " trims to
                // length 0 and hides the button even when an icon is selected.
                if (edtGloveSetName.getText().toString().trim().length() > 0 && isSelected()) {
                    btnCheck.setVisibility(View.VISIBLE);
                } else {
                    btnCheck.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        imgBack = (ImageButton) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Utils.BackActivity(CreatGloveSetsActivity.this);
            }
        });
    }

    /**
     * Returns true at the first true flag and false when none is set or the list is empty.
     */
    boolean isSelected() {
        for (int i = 0; i < isSelected.size(); i++) {
            if (isSelected.get(i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Set data to the glove sets GridView
     */
    void fillMySpectraSets() {
        grdNewFlashinPatter = (GridView) findViewById(R.id.grdNewFlashinPatter);
        // Starts with every icon unselected. With the 21 entries of gloveSets this is 21 false
        // flags, index for index with the grid positions.
        isSelected = new ArrayList<Boolean>();

        for (int i = 0; i < gloveSets.length; i++) {
            isSelected.add(i, false);
        }
        // The adapter reads gloveSets and isSelected directly, so isSelected must be filled before
        // the grid asks for views.
        adpt = new CreateFlashinPatternAdapter(this);
        grdNewFlashinPatter.setAdapter(adpt);

    }

    /**
     * Set All Btn Listener
     */
    View.OnClickListener AllBtnOnclick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The listener is shared by both buttons, so it branches on the id of the clicked
            // view.
            if (v.getId() == btnCheck.getId()) {
                // Ignores further taps once a save has started.
                if (!isClicked) {
                    // The match is exact and case-sensitive after trimming. " Fire " becomes
                    // "Fire" and is rejected if "Fire" is in names, while "fire" is accepted.
                    if (!names.contains(edtGloveSetName.getText().toString().trim())) {
                        isClicked = true;

                        getIntent().getIntExtra("id", 0);
                        // Stays 0 if no flag is true. The check button is only visible when one is
                        // set, so normally img becomes the drawable id of the single selected
                        // icon.
                        int img = 0;
                        for (int i = 0; i < isSelected.size(); i++) {
                            if (isSelected.get(i)) {
                                img = gloveSets[i];
                                break;
                            }
                        }

                        // Loads the source set row, by the "gloveSetId" extra or by id 1 when the
                        // extra is absent.
                        GloveSetMaster copyGlobSetMaster = SQLite.select().from(GloveSetMaster.class).where(GloveSetMaster_Table.gloveSetId.is(getIntent().getIntExtra("gloveSetId", 1))).querySingle();


                        // When no source row exists, nothing is written, but the activity still
                        // reports RESULT_OK and closes below.
                        if (copyGlobSetMaster != null) {
                            GloveSetMaster gloveSetMaster = new GloveSetMaster();
                            gloveSetMaster.setGloveSetActiveTab(copyGlobSetMaster.getGloveSetActiveTab());
                            gloveSetMaster.setGloveSetDemo(copyGlobSetMaster.getGloveSetDemo());
                            gloveSetMaster.setGloveSetiNova(copyGlobSetMaster.getGloveSetiNova());
                            gloveSetMaster.setGloveSetColorPaletteId(copyGlobSetMaster.getGloveSetColorPaletteId());
                            gloveSetMaster.setGloveSetColorPaletteName(copyGlobSetMaster.getGloveSetColorPaletteName());
                            gloveSetMaster.setBannerImg(copyGlobSetMaster.getBannerImg());
                            gloveSetMaster.setChipDetailImg(copyGlobSetMaster.getChipDetailImg());
                            // The copy always gets category 1 and the user's icon and name, while
                            // the remaining fields come from the source row.
                            gloveSetMaster.setGloveSetCategory(1);
                            gloveSetMaster.setGloveSetImg(img);
                            gloveSetMaster.setGloveSetName(edtGloveSetName.getText().toString().trim());
                            gloveSetMaster.insert();

                            // Reads back the id of the glove set just inserted
                            StringQuery<GloveSetMaster> gloveStringQuery = new StringQuery<GloveSetMaster>(GloveSetMaster.class, "SELECT gloveSetId FROM GloveSetMaster ORDER BY gloveSetId DESC LIMIT 1;");


                            // Every mode row of the source set. Each one is copied with new child
                            // rows so the new set shares no motion, sequence, color or pattern
                            // rows with the source.
                            List<GloveSetModesMaster> gloveSetModesMasterList = SQLite.select().from(GloveSetModesMaster.class).where(GloveSetModesMaster_Table.gloveSetId.is(getIntent().getIntExtra("gloveSetId", 1))).queryList();

                            for (int i = 0; i < gloveSetModesMasterList.size(); i++) {

                                GloveSetModesMaster gloveSetModesMaster = new GloveSetModesMaster();
                                gloveSetModesMaster.setGloveSetModeName(gloveSetModesMasterList.get(i).getGloveSetModeName());
                                // Copied modes get this fixed category string instead of the
                                // source mode's value.
                                gloveSetModesMaster.seGloveSetModeCategory("AAA");
                                // Runs the read-back query again for each mode. Only other tables
                                // are inserted in this loop, so it keeps returning the new set's
                                // id.
                                gloveSetModesMaster.setGloveSetId(gloveStringQuery.querySingle().getGloveSetId());
                                gloveSetModesMaster.setGloveSetMotionStatus(gloveSetModesMasterList.get(i).getGloveSetMotionStatus());
                                gloveSetModesMaster.setIsOn(gloveSetModesMasterList.get(i).getIsOn());

                                // Fetches the source motion row and inserts it through
                                // insertGloveSetMotion. The newest motion id is then read back and
                                // stored on the new mode.
                                GloveSetMotionMaster motionMaster = getGloveSetMotionMaster(gloveSetModesMasterList.get(i).getGloveSetMotionId());
                                motionMaster.insertGloveSetMotion(motionMaster);

                                StringQuery<GloveSetMotionMaster> motionStringQuery = new StringQuery<GloveSetMotionMaster>(GloveSetMotionMaster.class, "SELECT gloveSetMotionId FROM GloveSetMotionMaster ORDER BY gloveSetMotionId DESC LIMIT 1;");

                                motionMaster = motionStringQuery.querySingle();
                                gloveSetModesMaster.setGloveSetMotionId(motionMaster.getGloveSetMotionId());

                                // The two sequence slots of the source mode. They are fetched
                                // together with IN, so one query returns one row when both ids are
                                // equal and up to two rows otherwise.
                                int seqId1 = gloveSetModesMasterList.get(i).getGloveSetSequenceId1();
                                int seqId2 = gloveSetModesMasterList.get(i).getGloveSetSequenceId2();

                                List<GloveSetSequenceModeMaster> gssmm = SQLite.select().from(GloveSetSequenceModeMaster.class).where(GloveSetSequenceModeMaster_Table.gloveSetSequenceId.in(seqId1, seqId2)).queryList();

                                for (int j = 0; j < gssmm.size(); j++) {

                                    GloveSetSequenceModeMaster gloveSetSequenceModeMaster = new GloveSetSequenceModeMaster();
                                    GloveSetSequenceColorModeMaster sequenceColorModeMaster = new GloveSetSequenceColorModeMaster();

                                    // Copies the eight color rows of this sequence in order, from
                                    // slot 1 to slot 8. Each fetched source color row is passed to
                                    // insert, and the returned int becomes the new sequence's
                                    // color id for that slot.
                                    for (int k = 0; k < 8; k++) {
                                        if (k == 0) {
                                            int colorId = sequenceColorModeMaster.insert(getGloveSetSequenceColorModeMaster(gssmm.get(j).getGloveSetColor1()));
                                            gloveSetSequenceModeMaster.setGloveSetColor1(colorId);
                                        } else if (k == 1) {
                                            int colorId = sequenceColorModeMaster.insert(getGloveSetSequenceColorModeMaster(gssmm.get(j).getGloveSetColor2()));
                                            gloveSetSequenceModeMaster.setGloveSetColor2(colorId);
                                        } else if (k == 2) {
                                            int colorId = sequenceColorModeMaster.insert(getGloveSetSequenceColorModeMaster(gssmm.get(j).getGloveSetColor3()));
                                            gloveSetSequenceModeMaster.setGloveSetColor3(colorId);
                                        } else if (k == 3) {
                                            int colorId = sequenceColorModeMaster.insert(getGloveSetSequenceColorModeMaster(gssmm.get(j).getGloveSetColor4()));
                                            gloveSetSequenceModeMaster.setGloveSetColor4(colorId);
                                        } else if (k == 4) {
                                            int colorId = sequenceColorModeMaster.insert(getGloveSetSequenceColorModeMaster(gssmm.get(j).getGloveSetColor5()));
                                            gloveSetSequenceModeMaster.setGloveSetColor5(colorId);
                                        } else if (k == 5) {
                                            int colorId = sequenceColorModeMaster.insert(getGloveSetSequenceColorModeMaster(gssmm.get(j).getGloveSetColor6()));
                                            gloveSetSequenceModeMaster.setGloveSetColor6(colorId);
                                        } else if (k == 6) {
                                            int colorId = sequenceColorModeMaster.insert(getGloveSetSequenceColorModeMaster(gssmm.get(j).getGloveSetColor7()));
                                            gloveSetSequenceModeMaster.setGloveSetColor7(colorId);
                                        } else if (k == 7) {
                                            int colorId = sequenceColorModeMaster.insert(getGloveSetSequenceColorModeMaster(gssmm.get(j).getGloveSetColor8()));
                                            gloveSetSequenceModeMaster.setGloveSetColor8(colorId);
                                        }
                                    }

                                    // The flashing pattern row is copied the same way as a color,
                                    // and its returned id is stored before the sequence itself is
                                    // inserted.
                                    GloveSetFlashingPatternMaster patternMaster = new GloveSetFlashingPatternMaster();
                                    int gfpId = patternMaster.insert(getGloveSetFlashingPatternMaster(gssmm.get(j).getGloveSetFpId()));
                                    gloveSetSequenceModeMaster.setGloveSetFpId(gfpId);
                                    // Inserted only after all eight colors and the pattern are
                                    // set. The newest sequence id is then read back on the next
                                    // lines.
                                    gloveSetSequenceModeMaster.insert();


                                    StringQuery<GloveSetSequenceModeMaster> gloveSetSequenceModeMasterStringQuery = new StringQuery<GloveSetSequenceModeMaster>(GloveSetSequenceModeMaster.class, "SELECT gloveSetSequenceId FROM GloveSetSequenceModeMaster ORDER BY gloveSetSequenceId DESC LIMIT 1;");

                                    // Relies on the highest sequence id being the row inserted
                                    // just above.
                                    int seqId = gloveSetSequenceModeMasterStringQuery.querySingle().getGloveSetSequenceId();

                                    // The source row's id decides the slot. A row matching seqId1
                                    // fills SequenceId1 and a row matching seqId2 fills
                                    // SequenceId2, so one row may fill both.
                                    if (gssmm.get(j).getGloveSetSequenceId() == seqId1) {
                                        gloveSetModesMaster.setGloveSetSequenceId1(seqId);
                                    }
                                    if (gssmm.get(j).getGloveSetSequenceId() == seqId2) {
                                        gloveSetModesMaster.setGloveSetSequenceId2(seqId);
                                    }
                                }
                                // Inserted last, once the motion id and both sequence slots hold
                                // ids of the new rows.
                                gloveSetModesMaster.insert();
                            }

                            /*******************************************************
                             * DATABASE CLONE
                             ****************************************************/

                            GloveSetMasterClone gloveSetMasterClone = new GloveSetMasterClone();
                            // Repeats the whole copy against the Clone tables. It uses the same
                            // source id, the same icon and name, and the same order of inserts and
                            // read-backs as the main copy.
                            gloveSetMasterClone.setGloveSetActiveTab(copyGlobSetMaster.getGloveSetActiveTab());
                            gloveSetMasterClone.setGloveSetDemo(copyGlobSetMaster.getGloveSetDemo());
                            gloveSetMasterClone.setGloveSetiNova(copyGlobSetMaster.getGloveSetiNova());
                            gloveSetMasterClone.setGloveSetColorPaletteId(copyGlobSetMaster.getGloveSetColorPaletteId());
                            gloveSetMasterClone.setGloveSetColorPaletteName(copyGlobSetMaster.getGloveSetColorPaletteName());
                            gloveSetMasterClone.setBannerImg(copyGlobSetMaster.getBannerImg());
                            gloveSetMasterClone.setChipDetailImg(copyGlobSetMaster.getChipDetailImg());
                            gloveSetMasterClone.setGloveSetCategory(1);
                            gloveSetMasterClone.setGloveSetImg(img);
                            gloveSetMasterClone.setGloveSetName(edtGloveSetName.getText().toString().trim());
                            gloveSetMasterClone.insert();


                            // Reads back the highest id in the clone set table. Clone ids are
                            // counted separately from the main table's ids.
                            StringQuery<GloveSetMasterClone> gloveStringQueryClone = new StringQuery<GloveSetMasterClone>(GloveSetMasterClone.class, "SELECT gloveSetId FROM GloveSetMasterClone ORDER BY gloveSetId DESC LIMIT 1;");



                            // The source modes here come from the clone mode table, not from the
                            // main modes loaded above.
                            List<GloveSetModesMasterClone> gloveSetModesMasterListClone = SQLite.select().from(GloveSetModesMasterClone.class).where(GloveSetModesMasterClone_Table.gloveSetId.is(getIntent().getIntExtra("gloveSetId", 1))).queryList();


                            for (int i = 0; i < gloveSetModesMasterListClone.size(); i++) {

                                GloveSetModesMasterClone gloveSetModesMasterClone = new GloveSetModesMasterClone();
                                gloveSetModesMasterClone.setGloveSetModeName(gloveSetModesMasterListClone.get(i).getGloveSetModeName());
                                gloveSetModesMasterClone.seGloveSetModeCategory("AAA");
                                // Re-run for each clone mode and, as in the main copy, it returns
                                // the new clone set's id.
                                gloveSetModesMasterClone.setGloveSetId(gloveStringQueryClone.querySingle().getGloveSetId());
                                gloveSetModesMasterClone.setGloveSetMotionStatus(gloveSetModesMasterListClone.get(i).getGloveSetMotionStatus());
                                gloveSetModesMasterClone.setIsOn(gloveSetModesMasterListClone.get(i).getIsOn());


                                // Copies the clone motion row and then reads back the newest clone
                                // motion id for the new clone mode.
                                GloveSetMotionMasterClone motionMasterClone = getGloveSetMotionMasterClone(gloveSetModesMasterListClone.get(i).getGloveSetMotionId());
                                motionMasterClone.insertGloveSetMotion(motionMasterClone);

                                StringQuery<GloveSetMotionMasterClone> motionStringQueryClone = new StringQuery<GloveSetMotionMasterClone>(GloveSetMotionMasterClone.class, "SELECT gloveSetMotionId FROM GloveSetMotionMasterClone ORDER BY gloveSetMotionId DESC LIMIT 1;");

                                motionMasterClone = motionStringQueryClone.querySingle();
                                gloveSetModesMasterClone.setGloveSetMotionId(motionMasterClone.getGloveSetMotionId());


                                int seqId1 = gloveSetModesMasterListClone.get(i).getGloveSetSequenceId1();
                                int seqId2 = gloveSetModesMasterListClone.get(i).getGloveSetSequenceId2();

                                // The same IN query as in the main copy, on the clone sequence
                                // table. Equal slot ids yield one row, which fills both slots.
                                List<GloveSetSequenceModeMasterClone> gssmmClone = SQLite.select().from(GloveSetSequenceModeMasterClone.class).where(GloveSetSequenceModeMasterClone_Table.gloveSetSequenceId.in(seqId1, seqId2)).queryList();


                                for (int j = 0; j < gssmmClone.size(); j++) {

                                    GloveSetSequenceModeMasterClone gloveSetSequenceModeMasterClone = new GloveSetSequenceModeMasterClone();
                                    GloveSetSequenceColorModeMasterClone sequenceColorModeMasterClone = new GloveSetSequenceColorModeMasterClone();

                                    // Eight color rows copied from the clone color table, slot by
                                    // slot. Each returned id is stored in the matching color
                                    // field.
                                    for (int k = 0; k < 8; k++) {
                                        if (k == 0) {
                                            int colorId = sequenceColorModeMasterClone.insert(getGloveSetSequenceColorModeMasterClone(gssmmClone.get(j).getGloveSetColor1()));
                                            gloveSetSequenceModeMasterClone.setGloveSetColor1(colorId);
                                        } else if (k == 1) {
                                            int colorId = sequenceColorModeMasterClone.insert(getGloveSetSequenceColorModeMasterClone(gssmmClone.get(j).getGloveSetColor2()));
                                            gloveSetSequenceModeMasterClone.setGloveSetColor2(colorId);
                                        } else if (k == 2) {
                                            int colorId = sequenceColorModeMasterClone.insert(getGloveSetSequenceColorModeMasterClone(gssmmClone.get(j).getGloveSetColor3()));
                                            gloveSetSequenceModeMasterClone.setGloveSetColor3(colorId);
                                        } else if (k == 3) {
                                            int colorId = sequenceColorModeMasterClone.insert(getGloveSetSequenceColorModeMasterClone(gssmmClone.get(j).getGloveSetColor4()));
                                            gloveSetSequenceModeMasterClone.setGloveSetColor4(colorId);
                                        } else if (k == 4) {
                                            int colorId = sequenceColorModeMasterClone.insert(getGloveSetSequenceColorModeMasterClone(gssmmClone.get(j).getGloveSetColor5()));
                                            gloveSetSequenceModeMasterClone.setGloveSetColor5(colorId);
                                        } else if (k == 5) {
                                            int colorId = sequenceColorModeMasterClone.insert(getGloveSetSequenceColorModeMasterClone(gssmmClone.get(j).getGloveSetColor6()));
                                            gloveSetSequenceModeMasterClone.setGloveSetColor6(colorId);
                                        } else if (k == 6) {
                                            int colorId = sequenceColorModeMasterClone.insert(getGloveSetSequenceColorModeMasterClone(gssmmClone.get(j).getGloveSetColor7()));
                                            gloveSetSequenceModeMasterClone.setGloveSetColor7(colorId);
                                        } else if (k == 7) {
                                            int colorId = sequenceColorModeMasterClone.insert(getGloveSetSequenceColorModeMasterClone(gssmmClone.get(j).getGloveSetColor8()));
                                            gloveSetSequenceModeMasterClone.setGloveSetColor8(colorId);
                                        }
                                    }

                                    GloveSetFlashingPatternMasterClone patternMasterClone = new GloveSetFlashingPatternMasterClone();
                                    // The clone pattern row is copied before the clone sequence is
                                    // inserted, so its new id can be stored on it.
                                    int gfpId = patternMasterClone.insert(getGloveSetFlashingPatternMasterClone(gssmmClone.get(j).getGloveSetFpId()));
                                    gloveSetSequenceModeMasterClone.setGloveSetFpId(gfpId);
                                    gloveSetSequenceModeMasterClone.insert();


                                    StringQuery<GloveSetSequenceModeMasterClone> gloveSetSequenceModeMasterCloneStringQuery = new StringQuery<GloveSetSequenceModeMasterClone>(GloveSetSequenceModeMasterClone.class, "SELECT gloveSetSequenceId FROM GloveSetSequenceModeMasterClone ORDER BY gloveSetSequenceId DESC LIMIT 1;");

                                    // This is the newest clone sequence id. It is slotted by the
                                    // source row's id, exactly as in the main copy.
                                    int seqId = gloveSetSequenceModeMasterCloneStringQuery.querySingle().getGloveSetSequenceId();

                                    if (gssmmClone.get(j).getGloveSetSequenceId() == seqId1) {
                                        gloveSetModesMasterClone.setGloveSetSequenceId1(seqId);
                                    }
                                    if (gssmmClone.get(j).getGloveSetSequenceId() == seqId2) {
                                        gloveSetModesMasterClone.setGloveSetSequenceId2(seqId);
                                    }
                                }
                                // Inserted after its motion and sequence slots point at the newly
                                // copied clone rows.
                                gloveSetModesMasterClone.insert();
                            }
                        }


                        Intent intent = new Intent();
                        // Tells the caller to refresh. This runs whenever the name was accepted,
                        // even when the source row was missing.
                        setResult(RESULT_OK, intent);

                        Utils.BackActivity(CreatGloveSetsActivity.this);
                    } else {
                        // isClicked is cleared after the dialog opens, so the user can fix the
                        // name and tap check again.
                        duplicateInfoDialog();
                        isClicked = false;
                    }
                }
            } else if (v.getId() == btnEdit.getId()) {
                // Puts the cursor at the end of the current name and requests the soft keyboard
                // for the name field.
                edtGloveSetName.setSelection(edtGloveSetName.getText().length());
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(edtGloveSetName, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    };

    /**
     * Grid adapter for the glove set icons
     */
    public class CreateFlashinPatternAdapter extends BaseAdapter {
        LayoutInflater inflater;

        /**
         * The inflater comes from the enclosing activity's getSystemService.
         */
        public CreateFlashinPatternAdapter(Context context) {
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // One grid cell per icon in gloveSets.
            return gloveSets.length;
        }

        @Override
        public Object getItem(int position) {
            // Returns the drawable resource id at the position.
            return gloveSets[position];
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = convertView;
            ViewHolder viewHolder;
            // Inflates a row only when there is no view to recycle. Recycled rows keep their
            // ViewHolder in the tag, so the child views are not looked up again.
            if (view == null) {
                view = inflater.inflate(R.layout.row_create_glow_sets, null);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            viewHolder.imageView.setImageResource(gloveSets[position]);


            // Each bind sets the background again, so a recycled cell never keeps another
            // position's highlight.
            if (isSelected.get(position)) {
                viewHolder.layCreateFlashinNapper.setBackgroundColor(getResources().getColor(R.color.button_select_box));
            } else {
                viewHolder.layCreateFlashinNapper.setBackgroundColor(getResources().getColor(R.color.gray));
            }

            viewHolder.layCreateFlashinNapper.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    // Clears every flag and then sets this one, giving single selection. Tapping
                    // cell 4 leaves only index 4 true, so a save uses gloveSets[4].
                    removeSelection(isSelected.size());
                    isSelected.set(position, true);
                    // Redraws all cells so the earlier selection loses its highlight.
                    adpt.notifyDataSetChanged();
                    // Same rule as the name watcher, so the check button reacts to either input
                    // changing.
                    if (edtGloveSetName.getText().toString().trim().length() > 0 && isSelected()) {
                        btnCheck.setVisibility(View.VISIBLE);
                    } else {
                        btnCheck.setVisibility(View.INVISIBLE);
                    }
                }
            });
            return view;
        }


        /**
         * Holds the child views of one cell so getView can rebind them without searching the view
         * tree.
         */
        private class ViewHolder {

            ImageView imageView;
            LinearLayout layCreateFlashinNapper;

            public ViewHolder(View view) {
                imageView = (ImageView) view.findViewById(R.id.imglogo);
                layCreateFlashinNapper = (LinearLayout) view.findViewById(R.id.layCreateFlashinNapper);
            }
        }
    }

    /**
     * Sets the first size flags to false. Callers pass isSelected.size(), so every flag is
     * cleared.
     */
    void removeSelection(int size) {
        for (int i = 0; i < size; i++) {
            isSelected.set(i, false);
        }
    }


    /**
     * Icon choices in grid order. Index i here matches index i in isSelected and grid position i.
     */
    private Integer[] gloveSets = {R.drawable.dankhead_icon,
            R.drawable.guyfawkes_icon, R.drawable.hangloose_icon,
            R.drawable.floweroflife_icon, R.drawable.fire_icon,
            R.drawable.dj_icon, R.drawable.kaleidoscope_icon,
            R.drawable.dinothunder_icon, R.drawable.prayerhands_icon,
            R.drawable.monkeyseemonkeydo_icon, R.drawable.rocket_icon,
            R.drawable.peaceout_icon, R.drawable.royalty_icon,
            R.drawable.skull_icon, R.drawable.yingyang_icon,
            R.drawable.gottapoop_icon, R.drawable.lollipop_icon,
            R.drawable.mustache_icon, R.drawable.star_icon,
            R.drawable.hearts_icon, R.drawable.pooface_icon};


    /**
     * Shows a full-screen, untitled dialog with a transparent background. The call returns at once
     * without waiting for the user.
     */
    void duplicateInfoDialog() {
        final Dialog dialog = new Dialog(CreatGloveSetsActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_dialog_ok);
        // A transparent window background lets the layout's own shape show. The MATCH_PARENT size
        // makes the dialog cover the screen.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.txtHeaderDialog);
        tvTitle.setTypeface(FontsStyle.getRegulor(CreatGloveSetsActivity.this));
        tvTitle.setText("Duplicate Name");
        TextView tvTitleDiscription = (TextView) dialog.findViewById(R.id.txtDiscriptionDialog);
        tvTitleDiscription.setTypeface(FontsStyle.getRegulor(CreatGloveSetsActivity.this));
        tvTitleDiscription.setText("A chip set with this name already exists. Please choose a unique name.");
        TextView tvYes = (TextView) dialog.findViewById(R.id.txtYes);
        tvYes.setTypeface(FontsStyle.getBold(CreatGloveSetsActivity.this));
        // The only button just dismisses the dialog, and the name field keeps its text.
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }



    /**
     * Returns the motion row with this id, or null when none matches.
     */
    public GloveSetMotionMaster getGloveSetMotionMaster(int gMoId) {

        return SQLite.select().from(GloveSetMotionMaster.class).where(GloveSetMotionMaster_Table.gloveSetMotionId.is(gMoId)).querySingle();
    }

    /**
     * Returns the color row with this id, or null when none matches.
     */
    public GloveSetSequenceColorModeMaster getGloveSetSequenceColorModeMaster(int gSeqColorId) {

        return SQLite.select().from(GloveSetSequenceColorModeMaster.class).where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(gSeqColorId)).querySingle();
    }

    /**
     * Looks up by fpId. Returns the matching pattern row, or null when none matches.
     */
    public GloveSetFlashingPatternMaster getGloveSetFlashingPatternMaster(int gfpId) {

        return SQLite.select().from(GloveSetFlashingPatternMaster.class).where(GloveSetFlashingPatternMaster_Table.fpId.is(gfpId)).querySingle();
    }

    /**
     * Clone-table counterpart of getGloveSetMotionMaster. Returns null when no row matches.
     */
    public GloveSetMotionMasterClone getGloveSetMotionMasterClone(int gMoId) {

        return SQLite.select().from(GloveSetMotionMasterClone.class).where(GloveSetMotionMasterClone_Table.gloveSetMotionId.is(gMoId)).querySingle();
    }

    /**
     * Clone-table counterpart of the color lookup, keyed by gloveSetSeqColorId.
     */
    public GloveSetSequenceColorModeMasterClone getGloveSetSequenceColorModeMasterClone(int gSeqColorId) {

        return SQLite.select().from(GloveSetSequenceColorModeMasterClone.class).where(GloveSetSequenceColorModeMasterClone_Table.gloveSetSeqColorId.is(gSeqColorId)).querySingle();
    }

    /**
     * Clone-table counterpart of the pattern lookup, keyed by fpId.
     */
    public GloveSetFlashingPatternMasterClone getGloveSetFlashingPatternMasterClone(int gfpId) {

        return SQLite.select().from(GloveSetFlashingPatternMasterClone.class).where(GloveSetFlashingPatternMasterClone_Table.fpId.is(gfpId)).querySingle();
    }

}
