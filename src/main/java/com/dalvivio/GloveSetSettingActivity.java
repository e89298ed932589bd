/*
 * Edits one glove set chosen by the "gloveSetId" intent extra (default 1). It covers the set's
 * name, a three-way Off/Demo/iNova tab that shares one length slider, and the set's color palette,
 * and it offers delete and reset. onCreate wires the views in init, then fillData loads the live
 * GloveSetMaster row and its copy from the restore tables and shows them in the views. Name, tab
 * and slider value are written back only when leaving through onBack, while a palette picked in
 * ColorSelection is saved at once. Delete removes the set's dependent rows in both table families;
 * reset copies the restore rows back over the live ones.
 */
package com.dalvivio;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalvivio.datastorage.database.Colors;
import com.dalvivio.datastorage.database.Colors_Table;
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
import com.dalvivio.datastorage.database.restore.GloveSetMasterClone_Table;
import com.dalvivio.datastorage.database.restore.GloveSetModesMasterClone;
import com.dalvivio.datastorage.database.restore.GloveSetModesMasterClone_Table;
import com.dalvivio.datastorage.database.restore.GloveSetMotionMasterClone;
import com.dalvivio.datastorage.database.restore.GloveSetMotionMasterClone_Table;
import com.dalvivio.datastorage.database.restore.GloveSetSequenceColorModeMasterClone;
import com.dalvivio.datastorage.database.restore.GloveSetSequenceColorModeMasterClone_Table;
import com.dalvivio.datastorage.database.restore.GloveSetSequenceModeMasterClone;
import com.dalvivio.datastorage.database.restore.GloveSetSequenceModeMasterClone_Table;
import com.dalvivio.datastorage.database.share.DownloadEntry;
import com.dalvivio.datastorage.database.share.DownloadEntry_Table;
import com.dalvivio.utility.DrawCircles;
import com.dalvivio.utility.FontsStyle;
import com.dalvivio.utility.Utils;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Screen state lives in the fields. position says which tab is active, seekValue mirrors the
 * slider, and the two loaded rows are changed and saved in place by the handlers below. Before
 * closing, the screen sets result 101 after a save or a reset and 102 after a delete.
 */
public class GloveSetSettingActivity extends Activity implements View.OnClickListener {

    ImageView imgSettingImage;
    ImageView btnEdit;

    TextView txtGloveSettingHeader, txtDefault, txtDefaultDescription, txtColorName, txtSLength, txtChange;
    TextView txtTimer, txtTimertDescription, txtReset, txtDelete, txtDemo, txtInova, txtOff, txtEmpty;
    SeekBar seekBarStrobe;
    LinearLayout leyReset, leyDelete;
    RelativeLayout reyPalette;

    /**
     * The live row being edited and its restore copy, both loaded in fillData by the same id. The
     * copy may be null, and the delete path checks for that before using it.
     */
    GloveSetMaster gloveSetMaster;
    GloveSetMasterClone gloveSetMasterClone;
    /**
     * Selected tab: 0 for Off, 1 for Demo, 2 for iNova. The slider listener reads it to keep the
     * +/- buttons disabled on Off. onBack stores it as the active tab and uses it to choose which
     * stored value takes the slider's progress.
     */
    int position;

    /**
     * Suffix used to make names unique in onBack. It is a field and is never reset, so a later
     * call in the same activity continues from where the previous one stopped.
     */
    int nameCounter = 1;

    TextView txtSMinus, txtSPlus;
    EditText edtPalleteName;

    /**
     * The eight palette swatches, filled in order from the Colors query. That query is capped at
     * eight rows, so the swatch index stays in range.
     */
    ImageView[] img = new ImageView[8];

    /**
     * Last slider value known to the screen. The slider listener keeps it in step, and the +/-
     * buttons change it and then push it back into the slider.
     */
    int seekValue = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.glove_set_settings_activity);
        // Slide-in animation for entering this screen.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        // init must run before fillData. fillData writes into the views that init looks up, and it
        // triggers the tab click handlers that init registers.
        init();
        fillData();
    }

    /**
     * Looks up every view, applies the app fonts and registers this activity as click listener for
     * the tabs, the +/- buttons and the delete, reset and palette rows. It then puts the screen
     * into the Off state, which fillData later replaces with the stored state.
     */
    void init() {
        imgSettingImage = (ImageView) findViewById(R.id.imgSettingImage);

        img[0] = (ImageView) findViewById(R.id.img1);
        img[1] = (ImageView) findViewById(R.id.img2);
        img[2] = (ImageView) findViewById(R.id.img3);
        img[3] = (ImageView) findViewById(R.id.img4);
        img[4] = (ImageView) findViewById(R.id.img5);
        img[5] = (ImageView) findViewById(R.id.img6);
        img[6] = (ImageView) findViewById(R.id.img7);
        img[7] = (ImageView) findViewById(R.id.img8);


        edtPalleteName = (EditText) findViewById(R.id.edtPalleteName);
        btnEdit = (ImageView) findViewById(R.id.btnEdit);


        //---------------------------------------    header text

        txtGloveSettingHeader = (TextView) findViewById(R.id.txtGloveSettingHeader);
        txtGloveSettingHeader.setTypeface(FontsStyle.getBold(this));

        //---------------------------------------    default text

        txtDefault = (TextView) findViewById(R.id.txtDefault);
        txtDefault.setTypeface(FontsStyle.getRegulor(this));

        txtDefaultDescription = (TextView) findViewById(R.id.txtDefaultDescription);
        txtDefaultDescription.setTypeface(FontsStyle.getRegulor(this));

        txtColorName = (TextView) findViewById(R.id.txtColorName);
        txtColorName.setTypeface(FontsStyle.getRegulor(this));

        txtChange = (TextView) findViewById(R.id.txtChange);
        txtChange.setTypeface(FontsStyle.getRegulor(this));

        //---------------------------------------    Timer

        txtTimer = (TextView) findViewById(R.id.txtTimer);
        txtTimer.setTypeface(FontsStyle.getRegulor(this));

        txtTimertDescription = (TextView) findViewById(R.id.txtTimertDescription);
        txtTimertDescription.setTypeface(FontsStyle.getRegulor(this));

        txtSLength = (TextView) findViewById(R.id.txtSLength);
        txtSLength.setTypeface(FontsStyle.getRegulor(this));

        txtOff = (TextView) findViewById(R.id.txtOff);
        txtOff.setTypeface(FontsStyle.getRegulor(this));
        txtOff.setOnClickListener(this);

        txtDemo = (TextView) findViewById(R.id.txtDemo);
        txtDemo.setTypeface(FontsStyle.getRegulor(this));
        txtDemo.setOnClickListener(this);

        txtInova = (TextView) findViewById(R.id.txtInova);
        txtInova.setTypeface(FontsStyle.getRegulor(this));
        txtInova.setOnClickListener(this);

        txtSMinus = (TextView) findViewById(R.id.txtSMinus);
        txtSMinus.setTypeface(FontsStyle.getRegulor(this));
        txtSMinus.setOnClickListener(this);

        txtSPlus = (TextView) findViewById(R.id.txtSPlus);
        txtSPlus.setTypeface(FontsStyle.getRegulor(this));
        txtSPlus.setOnClickListener(this);

        //---------------------------------------    Reset   Delete


        txtReset = (TextView) findViewById(R.id.txtReset);
        txtReset.setTypeface(FontsStyle.getRegulor(this));

        txtDelete = (TextView) findViewById(R.id.txtDelete);
        txtDelete.setTypeface(FontsStyle.getRegulor(this));

        txtEmpty = (TextView) findViewById(R.id.txtEmpty);
        txtEmpty.setTypeface(FontsStyle.getRegulor(this));

        leyDelete = (LinearLayout) findViewById(R.id.leyDelete);
        leyDelete.setOnClickListener(this);

        leyReset = (LinearLayout) findViewById(R.id.leyReset);
        leyReset.setOnClickListener(this);

        reyPalette = (RelativeLayout) findViewById(R.id.reyPalette);
        reyPalette.setOnClickListener(this);

        //-------------------- seekbar
        seekBarStrobe = (SeekBar) findViewById(R.id.seekBarStrobe);

        // The on-screen back arrow goes through onBack, the same path as the hardware back key, so
        // both save before closing.
        ImageButton imgBack = (ImageButton) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBack();
            }
        });

        seekBarStrobe.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Progress 0 is not allowed. It is pushed back to 1; that setProgress call
                // re-enters this listener with 1, and the rest of this call also runs with i
                // forced to 1. The slider's working range is therefore 1 to 120.
                if (i == 0) {
                    seekBarStrobe.setProgress(1);
                    i = 1;
                }

                // The field follows every progress change, whether it comes from the user, the +/-
                // buttons or the tab handlers.
                seekValue = i;
                txtSLength.setText(getValue(seekValue));
                // Both buttons are enabled first, then one is turned off at a bound: plus at the
                // maximum of 120, minus at 1. For a middle value such as 60 both stay on.
                txtSPlus.setEnabled(true);
                txtSMinus.setEnabled(true);

                if (seekValue == seekBarStrobe.getMax()) {
                    txtSPlus.setEnabled(false);
                } else if (seekValue == 1) {
                    txtSMinus.setEnabled(false);
                }

                // On the Off tab both buttons stay disabled whatever the value, so a setProgress
                // call made while Off does not turn them back on.
                if (position == 0) {
                    txtSPlus.setEnabled(false);
                    txtSMinus.setEnabled(false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        //--------------------- Default Selected-------------
        position = 0;
        txtOff.setBackgroundResource(R.drawable.rounded_white_left);
        txtOff.setTextColor(Color.parseColor("#414141"));
        txtDemo.setTextColor(Color.parseColor("#FFFFFF"));
        txtInova.setTextColor(Color.parseColor("#FFFFFF"));
        txtDemo.setBackgroundResource(0);
        txtInova.setBackgroundResource(0);

        seekBarStrobe.setEnabled(false);
        txtSPlus.setEnabled(false);
        txtSMinus.setEnabled(false);

        // The slider spans 0 to 120, which getValue formats as 0:00 to 2:00.
        seekBarStrobe.setMax(120);
    }

    /**
     * The live row is used without a null check, so the id must exist in GloveSetMaster. The
     * restore copy may be missing and is checked where it is used.
     */
    void fillData() {


        gloveSetMaster = SQLite.select().from(GloveSetMaster.class)
                .where(GloveSetMaster_Table.gloveSetId.is(getIntent().getIntExtra("gloveSetId", 1))).querySingle();

        gloveSetMasterClone = SQLite.select().from(GloveSetMasterClone.class)
                .where(GloveSetMasterClone_Table.gloveSetId.is(getIntent().getIntExtra("gloveSetId", 1))).querySingle();

        edtPalleteName.setText(gloveSetMaster.getGloveSetName());
        imgSettingImage.setImageResource(gloveSetMaster.getGloveSetImg());


        // Category 0 sets cannot be deleted or renamed: the delete row and the edit icon are
        // hidden and the name field is disabled. Sets in other categories get a white background
        // behind their image.
        if (gloveSetMaster.getGloveSetCategory() == 0) {
            leyDelete.setVisibility(View.GONE);
            edtPalleteName.setEnabled(false);
            btnEdit.setVisibility(View.GONE);
        } else {
            imgSettingImage.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        if (gloveSetMaster.getGloveSetActiveTab() == 0) {
            // Tab 0 parks the slider at 8 and sets the label to getValue(90), which is "1:30". The
            // Off click that follows disables the controls but leaves the label, so the Off tab
            // shows 1:30.
            seekBarStrobe.setProgress(8);
            txtSLength.setText(getValue(90));
            txtOff.performClick();

        } else if (gloveSetMaster.getGloveSetActiveTab() == 1) {
            // The click runs first because the Demo handler resets the progress to 8 and the label
            // to 0:08. The stored demo value is applied after it so that it wins. Example: a
            // stored 45 ends as progress 45 and label "0:45".
            txtDemo.performClick();
            txtSLength.setText(getValue(gloveSetMaster.getGloveSetDemo()));
            seekBarStrobe.setProgress(gloveSetMaster.getGloveSetDemo());
        } else if (gloveSetMaster.getGloveSetActiveTab() == 2) {
            // Same order for iNova, whose handler resets the slider to 3 before the stored value
            // is applied.
            txtInova.performClick();
            txtSLength.setText(getValue(gloveSetMaster.getGloveSetiNova()));
            seekBarStrobe.setProgress(gloveSetMaster.getGloveSetiNova());
        }


        // The label shows the stored palette name. The swatches come from the Colors rows of the
        // stored palette id, at most eight of them.
        txtColorName.setText(gloveSetMaster.getGloveSetColorPaletteName());
        //-------------------  circle check

        List<Colors> colorsList = SQLite.select().from(Colors.class).where(Colors_Table.paletteId.is(gloveSetMaster.getGloveSetColorPaletteId())).limit(8).queryList();//----------  colorscode  hex code

        //------------------------------- to set image icon
        if (colorsList.size() > 0) {
            // The empty-state text is hidden only when the palette has at least one color. With no
            // colors the text keeps its layout state and no swatch is touched.
            txtEmpty.setVisibility(View.INVISIBLE);

        }

        for (int j = 0; j < colorsList.size(); j++) {
            try {

                // Codes "0" and "1" first get fixed drawables. The Glide load below still runs for
                // every entry, these two included, and targets the same view.
                if (colorsList.get(j).getColorCodeForName().equals("0")) {
                    img[j].setImageResource(R.drawable.disable_icon);
                } else if (colorsList.get(j).getColorCodeForName().equals("1")) {
                    img[j].setImageResource(R.drawable.blankdot);

                }
                // DrawCircles builds a circle image for the color code, and Glide loads it into
                // swatch j.
                Glide.with(GloveSetSettingActivity.this).load(DrawCircles.DrawCirclesBitmap
                        .circleFile(GloveSetSettingActivity.this, colorsList.get(j)
                                .getColorCodeForName())).into(img[j]);


            } catch (Exception e) {
                // The exception is caught per swatch, so a failure on one color is printed and the
                // loop goes on with the next.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {

        // Replaces the default back behavior, so leaving always goes through onBack, which saves
        // the row and sets the result before closing.
        onBack();

    }

    /**
     * Saves the edited fields into the live row and closes the screen. The name is the trimmed
     * field text, or "Unnamed" when the field is blank, and it is made unique within the set's
     * category through isNameTaken.
     */
    void onBack() {
        String name = "", tmpname = "";

        if (edtPalleteName.getText().toString().trim().length() == 0) {
            name = "Unnamed";
        } else {
            name = edtPalleteName.getText().toString().trim();
        }

        tmpname = name;

        // Each try appends the counter to the base name, not to the previous try. Example: with
        // "Party" and "Party1" taken and nameCounter at 1, "Party" clashes, then "Party1" clashes,
        // then "Party2" is free, and nameCounter ends at 3.
        while (isNameTaken(tmpname)) {
            tmpname = name + nameCounter;
            nameCounter++;
        }

        name = tmpname;

        // A download entry for this set, if one exists, is renamed to the same final name so both
        // rows agree.
        DownloadEntry downloadEntry = SQLite.select()
                .from(DownloadEntry.class)
                .where(DownloadEntry_Table.glovesetId.eq(gloveSetMaster.getGloveSetId()))
                .querySingle();
        if (downloadEntry != null) {
            downloadEntry.setGlovesetName(name);
            downloadEntry.save();
        }

        gloveSetMaster.setGloveSetName(name);
        gloveSetMaster.setGloveSetActiveTab(position);
        // Both tab values are reset to their defaults of 8 and 3, then only the active tab takes
        // the slider's progress. Example: Demo active at 45 saves demo 45 and iNova 3. On Off,
        // both end at the defaults.
        gloveSetMaster.setGloveSetDemo(8);
        gloveSetMaster.setGloveSetiNova(3);
        if (position == 1) {
            gloveSetMaster.setGloveSetDemo(seekBarStrobe.getProgress());
        }
        if (position == 2) {
            gloveSetMaster.setGloveSetiNova(seekBarStrobe.getProgress());
        }

        gloveSetMaster.save();


        // Result 101 with an empty intent, then Utils.BackActivity closes the screen.
        Intent intent = new Intent();
        setResult(101, intent);
        Utils.BackActivity(this);
    }

    /**
     * Returns true when the name is already taken. Only sets in the same category are checked, and
     * this set's own row is left out, so keeping the current name does not count as a clash.
     */
    boolean isNameTaken(String name) {
        GloveSetMaster gmm = SQLite.select().from(GloveSetMaster.class)
                .where(GloveSetMaster_Table.gloveSetName.eq(name), GloveSetMaster_Table.gloveSetCategory.eq(gloveSetMaster.getGloveSetCategory()), GloveSetMaster_Table.gloveSetId.notEq(gloveSetMaster.getGloveSetId()))
                .querySingle();
        if (gmm != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Formats a count of seconds as m:ss. Examples: 8 gives "0:08", 60 gives "1:00", 75 gives
     * "1:15" and 120 gives "2:00". Values above 120 match no branch and return the empty string.
     * The parameter hides the field of the same name, and the field is not read here.
     */
    public String getValue(int seekValue) {
        DecimalFormat format = new DecimalFormat("#.##");
        String strValue = "";
        if (seekValue < 60) {
            strValue = "0:" + String.format("%02d", seekValue);
        } else if (seekValue == 60) {
            strValue = "1:00";
        } else if (seekValue > 60 && seekValue <= 119) {
            strValue = "1:" + String.format("%02d", seekValue - 60);
        } else if (seekValue == 120) {
            strValue = "2:00";
        }
        return strValue;
    }


    @Override
    public void onClick(View view) {
        // One handler for all views registered in init, chosen by view id.
        switch (view.getId()) {
            case R.id.leyDelete:
                deleteDialog();
                break;

            case R.id.txtSMinus:

                // Minus lowers seekValue and pushes it into the slider; the slider listener then
                // runs again and resets the label and button states for the new value. Minus turns
                // itself off at 1, and a disabled view takes no further clicks.
                seekValue--;
                txtSLength.setText(getValue(seekValue));
                if (seekValue == 1) {
                    txtSMinus.setEnabled(false);
                }
                txtSPlus.setEnabled(true);
                seekBarStrobe.setProgress(seekValue);
                break;
            case R.id.txtSPlus:
                // Plus mirrors minus and turns itself off at the slider maximum of 120.
                seekValue++;
                txtSLength.setText(getValue(seekValue));
                if (seekValue == seekBarStrobe.getMax()) {
                    txtSPlus.setEnabled(false);
                }

                txtSMinus.setEnabled(true);
                seekBarStrobe.setProgress(seekValue);
                break;
            case R.id.reyPalette:
                // Opens ColorSelection with isFromGlove set to true under request code 100.
                // onActivityResult then acts on result code 100, not on the request code.
                Intent intent = new Intent(GloveSetSettingActivity.this, ColorSelection.class);
                intent.putExtra("isFromGlove", true);
                startActivityForResult(intent, 100);
                break;
            case R.id.txtOff:

                // Off keeps the current progress but disables the slider and both buttons and
                // changes the length label's text color. Setting position to 0 here also makes the
                // slider listener keep the buttons off on any later change.
                position = 0;
                txtOff.setBackgroundResource(R.drawable.rounded_white_left);
                txtOff.setTextColor(Color.parseColor("#414141"));
                txtDemo.setTextColor(Color.parseColor("#FFFFFF"));
                txtInova.setTextColor(Color.parseColor("#FFFFFF"));
                txtSLength.setTextColor(Color.parseColor("#7C7C7C"));
                txtDemo.setBackgroundResource(0);
                txtInova.setBackgroundResource(0);

                seekBarStrobe.setEnabled(false);
                txtSPlus.setEnabled(false);
                txtSMinus.setEnabled(false);
                break;
            case R.id.txtDemo:

                // position is set before setProgress so that the listener, which runs when the
                // progress changes, sees tab 1 and leaves the buttons enabled. Each click resets
                // the slider to 8, so switching tabs drops the previous value.
                position = 1;
                txtDemo.setBackgroundColor(Color.parseColor("#FFFFFF"));
                txtDemo.setTextColor(Color.parseColor("#414141"));
                txtOff.setTextColor(Color.parseColor("#FFFFFF"));
                txtInova.setTextColor(Color.parseColor("#FFFFFF"));
                txtSLength.setTextColor(Color.parseColor("#FFFFFF"));
                txtOff.setBackgroundResource(0);
                txtInova.setBackgroundResource(0);

                seekBarStrobe.setEnabled(true);
                txtSPlus.setEnabled(true);
                txtSMinus.setEnabled(true);
                txtSLength.setText(getValue(8));
                seekBarStrobe.setProgress(8);
                break;
            case R.id.txtInova:

                // Same as Demo for tab 2, except that the slider and label reset to 3.
                position = 2;
                txtInova.setBackgroundResource(R.drawable.rounded_white_right);
                txtInova.setTextColor(Color.parseColor("#414141"));
                txtOff.setTextColor(Color.parseColor("#FFFFFF"));
                txtDemo.setTextColor(Color.parseColor("#FFFFFF"));
                txtSLength.setTextColor(Color.parseColor("#FFFFFF"));
                txtOff.setBackgroundResource(0);
                txtDemo.setBackgroundResource(0);

                seekBarStrobe.setEnabled(true);
                txtSPlus.setEnabled(true);
                txtSMinus.setEnabled(true);
                txtSLength.setText(getValue(3));
                seekBarStrobe.setProgress(3);
                break;
            case R.id.leyReset:
                // Reset only opens a confirm dialog; nothing changes until Yes is pressed.
                restore();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 is handled. The chosen palette id (5 if the extra is missing) and
        // its name are saved on the live row at once, not deferred to onBack.
        if (resultCode == 100) {

            gloveSetMaster.setGloveSetColorPaletteId(data.getIntExtra("palletId", 5));
            gloveSetMaster.setGloveSetColorPaletteName(data.getStringExtra("palletName"));
            gloveSetMaster.save();
            txtColorName.setText(gloveSetMaster.getGloveSetColorPaletteName());


            //-------------------  circle check

            List<Colors> colorsList = SQLite.select().from(Colors.class).where(Colors_Table.paletteId.is(gloveSetMaster.getGloveSetColorPaletteId())).limit(8).queryList();//----------  colorscode  hex code

            //------------------------------- to set image icon
            if (colorsList.size() > 0) {
                txtEmpty.setVisibility(View.INVISIBLE);

            }

            // All eight swatches are hidden first, so slots beyond the new palette's size do not
            // keep images from the previous palette.
            for (int i = 0; i < 8; i++) {
                img[i].setVisibility(View.INVISIBLE);
            }

            // The empty text ends GONE when the palette has colors and VISIBLE when it has none,
            // which overrides the INVISIBLE set just above.
            if (colorsList.size() > 0) {
                txtEmpty.setVisibility(View.GONE);
            } else {
                txtEmpty.setVisibility(View.VISIBLE);
            }

            for (int j = 0; j < colorsList.size(); j++) {
                try {
                    // Each filled slot is made visible again before its image is set. It uses the
                    // same 0/1 drawables and Glide load as fillData.
                    img[j].setVisibility(View.VISIBLE);
                    if (colorsList.get(j).getColorCodeForName().equals("0")) {
                        img[j].setImageResource(R.drawable.disable_icon);
                    } else if (colorsList.get(j).getColorCodeForName().equals("1")) {
                        img[j].setImageResource(R.drawable.blankdot);

                    }
                    Glide.with(GloveSetSettingActivity.this).load(DrawCircles.DrawCirclesBitmap
                            .circleFile(GloveSetSettingActivity.this, colorsList.get(j)
                                    .getColorCodeForName())).into(img[j]);


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Shows the yes/no confirmation for deleting the set. No only dismisses the dialog; Yes runs
     * the cascade delete below.
     */
    void deleteDialog() {

        final Dialog dialog = new Dialog(GloveSetSettingActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_dialog_yes_no);
        // The transparent window background and the MATCH_PARENT layout let the dialog's own
        // layout fill the whole screen.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));


        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;

        dialog.getWindow().setLayout(width, height);

        //---------------------------   Dialog Header

        TextView tvTitle = (TextView) dialog.findViewById(R.id.txtHeaderDialog);
        tvTitle.setTypeface(FontsStyle.getBold(this));
        tvTitle.setText("Confirm Delete");


        //---------------------------   Dialog Description

        TextView tvTitleDiscription = (TextView) dialog.findViewById(R.id.txtDiscriptionDialog);
        tvTitleDiscription.setTypeface(FontsStyle.getRegulor(this));
        tvTitleDiscription.setText("Are you sure you want to delete this chip?");

        //---------------------------   No

        TextView tvNo = (TextView) dialog.findViewById(R.id.txtNo);
        tvNo.setTypeface(FontsStyle.getBold(this));

        //---------------------------    Yes

        TextView tvYes = (TextView) dialog.findViewById(R.id.txtYes);
        tvYes.setTypeface(FontsStyle.getBold(this));

        //---------------------------   Click Listener

        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                // Only sets in category 1 or 2 are deleted. For any other category, Yes just
                // closes the dialog and the screen stays open.
                if (gloveSetMaster.getGloveSetCategory() == 1 || gloveSetMaster.getGloveSetCategory() == 2) {


                    // Walks every mode row of the set. Each mode's dependents are deleted by the
                    // ids it holds before the mode row itself, since those ids are no longer
                    // readable once the row is gone.
                    List<GloveSetModesMaster> gmm = SQLite.select().from(GloveSetModesMaster.class).where(GloveSetModesMaster_Table.gloveSetId.is(gloveSetMaster.getGloveSetId())).queryList();

                    for (int i = 0; i < gmm.size(); i++) {

                        // The mode's motion row is removed by its motion id.
                        SQLite.delete(GloveSetMotionMaster.class).where(GloveSetMotionMaster_Table.gloveSetMotionId.is(gmm.get(i).getGloveSetMotionId())).execute();


                        //--- for sequenceid1
                        GloveSetSequenceModeMaster sequenceModeMaster_1 = SQLite.select().from(GloveSetSequenceModeMaster.class).where(GloveSetSequenceModeMaster_Table.gloveSetSequenceId.is(gmm.get(i).getGloveSetSequenceId1())
                        ).querySingle();
                        // For the sequence found by the first sequence id, its flashing pattern
                        // and its eight color rows are deleted by the ids stored on the sequence,
                        // then the sequence row itself. If no such sequence exists, all of this is
                        // skipped.
                        if (sequenceModeMaster_1 != null) {
                            SQLite.delete(GloveSetFlashingPatternMaster.class).where(GloveSetFlashingPatternMaster_Table.fpId.is(sequenceModeMaster_1.getGloveSetFpId())).execute();
                            SQLite.delete(GloveSetSequenceColorModeMaster.class).where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(sequenceModeMaster_1.getGloveSetColor1())).execute();
                            SQLite.delete(GloveSetSequenceColorModeMaster.class).where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(sequenceModeMaster_1.getGloveSetColor2())).execute();
                            SQLite.delete(GloveSetSequenceColorModeMaster.class).where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(sequenceModeMaster_1.getGloveSetColor3())).execute();
                            SQLite.delete(GloveSetSequenceColorModeMaster.class).where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(sequenceModeMaster_1.getGloveSetColor4())).execute();
                            SQLite.delete(GloveSetSequenceColorModeMaster.class).where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(sequenceModeMaster_1.getGloveSetColor5())).execute();
                            SQLite.delete(GloveSetSequenceColorModeMaster.class).where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(sequenceModeMaster_1.getGloveSetColor6())).execute();
                            SQLite.delete(GloveSetSequenceColorModeMaster.class).where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(sequenceModeMaster_1.getGloveSetColor7())).execute();
                            SQLite.delete(GloveSetSequenceColorModeMaster.class).where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(sequenceModeMaster_1.getGloveSetColor8())).execute();

                            sequenceModeMaster_1.delete();

                        }
                        //--- for sequence id2
                        GloveSetSequenceModeMaster sequenceModeMaster_2 = SQLite.select().from(GloveSetSequenceModeMaster.class).where(GloveSetSequenceModeMaster_Table.gloveSetSequenceId.is(gmm.get(i).getGloveSetSequenceId2())
                        ).querySingle();
                        // Same steps for the sequence found by the second sequence id.
                        if (sequenceModeMaster_2 != null) {
                            SQLite.delete(GloveSetFlashingPatternMaster.class).where(GloveSetFlashingPatternMaster_Table.fpId.is(sequenceModeMaster_2.getGloveSetFpId())).execute();
                            SQLite.delete(GloveSetSequenceColorModeMaster.class).where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(sequenceModeMaster_2.getGloveSetColor1())).execute();
                            SQLite.delete(GloveSetSequenceColorModeMaster.class).where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(sequenceModeMaster_2.getGloveSetColor2())).execute();
                            SQLite.delete(GloveSetSequenceColorModeMaster.class).where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(sequenceModeMaster_2.getGloveSetColor3())).execute();
                            SQLite.delete(GloveSetSequenceColorModeMaster.class).where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(sequenceModeMaster_2.getGloveSetColor4())).execute();
                            SQLite.delete(GloveSetSequenceColorModeMaster.class).where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(sequenceModeMaster_2.getGloveSetColor5())).execute();
                            SQLite.delete(GloveSetSequenceColorModeMaster.class).where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(sequenceModeMaster_2.getGloveSetColor6())).execute();
                            SQLite.delete(GloveSetSequenceColorModeMaster.class).where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(sequenceModeMaster_2.getGloveSetColor7())).execute();
                            SQLite.delete(GloveSetSequenceColorModeMaster.class).where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(sequenceModeMaster_2.getGloveSetColor8())).execute();

                            sequenceModeMaster_2.delete();

                        }

                        // The mode row goes last, after everything reached through its ids.
                        gmm.get(i).delete();
                    }

                    //-- download entry

                    List<DownloadEntry> downloadEntry = SQLite.select().from(DownloadEntry.class).where(DownloadEntry_Table.glovesetId.eq(gloveSetMaster.getGloveSetId())).queryList();
                    // All download entries tied to the set are deleted; their count is logged
                    // first.
                    Log.v("delete download entry", "entries : " + downloadEntry.size());
                    if (downloadEntry != null) {
                        for (int downloadSet = 0; downloadSet < downloadEntry.size(); downloadSet++) {
                            downloadEntry.get(downloadSet).delete();
                        }
                    }

                    //- end download entry
                    gloveSetMaster.delete();

                    // When a restore copy exists, the same cascade runs again on the restore table
                    // family for the set's id.
                    if (gloveSetMasterClone != null) {
                        List<GloveSetModesMasterClone> gmmClone = SQLite.select().from(GloveSetModesMasterClone.class).where(GloveSetModesMaster_Table.gloveSetId.is(gloveSetMasterClone.getGloveSetId())).queryList();

                        for (int i = 0; i < gmmClone.size(); i++) {

                            SQLite.delete(GloveSetMotionMasterClone.class).where(GloveSetMotionMasterClone_Table.gloveSetMotionId.is(gmmClone.get(i).getGloveSetMotionId())).execute();


                        //--- for sequenceid1
                        GloveSetSequenceModeMasterClone sequenceModeMaster_1 = SQLite.select().from(GloveSetSequenceModeMasterClone.class).where(GloveSetSequenceModeMasterClone_Table.gloveSetSequenceId.is(gmmClone.get(i).getGloveSetSequenceId1())
                        ).querySingle();
                        if (sequenceModeMaster_1 != null) {
                            SQLite.delete(GloveSetFlashingPatternMasterClone.class).where(GloveSetFlashingPatternMasterClone_Table.fpId.is(sequenceModeMaster_1.getGloveSetFpId())).execute();
                            SQLite.delete(GloveSetSequenceColorModeMasterClone.class).where(GloveSetSequenceColorModeMasterClone_Table.gloveSetSeqColorId.is(sequenceModeMaster_1.getGloveSetColor1())).execute();
                            SQLite.delete(GloveSetSequenceColorModeMasterClone.class).where(GloveSetSequenceColorModeMasterClone_Table.gloveSetSeqColorId.is(sequenceModeMaster_1.getGloveSetColor2())).execute();
                            SQLite.delete(GloveSetSequenceColorModeMasterClone.class).where(GloveSetSequenceColorModeMasterClone_Table.gloveSetSeqColorId.is(sequenceModeMaster_1.getGloveSetColor3())).execute();
                            SQLite.delete(GloveSetSequenceColorModeMasterClone.class).where(GloveSetSequenceColorModeMasterClone_Table.gloveSetSeqColorId.is(sequenceModeMaster_1.getGloveSetColor4())).execute();
                            SQLite.delete(GloveSetSequenceColorModeMasterClone.class).where(GloveSetSequenceColorModeMasterClone_Table.gloveSetSeqColorId.is(sequenceModeMaster_1.getGloveSetColor5())).execute();
                            SQLite.delete(GloveSetSequenceColorModeMasterClone.class).where(GloveSetSequenceColorModeMasterClone_Table.gloveSetSeqColorId.is(sequenceModeMaster_1.getGloveSetColor6())).execute();
                            SQLite.delete(GloveSetSequenceColorModeMasterClone.class).where(GloveSetSequenceColorModeMasterClone_Table.gloveSetSeqColorId.is(sequenceModeMaster_1.getGloveSetColor7())).execute();
                            SQLite.delete(GloveSetSequenceColorModeMasterClone.class).where(GloveSetSequenceColorModeMasterClone_Table.gloveSetSeqColorId.is(sequenceModeMaster_1.getGloveSetColor8())).execute();

                            sequenceModeMaster_1.delete();

                        }
                        //--- for sequence id2
                        GloveSetSequenceModeMasterClone sequenceModeMaster_2 = SQLite.select().from(GloveSetSequenceModeMasterClone.class).where(GloveSetSequenceModeMasterClone_Table.gloveSetSequenceId.is(gmmClone.get(i).getGloveSetSequenceId2())
                        ).querySingle();
                        if (sequenceModeMaster_2 != null) {
                            SQLite.delete(GloveSetFlashingPatternMasterClone.class).where(GloveSetFlashingPatternMasterClone_Table.fpId.is(sequenceModeMaster_2.getGloveSetFpId())).execute();
                            SQLite.delete(GloveSetSequenceColorModeMasterClone.class).where(GloveSetSequenceColorModeMasterClone_Table.gloveSetSeqColorId.is(sequenceModeMaster_2.getGloveSetColor1())).execute();
                            SQLite.delete(GloveSetSequenceColorModeMasterClone.class).where(GloveSetSequenceColorModeMasterClone_Table.gloveSetSeqColorId.is(sequenceModeMaster_2.getGloveSetColor2())).execute();
                            SQLite.delete(GloveSetSequenceColorModeMasterClone.class).where(GloveSetSequenceColorModeMasterClone_Table.gloveSetSeqColorId.is(sequenceModeMaster_2.getGloveSetColor3())).execute();
                            SQLite.delete(GloveSetSequenceColorModeMasterClone.class).where(GloveSetSequenceColorModeMasterClone_Table.gloveSetSeqColorId.is(sequenceModeMaster_2.getGloveSetColor4())).execute();
                            SQLite.delete(GloveSetSequenceColorModeMasterClone.class).where(GloveSetSequenceColorModeMasterClone_Table.gloveSetSeqColorId.is(sequenceModeMaster_2.getGloveSetColor5())).execute();
                            SQLite.delete(GloveSetSequenceColorModeMasterClone.class).where(GloveSetSequenceColorModeMasterClone_Table.gloveSetSeqColorId.is(sequenceModeMaster_2.getGloveSetColor6())).execute();
                            SQLite.delete(GloveSetSequenceColorModeMasterClone.class).where(GloveSetSequenceColorModeMasterClone_Table.gloveSetSeqColorId.is(sequenceModeMaster_2.getGloveSetColor7())).execute();
                            SQLite.delete(GloveSetSequenceColorModeMasterClone.class).where(GloveSetSequenceColorModeMasterClone_Table.gloveSetSeqColorId.is(sequenceModeMaster_2.getGloveSetColor8())).execute();

                            sequenceModeMaster_2.delete();

                        }

                        // The restore mode row is deleted after its motion, sequences, patterns
                        // and colors.
                        gmmClone.get(i).delete();

                        }
                    }

                    // The restore copy of the set row itself is removed last.
                    if (gloveSetMasterClone != null) {

                        gloveSetMasterClone.delete();

                    }


                    // Result 102 marks the deletion, then the screen closes.
                    Intent intent = new Intent();
                    setResult(102, intent);
                    Utils.BackActivity(GloveSetSettingActivity.this);
                }


            }
        });

        if (GloveSetSettingActivity.this != null)
            dialog.show();
    }


    /**
     * Confirm dialog for returning the set to its restore copy. Yes first writes fixed defaults to
     * the live row. If a restore copy exists, it then overwrites the row and its modes, motions,
     * sequence colors and flashing patterns from the restore tables.
     */
    void restore() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_dialog_yes_no);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;

        dialog.getWindow().setLayout(width, height);

        //---------------------------   Dialog Header

        TextView tvTitle = (TextView) dialog.findViewById(R.id.txtHeaderDialog);
        tvTitle.setTypeface(FontsStyle.getBold(this));
        tvTitle.setText("Restore Modes to Default?");


        //---------------------------   Dialog Description

        TextView tvTitleDiscription = (TextView) dialog.findViewById(R.id.txtDiscriptionDialog);
        tvTitleDiscription.setTypeface(FontsStyle.getRegulor(this));
        tvTitleDiscription.setText("This will delete your existing settings for this set. Are you sure, you want to continue ?");

        //---------------------------   No

        TextView tvNo = (TextView) dialog.findViewById(R.id.txtNo);
        tvNo.setTypeface(FontsStyle.getBold(this));

        //---------------------------    Yes

        TextView tvYes = (TextView) dialog.findViewById(R.id.txtYes);
        tvYes.setTypeface(FontsStyle.getBold(this));

        //---------------------------   Click Listener

        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Defaults saved before the restore copy is read: tab 0, demo 8, iNova 3, palette
                // 5 named "Pastel Colors". With no restore copy, these are the final values.
                gloveSetMaster.setGloveSetActiveTab(0);
                gloveSetMaster.setGloveSetDemo(8);
                gloveSetMaster.setGloveSetiNova(3);
                gloveSetMaster.setGloveSetColorPaletteId(5);
                gloveSetMaster.setGloveSetColorPaletteName("Pastel Colors");
                gloveSetMaster.save();

                // Both rows are fetched again into locals that hide the fields of the same name,
                // so the copy below works on the row just saved with the defaults.
                GloveSetMasterClone gloveSetMasterClone = SQLite.select().from(GloveSetMasterClone.class).where(GloveSetMasterClone_Table.gloveSetId.is(getIntent().getIntExtra("gloveSetId", 1))).querySingle();
                GloveSetMaster gloveSetMaster = SQLite.select().from(GloveSetMaster.class).where(GloveSetMaster_Table.gloveSetId.is(getIntent().getIntExtra("gloveSetId", 1))).querySingle();

                if (gloveSetMasterClone != null) {
                    // Every field listed here, including category and images, is taken from the
                    // restore copy. The name is not among them, so a renamed set keeps its name.
                    gloveSetMaster.setGloveSetActiveTab(gloveSetMasterClone.getGloveSetActiveTab());
                    gloveSetMaster.setGloveSetDemo(gloveSetMasterClone.getGloveSetDemo());
                    gloveSetMaster.setGloveSetiNova(gloveSetMasterClone.getGloveSetiNova());
                    gloveSetMaster.setGloveSetColorPaletteId(gloveSetMasterClone.getGloveSetColorPaletteId());
                    gloveSetMaster.setGloveSetColorPaletteName(gloveSetMasterClone.getGloveSetColorPaletteName());
                    gloveSetMaster.setBannerImg(gloveSetMasterClone.getBannerImg());
                    gloveSetMaster.setChipDetailImg(gloveSetMasterClone.getChipDetailImg());
                    gloveSetMaster.setGloveSetCategory(gloveSetMasterClone.getGloveSetCategory());
                    gloveSetMaster.setGloveSetImg(gloveSetMasterClone.getGloveSetImg());
                    gloveSetMaster.save();

                    // Live and restore mode rows are paired by list position: the i-th live row
                    // takes the values of the i-th restore row. The restore list must therefore
                    // hold at least as many rows, in the same order.
                    List<GloveSetModesMasterClone> gmmClone = SQLite.select().from(GloveSetModesMasterClone.class).where(GloveSetModesMasterClone_Table.gloveSetId.is(getIntent().getIntExtra("gloveSetId", 1))).queryList();

                    List<GloveSetModesMaster> gmm = SQLite.select().from(GloveSetModesMaster.class).where(GloveSetModesMaster_Table.gloveSetId.is(getIntent().getIntExtra("gloveSetId", 1))).queryList();

                    for (int i = 0; i < gmm.size(); i++) {
                        gmm.get(i).setGloveSetId(gmmClone.get(i).getGloveSetId());
                        gmm.get(i).setIsOn(gmmClone.get(i).getIsOn());
                        gmm.get(i).setGloveSetModeName(gmmClone.get(i).getGloveSetModeName());
                        gmm.get(i).seGloveSetModeCategory(gmmClone.get(i).getGloveSetModeCategory());
                        gmm.get(i).setGloveSetMotionId(gmmClone.get(i).getGloveSetMotionId());
                        gmm.get(i).setGloveSetMotionStatus(gmmClone.get(i).getGloveSetMotionStatus());
                        gmm.get(i).setGloveSetSequenceId1(gmmClone.get(i).getGloveSetSequenceId1());
                        gmm.get(i).setGloveSetSequenceId2(gmmClone.get(i).getGloveSetSequenceId2());

                        // Saved before the motion lookup, which reads the motion id from this
                        // updated row.
                        gmm.get(i).save();

                        // The live motion row with the restored motion id receives the restore
                        // motion row through saveGloveSetMotion. The live row must exist, since it
                        // is used without a check.
                        GloveSetMotionMasterClone gmClone = getGloveSetMotionMasterClone(gmmClone.get(i).getGloveSetMotionId());
                        GloveSetMotionMaster gm = SQLite.select().from(GloveSetMotionMaster.class).
                                where(GloveSetMotionMaster_Table.gloveSetMotionId.is(gmm.get(i).getGloveSetMotionId())).querySingle();
                        gm.saveGloveSetMotion(gmClone);

                        // The sequence ids are read after the copy, so they are the ids taken from
                        // the restore copy.
                        int sequenceId1 = gmm.get(i).getGloveSetSequenceId1();
                        int sequenceId2 = gmm.get(i).getGloveSetSequenceId2();

                        // Fetches up to two sequences from each table family with IN over both
                        // ids. Row j of the restore list is then paired with row j of the live
                        // list.
                        List<GloveSetSequenceModeMasterClone> gssmmClone = SQLite.select().from(GloveSetSequenceModeMasterClone.class).where(GloveSetSequenceModeMasterClone_Table.gloveSetSequenceId.in(sequenceId1, sequenceId2)).queryList();

                        List<GloveSetSequenceModeMaster> gssmm = SQLite.select().from(GloveSetSequenceModeMaster.class).where(GloveSetSequenceModeMaster_Table.gloveSetSequenceId.in(sequenceId1, sequenceId2)).queryList();


                        for (int j = 0; j < gssmmClone.size(); j++) {

                            // copy each of the eight sequence colors back from the clone
                            for (int i1 = 0; i1 < 8; i1++) {

                                // Branch i1 handles color slot i1 + 1. The live color row with
                                // that id is looked up and given the restore color row of the same
                                // id through save. Example: i1 == 3 uses getGloveSetColor4. The
                                // live row must exist.
                                if (i1 == 0) {
                                    GloveSetSequenceColorModeMaster gsscm = SQLite.select()
                                            .from(GloveSetSequenceColorModeMaster.class)
                                            .where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId
                                                    .is(gssmmClone.get(j).getGloveSetColor1())).querySingle();
                                    gsscm.save(getGloveSetSequenceColorModeMasterClone(gssmmClone.get(j).getGloveSetColor1()));


                                } else if (i1 == 1) {


                                    GloveSetSequenceColorModeMaster gsscm = SQLite.select()
                                            .from(GloveSetSequenceColorModeMaster.class)
                                            .where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId
                                                    .is(gssmmClone.get(j).getGloveSetColor2())).querySingle();
                                    gsscm.save(getGloveSetSequenceColorModeMasterClone(gssmmClone.get(j).getGloveSetColor2()));

                                } else if (i1 == 2) {
                                    GloveSetSequenceColorModeMaster gsscm = SQLite.select()
                                            .from(GloveSetSequenceColorModeMaster.class)
                                            .where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId
                                                    .is(gssmmClone.get(j).getGloveSetColor3())).querySingle();
                                    gsscm.save(getGloveSetSequenceColorModeMasterClone(gssmmClone.get(j).getGloveSetColor3()));

                                } else if (i1 == 3) {

                                    GloveSetSequenceColorModeMaster gsscm = SQLite.select()
                                            .from(GloveSetSequenceColorModeMaster.class)
                                            .where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId
                                                    .is(gssmmClone.get(j).getGloveSetColor4())).querySingle();
                                    gsscm.save(getGloveSetSequenceColorModeMasterClone(gssmmClone.get(j).getGloveSetColor4()));

                                } else if (i1 == 4) {
                                    GloveSetSequenceColorModeMaster gsscm = SQLite.select()
                                            .from(GloveSetSequenceColorModeMaster.class)
                                            .where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId
                                                    .is(gssmmClone.get(j).getGloveSetColor5())).querySingle();
                                    gsscm.save(getGloveSetSequenceColorModeMasterClone(gssmmClone.get(j).getGloveSetColor5()));

                                } else if (i1 == 5) {
                                    GloveSetSequenceColorModeMaster gsscm = SQLite.select()
                                            .from(GloveSetSequenceColorModeMaster.class)
                                            .where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId
                                                    .is(gssmmClone.get(j).getGloveSetColor6())).querySingle();
                                    gsscm.save(getGloveSetSequenceColorModeMasterClone(gssmmClone.get(j).getGloveSetColor6()));

                                } else if (i1 == 6) {
                                    GloveSetSequenceColorModeMaster gsscm = SQLite.select()
                                            .from(GloveSetSequenceColorModeMaster.class)
                                            .where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId
                                                    .is(gssmmClone.get(j).getGloveSetColor7())).querySingle();
                                    gsscm.save(getGloveSetSequenceColorModeMasterClone(gssmmClone.get(j).getGloveSetColor7()));

                                } else if (i1 == 7) {
                                    GloveSetSequenceColorModeMaster gsscm = SQLite.select()
                                            .from(GloveSetSequenceColorModeMaster.class)
                                            .where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId
                                                    .is(gssmmClone.get(j).getGloveSetColor8())).querySingle();
                                    gsscm.save(getGloveSetSequenceColorModeMasterClone(gssmmClone.get(j).getGloveSetColor8()));
                                }

                            }
                            // The live flashing pattern is looked up by the id on live sequence j
                            // and receives the restore pattern for the id on restore sequence j.
                            GloveSetFlashingPatternMaster gsfpm = SQLite.select()
                                    .from(GloveSetFlashingPatternMaster.class)
                                    .where(GloveSetFlashingPatternMaster_Table.fpId
                                            .is(gssmm.get(j).getGloveSetFpId())).querySingle();

                            gsfpm.save(getGloveSetFlashingPatternMasterClone(gssmmClone.get(j).getGloveSetFpId()));
                        }
                    }

                }
                // Result 101, the same code onBack uses. The screen closes without going through
                // onBack, so name and tab edits still on screen are not saved here.
                Intent intent = new Intent();
                setResult(101, intent);
                Utils.BackActivity(GloveSetSettingActivity.this);
            }
        });

        if (this != null)
            dialog.show();
    }

    /**
     * Returns the restore motion row with the given id, or null when none matches.
     */
    public GloveSetMotionMasterClone getGloveSetMotionMasterClone(int gMoId) {

        return SQLite.select().from(GloveSetMotionMasterClone.class).
                where(GloveSetMotionMasterClone_Table.gloveSetMotionId.is(gMoId)).querySingle();
    }

    /**
     * Returns the restore sequence color row with the given id, or null when none matches. restore
     * passes its result to the live row's save.
     */
    public GloveSetSequenceColorModeMasterClone getGloveSetSequenceColorModeMasterClone(int gSeqColorId) {
        return SQLite.select()
                .from(GloveSetSequenceColorModeMasterClone.class)
                .where(GloveSetSequenceColorModeMasterClone_Table.gloveSetSeqColorId
                        .is(gSeqColorId)).querySingle();

    }

    /**
     * Returns the restore flashing pattern row with the given id, or null when none matches.
     */
    public GloveSetFlashingPatternMasterClone getGloveSetFlashingPatternMasterClone(int gfpId) {
        return SQLite.select()
                .from(GloveSetFlashingPatternMasterClone.class)
                .where(GloveSetFlashingPatternMasterClone_Table.fpId
                        .is(gfpId)).querySingle();

    }
}
