/*
 * Lets the user edit a light mode made of two sequences, each with eight color slots and one
 * flashing pattern, plus a motion setting. onCreate loads the sequence, color and pattern rows
 * through DBFlow. setSeq1ColorSet or setSeq2ColorSet then draws one sequence into the eight
 * circles, collects its non-disabled colors into tempSeColorMode and hands them to ModeHubManager.
 * Picker screens return through onActivityResult. Changes to a mode of category "AAA" are saved at
 * once; changes to other modes stay in memory until Save As writes a new "AAA" mode. The screen
 * exits with result 100 (back), 102 (deleted) or 103 (saved as new).
 */
package com.dalvivio;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dalvivio.bluetoothlegatt.NotifyResultReceiver;
import com.dalvivio.bluetoothlegatt.ReceiverState;
import com.dalvivio.dataModel.ColorManager;
import com.dalvivio.dataModel.Colorr;
import com.dalvivio.datastorage.database.FlashingPatternMaster;
import com.dalvivio.datastorage.database.FlashingPatternMaster_Table;
import com.dalvivio.datastorage.database.ModesMaster;
import com.dalvivio.datastorage.database.MotionMaster;
import com.dalvivio.datastorage.database.MotionMaster_Table;
import com.dalvivio.datastorage.database.SequenceColorModeMaster;
import com.dalvivio.datastorage.database.SequenceColorModeMaster_Table;
import com.dalvivio.datastorage.database.SequenceModeMaster;
import com.dalvivio.datastorage.database.SequenceModeMaster_Table;
import com.dalvivio.hubController.ModeHubManager;
import com.dalvivio.utility.BluetoothHelper;
import com.dalvivio.utility.DrawCircles;
import com.dalvivio.utility.FontsStyle;
import com.dalvivio.utility.Utils;
import com.raizlabs.android.dbflow.sql.language.Condition;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.queriable.StringQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class EditMode extends Activity {

    //region Object Decleration

    private ImageButton imgBack, imgRefresh;
    private ImageView imgSaveAs;
    private EditText edtPalleteName;
    private ArrayList<ImageView> imgCircle;
    private ArrayList<TextView> txtColorName, txtMode;
    private LinearLayout btnSeq1, btnSeq2;
    private TextView txtSeq1, txtSeq2;
    private Button btnModeDelete;
    private TextView txtType, txtTypeText;
    private ImageView imgTypeImage;
    private ImageView imgFlashingPattern, btnSwap, btnRandom;
    private ImageView imgInfo;
    private TextView txtFpName, txtFpNameCustom;

    /**
     * Mode being edited, taken from the launching intent. It is replaced when the motion screen
     * returns one, and is the row that sendBackData, saveAsMode and deleteDialog act on.
     */
    private ModesMaster modesMaster;
    /**
     * Motion row for this mode. It is loaded on the first tap of the motion area and replaced by
     * whatever MotionSettings returns. Back and Save As save it only when it is not null.
     */
    private MotionMaster motionMasters;
    /**
     * Patterns in sequence order: index 0 belongs to seqModeData index 0, index 1 to index 1. It
     * always holds two entries, even when both sequences share one pattern.
     */
    private List<FlashingPatternMaster> fpMaster;
    private ColorManager cm;

    /**
     * True while sequence 1 is on screen. Each switch or swap draws the other sequence and flips
     * this flag.
     */
    private boolean seqFlag;
    /**
     * Set after the first motion lookup so later taps reuse motionMasters, which may by then hold
     * the version returned from MotionSettings, instead of reading the database again.
     */
    private boolean isFromMotion;
    /**
     * While false, setSeq1ColorSet and setSeq2ColorSet redraw without sending data to the hub.
     * Both methods set it back to true when they finish.
     */
    boolean isSwapping;
    /**
     * Pattern of the sequence on screen. It is sent with tempSeColorMode to the hub and passed to
     * the color picker.
     */
    private FlashingPatternMaster flashingPatternMaster;
    /**
     * The two sequence rows, index 0 for sequenceId1 and index 1 for sequenceId2, in the order
     * fixed by the query in onCreate.
     */
    private List<SequenceModeMaster> seqModeData;
    /**
     * Color rows of sequence 1 and sequence 2. Each position matches the circle of the same index
     * after sortSeq1 or sortSeq2 has run.
     */
    private List<SequenceColorModeMaster> seqColorSet1, seqColorSet2;
    /**
     * Passed through unchanged from the launching intent so the caller can tell which list entry
     * the result refers to.
     */
    private String position;
    /**
     * 1 or 2, the sequence currently drawn. The circle, random, popup and pattern handlers read it
     * to pick which list to change.
     */
    private int whichSeq;
    /**
     * sequenceId of the sequence on screen. When a pattern is chosen for an "AAA" mode, it picks
     * the database row to update.
     */
    private int savedSequenceId;

    ModeHubManager modeHubManager;
    public static String TAG = "Edit Mode";
    PopupWindow pwindo;
    /**
     * colorSelectPostion is the circle index (0 to 7) of the last tap, kept until the color picker
     * returns with request 105.
     */
    int copyPostion = -1, colorSelectPostion = -1;
    /**
     * Colors of the sequence on screen, in circle order, leaving out disabled slots. Each redraw
     * builds a new list, which is sent to the hub and passed to the child screens as "colorSet".
     */
    ArrayList<SequenceColorModeMaster> tempSeColorMode;
    LinearLayout leyMain;
    /**
     * Connection progress dialog. It is shared by showProcessDialog, dissmissDialog and the
     * delayed timeout. The other dialogs use local variables of the same name and do not touch
     * this field.
     */
    Dialog dialog;
    /**
     * Set while a connection attempt is pending. The connected callback clears it so the 20-second
     * timeout shows no failure toast.
     */
    boolean isConnectionDiaShowed;
    SharedPreferences spRead;

    /**
     * Makes the notice about editing a mode that is not "AAA" appear at most once per screen
     * instance.
     */
    boolean isEditMsgShowed;

    //endregion

    //region OnCreate event

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fields are reset here, before init() and the first draw, because the click handlers and
        // setSeq1ColorSet read them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_mode);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        isEditMsgShowed = false;
        spRead = PreferenceManager.getDefaultSharedPreferences(EditMode.this);
        tempSeColorMode = new ArrayList<>();
        cm = new ColorManager();
        seqFlag = true;
        isFromMotion = false;
        isSwapping = true;
        // The caller must pass a ModesMaster under "modesMaster". Nearly every later step reads
        // it, so a missing extra fails as soon as it is used.
        modesMaster = (ModesMaster) getIntent()
                .getSerializableExtra("modesMaster");

        position = getIntent().getStringExtra("position");

        // init() must run before anything touches a view field; the lines below use btnSeq1 and
        // edtPalleteName.
        init();
        btnSeq1.setSelected(true);
        btnSeq2.setSelected(false);
        edtPalleteName.setText(modesMaster.getModeName());
        edtPalleteName.setSelection(edtPalleteName.getText().length());
        setMotion(modesMaster.getMotionStatus());

        // Get sequence data
        String order;
        // The direction is picked so the row for sequenceId1 always comes first. For ids 7 and 3
        // the order is DESC, so rows come back as [7, 3]; for 3 and 7 it is ASC, giving [3, 7].
        if (modesMaster.getSequenceId1() < modesMaster.getSequenceId2())
            order = "ASC";
        else
            order = "DESC";
        StringQuery<SequenceModeMaster> query = new StringQuery<>(
                SequenceModeMaster.class,
                "SELECT * FROM SequenceModeMaster WHERE sequenceId IN("
                        + modesMaster.getSequenceId1() + ","
                        + modesMaster.getSequenceId2()
                        + ") ORDER BY sequenceId " + order + ";");
        // The result is built into the SQL text from integer ids, so only numbers enter the query
        // string.
        seqModeData = query.queryList();

        // For each sequence row, the eight color ids are gathered into one list, and its pattern
        // id into fpID. Index 0 of each list belongs to sequence 1.
        ArrayList<ArrayList<Integer>> color = new ArrayList<ArrayList<Integer>>();
        ArrayList<Integer> fpID = new ArrayList<Integer>();
        for (int i = 0; i < seqModeData.size(); i++) {
            ArrayList<Integer> colorID = new ArrayList<>();
            for (int j = 0; j < 8; j++) {
                if (j == 0) colorID.add(seqModeData.get(i).getColor1());
                else if (j == 1) colorID.add(seqModeData.get(i).getColor2());
                else if (j == 2) colorID.add(seqModeData.get(i).getColor3());
                else if (j == 3) colorID.add(seqModeData.get(i).getColor4());
                else if (j == 4) colorID.add(seqModeData.get(i).getColor5());
                else if (j == 5) colorID.add(seqModeData.get(i).getColor6());
                else if (j == 6) colorID.add(seqModeData.get(i).getColor7());
                else if (j == 7) colorID.add(seqModeData.get(i).getColor8());
            }
            color.add(colorID);
            fpID.add(seqModeData.get(i).getFpId());
        }

        // Loads the color rows whose ids appear in sequence 1's list. The IN clause does not
        // control their order; sortSeq1 reorders them before drawing.
        seqColorSet1 = SQLite.select()
                .from(SequenceColorModeMaster.class)
                .where(
                        Condition.column(
                                SequenceColorModeMaster_Table.seqColorId
                                        .getNameAlias()).in(color.get(0))
                )
                .queryList();

        seqColorSet2 = SQLite.select()
                .from(SequenceColorModeMaster.class)
                .where(
                        Condition.column(
                                SequenceColorModeMaster_Table.seqColorId
                                        .getNameAlias()).in(color.get(1))
                )
                .queryList();

        // Get Flashing Pattern Data
        if (fpID.get(0) < fpID.get(1)) order = "ASC";
        else order = "DESC";
        // Same ordering trick as the sequence query, so fpMaster index 0 is sequence 1's pattern.
        // For pattern ids 9 and 2, DESC returns [9, 2].
        StringQuery<FlashingPatternMaster> fpQuery = new StringQuery<>(
                FlashingPatternMaster.class,
                "SELECT * FROM FlashingPatternMaster WHERE fpId IN("
                        + fpID.get(0) + "," + fpID.get(1)
                        + ") ORDER BY fpId " + order + ";");
        fpMaster = fpQuery.queryList();
        // Both sequences share one pattern: the query returns a single row
        if (fpID.get(0).equals(fpID.get(1))) fpMaster.add(fpMaster.get(0));

        // Tapping the sequence 1 tab draws whichever sequence is not showing, then marks tab 1 as
        // selected. It does nothing when the tab is already selected.
        btnSeq1.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(android.view.View arg0) {

                // Taps are handled only when BluetoothHelper.isDiscoverdRef is false or
                // batteryCheckingState is not 0. Otherwise the tab is left as it is.
                if (BluetoothHelper.isDiscoverdRef == false || BluetoothHelper.batteryCheckingState != 0) {
                    if (btnSeq1.isSelected()) {
                        return;
                    }
                    // seqFlag tells which sequence is drawn, so the branch draws the other one and
                    // flips the flag to match.
                    if (seqFlag) {
                        setSeq2ColorSet(false);
                        seqFlag = false;
                    } else {
                        setSeq1ColorSet(false);
                        seqFlag = true;
                    }
                    btnSeq2.setSelected(false);
                    btnSeq1.setSelected(true);
                    txtSeq1.setBackgroundResource(R.drawable.rounded_white_left);
                    txtSeq2.setBackgroundResource(android.R.color.transparent);
                    txtSeq1.setTextColor(getResources().getColor(R.color.black));
                    txtSeq2.setTextColor(getResources().getColor(R.color.white));
                }
            }

        });

        // Mirror of the tab 1 handler. It also calls swapSequence(false), which saves nothing
        // because its argument is false.
        btnSeq2.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(android.view.View arg0) {
                if (BluetoothHelper.isDiscoverdRef == false || BluetoothHelper.batteryCheckingState != 0) {
                    if (btnSeq2.isSelected()) {
                        return;
                    }
                    if (seqFlag) {
                        setSeq2ColorSet(false);
                        swapSequence(false);
                        seqFlag = false;
                    } else {
                        setSeq1ColorSet(false);
                        swapSequence(false);
                        seqFlag = true;
                    }

                    btnSeq1.setSelected(false);
                    btnSeq2.setSelected(true);
                    txtSeq2.setBackgroundResource(R.drawable.rounded_white_right);
                    txtSeq1.setBackgroundResource(android.R.color.transparent);
                    txtSeq1.setTextColor(getResources().getColor(R.color.white));
                    txtSeq2.setTextColor(getResources().getColor(R.color.black));
                }
            }

        });

        // Swap redraws the other sequence and, for "AAA" modes, stores sequenceId1 and sequenceId2
        // exchanged through swapSequence(true).
        btnSwap.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(android.view.View arg0) {
                // isSwapping doubles as a guard against re-entry. Setting it false also makes the
                // redraw skip the hub upload; the redraw itself then sets it back to true.
                if (isSwapping) {
                    isSwapping = false;
                    if (seqFlag) {
                        setSeq2ColorSet(false);
                        swapSequence(true);
                        seqFlag = false;
                    } else {
                        setSeq1ColorSet(false);
                        swapSequence(true);
                        seqFlag = true;
                    }
                    isSwapping = true;
                }
            }
        });

        // Gives the sequence on screen a random pattern and random colors (see setSeq1ColorSet).
        // The same Bluetooth condition as the tabs applies.
        btnRandom.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(android.view.View arg0) {

                if (BluetoothHelper.isDiscoverdRef == false || BluetoothHelper.batteryCheckingState != 0) {
                    if (whichSeq == 1) {
                        setSeq1ColorSet(true);
                    } else if (whichSeq == 2) {
                        setSeq2ColorSet(true);
                    }
                }
            }
        });

        // First draw. It shows sequence 1, sets whichSeq to 1 and sends it to the hub, because
        // isSwapping is true here.
        setSeq1ColorSet(false);

    }

    //endregion

    //region onResume event

    @Override
    protected void onResume() {
        // The receiver is installed on each resume. ReceiverState holds a single receiver, so this
        // screen takes over notifications while it is in front.
        super.onResume();
        ReceiverState.mReceiver.setReceiver(new NotifyResultReceiver.Receiver() {

            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                switch (resultCode) {
                    // Result code 3 is handled as a completed connection. Any other code is
                    // ignored.
                    case 3:
                        Toast.makeText(EditMode.this, "Connected", Toast.LENGTH_SHORT).show();
                        // The flag is cleared before the dialog closes, so the pending 20-second
                        // timeout finds it false and shows no "Can not find Hub." toast.
                        isConnectionDiaShowed = false;
                        dissmissDialog();
                        // Once connected, the sequence on screen is sent again from
                        // flashingPatternMaster and tempSeColorMode, the same data a redraw sends.
                        if (BluetoothHelper.mBluetoothLeService != null) {
                            modeHubManager = new ModeHubManager();
                            modeHubManager.setMotionParams(modesMaster);
                            modeHubManager.generateData(flashingPatternMaster, tempSeColorMode);

                        }
                        break;

                }
            }
        });
    }

    //endregion

    //region Init Views

    public void init() {
        // init elements...
        imgBack = (ImageButton) findViewById(R.id.imgBack);
        imgTypeImage = (ImageView) findViewById(R.id.imgTypeImage);
        imgSaveAs = (ImageView) findViewById(R.id.imgSaveAs);
        // Opens the Save As dialog, which copies the current state into a new "AAA" mode.
        imgSaveAs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAsMode();
            }
        });

        txtType = (TextView) findViewById(R.id.txtType);
        txtTypeText = (TextView) findViewById(R.id.txtTypeText);

        imgRefresh = (ImageButton) findViewById(R.id.imgRefresh);

        // Refresh sends the current sequence again, or starts a connection first (see onRefresh).
        imgRefresh.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

        imgInfo = (ImageView) findViewById(R.id.imgInfo);
        imgInfo.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                Utils.openInfoActivity(EditMode.this, "info_editmode");
            }
        });
        // Same path as the system back key. "AAA" modes save their name and return data; other
        // modes just leave.
        imgBack.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(android.view.View arg0) {
                if (modesMaster.getModeCategory().equals("AAA")) {
                    sendBackData();
                } else {
                    Utils.BackActivity(EditMode.this);
                }

            }
        });

        // Opens MotionSettings with request 100. The motion row is read from the database only on
        // the first tap; after that, the copy in motionMasters is reused.
        imgTypeImage.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(android.view.View view) {
                Intent iMotionSetting = new Intent(EditMode.this,
                        MotionSettings.class);
                iMotionSetting.putExtra("modeMaster", modesMaster);
                if (isFromMotion == false) {
                    isFromMotion = true;
                    motionMasters = SQLite
                            .select()
                            .from(MotionMaster.class)
                            .where(MotionMaster_Table.motionId
                                    .is(modesMaster.getMotionId())).querySingle();
                }

                iMotionSetting.putExtra("motionMasters", motionMasters);

                // MotionSettings answers with result code 100, and onActivityResult matches on
                // that result code, not on the request code.
                startActivityForResult(iMotionSetting, 100);
            }
        });
        // Same behavior as the image tap, so either the image or its caption opens the motion
        // settings.
        txtTypeText.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(android.view.View view) {
                Intent iMotionSetting = new Intent(EditMode.this,
                        MotionSettings.class);
                iMotionSetting.putExtra("modeMaster", modesMaster);
                if (isFromMotion == false) {
                    isFromMotion = true;
                    motionMasters = SQLite
                            .select()
                            .from(MotionMaster.class)
                            .where(MotionMaster_Table.motionId
                                    .is(modesMaster.getMotionId())).querySingle();
                }

                iMotionSetting.putExtra("motionMasters", motionMasters);

                startActivityForResult(iMotionSetting, 100);
            }
        });
        edtPalleteName = (EditText) findViewById(R.id.edtPalleteName);

        ImageView btnEdit = (ImageView) findViewById(R.id.btnEdit);
        // Puts the cursor at the end of the name and asks the keyboard to show, since the window
        // keeps it hidden by default (see below).
        btnEdit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                edtPalleteName.setSelection(edtPalleteName.getText().length());
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(edtPalleteName, InputMethodManager.SHOW_IMPLICIT);

            }
        });

        // The eight circles, their name labels and their mode labels are kept in parallel lists.
        // Index i in each list is the same slot, and matches index i in the color set on screen.
        imgCircle = new ArrayList<ImageView>();
        imgCircle.add((ImageView) findViewById(R.id.imgCircle1));
        imgCircle.add((ImageView) findViewById(R.id.imgCircle2));
        imgCircle.add((ImageView) findViewById(R.id.imgCircle3));
        imgCircle.add((ImageView) findViewById(R.id.imgCircle4));
        imgCircle.add((ImageView) findViewById(R.id.imgCircle5));
        imgCircle.add((ImageView) findViewById(R.id.imgCircle6));
        imgCircle.add((ImageView) findViewById(R.id.imgCircle7));
        imgCircle.add((ImageView) findViewById(R.id.imgCircle8));

        txtColorName = new ArrayList<TextView>();
        txtColorName.add((TextView) findViewById(R.id.txtColorName1));
        txtColorName.add((TextView) findViewById(R.id.txtColorName2));
        txtColorName.add((TextView) findViewById(R.id.txtColorName3));
        txtColorName.add((TextView) findViewById(R.id.txtColorName4));
        txtColorName.add((TextView) findViewById(R.id.txtColorName5));
        txtColorName.add((TextView) findViewById(R.id.txtColorName6));
        txtColorName.add((TextView) findViewById(R.id.txtColorName7));
        txtColorName.add((TextView) findViewById(R.id.txtColorName8));

        txtMode = new ArrayList<TextView>();
        txtMode.add((TextView) findViewById(R.id.txtMode1));
        txtMode.add((TextView) findViewById(R.id.txtMode2));
        txtMode.add((TextView) findViewById(R.id.txtMode3));
        txtMode.add((TextView) findViewById(R.id.txtMode4));
        txtMode.add((TextView) findViewById(R.id.txtMode5));
        txtMode.add((TextView) findViewById(R.id.txtMode6));
        txtMode.add((TextView) findViewById(R.id.txtMode7));
        txtMode.add((TextView) findViewById(R.id.txtMode8));

        btnSeq1 = (LinearLayout) findViewById(R.id.btnSeq1);
        btnSeq2 = (LinearLayout) findViewById(R.id.btnSeq2);
        txtSeq1 = (TextView) findViewById(R.id.txtSeq1);
        txtSeq2 = (TextView) findViewById(R.id.txtSeq2);

        imgFlashingPattern = (ImageView) findViewById(R.id.imgFlashingPattern);
        imgFlashingPattern.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(android.view.View arg0) {

                Intent iFlashingPattern = new Intent(EditMode.this,
                        FlashingPatternSelect.class);
                iFlashingPattern.putExtra("isForMode", true);
                if (whichSeq == 1) {
                    iFlashingPattern.putExtra("flashingPtternid",
                            seqModeData.get(0).getFpId());
                } else if (whichSeq == 2) {
                    iFlashingPattern.putExtra("flashingPtternid",
                            seqModeData.get(1).getFpId());
                }

                iFlashingPattern.putExtra("colorSet", tempSeColorMode);
                iFlashingPattern.putExtra("modeMaster", modesMaster);
                iFlashingPattern.putExtra("isEditMode", true);
                startActivityForResult(iFlashingPattern, 103);

            }
        });

        txtFpName = (TextView) findViewById(R.id.txtFpName);

        txtFpNameCustom = (TextView) findViewById(R.id.txtFpNameCustome);


        // Keeps the keyboard from opening on its own over the name field when the screen starts.
        // btnEdit opens it on request.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        btnModeDelete = (Button) findViewById(R.id.btnModeDelete);
        btnModeDelete.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(android.view.View view) {
                deleteDialog();
            }
        });
        // Modes of category "BBB" cannot be deleted from here, so the delete button is removed
        // from the layout.
        if (modesMaster.getModeCategory().equals("BBB"))
            btnModeDelete.setVisibility(View.GONE);

        btnSwap = (ImageView) findViewById(R.id.btnSwap);
        btnRandom = (ImageView) findViewById(R.id.btnRandom);
        for (int i = 0; i < imgCircle.size(); i++) {
            // Each circle's view id is replaced by its index, 0 to 7. Every handler below uses
            // view.getId() as the list position.
            imgCircle.get(i).setId(i);

            imgCircle.get(i).setOnLongClickListener(new
            View.OnLongClickListener() {
                @TargetApi(Build.VERSION_CODES.HONEYCOMB)
                @Override
                public boolean onLongClick(final View view) {

                    // A long press shows a small menu above the circle with Copy, Paste, Blank and
                    // Disable. Any failure while building it is printed and the press still counts
                    // as handled.
                    try {
                        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                        final View layout = inflater.inflate(R.layout.color_popup,
                                (ViewGroup) findViewById(R.id.popup_element));
                        // A new popup is created on each long press and kept in pwindo, so each
                        // menu item can close the popup that was just shown.
                        pwindo = new PopupWindow();
                        pwindo.setContentView(layout);
                        pwindo.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
                        pwindo.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);

                        final int[] location = new int[2];
                        view.getLocationOnScreen(location);
                        pwindo.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
                        pwindo.setOutsideTouchable(true);
                        pwindo.setTouchable(true);
                        //show at the x lovation of view and y location of view - heigt of 2 item.
                        pwindo.showAtLocation(layout, Gravity.NO_GRAVITY, location[0], location[1] - (int) convertDpToPixel(80, EditMode.this));
                        final ImageView imgPointer = (ImageView) layout.findViewById(R.id.imgPointer);

                        final TextView txtCopy = (TextView) layout
                                .findViewById(R.id.txtCopy);
                        txtCopy.setTypeface(FontsStyle.getRegulor(EditMode.this));
                        final TextView txtPaste = (TextView) layout
                                .findViewById(R.id.txtPaste);
                        txtPaste.setTypeface(FontsStyle.getRegulor(EditMode.this));
                        final TextView txtBlank = (TextView) layout
                                .findViewById(R.id.txtBlank);
                        txtBlank.setTypeface(FontsStyle.getRegulor(EditMode.this));

                        TextView txtDisable = (TextView) layout
                                .findViewById(R.id.txtDisable);
                        txtDisable.setTypeface(FontsStyle.getRegulor(EditMode.this));

                        final View vwCopy = layout.findViewById(R.id.vwCopy);
                        final View vwPaste = layout.findViewById(R.id.vwPaste);
                        final View vwBlank = layout.findViewById(R.id.vwBlank);

                        // Copy is hidden for a disabled slot (colorCodeForName "0"); every other
                        // slot can be copied.
                        if (whichSeq == 1) {
                            if (seqColorSet1.get(view.getId()).getColorCodeForName().equals("0")) {
                                txtCopy.setVisibility(View.GONE);
                                vwCopy.setVisibility(View.GONE);
                            } else {
                                txtCopy.setVisibility(View.VISIBLE);
                                vwCopy.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (seqColorSet2.get(view.getId()).getColorCodeForName().equals("0")) {
                                txtCopy.setVisibility(View.GONE);
                                vwCopy.setVisibility(View.GONE);
                            } else {
                                txtCopy.setVisibility(View.VISIBLE);
                                vwCopy.setVisibility(View.VISIBLE);
                            }
                        }

                        // Copy stores the slot's five color fields in static BluetoothHelper
                        // fields. They act as a clipboard that outlives this screen and can be
                        // pasted into either sequence.
                        txtCopy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view1) {

                                copyPostion = view.getId();
                                if (whichSeq == 1) {
                                    BluetoothHelper.tColorCode = seqColorSet1.get(view.getId()).getColorCode();
                                    BluetoothHelper.tColorCodeForName = seqColorSet1.get(view.getId()).getColorCodeForName();
                                    BluetoothHelper.tColorMode = seqColorSet1.get(view.getId()).getColorMode();
                                    BluetoothHelper.tColorName = seqColorSet1.get(view.getId()).getColorName();
                                    BluetoothHelper.tColorNameForIos = seqColorSet1.get(view.getId()).getColorNameForiOS();
                                }
                                else
                                {
                                    BluetoothHelper.tColorCode = seqColorSet2.get(view.getId()).getColorCode();
                                    BluetoothHelper.tColorCodeForName = seqColorSet2.get(view.getId()).getColorCodeForName();
                                    BluetoothHelper.tColorMode = seqColorSet2.get(view.getId()).getColorMode();
                                    BluetoothHelper.tColorName = seqColorSet2.get(view.getId()).getColorName();
                                    BluetoothHelper.tColorNameForIos = seqColorSet2.get(view.getId()).getColorNameForiOS();
                                }
                                pwindo.dismiss();
                            }
                        });
                        // Paste is offered only when tColorCode holds a non-empty code, which Copy
                        // above sets.
                        if (BluetoothHelper.tColorCode.equals("")) {
                            txtPaste.setVisibility(View.GONE);
                            vwPaste.setVisibility(View.GONE);
                        } else {
                            txtPaste.setVisibility(View.VISIBLE);
                            vwPaste.setVisibility(View.VISIBLE);
                        }
                        txtPaste.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view1) {
                                // Paste writes all five copied fields into the slot, saves the row
                                // at once for "AAA" modes, and redraws. The redraw also resorts
                                // the slots and sends them to the hub.
                                if (!BluetoothHelper.tColorCode.equals("")) {
                                    if (whichSeq == 1) {
                                        seqColorSet1.get(view.getId()).setColorCode(
                                                BluetoothHelper.tColorCode);
                                        seqColorSet1.get(view.getId()).setColorCodeForName(
                                                BluetoothHelper.tColorCodeForName);
                                        seqColorSet1.get(view.getId()).setColorMode(
                                                BluetoothHelper.tColorMode);
                                        seqColorSet1.get(view.getId()).setColorName(
                                                BluetoothHelper.tColorName);
                                        seqColorSet1.get(view.getId()).setColorNameForiOS(
                                                BluetoothHelper.tColorNameForIos);
                                        if (modesMaster.getModeCategory().equals("AAA")) {
                                            seqColorSet1.get(view.getId()).save();
                                        }
                                        setSeq1ColorSet(false);
                                    } else {
                                        seqColorSet2.get(view.getId()).setColorCode(
                                                BluetoothHelper.tColorCode);
                                        seqColorSet2.get(view.getId()).setColorCodeForName(
                                                BluetoothHelper.tColorCodeForName);
                                        seqColorSet2.get(view.getId()).setColorMode(
                                                BluetoothHelper.tColorMode);
                                        seqColorSet2.get(view.getId()).setColorName(
                                                BluetoothHelper.tColorName);
                                        seqColorSet2.get(view.getId()).setColorNameForiOS(
                                                BluetoothHelper.tColorNameForIos);
                                        if (modesMaster.getModeCategory().equals("AAA")) {
                                            seqColorSet2.get(view.getId()).save();
                                        }
                                        setSeq2ColorSet(false);
                                    }
                                }
                                pwindo.dismiss();
                            }
                        });

                        // Disable writes code "0", mode "N" and name "Disabled". Code "0" is what
                        // the draw loop shows as the disabled icon and what sortSeq moves to the
                        // end.
                        txtDisable.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view1) {
                                if (whichSeq == 1) {
                                    seqColorSet1.get(view.getId()).setColorCode(
                                            "0");
                                    seqColorSet1.get(view.getId()).setColorCodeForName(
                                            "0");
                                    seqColorSet1.get(view.getId()).setColorMode(
                                            "N");
                                    seqColorSet1.get(view.getId()).setColorName(
                                            "Disabled");
                                    seqColorSet1.get(view.getId()).setColorNameForiOS(
                                            "Disabled");
                                    if (modesMaster.getModeCategory().equals("AAA")) {
                                        seqColorSet1.get(view.getId()).save();
                                    }
                                    setSeq1ColorSet(false);
                                } else {
                                    seqColorSet2.get(view.getId()).setColorCode(
                                            "0");
                                    seqColorSet2.get(view.getId()).setColorCodeForName(
                                            "0");
                                    seqColorSet2.get(view.getId()).setColorMode(
                                            "N");
                                    seqColorSet2.get(view.getId()).setColorName(
                                            "Disabled");
                                    seqColorSet2.get(view.getId()).setColorNameForiOS(
                                            "Disabled");
                                    if (modesMaster.getModeCategory().equals("AAA")) {
                                        seqColorSet2.get(view.getId()).save();
                                    }
                                    setSeq2ColorSet(false);
                                }
                                pwindo.dismiss();
                            }
                        });

                        // Blank writes code "1", mode "N" and name "Blank". The draw loop shows
                        // this as a blank dot, and unlike a disabled slot it stays in
                        // tempSeColorMode.
                        txtBlank.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view1) {

                                if (whichSeq == 1) {
                                    seqColorSet1.get(view.getId()).setColorCode(
                                            "1");
                                    seqColorSet1.get(view.getId()).setColorCodeForName(
                                            "1");
                                    seqColorSet1.get(view.getId()).setColorMode(
                                            "N");
                                    seqColorSet1.get(view.getId()).setColorName(
                                            "Blank");
                                    seqColorSet1.get(view.getId()).setColorNameForiOS(
                                            "Blank");
                                    if (modesMaster.getModeCategory().equals("AAA")) {
                                        seqColorSet1.get(view.getId()).save();
                                    }
                                    setSeq1ColorSet(false);
                                } else {
                                    seqColorSet2.get(view.getId()).setColorCode(
                                            "1");
                                    seqColorSet2.get(view.getId()).setColorCodeForName(
                                            "1");
                                    seqColorSet2.get(view.getId()).setColorMode(
                                            "N");
                                    seqColorSet2.get(view.getId()).setColorName(
                                            "Blank");
                                    seqColorSet2.get(view.getId()).setColorNameForiOS(
                                            "Blank");
                                    if (modesMaster.getModeCategory().equals("AAA")) {
                                        seqColorSet2.get(view.getId()).save();
                                    }
                                    setSeq2ColorSet(false);
                                }

                                pwindo.dismiss();
                            }
                        });

                        // The arrow can only be placed after the popup has been measured, so it is
                        // set in the first layout pass.
                        ViewTreeObserver vto = layout.getViewTreeObserver();
                        if (vto.isAlive()) {
                            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    // The listener removes itself so the arrow is placed only once
                                    // per popup.
                                    layout.getViewTreeObserver()
                                            .removeGlobalOnLayoutListener(this);
                                    // location1 ends up as the screen position of the first
                                    // visible menu item: Copy if shown, otherwise Paste, otherwise
                                    // Blank. The arrow's x is relative to that item.
                                    int location1[] = new int[2];
                                    txtPaste.getLocationOnScreen(location1);
                                    // Arrow x = circle center on screen − half the arrow width −
                                    // left edge of the item + 10dp. Example: circle at x 300,
                                    // width 100, arrow width 20, item at 250, density 2 (10dp =
                                    // 20px): 50 + 300 − 10 − 250 + 20 = 110.
                                    if (txtCopy.getVisibility() == View.VISIBLE) {
                                        if (txtPaste.getVisibility() == View.VISIBLE) {
                                            txtCopy.getLocationOnScreen(location1);
                                            imgPointer.setX((imgCircle.get(view.getId())
                                                    .getMeasuredWidth()) / 2 + location[0] - (imgPointer
                                                    .getMeasuredWidth() / 2) - location1[0] + convertDpToPixel(10, EditMode.this));
                                        } else {
                                            txtCopy.getLocationOnScreen(location1);
                                            imgPointer.setX((imgCircle.get(view.getId())
                                                    .getMeasuredWidth()) / 2 + location[0] - (imgPointer
                                                    .getMeasuredWidth() / 2) - location1[0] + convertDpToPixel(10, EditMode.this));
                                        }
                                    } else {
                                        if (txtPaste.getVisibility() == View.VISIBLE) {
                                            imgPointer.setX((imgCircle.get(view.getId())
                                                    .getMeasuredWidth()) / 2 + location[0] - (imgPointer
                                                    .getMeasuredWidth() / 2) - location1[0] + convertDpToPixel(10, EditMode.this));
                                        } else {
                                            txtBlank.getLocationOnScreen(location1);
                                            imgPointer.setX((imgCircle.get(view.getId())
                                                    .getMeasuredWidth()) / 2 + location[0] - (imgPointer
                                                    .getMeasuredWidth() / 2) - location1[0] + convertDpToPixel(10, EditMode.this));
                                        }
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Returning true marks the long press as handled, so the tap listener below
                    // does not also fire.
                    return true;

                }
            });
        }

        for (int i = 0; i < imgCircle.size(); i++) {

            imgCircle.get(i).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // The tapped index is kept for onActivityResult, which writes the picked color
                    // into that slot when request 105 returns.
                    colorSelectPostion = view.getId();
                    Intent iColors = new Intent(EditMode.this,
                            ColorSelectEditModeActivity.class);
                    if (whichSeq == 1) {
                        iColors.putExtra(
                                "ColorId",
                                ""
                                        + seqColorSet1.get(view.getId())
                                        .getColorCodeForName());
                        iColors.putExtra("ColorMode",
                                seqColorSet1.get(view.getId()).getColorMode());
                        // A disabled slot (code "0") is sent as needToAdd "1" with blockNo =
                        // active colors + 1. Disabled slots sort to the end, so with 5 active
                        // colors the slot is block 6. Other slots send their own position: index 2
                        // becomes block 3.
                        if (seqColorSet1.get(view.getId()).getColorCode()
                                .equals("0")) {
                            iColors.putExtra("needToAdd", "1");
                            iColors.putExtra("blockNo",
                                    tempSeColorMode.size() + 1);
                        } else {
                            iColors.putExtra("needToAdd", "0");
                            iColors.putExtra("blockNo", colorSelectPostion + 1);
                        }
                    } else {
                        iColors.putExtra(
                                "ColorId",
                                ""
                                        + seqColorSet2.get(view.getId())
                                        .getColorCodeForName());
                        iColors.putExtra("ColorMode",
                                seqColorSet2.get(view.getId()).getColorMode());
                        if (seqColorSet2.get(view.getId()).getColorCode()
                                .equals("0")) {
                            iColors.putExtra("needToAdd", "1");
                            iColors.putExtra("blockNo",
                                    tempSeColorMode.size() + 1);
                        } else {
                            iColors.putExtra("needToAdd", "0");
                            iColors.putExtra("blockNo", colorSelectPostion + 1);
                        }

                    }
                    // The picker gets the current colors, pattern and mode as well as the slot
                    // details.
                    iColors.putExtra("colorSet", tempSeColorMode);
                    iColors.putExtra("flashingPattern", flashingPatternMaster);
                    iColors.putExtra("modeMaster", modesMaster);
                    iColors.putExtra("isEditMode", true);
                    startActivityForResult(iColors, 105);
                }
            });

        }
    }

    //endregion

    //region OnRefresh event

    void onRefresh() {
        // When connected and discovered, the data is sent only if batteryCheckingState is 1. When
        // not connected, a connection to the saved hub is started, unless one is already in
        // progress, and the progress dialog is shown.
        if (BluetoothHelper.mConnected && BluetoothHelper.isDiscoverdRef) {
            if (BluetoothHelper.batteryCheckingState == 1) {
                if (BluetoothHelper.mBluetoothLeService != null) {
                    modeHubManager = new ModeHubManager();
                    modeHubManager.setMotionParams(modesMaster);
                    modeHubManager.generateData(flashingPatternMaster, tempSeColorMode);

                }
            }
        } else {
            // With no hub address saved, the default "" makes the check below fail and refresh
            // does nothing.
            String mDeviceAddress = spRead.getString("hubAddress", "");
            if (!mDeviceAddress.equals("")) {
                if (BluetoothHelper.mBluetoothLeService.mConnectionState == BluetoothHelper.Connecting)
                    showProcessDialog();
                else {
                    BluetoothHelper.mBluetoothLeService.connect(mDeviceAddress);
                    showProcessDialog();
                }

            }


        }
    }

    //endregion

    //region Convert Dp To px

    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Converts dp to pixels by the ratio of densityDpi to 160. For example, 80dp on a 480 dpi
        // screen is 80 × 3 = 240 px.
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    //endregion

    //region set Sequence 1 Color Set from DB

    public void setSeq1ColorSet(boolean isRandom) {

        // Random mode replaces sequence 1's pattern with a random one, stores its id on the
        // sequence row (saved for "AAA"), and gives every slot a random color. Disabled and blank
        // slots get colors too.
        if (isRandom) {
            FlashingPatternMaster fmp = getFpMasterRandom();
            fpMaster.set(0, fmp);
            seqModeData.get(0).setFpId(fmp.getFpId());
            savedSequenceId = seqModeData.get(0).getSequenceId();
            if (modesMaster.getModeCategory().equals("AAA")) {
                seqModeData.get(0).save();
            }

            seqColorSet1 = getSeqColorSetRandom(seqColorSet1);
        }
        // Set again after the random branch so a later pattern choice (request 103) updates the
        // row of the sequence on screen.
        savedSequenceId = seqModeData.get(0).getSequenceId();

        // The pattern is taken from fpMaster, so random or picked patterns stored there show up
        // here.
        flashingPatternMaster = fpMaster.get(0);

        imgFlashingPattern.setImageResource(fpMaster.get(0).getImageName());

        // Category 0 puts the name in txtFpName; any other category puts it in txtFpNameCustom.
        // Exactly one of the two is visible.
        if (fpMaster.get(0).getCategory() == 0) {
            txtFpName.setVisibility(View.VISIBLE);
            txtFpName.setText(fpMaster.get(0).getName());
            txtFpNameCustom.setVisibility(View.GONE);

        } else {

            txtFpNameCustom.setVisibility(View.VISIBLE);
            txtFpNameCustom.setText(fpMaster.get(0).getName());
            txtFpName.setVisibility(View.GONE);
        }

        // The list is sorted before drawing, so active colors and blanks take the first circles
        // and disabled slots the last.
        sortSeq1();
        // A new list is built, not cleared, because the old one may already have been passed to
        // the hub or put in an intent.
        tempSeColorMode = new ArrayList<>();
        for (int i = 0; i < seqColorSet1.size(); i++) {

            // Code "0" shows the disabled icon and is left out of tempSeColorMode, so the hub gets
            // only the active and blank slots.
            if (seqColorSet1.get(i).getColorCodeForName().equals("0")) {
                imgCircle.get(i).setImageResource(R.drawable.disable_icon);
                txtMode.get(i).setText("");
            }
            else if (seqColorSet1.get(i).getColorCodeForName().equals("1")) {
                imgCircle.get(i).setImageResource(R.drawable.blankdot);
                txtMode.get(i).setText("");
                tempSeColorMode.add(seqColorSet1.get(i));
            }
            else {
                tempSeColorMode.add(seqColorSet1.get(i));
                if (seqColorSet1.get(i).getColorMode().equals("M")) {
                    int color = Integer.parseInt(seqColorSet1.get(i).getColorCodeForName().replaceFirst("^#", ""), 16);
                    float[] hsv = new float[3];
                    Color.RGBToHSV(Color.red(color), Color.green(color), Color.blue(color), hsv);
                    // Mode M draws the circle at half the brightness, and mode L at 0.3 of
                    // it. For example, pure red #ff0000 becomes #7f0000 in mode M.
                    String colorTempName = hsvToRgb(Math.round(hsv[0]), Math.round(hsv[1] * 100), Math.round(hsv[2] * 100 * 0.5));


                    Glide.with(EditMode.this)
                            .load(DrawCircles.DrawCirclesBitmap.circleFile(
                                    EditMode.this, colorTempName)).into(imgCircle.get(i));
                    txtMode.get(i).setText("M");
                } else if (seqColorSet1.get(i).getColorMode().equals("L")) {
                    int color = Integer.parseInt(seqColorSet1.get(i).getColorCodeForName().replaceFirst("^#", ""), 16);
                    float[] hsv = new float[3];
                    Color.RGBToHSV(Color.red(color), Color.green(color), Color.blue(color), hsv);
                    // For mode L, value is scaled by 0.3. White #ffffff has saturation 0, so V
                    // becomes 30 and each channel is 0.3 × 255 = 76.5 → 76 = 0x4c, giving
                    // "#4c4c4c".
                    String colorTempName = hsvToRgb(Math.round(hsv[0]), Math.round(hsv[1] * 100), Math.round(hsv[2] * 100 * 0.3));

                    Glide.with(EditMode.this)
                            .load(DrawCircles.DrawCirclesBitmap.circleFile(
                                    EditMode.this, colorTempName)).into(imgCircle.get(i));
                    txtMode.get(i).setText("L");
                }

                else {
                    Glide.with(EditMode.this).load(DrawCircles.DrawCirclesBitmap.circleFile(EditMode.this,
                            seqColorSet1.get(i).getColorCodeForName())).into(
                            imgCircle.get(i));
                    txtMode.get(i).setText("");
                }
            }
            // The name label shows the stored name, so for dimmed modes it keeps the
            // full-brightness color name while the circle is drawn darker.
            txtColorName.get(i)
                    .setText(seqColorSet1.get(i).getColorName());
        }
        // Set after drawing so the handlers send later edits to sequence 1.
        whichSeq = 1;
        // Sends the sequence just drawn to the hub unless a caller has turned this off, as the
        // swap handler does.
        if (isSwapping) {
            modeHubManager = new ModeHubManager();
            modeHubManager.setMotionParams(modesMaster);
            modeHubManager.generateData(flashingPatternMaster, tempSeColorMode);
        }
        // Resets the flag so the next redraw sends to the hub again.
        isSwapping = true;
    }

    //endregion

    //region HSV to RGB Conversion

    public String hsvToRgb(float H, float S, float V) {

        // Takes H in degrees (0 to 360) and S and V in percent (0 to 100), and returns "#rrggbb"
        // in lower-case hex.
        float R;
        float G;
        float B;

        // Scales all three to 0..1 for the standard sector formula.
        H /= 360.0f;
        S /= 100.0f;
        V /= 100.0f;

        // With zero saturation the color is gray, so all channels are V × 255, whatever the hue.
        if (S == 0)
        {
            R = V * 255;
            G = V * 255;
            B = V * 255;
        } else {

            // var_h picks one of six hue sectors. H of 360 maps to 6 and wraps to 0, the same hue
            // as 0 degrees.
            float var_h = H * 6;
            if (var_h == 6) var_h = 0;

            // var_i is the sector index and var_h − var_i the position inside it. var_1, var_2 and
            // var_3 are the low, falling and rising channel values.
            int var_i = (int)Math.floor(var_h);
            float var_1 =  V * ( 1 - S );
            float var_2 =  V * ( 1 - S * ( var_h - var_i ) );
            float var_3 =  V * ( 1 - S * ( 1 - ( var_h - var_i ) ) );

            float var_r, var_g, var_b;

            // Each sector sets its own mix. Example: H 120, S 50, V 100 gives sector 2, var_1 =
            // 0.5 and var_3 = 0.5, so RGB is (127, 255, 127) = "#7fff7f".
            if (var_i == 0) {
                var_r = V;
                var_g = var_3;
                var_b = var_1;
            } else if (var_i == 1) {
                var_r = var_2;
                var_g = V;
                var_b = var_1;
            } else if (var_i == 2) {
                var_r = var_1;
                var_g = V;
                var_b = var_3;
            } else if (var_i == 3) {
                var_r = var_1;
                var_g = var_2;
                var_b = V;
            } else if (var_i == 4) {
                var_r = var_3;
                var_g = var_1;
                var_b = V;
            } else {
                var_r = V;
                var_g = var_1;
                var_b = var_2;
            }

            R = var_r * 255;
            G = var_g * 255;
            B = var_b * 255;
        }


        // The cast drops the fraction, so 127.5 becomes 127.
        String rs = Integer.toHexString((int) R);
        String gs = Integer.toHexString((int) G);
        String bs = Integer.toHexString((int) B);

        // A single hex digit gets a leading zero so the result always has six digits: 10 becomes
        // "0a", not "a".
        if (rs.length() == 1) rs = "0" + rs;
        if (gs.length() == 1) gs = "0" + gs;
        if (bs.length() == 1) bs = "0" + bs;

        return "#" + rs + gs + bs;
    }

    //endregion

    //region Set Sequence 2 Color Set From DB

    public void setSeq2ColorSet(boolean israndom) {
        // Same as setSeq1ColorSet but for sequence 2. It uses list index 1 and seqColorSet2, and
        // sets whichSeq to 2.
        if (israndom) {
            FlashingPatternMaster fmp = getFpMasterRandom();
            fpMaster.set(1, fmp);
            seqModeData.get(1).setFpId(fmp.getFpId());
            savedSequenceId = seqModeData.get(1).getSequenceId();
            if (modesMaster.getModeCategory().equals("AAA")) {
                seqModeData.get(1).save();
            }

            seqColorSet2 = getSeqColorSetRandom(seqColorSet2);
        }
        savedSequenceId = seqModeData.get(1).getSequenceId();

        flashingPatternMaster = fpMaster.get(1);

        imgFlashingPattern.setImageResource(fpMaster.get(1).getImageName());
        if (fpMaster.get(1).getCategory() == 0) {
            txtFpName.setVisibility(View.VISIBLE);
            txtFpName.setText(fpMaster.get(1).getName());
            txtFpNameCustom.setVisibility(View.GONE);
        } else {
            txtFpNameCustom.setVisibility(View.VISIBLE);
            txtFpNameCustom.setText(fpMaster.get(1).getName());
            txtFpName.setVisibility(View.GONE);

        }

        // Sorted for the same reason as sequence 1: disabled slots go last, so circle positions
        // match tempSeColorMode.
        sortSeq2();
        tempSeColorMode = new ArrayList<>();
        for (int i = 0; i < seqColorSet2.size(); i++) {

            if (seqColorSet2.get(i).getColorCodeForName().equals("0")) {
                imgCircle.get(i).setImageResource(R.drawable.disable_icon);
                txtMode.get(i).setText("");
            } else if (seqColorSet2.get(i).getColorCodeForName().equals("1")) {
                imgCircle.get(i).setImageResource(R.drawable.blankdot);
                txtMode.get(i).setText("");
                tempSeColorMode.add(seqColorSet2.get(i));
            } else {
                tempSeColorMode.add(seqColorSet2.get(i));
                if (seqColorSet2.get(i).getColorMode().equals("M")) {
                    int color = Integer.parseInt(seqColorSet2.get(i).getColorCodeForName().replaceFirst("^#", ""), 16);
                    float[] hsv = new float[3];
                    Color.RGBToHSV(Color.red(color), Color.green(color), Color.blue(color), hsv);
                    String colorTempName = hsvToRgb(Math.round(hsv[0]), Math.round(hsv[1] * 100), Math.round(hsv[2] * 100 * 0.5));

                    Glide.with(EditMode.this)
                            .load(DrawCircles.DrawCirclesBitmap.circleFile(
                                    EditMode.this, colorTempName)).into(imgCircle.get(i));
                    txtMode.get(i).setText("M");
                }

                else if (seqColorSet2.get(i).getColorMode().equals("L")) {
                    int color = Integer.parseInt(seqColorSet2.get(i).getColorCodeForName().replaceFirst("^#", ""), 16);
                    float[] hsv = new float[3];
                    Color.RGBToHSV(Color.red(color), Color.green(color), Color.blue(color), hsv);
                    String colorTempName = hsvToRgb(Math.round(hsv[0]), Math.round(hsv[1] * 100), Math.round(hsv[2] * 100 * 0.3));

                    Glide.with(EditMode.this)
                            .load(DrawCircles.DrawCirclesBitmap.circleFile(
                                    EditMode.this, colorTempName)).into(imgCircle.get(i));
                    txtMode.get(i).setText("L");
                }
                else {
                    Glide.with(EditMode.this).load(DrawCircles.DrawCirclesBitmap.circleFile(EditMode.this, seqColorSet2.get(i).getColorCodeForName())).into(imgCircle.get(i));
                    txtMode.get(i).setText("");
                }
            }
            txtColorName.get(i)
                    .setText(seqColorSet2.get(i).getColorName());
        }
        // Set after drawing so the handlers, popup and pickers act on sequence 2.
        whichSeq = 2;
        if (isSwapping) {
            modeHubManager = new ModeHubManager();
            modeHubManager.setMotionParams(modesMaster);
            modeHubManager.generateData(flashingPatternMaster, tempSeColorMode);
        }
        isSwapping = true;
    }

    //endregion

    //region Motion Set

    void setMotion(int motion) {
        // Motion statuses 0 to 3 set the title, caption and image and write the value back into
        // modesMaster. Any other value leaves both unchanged.
        if (motion == 0) {
            txtType.setText("N O N E");
            txtTypeText.setText("Touch Here To Set");
            imgTypeImage.setImageResource(android.R.color.transparent);
            modesMaster.setMotionStatus(0);
        } else if (motion == 1) {
            txtType.setText("S P E E D");
            txtTypeText.setText("");
            imgTypeImage.setImageResource(R.drawable.speed_title);
            modesMaster.setMotionStatus(1);
        } else if (motion == 2) {
            txtType.setText("T I L T");
            txtTypeText.setText("");
            imgTypeImage.setImageResource(R.drawable.tilt_title);
            modesMaster.setMotionStatus(2);
        } else if (motion == 3) {
            txtType.setText("F L U X");
            txtTypeText.setText("");
            imgTypeImage.setImageResource(R.drawable.flux_title);
            modesMaster.setMotionStatus(3);
        }
    }

    //endregion

    //region OnactivityResult

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on the child's result code, not the request code: 100 comes from the motion
        // screen and 103 from the pattern screen.
        if (resultCode == 100) {
            modesMaster = (ModesMaster) data
                    .getSerializableExtra("modesMaster");
            motionMasters = (MotionMaster) data
                    .getSerializableExtra("motionMasters");
            if (modesMaster.getModeCategory().equals("AAA")) {
            } else {
            }
            // The returned mode carries the new motion status, and the motion area is redrawn from
            // it. Modes other than "AAA" show the one-time notice that edits are not stored.
            setMotion(modesMaster.getMotionStatus());
            if (!modesMaster.getModeCategory().equals("AAA")) {
                editModeInfo();

            }
        } else if (resultCode == 103) {

            // The pattern id falls back to 1 when the extra is missing.
            int flashingPatternId = data
                    .getIntExtra("flashingPatternId", 1);
            // For "AAA" modes, the sequence row found by savedSequenceId is reloaded and saved
            // with the new pattern id. Other modes only show the notice.
            if (modesMaster.getModeCategory().equals("AAA")) {
                SequenceModeMaster sequenceModeMaster = SQLite.select()
                        .from(SequenceModeMaster.class)
                        .where(SequenceModeMaster_Table.sequenceId
                                .is(savedSequenceId))
                        .querySingle();
                sequenceModeMaster.setFpId(flashingPatternId);
                sequenceModeMaster.save();
            } else {
                editModeInfo();

            }

            // The chosen pattern is loaded again so the screen and the in-memory lists can use its
            // image, name and category.
            flashingPatternMaster = SQLite.select()
                    .from(FlashingPatternMaster.class)
                    .where(FlashingPatternMaster_Table.fpId
                            .is(flashingPatternId)).querySingle();

            // If no pattern has that id, nothing on screen changes and fpMaster keeps its old
            // entry.
            if (flashingPatternMaster != null) {
                if (whichSeq == 1) {
                    fpMaster.set(0, flashingPatternMaster);
                    seqModeData.get(0).setFpId(
                            flashingPatternMaster.getFpId());
                } else {
                    fpMaster.set(1, flashingPatternMaster);
                    seqModeData.get(1).setFpId(
                            flashingPatternMaster.getFpId());
                }
                imgFlashingPattern.setImageResource(flashingPatternMaster
                        .getImageName());

                if (flashingPatternMaster.getCategory() == 0) {
                    txtFpName.setVisibility(View.VISIBLE);
                    txtFpName.setText(flashingPatternMaster.getName());
                    txtFpNameCustom.setVisibility(View.GONE);
                } else {
                    txtFpNameCustom.setVisibility(View.VISIBLE);
                    txtFpNameCustom.setText(flashingPatternMaster
                            .getName());
                    txtFpName.setVisibility(View.GONE);

                }

            }
        }
        // Equivalent to resultCode == RESULT_OK or requestCode == 1. Only request 105, the color
        // picker, is handled inside.
        if (!(resultCode != Activity.RESULT_OK && requestCode != 1)) {

            if (requestCode == 105) {

                String strData = data.getStringExtra("ColorSelect");
                // The picker returns one comma-separated string: field 0 is colorCodeForName, 1
                // the iOS name, 2 colorCode, 3 the name and 4 the mode. A name with a comma would
                // shift these positions.
                String[] strColorCodesNames = strData.split(",");

                if (whichSeq == 1) {
                    seqColorSet1.get(colorSelectPostion).setColorCode(
                            strColorCodesNames[2]);
                    seqColorSet1.get(colorSelectPostion).setColorCodeForName(
                            strColorCodesNames[0]);
                    seqColorSet1.get(colorSelectPostion).setColorMode(
                            strColorCodesNames[4]);
                    seqColorSet1.get(colorSelectPostion).setColorName(
                            strColorCodesNames[3]);
                    seqColorSet1.get(colorSelectPostion).setColorNameForiOS(
                            strColorCodesNames[1]);
                    // "AAA" modes save the slot at once; other modes keep it in memory and show
                    // the notice. In both cases the sequence is redrawn, resorted and sent to the
                    // hub.
                    if (modesMaster.getModeCategory().equals("AAA")) {
                        seqColorSet1.get(colorSelectPostion).save();
                    } else {
                        editModeInfo();
                    }
                    setSeq1ColorSet(false);
                } else {
                    seqColorSet2.get(colorSelectPostion).setColorCode(
                            strColorCodesNames[2]);
                    seqColorSet2.get(colorSelectPostion).setColorCodeForName(
                            strColorCodesNames[0]);
                    seqColorSet2.get(colorSelectPostion).setColorMode(
                            strColorCodesNames[4]);
                    seqColorSet2.get(colorSelectPostion).setColorName(
                            strColorCodesNames[3]);
                    seqColorSet2.get(colorSelectPostion).setColorNameForiOS(
                            strColorCodesNames[1]);
                    if (modesMaster.getModeCategory().equals("AAA")) {
                        seqColorSet2.get(colorSelectPostion).save();
                    } else {
                        editModeInfo();
                    }
                    setSeq2ColorSet(false);

                }
            }
        }
    }

    //endregion

    //region Back Activity

    @Override
    public void onBackPressed() {
        // The hardware back key follows the same rule as the on-screen back button.
        if (modesMaster.getModeCategory().equals("AAA")) {
            sendBackData();
        } else {
            Utils.BackActivity(EditMode.this);
        }
    }

    /**
     * Saves the name for "AAA" modes, then returns the mode and position with result 100.
     */
    public void sendBackData() {
        if (modesMaster.getModeCategory().equals("AAA")) {
            String name;
            // A name that is empty after trimming is stored as "Unnamed".
            if (edtPalleteName.getText().toString().trim().length() == 0) {
                name = "Unnamed";
            } else {
                name = edtPalleteName.getText().toString().trim();
            }
            modesMaster.setModeName(name);
            modesMaster.save();

        }

        Intent iBack = new Intent();
        iBack.putExtra("modeMaster", modesMaster);
        iBack.putExtra("position", position);
        // Motion changes are stored only for "AAA" modes and only if a motion row was ever loaded
        // or returned.
        if (motionMasters != null && modesMaster.getModeCategory().equals("AAA")) {
            motionMasters.save();
        }
        // The caller reads result 100 as "mode may have changed" and receives the updated mode
        // under "modeMaster".
        setResult(100, iBack);
        Utils.BackActivity(EditMode.this);
    }

    //endregion

    //region Swap Sequence

    public void swapSequence(boolean isNeedToSave) {
        // For "AAA" modes with isNeedToSave true, the two sequence ids on modesMaster are
        // exchanged and saved, so the sequence shown second becomes sequenceId1.
        if (modesMaster.getModeCategory().equals("AAA")) {
            int seq1Id = modesMaster
                    .getSequenceId1();
            int seq2Id = modesMaster.getSequenceId2();
            int temp = seq1Id;
            seq1Id = seq2Id;
            seq2Id = temp;
            if (isNeedToSave) {
                modesMaster.setSequenceId1(seq1Id);
                modesMaster.setSequenceId2(seq2Id);
                modesMaster.save();
            }
        }
    }

    //endregion

    //region helpers

    public int generateRandom(final int min, final int max) {
        // Returns a value from min up to max − 1: generateRandom(1, 20) gives 1 to 19.
        Random r = new Random();
        return r.nextInt(max - min) + min;
    }

    public FlashingPatternMaster getFpMasterRandom() {
        int random;
        // Picks a pattern id from 1 to 19. The result comes from querySingle, which returns null
        // when no row has that id.
        random = generateRandom(1, 20);
        return SQLite.select().from(FlashingPatternMaster.class)
                .where(FlashingPatternMaster_Table.fpId.eq(random))
                .querySingle();
    }

    public List<SequenceColorModeMaster> getSeqColorSetRandom(
            List<SequenceColorModeMaster> colorsList) {
        // Each row in the list is changed in place: a random color from ColorManager, mode "N",
        // and a save for "AAA" modes. The same list is returned.
        for (int i = 0; i < colorsList.size(); i++) {
            SequenceColorModeMaster scmm = colorsList.get(i);
            // Index 1 to 29 is used, so ColorManager's list must hold at least 30 colors.
            Colorr color = cm.getColorrs().get(
                    generateRandom(1, 30));
            scmm.setColorCodeForName(color.getColorCodeForName());
            scmm.setColorCode(color.getColorCode());
            scmm.setColorName(color.getColorName());
            scmm.setColorNameForiOS(color.getColorNameForiOS());
            scmm.setColorMode("N");
            if (modesMaster.getModeCategory().equals("AAA")) {
                scmm.save();
            }
            colorsList.set(i, scmm);
        }
        return colorsList;
    }

    //endregion

    //region editmode info

    void editModeInfo() {
        // Shown once per screen: the flag is set before the dialog is built, so repeated edits do
        // not open it again.
        if (!isEditMsgShowed) {
            isEditMsgShowed = true;

            final Dialog dialog = new Dialog(EditMode.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.activity_dialog_ok);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

            TextView tvTitle = (TextView) dialog.findViewById(R.id.txtHeaderDialog);

            tvTitle.setTypeface(FontsStyle.getBold(EditMode.this));
            tvTitle.setText("Editing Lumora Defaults");

            String desc = "";

            desc = "You are editing a Lumora default. To save the changes to this mode, select the save icon to create a new mode.";

            TextView tvTitleDiscription = (TextView) dialog.findViewById(R.id.txtDiscriptionDialog);
            tvTitleDiscription.setTypeface(FontsStyle.getRegulor(EditMode.this));
            tvTitleDiscription.setText(desc);


            TextView tvYes = (TextView) dialog.findViewById(R.id.txtYes);
            tvYes.setTypeface(FontsStyle.getBold(EditMode.this));

            tvYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            if (EditMode.this != null)
                dialog.show();
        }
    }

    //endregion

    //region Delete Dialog

    void deleteDialog() {

        // Asks for confirmation, then deletes the mode's motion row, the eight color rows and the
        // sequence row of both sequences, and the mode row itself.
        final Dialog dialog = new Dialog(EditMode.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_dialog_yes_no);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        TextView tvTitle = (TextView) dialog.findViewById(R.id.txtHeaderDialog);
        tvTitle.setTypeface(FontsStyle.getBold(EditMode.this));
        tvTitle.setText("Confirm Delete");

        TextView tvTitleDiscription = (TextView) dialog.findViewById(R.id.txtDiscriptionDialog);
        tvTitleDiscription.setTypeface(FontsStyle.getRegulor(EditMode.this));
        tvTitleDiscription.setText("Are you sure you want to delete this mode?");


        TextView tvNo = (TextView) dialog.findViewById(R.id.txtNo);
        TextView tvYes = (TextView) dialog.findViewById(R.id.txtYes);
        tvNo.setTypeface(FontsStyle.getBold(EditMode.this));
        tvYes.setTypeface(FontsStyle.getBold(EditMode.this));

        tvNo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        tvYes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog closes first; all deletes then run on the main thread inside the
                // click.
                dialog.dismiss();

                // The motion row is deleted by id before the sequence rows are read, because the
                // ids come from modesMaster, which is still loaded.
                SQLite.delete(MotionMaster.class)
                        .where(MotionMaster_Table.motionId.is(modesMaster.getMotionId())).execute();

                SequenceModeMaster sequenceModeMaster = SQLite.select()
                        .from(SequenceModeMaster.class)
                        .where(SequenceModeMaster_Table.sequenceId
                                .is(modesMaster.getSequenceId1())).querySingle();
                // A sequence row that is not found is skipped, along with its color rows.
                if (sequenceModeMaster != null) {
                    SQLite.delete(SequenceColorModeMaster.class)
                            .where(SequenceColorModeMaster_Table.seqColorId
                                    .is(sequenceModeMaster.getColor1())).execute();
                    SQLite.delete(SequenceColorModeMaster.class)
                            .where(SequenceColorModeMaster_Table.seqColorId
                                    .is(sequenceModeMaster.getColor2())).execute();
                    SQLite.delete(SequenceColorModeMaster.class)
                            .where(SequenceColorModeMaster_Table.seqColorId
                                    .is(sequenceModeMaster.getColor3())).execute();
                    SQLite.delete(SequenceColorModeMaster.class)
                            .where(SequenceColorModeMaster_Table.seqColorId
                                    .is(sequenceModeMaster.getColor4())).execute();
                    SQLite.delete(SequenceColorModeMaster.class)
                            .where(SequenceColorModeMaster_Table.seqColorId
                                    .is(sequenceModeMaster.getColor5())).execute();
                    SQLite.delete(SequenceColorModeMaster.class)
                            .where(SequenceColorModeMaster_Table.seqColorId
                                    .is(sequenceModeMaster.getColor6())).execute();
                    SQLite.delete(SequenceColorModeMaster.class)
                            .where(SequenceColorModeMaster_Table.seqColorId
                                    .is(sequenceModeMaster.getColor7())).execute();
                    SQLite.delete(SequenceColorModeMaster.class)
                            .where(SequenceColorModeMaster_Table.seqColorId
                                    .is(sequenceModeMaster.getColor8())).execute();
                    sequenceModeMaster.delete();
                }

                SequenceModeMaster sequenceModeMaster2 = SQLite.select()
                        .from(SequenceModeMaster.class)
                        .where(SequenceModeMaster_Table.sequenceId
                                .is(modesMaster.getSequenceId2())).querySingle();

                if (sequenceModeMaster2 != null) {
                    SQLite.delete(SequenceColorModeMaster.class)
                            .where(SequenceColorModeMaster_Table.seqColorId
                                    .is(sequenceModeMaster2.getColor1())).execute();
                    SQLite.delete(SequenceColorModeMaster.class)
                            .where(SequenceColorModeMaster_Table.seqColorId
                                    .is(sequenceModeMaster2.getColor2())).execute();
                    SQLite.delete(SequenceColorModeMaster.class)
                            .where(SequenceColorModeMaster_Table.seqColorId
                                    .is(sequenceModeMaster2.getColor3())).execute();
                    SQLite.delete(SequenceColorModeMaster.class)
                            .where(SequenceColorModeMaster_Table.seqColorId
                                    .is(sequenceModeMaster2.getColor4())).execute();
                    SQLite.delete(SequenceColorModeMaster.class)
                            .where(SequenceColorModeMaster_Table.seqColorId
                                    .is(sequenceModeMaster2.getColor5())).execute();
                    SQLite.delete(SequenceColorModeMaster.class)
                            .where(SequenceColorModeMaster_Table.seqColorId
                                    .is(sequenceModeMaster2.getColor6())).execute();
                    SQLite.delete(SequenceColorModeMaster.class)
                            .where(SequenceColorModeMaster_Table.seqColorId
                                    .is(sequenceModeMaster2.getColor7())).execute();
                    SQLite.delete(SequenceColorModeMaster.class)
                            .where(SequenceColorModeMaster_Table.seqColorId
                                    .is(sequenceModeMaster2.getColor8())).execute();
                    sequenceModeMaster2.delete();
                }
                // The mode row goes last, after every row it points to.
                modesMaster.delete();

                Intent iBack = new Intent();
                iBack.putExtra("position", getIntent().getStringExtra("position"));
                // Result 102 with the original position lets the caller drop that entry from its
                // list.
                setResult(102, iBack);
                Utils.BackActivity(EditMode.this);
            }
        });

        if (EditMode.this != null)
            dialog.show();
    }

    //endregion

    //region Save as mode

    public void saveAsMode() {
        // Shows a name dialog. On OK it copies the current motion, both sequences with their 16
        // color rows, and the patterns into new rows, all linked by a new "AAA" mode.
        final Dialog dialog = new Dialog(EditMode.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_dialog_new_palette);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        TextView tvTitle = (TextView) dialog.findViewById(R.id.txtHeaderDialog);
        tvTitle.setText(getResources().getString(R.string.saveas_new_mode_title));
        tvTitle.setTypeface(FontsStyle.getBold(EditMode.this));


        TextView tvTitleDiscription = (TextView) dialog.findViewById(R.id.txtDiscriptionDialog);
        tvTitleDiscription.setText(getResources().getString(R.string.saveas_mode_alert_msg));
        tvTitleDiscription.setTypeface(FontsStyle.getRegulor(EditMode.this));


        TextView tvCancel = (TextView) dialog.findViewById(R.id.txtCancel);
        tvCancel.setTypeface(FontsStyle.getBold(EditMode.this));

        final TextView tvOk = (TextView) dialog.findViewById(R.id.txtOk);
        tvOk.setTypeface(FontsStyle.getBold(EditMode.this));
        tvOk.setTextColor(Color.parseColor("#808080"));
        // OK starts disabled and gray until something is typed.
        tvOk.setEnabled(false);


        final EditText edtPalette = (EditText) dialog.findViewById(R.id.edtPalleteName);
        edtPalette.setTypeface(FontsStyle.getRegulor(EditMode.this));
        edtPalette.setHint(getResources().getString(R.string.mode_new_alert_hint));


        edtPalette.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The check uses the untrimmed text, while the name saved below is trimmed.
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


        tvCancel.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(android.view.View view) {
                dialog.dismiss();
            }
        });

        tvOk.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(android.view.View view) {
                dialog.dismiss();
                // For "AAA" modes, the motion being edited is saved before it is copied.
                if (motionMasters != null && modesMaster.getModeCategory().equals("AAA")) {
                    motionMasters.save();
                }
                ModesMaster mm = new ModesMaster();

                MotionMaster motionMaster = new MotionMaster();

                // Saves a copy of the motion being edited, or of the stored row when motion was
                // never opened. The returned id links the new mode to that copy.
                int motionid = motionMaster.insert(motionMasters != null ? motionMasters : SQLite
                        .select()
                        .from(MotionMaster.class)
                        .where(MotionMaster_Table.motionId.is(modesMaster
                                .getMotionId())).querySingle());


                SequenceModeMaster seqModeMaster = new SequenceModeMaster();

                SequenceColorModeMaster seqColorModeMaster = new SequenceColorModeMaster();
                // Two passes, i = 0 and i = 1, copy sequence 1 into sequenceId1 and sequence 2
                // into sequenceId2, keeping the order on screen.
                for (int i = 0; i < 2; i++) {
                    if (i == 0) {
                        SequenceModeMaster sequenceModeMaster = seqModeData
                                .get(0);


                        // Each insert is followed right away by getLastSeqColorId, which reads the
                        // highest seqColorId as the new row's id. Another insert in between would
                        // give the wrong id.
                        seqColorModeMaster.insert(seqColorSet1
                                .get(0));
                        seqModeMaster.setColor1(getLastSeqColorId());

                        seqColorModeMaster.insert(seqColorSet1
                                .get(1));
                        seqModeMaster.setColor2(getLastSeqColorId());

                        seqColorModeMaster.insert(seqColorSet1
                                .get(2));
                        seqModeMaster.setColor3(getLastSeqColorId());

                        seqColorModeMaster.insert(seqColorSet1
                                .get(3));
                        seqModeMaster.setColor4(getLastSeqColorId());

                        seqColorModeMaster.insert(seqColorSet1
                                .get(4));
                        seqModeMaster.setColor5(getLastSeqColorId());

                        seqColorModeMaster.insert(seqColorSet1
                                .get(5));
                        seqModeMaster.setColor6(getLastSeqColorId());

                        seqColorModeMaster.insert(seqColorSet1
                                .get(6));
                        seqModeMaster.setColor7(getLastSeqColorId());

                        seqColorModeMaster.insert(seqColorSet1
                                .get(7));
                        seqModeMaster.setColor8(getLastSeqColorId());

                        seqModeMaster.setFpId(sequenceModeMaster
                                .getFpId());
                        // After its eight color ids and pattern are set, the sequence row is
                        // inserted. getLastSeqId then reads the new id the same way.
                        seqModeMaster.insert();
                        mm.setSequenceId1(getLastSeqId());
                    } else {
                        SequenceModeMaster sequenceModeMaster = seqModeData
                                .get(1);

                        seqColorModeMaster.insert(seqColorSet2
                                .get(0));
                        seqModeMaster.setColor1(getLastSeqColorId());

                        seqColorModeMaster.insert(seqColorSet2
                                .get(1));
                        seqModeMaster.setColor2(getLastSeqColorId());

                        seqColorModeMaster.insert(seqColorSet2
                                .get(2));
                        seqModeMaster.setColor3(getLastSeqColorId());

                        seqColorModeMaster.insert(seqColorSet2
                                .get(3));
                        seqModeMaster.setColor4(getLastSeqColorId());

                        seqColorModeMaster.insert(seqColorSet2
                                .get(4));
                        seqModeMaster.setColor5(getLastSeqColorId());

                        seqColorModeMaster.insert(seqColorSet2
                                .get(5));
                        seqModeMaster.setColor6(getLastSeqColorId());

                        seqColorModeMaster.insert(seqColorSet2
                                .get(6));
                        seqModeMaster.setColor7(getLastSeqColorId());

                        seqColorModeMaster.insert(seqColorSet2
                                .get(7));
                        seqModeMaster.setColor8(getLastSeqColorId());

                        seqModeMaster.setFpId(sequenceModeMaster
                                .getFpId());
                        seqModeMaster.insert();
                        mm.setSequenceId2(getLastSeqId());
                    }
                }


                // The new mode takes the dialog's name, category "AAA", the copied motion id and
                // the current motion status.
                mm.setModeName(edtPalette.getText().toString().trim());
                mm.setModeCategory("AAA");
                mm.setMotionId(motionid);
                mm.setMotionStatus(modesMaster
                        .getMotionStatus());
                mm.insert();

                // If the mode being edited is itself "AAA", its name from the main screen is also
                // saved before leaving.
                if (modesMaster.getModeCategory().equals("AAA")) {
                    String name;
                    if (edtPalleteName.getText().toString().trim().length() == 0) {
                        name = "Unnamed";
                    } else {
                        name = edtPalleteName.getText().toString().trim();
                    }
                    modesMaster.setModeName(name);
                    modesMaster.save();

                }
                Intent iBack = new Intent();
                iBack.putExtra("modeMaster", modesMaster);
                iBack.putExtra("position", getIntent().getStringExtra("position"));
                // Result 103 tells the caller a new mode was added. The edited mode and its
                // position come along.
                setResult(103, iBack);
                Utils.BackActivity(EditMode.this);
            }
        });

        if (EditMode.this != null) {
            dialog.show();
        }
    }

    public int getLastSeqColorId() {
        // Returns the highest seqColorId in the table, read right after an insert to get that
        // row's id.
        StringQuery<SequenceColorModeMaster> query = new StringQuery<>(
                SequenceColorModeMaster.class,
                "SELECT seqColorId FROM SequenceColorModeMaster ORDER BY seqColorId DESC LIMIT 1;");

        return query.querySingle().getSeqColorId();
    }

    public int getLastSeqId() {
        // Returns the highest sequenceId, used the same way after inserting a sequence row.
        StringQuery<SequenceModeMaster> query = new StringQuery<SequenceModeMaster>(
                SequenceModeMaster.class,
                "SELECT sequenceId FROM SequenceModeMaster ORDER BY sequenceId DESC LIMIT 1;");

        return query.querySingle().getSequenceId();
    }

    public ModesMaster getLastMode() {
        // Returns the mode row with the highest modeId.
        StringQuery<ModesMaster> query = new StringQuery<>(
                ModesMaster.class,
                "SELECT * FROM ModesMaster ORDER BY modeId DESC LIMIT 1;");

        return query.querySingle();
    }

    //endregion

    //region SortDa

    void sortSeq1() {
        // Sorts slots by the first character of colorCodeForName only. "#" (0x23) is lower than
        // "0" (0x30), so colors and blanks go before disabled slots.
        for (int i = 0; i < seqColorSet1.size(); i++) {
            // Blank "1" is renamed "#1" so it sorts with the colors; as "1" it would come after
            // disabled "0".
            if (seqColorSet1.get(i).getColorCodeForName().trim().equals("1")) {
                seqColorSet1.get(i).setColorCodeForName("#1");
            }
        }

        // Collections.sort is stable, so slots with the same first character keep their order.
        // Example: ["0", "#ff0000", "1"] becomes ["#ff0000", "1", "0"].
        Collections.sort(seqColorSet1,
                new Comparator<SequenceColorModeMaster>() {

                    @Override
                    public int compare(SequenceColorModeMaster o1,
                                       SequenceColorModeMaster o2) {
                        return o1.getColorCodeForName().substring(0, 1)
                                .compareToIgnoreCase(o2.getColorCodeForName().substring(0, 1));
                    }
                });

        // The blank code is put back to "1" so the draw loop and save paths still see the stored
        // value.
        for (int i = 0; i < seqColorSet1.size(); i++) {
            if (seqColorSet1.get(i).getColorCodeForName().trim().equals("#1")) {
                seqColorSet1.get(i).setColorCodeForName("1");
            }
        }

    }

    /**
     * Same three steps as sortSeq1 for seqColorSet2.
     */
    void sortSeq2() {
        for (int i = 0; i < seqColorSet2.size(); i++) {
            if (seqColorSet2.get(i).getColorCodeForName().trim().equals("1")) {
                seqColorSet2.get(i).setColorCodeForName("#1");
            }
        }
        Collections
                .sort(seqColorSet2, new Comparator<SequenceColorModeMaster>() {

                    @Override
                    public int compare(SequenceColorModeMaster o1,
                                       SequenceColorModeMaster o2) {
                        return o1.getColorCodeForName().substring(0, 1)
                                .compareToIgnoreCase(o2.getColorCodeForName().substring(0, 1));
                    }
                });
        for (int i = 0; i < seqColorSet2.size(); i++) {
            if (seqColorSet2.get(i).getColorCodeForName().trim().equals("#1")) {
                seqColorSet2.get(i).setColorCodeForName("1");
            }
        }

    }

    //endregion

    //region On destroy event

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //endregion

    //region Connection Dialog

    public void dissmissDialog() {
        // Closes the connection dialog only if one exists and is showing, so the timeout and the
        // connected callback can both call it.
        if (dialog != null)
            if (dialog.isShowing())
                dialog.dismiss();
    }

    public void showProcessDialog() {
        String msg = "Connecting...";
        // The flag is set before the timer starts, so only the connected callback can keep the
        // timeout from reporting failure.
        isConnectionDiaShowed = true;
        Handler handler = new Handler();
        // After 20 seconds the dialog is closed; if no connection came in meanwhile, the "Can not
        // find Hub." toast is shown.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                dissmissDialog();
                if (isConnectionDiaShowed) {
                    isConnectionDiaShowed = false;
                    Toast.makeText(EditMode.this, "Can not find Hub.", Toast.LENGTH_SHORT).show();
                }
            }
        }, 20000);

        // A new dialog goes into the shared field, so later dismiss calls close this one.
        dialog = new Dialog(EditMode.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_dialog_process);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        GifImageView target = (GifImageView) dialog.findViewById(R.id.daimajia_slider_image);
        GifDrawable gifFromResource = null;
        // The loading animation is optional: if the GIF cannot be decoded, the error is printed
        // and the dialog shows without it.
        try {
            gifFromResource = new GifDrawable(getResources(), R.drawable.loading);
            target.setImageDrawable(gifFromResource);
        } catch (Exception e) {
            e.printStackTrace();
        }

        TextView tvMsg = (TextView) dialog.findViewById(R.id.txtMsg);
        tvMsg.setTypeface(FontsStyle.getRegulor(EditMode.this));
        tvMsg.setText(msg);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.txtCancel);
        tvCancel.setTypeface(FontsStyle.getBold(EditMode.this));
        // Cancel only closes the dialog. The pending timeout still runs and checks the flag.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        if (EditMode.this != null)
            dialog.show();
    }

    //endregion
}
