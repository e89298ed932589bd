/*
 * Lets the user edit one stored glove-set mode, which holds two sequences, each with eight color
 * slots and a flashing pattern. onCreate reads the mode from the intent and queries its two
 * sequence rows, their color rows and their pattern rows. It then renders sequence one.
 * setSeq1ColorSet and setSeq2ColorSet repaint the slots from seqColorSet1/2 and fpMaster, set
 * whichSeq, and rebuild tempSeColorMode, which ModeHubManager sends to the hub. Slot taps,
 * long-press popups, the pattern screen and the motion screen all come back through
 * onActivityResult, which writes the edited rows and repaints. Leaving by back or by save-as
 * stores the name and returns the mode with result code 108.
 */
package com.dalvivio.gloveSets;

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
import com.dalvivio.ColorSelectEditModeActivity;
import com.dalvivio.FlashingPatternSelect;
import com.dalvivio.R;
import com.dalvivio.bluetoothlegatt.NotifyResultReceiver;
import com.dalvivio.bluetoothlegatt.ReceiverState;
import com.dalvivio.dataModel.ColorManager;
import com.dalvivio.dataModel.Colorr;
import com.dalvivio.datastorage.database.FlashingPatternMaster;
import com.dalvivio.datastorage.database.FlashingPatternMaster_Table;
import com.dalvivio.datastorage.database.GloveSetFlashingPatternMaster;
import com.dalvivio.datastorage.database.GloveSetFlashingPatternMaster_Table;
import com.dalvivio.datastorage.database.GloveSetModesMaster;
import com.dalvivio.datastorage.database.GloveSetMotionMaster;
import com.dalvivio.datastorage.database.GloveSetMotionMaster_Table;
import com.dalvivio.datastorage.database.GloveSetSequenceColorModeMaster;
import com.dalvivio.datastorage.database.GloveSetSequenceColorModeMaster_Table;
import com.dalvivio.datastorage.database.GloveSetSequenceModeMaster;
import com.dalvivio.datastorage.database.GloveSetSequenceModeMaster_Table;
import com.dalvivio.datastorage.database.ModesMaster;
import com.dalvivio.datastorage.database.MotionMaster;
import com.dalvivio.datastorage.database.SequenceColorModeMaster;
import com.dalvivio.datastorage.database.SequenceModeMaster;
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

/**
 * Handling glove set EDIT mode
 **/
public class GloveEditMode extends Activity {

    public static String TAG = "Glove Edit Mode";
    private ImageButton imgBack;
    /**
     * The eight slot circles in slot order. init sets each view's id to its list index, so
     * handlers use view.getId() directly as an index into seqColorSet1 or seqColorSet2.
     */
    private ArrayList<ImageView> imgCircle;
    private ArrayList<TextView> txtMode;
    private ArrayList<TextView> txtColorName;
    private TextView txtSeq1, txtSeq2;
    private LinearLayout btnSeq1, btnSeq2;
    private ImageView btnSwap, btnRandom;
    private ImageView imgTypeImage;
    private TextView txtType;
    private TextView txtFpName, txtFpNameCustom;
    private GloveSetFlashingPatternMaster flashingPatternMaster;
    private TextView txtTypeText;
    private ImageButton imgRefresh;
    /**
     * Connecting dialog built by showProcessDialog and closed through dissmissDialog. saveAsMode
     * uses its own local dialog instead of this field.
     */
    Dialog dialog;
    private EditText edtPalleteName;
    private Button btnModeDelete;
    /**
     * The mode being edited, received serialized in the intent. Its two sequence ids drive every
     * query in onCreate, and sendBackData returns it.
     */
    private GloveSetModesMaster modesMaster;
    /**
     * Null until the motion screen is first opened (loaded then) or returns a copy; sendBackData
     * saves it only when it is non-null.
     */
    private GloveSetMotionMaster GloveSetMotionMasters;
    /**
     * True while sequence one is on screen. The toggle and swap handlers read it to choose which
     * sequence to render next, then flip it.
     */
    private boolean seqFlag;
    /**
     * Caller-supplied list position, returned unchanged by sendBackData.
     */
    private String position;
    private ImageView imgSaveAs;
    private ImageView imgInfo;
    /**
     * Set once the motion row has been loaded, so later motion-screen launches reuse
     * GloveSetMotionMasters instead of querying again.
     */
    private boolean isFromMotion;
    boolean isclicked;
    LinearLayout leyMain;
    private ImageView imgFlashingPattern;
    /**
     * 1 or 2, assigned at the end of each setSeq call. Every slot, pattern and random handler uses
     * it to pick which list and which fpMaster index to edit.
     */
    private int whichSeq;
    /**
     * Non-disabled slots of the sequence on screen, in display order. It is rebuilt by every
     * setSeq call and handed to the hub and to the pattern and color screens.
     */
    ArrayList<GloveSetSequenceColorModeMaster> tempSeColorMode;
    private List<GloveSetSequenceModeMaster> seqModeData;
    /**
     * Color rows of each sequence; after sortSeq1/sortSeq2 the list position equals the slot shown
     * in imgCircle at the same index.
     */
    private List<GloveSetSequenceColorModeMaster> seqColorSet1, seqColorSet2;
    /**
     * Pattern rows, with index 0 for sequence one and index 1 for sequence two. onCreate
     * guarantees two entries even when both sequences share a pattern.
     */
    private List<GloveSetFlashingPatternMaster> fpMaster;
    PopupWindow pwindo;
    int copyPostion = -1;
    /**
     * Slot tapped before opening the color picker; onActivityResult uses it for request 105 to
     * know which row to update.
     */
    int colorSelectPostion = -1;
    private int savedSequenceId;
    /**
     * A new instance is created for each send to the hub, configured with the mode's motion
     * parameters and then given the pattern and slot colors.
     */
    ModeHubManager modeHubManager;
    boolean isConnectionDiaShowed;
    /**
     * Default shared preferences, read for the stored "hubAddress" when reconnecting.
     */
    SharedPreferences spRead;
    /**
     * Supplies the color list that getSeqColorSetRandom picks from.
     */
    private ColorManager cm;
    /**
     * When cleared by the swap handler, the next setSeq call skips sending to the hub; setSeq
     * resets it to true on exit, so it also stops a second swap from starting during one.
     */
    boolean isSwapping, isProcessed;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_mode);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        spRead = PreferenceManager.getDefaultSharedPreferences(this);
        tempSeColorMode = new ArrayList<>();
        cm = new ColorManager();
        seqFlag = true;
        isFromMotion = false;
        isclicked = false;
        isProcessed = true;
        isSwapping = true;

        // The mode must arrive under "modesMaster", because the name and motion status are read
        // from it just below.
        modesMaster = (GloveSetModesMaster) getIntent().getSerializableExtra("modesMaster");
        position = getIntent().getStringExtra("position");

        // Views must be bound before anything below touches btnSeq1, edtPalleteName or the slot
        // lists.
        init();


        btnSeq1.setSelected(true);
        btnSeq2.setSelected(false);
        edtPalleteName.setText(modesMaster.getGloveSetModeName());
        // setMotion also writes the status back onto modesMaster, so the label and the stored
        // value stay in step.
        setMotion(modesMaster.getGloveSetMotionStatus());
        String order = "";
        // The sort direction is chosen so that the row for sequence id1 comes back first. For
        // example, id1 = 7 and id2 = 3 gives DESC, so row 7 is index 0 and row 3 is index 1. Two
        // distinct ids are expected, since index 1 is read below.
        if (modesMaster.getGloveSetSequenceId1() < modesMaster.getGloveSetSequenceId2()) {
            order = "ASC";
        } else {
            order = "DESC";
        }

        StringQuery<GloveSetSequenceModeMaster> query = new StringQuery<GloveSetSequenceModeMaster>(GloveSetSequenceModeMaster.class,
                "SELECT * FROM GloveSetSequenceModeMaster WHERE gloveSetSequenceId IN(" + modesMaster.getGloveSetSequenceId1() + "," + modesMaster.getGloveSetSequenceId2() + ") ORDER BY gloveSetSequenceId " + order + ";");
        seqModeData = query.queryList();

        ArrayList<ArrayList<Integer>> color = new ArrayList<>();
        ArrayList<Integer> fpID = new ArrayList<>();
        // For each sequence row, this collects its eight color-row ids in slot order plus its
        // pattern id; color.get(0) and fpID.get(0) belong to sequence one.
        for (int i = 0; i < seqModeData.size(); i++) {
            ArrayList<Integer> colorID = new ArrayList<>();
            // Slot j maps to getter getGloveSetColor(j+1); the if-chain only chooses which getter
            // to call.
            for (int j = 0; j < 8; j++) {
                if (j == 0) {
                    colorID.add(seqModeData.get(i).getGloveSetColor1());
                } else if (j == 1) {
                    colorID.add(seqModeData.get(i).getGloveSetColor2());
                } else if (j == 2) {
                    colorID.add(seqModeData.get(i).getGloveSetColor3());
                } else if (j == 3) {
                    colorID.add(seqModeData.get(i).getGloveSetColor4());
                } else if (j == 4) {
                    colorID.add(seqModeData.get(i).getGloveSetColor5());
                } else if (j == 5) {
                    colorID.add(seqModeData.get(i).getGloveSetColor6());
                } else if (j == 6) {
                    colorID.add(seqModeData.get(i).getGloveSetColor7());
                } else if (j == 7) {
                    colorID.add(seqModeData.get(i).getGloveSetColor8());
                }
            }
            color.add(colorID);
            fpID.add(seqModeData.get(i).getGloveSetFpId());
        }


        // An IN filter does not return rows in list order, so slot order is restored later by
        // sortSeq1 and sortSeq2 inside the setSeq calls.
        seqColorSet1 = SQLite.select().from(GloveSetSequenceColorModeMaster.class).where(Condition.column(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.getNameAlias()).in(color.get(0))).queryList();
        seqColorSet2 = SQLite.select().from(GloveSetSequenceColorModeMaster.class).where(Condition.column(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.getNameAlias()).in(color.get(1))).queryList();


        // Same ordering trick as above, so fpMaster index 0 is the pattern of sequence one.
        if (fpID.get(0) < fpID.get(1)) {
            order = "ASC";
        } else {
            order = "DESC";
        }

        StringQuery<GloveSetFlashingPatternMaster> fpQuery = new StringQuery<GloveSetFlashingPatternMaster>(GloveSetFlashingPatternMaster.class,
                "SELECT * FROM GloveSetFlashingPatternMaster WHERE fpId IN(" + String.valueOf(fpID.get(0)) + "," + String.valueOf(fpID.get(1)) + ") ORDER BY fpId " + order + ";");
        fpMaster = fpQuery.queryList();

        // both sequences share one pattern, so the query returned a single row
        if (fpID.get(0).intValue() == fpID.get(1).intValue()) {

            // Adding the same object again keeps indexes 0 and 1 valid. Both entries are then one
            // instance, so a change made through either index is seen through both.
            fpMaster.add(fpMaster.get(0));
        }

        btnSeq1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While BluetoothHelper.isDiscoverdRef is set and batteryCheckingState is 0, the
                // tap is ignored; the same gate guards btnSeq2 and btnRandom.
                if (BluetoothHelper.isDiscoverdRef && BluetoothHelper.batteryCheckingState == 0) {
                } else if (!btnSeq1.isSelected()) {
                    // The sequence to render comes from seqFlag, not from the button: when seqFlag
                    // is true, sequence two is drawn, and the flag flips either way.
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

        btnSeq2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BluetoothHelper.isDiscoverdRef && BluetoothHelper.batteryCheckingState == 0) {
                } else if (!btnSeq2.isSelected()) {

                    if (seqFlag) {
                        setSeq2ColorSet(false);
                        // With false, swapSequence only exchanges local copies of the ids and
                        // stores nothing, so the mode's sequence order is unchanged.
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

        btnSwap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clearing isSwapping before the setSeq call makes that call skip the hub send.
                // setSeq sets it back to true itself, and the assignment after the branch repeats
                // that.
                if (isSwapping) {

                    isSwapping = false;
                    if (seqFlag) {
                        setSeq2ColorSet(false);
                        // With true, the exchanged sequence ids are written to modesMaster and
                        // saved, so the stored order of the two sequences changes.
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

        btnRandom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BluetoothHelper.isDiscoverdRef && BluetoothHelper.batteryCheckingState == 0) {
                } else {
                    // Randomizes only the sequence on screen. The new pattern id and all eight
                    // colors are saved to the database at once.
                    if (whichSeq == 1) {
                        setSeq1ColorSet(true);
                    } else if (whichSeq == 2) {
                        setSeq2ColorSet(true);
                    }
                }
            }
        });

        // First render: shows sequence one, sets whichSeq to 1, and sends it to the hub.
        setSeq1ColorSet(false);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The shared static receiver is pointed at this screen on each resume, so connection
        // results reach whichever screen resumed last.
        ReceiverState.mReceiver.setReceiver(new NotifyResultReceiver.Receiver() {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                switch (resultCode) {
                    case 3:
                        // Result code 3 marks a completed connection. Clearing
                        // isConnectionDiaShowed stops the 20-second timeout in showProcessDialog
                        // from showing its failure toast.
                        Toast.makeText(GloveEditMode.this, "Connected", Toast.LENGTH_SHORT).show();

                        isConnectionDiaShowed = false;
                        dissmissDialog();

                        if (BluetoothHelper.mBluetoothLeService != null) {

                            // After connecting, the pattern and slots of the sequence on screen
                            // are sent again so the hub matches the editor.
                            modeHubManager = new ModeHubManager();
                            modeHubManager.setMotionParamsGloveSet(modesMaster);
                            modeHubManager.generateDataGloveSet(flashingPatternMaster, tempSeColorMode);

                        }

                        break;
                    case 4:
                        String dataString = resultData.getString("value", "");

                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Binds every view and installs all click and long-click handlers; onCreate relies on it
     * running before the first render.
     */
    public void init() {
        imgBack = (ImageButton) findViewById(R.id.imgBack);
        imgTypeImage = (ImageView) findViewById(R.id.imgTypeImage);
        imgSaveAs = (ImageView) findViewById(R.id.imgSaveAs);
        imgSaveAs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAsMode();
            }
        });
        txtType = (TextView) findViewById(R.id.txtType);
        txtTypeText = (TextView) findViewById(R.id.txtTypeText);
        imgRefresh = (ImageButton) findViewById(R.id.imgRefresh);
        imgRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // When connected and discovered, the refresh button resends only if
                // batteryCheckingState is 1 and the service exists. Otherwise it tries to
                // reconnect.
                if (BluetoothHelper.mConnected && BluetoothHelper.isDiscoverdRef) {

                    if (BluetoothHelper.batteryCheckingState == 1) {
                        if (BluetoothHelper.mBluetoothLeService != null) {

                            modeHubManager = new ModeHubManager();
                            modeHubManager.setMotionParamsGloveSet(modesMaster);
                            modeHubManager.generateDataGloveSet(flashingPatternMaster, tempSeColorMode);

                        }


                    }
                } else {

                    // An empty stored address means no hub has been recorded, and the tap then
                    // does nothing. Otherwise a connect is started unless one is already in
                    // progress, and the connecting dialog is shown either way.
                    String mDeviceAddress = spRead.getString("hubAddress", "");
                    if (!mDeviceAddress.equals("")) {
                        if (BluetoothHelper.mBluetoothLeService.mConnectionState == BluetoothHelper.Connecting) {
                            showProcessDialog();
                        } else {
                            BluetoothHelper.mBluetoothLeService.connect(mDeviceAddress);
                            showProcessDialog();
                        }
                    }
                }
            }
        });


        imgInfo = (ImageView) findViewById(R.id.imgInfo);
        imgInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.openInfoActivity(GloveEditMode.this, "info_editmode");
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                sendBackData();

            }
        });

        imgTypeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Intent intent = new Intent(GloveEditMode.this, GloveMotionSettings.class);
                intent.putExtra("modeMaster", modesMaster);


                // Loads the motion row once, keyed by the mode id. Later launches pass whatever
                // GloveSetMotionMasters currently holds, including a copy returned earlier by the
                // motion screen.
                if (!isFromMotion) {
                    isFromMotion = true;
                    GloveSetMotionMasters = SQLite.select().from(GloveSetMotionMaster.class).where(GloveSetMotionMaster_Table.gloveSetMotionId.is(modesMaster.getGloveSetModeId())).querySingle();
                }

                intent.putExtra("motionMasters", GloveSetMotionMasters);
                // Request 100; onActivityResult handles the reply by checking for result code 100.
                startActivityForResult(intent, 100);


            }
        });

        txtTypeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Intent intent = new Intent(GloveEditMode.this, GloveMotionSettings.class);
                intent.putExtra("modeMaster", modesMaster);

                // Same motion-screen launch as the image tap above, so both controls open the same
                // editor.
                if (!isFromMotion) {
                    isFromMotion = true;
                    GloveSetMotionMasters = SQLite.select().from(GloveSetMotionMaster.class).where(GloveSetMotionMaster_Table.gloveSetMotionId.is(modesMaster.getGloveSetModeId())).querySingle();
                }

                intent.putExtra("motionMasters", GloveSetMotionMasters);
                startActivityForResult(intent, 100);


            }
        });


        edtPalleteName = (EditText) findViewById(R.id.edtPalleteName);
        // At this point the name has not been set yet (onCreate fills it after init). The edit
        // button below moves the caret to the end again once text exists.
        edtPalleteName.setSelection(edtPalleteName.getText().length());

        ((ImageView) findViewById(R.id.btnEdit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                edtPalleteName.setSelection(edtPalleteName.getText().length());
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(edtPalleteName, InputMethodManager.SHOW_IMPLICIT);

            }
        });


        // Slot index 0–7 matches the circle, the name label and the mode letter at the same index
        // in the three lists.
        imgCircle = new ArrayList<>();

        imgCircle.add((ImageView) findViewById(R.id.imgCircle1));
        imgCircle.add((ImageView) findViewById(R.id.imgCircle2));
        imgCircle.add((ImageView) findViewById(R.id.imgCircle3));
        imgCircle.add((ImageView) findViewById(R.id.imgCircle4));
        imgCircle.add((ImageView) findViewById(R.id.imgCircle5));
        imgCircle.add((ImageView) findViewById(R.id.imgCircle6));
        imgCircle.add((ImageView) findViewById(R.id.imgCircle7));
        imgCircle.add((ImageView) findViewById(R.id.imgCircle8));

        txtColorName = new ArrayList<>();

        txtColorName.add((TextView) findViewById(R.id.txtColorName1));
        txtColorName.add((TextView) findViewById(R.id.txtColorName2));
        txtColorName.add((TextView) findViewById(R.id.txtColorName3));
        txtColorName.add((TextView) findViewById(R.id.txtColorName4));
        txtColorName.add((TextView) findViewById(R.id.txtColorName5));
        txtColorName.add((TextView) findViewById(R.id.txtColorName6));
        txtColorName.add((TextView) findViewById(R.id.txtColorName7));
        txtColorName.add((TextView) findViewById(R.id.txtColorName8));

        txtMode = new ArrayList<>();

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
        imgFlashingPattern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GloveEditMode.this, FlashingPatternSelect.class);
                intent.putExtra("isForMode", true);

                // Preselects the pattern of the sequence on screen by its reference id; the reply
                // comes back under result code 103.
                if (whichSeq == 1)
                    intent.putExtra("flashingPtternid", fpMaster.get(0).getRefFPId());
                else if (whichSeq == 2)
                    intent.putExtra("flashingPtternid", fpMaster.get(1).getRefFPId());


                intent.putExtra("colorSet", tempSeColorMode);
                intent.putExtra("modeMaster", modesMaster);
                intent.putExtra("isEditMode", false);
                intent.putExtra("modeid", modesMaster.getGloveSetModeId());
                startActivityForResult(intent, 103);
            }
        });

        txtFpName = (TextView) findViewById(R.id.txtFpName);
        txtFpNameCustom = (TextView) findViewById(R.id.txtFpNameCustome);
        // Keeps the keyboard hidden on entry; it appears only when the edit button asks for it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        btnModeDelete = (Button) findViewById(R.id.btnModeDelete);
        btnModeDelete.setVisibility(View.GONE);

        btnSwap = (ImageView) findViewById(R.id.btnSwap);
        btnRandom = (ImageView) findViewById(R.id.btnRandom);


        // setId replaces the layout id with the slot index, so from here on these circles are
        // found by index and no longer by R.id.imgCircleN.
        for (int i = 0; i < imgCircle.size(); i++) {
            imgCircle.get(i).setId(i);
            imgCircle.get(i).setOnLongClickListener(new View.OnLongClickListener() {
                @TargetApi(Build.VERSION_CODES.HONEYCOMB)
                @Override
                public boolean onLongClick(final View view) {
                    try {
                        // We need to get the instance of the LayoutInflater
                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        // The popup offers Copy, Paste, Blank and Disable for the long-pressed
                        // slot.
                        final View layout = inflater.inflate(R.layout.color_popup,
                                (ViewGroup) findViewById(R.id.popup_element));

                        pwindo = new PopupWindow();
                        pwindo.setContentView(layout);
                        pwindo.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
                        pwindo.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);

                        int[] location = new int[2];

                        view.getLocationOnScreen(location);
                        pwindo.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
                        pwindo.setOutsideTouchable(true);
                        pwindo.setTouchable(true);

                        // Places the popup at the circle's screen x and 80dp above it. At 320 dpi,
                        // 80dp is 80 × 320/160 = 160 px.
                        pwindo.showAtLocation(layout, Gravity.NO_GRAVITY, location[0], location[1] - (int) (convertDpToPixel(80, GloveEditMode.this)));
                        ImageView imgPointer = (ImageView) layout.findViewById(R.id.imgPointer);
                        TextView txtCopy = (TextView) layout.findViewById(R.id.txtCopy);
                        txtCopy.setTypeface(FontsStyle.getRegulor(GloveEditMode.this));
                        TextView txtPaste = (TextView) layout.findViewById(R.id.txtPaste);
                        txtPaste.setTypeface(FontsStyle.getRegulor(GloveEditMode.this));
                        TextView txtBlank = (TextView) layout.findViewById(R.id.txtBlank);
                        txtBlank.setTypeface(FontsStyle.getRegulor(GloveEditMode.this));
                        TextView txtDisable = (TextView) layout.findViewById(R.id.txtDisable);
                        txtDisable.setTypeface(FontsStyle.getRegulor(GloveEditMode.this));

                        View vwCopy = layout.findViewById(R.id.vwCopy);
                        View vwPaste = layout.findViewById(R.id.vwPaste);
                        View vwBlank = layout.findViewById(R.id.vwBlank);


                        // A disabled slot (code-for-name "0") hides Copy, so a disabled slot is
                        // never placed on the clipboard.
                        if (whichSeq == 1) {
                            if (seqColorSet1.get(view.getId()).getGloveSetColorCodeForName().equals("0")) {
                                txtCopy.setVisibility(View.GONE);
                                vwCopy.setVisibility(View.GONE);
                            } else {
                                txtCopy.setVisibility(View.VISIBLE);
                                vwCopy.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (seqColorSet2.get(view.getId()).getGloveSetColorCodeForName().equals("0")) {
                                txtCopy.setVisibility(View.GONE);
                                vwCopy.setVisibility(View.GONE);
                            } else {
                                txtCopy.setVisibility(View.VISIBLE);
                                vwCopy.setVisibility(View.VISIBLE);
                            }
                        }

                        txtCopy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view1) {
                                // The clipboard lives in static BluetoothHelper fields, so a
                                // copied color stays available across slots, both sequences and
                                // other screens.
                                copyPostion = view.getId();
                                if (whichSeq == 1) {
                                    BluetoothHelper.tColorCode = seqColorSet1.get(view.getId()).getGloveSetColorCode();
                                    BluetoothHelper.tColorCodeForName = seqColorSet1.get(view.getId()).getGloveSetColorCodeForName();
                                    BluetoothHelper.tColorMode = seqColorSet1.get(view.getId()).getGloveSetColorMode();
                                    BluetoothHelper.tColorName = seqColorSet1.get(view.getId()).getGloveSetColorName();
                                    BluetoothHelper.tColorNameForIos = seqColorSet1.get(view.getId()).getGloveSetColorNameForiOS();
                                } else {
                                    BluetoothHelper.tColorCode = seqColorSet2.get(view.getId()).getGloveSetColorCode();
                                    BluetoothHelper.tColorCodeForName = seqColorSet2.get(view.getId()).getGloveSetColorCodeForName();
                                    BluetoothHelper.tColorMode = seqColorSet2.get(view.getId()).getGloveSetColorMode();
                                    BluetoothHelper.tColorName = seqColorSet2.get(view.getId()).getGloveSetColorName();
                                    BluetoothHelper.tColorNameForIos = seqColorSet2.get(view.getId()).getGloveSetColorNameForiOS();
                                }

                                pwindo.dismiss();
                            }
                        });


                        // Paste appears only when the clipboard holds a color code. This expects
                        // tColorCode to be non-null, since equals is called on it.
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

                                // Each paste writes all five color fields, saves the row, and
                                // re-renders, which re-sorts the slots and resends the sequence to
                                // the hub.
                                if (!BluetoothHelper.tColorCode.equals("")) {
                                    if (whichSeq == 1) {
                                        seqColorSet1.get(view.getId()).setGloveSetColorCode(BluetoothHelper.tColorCode);
                                        seqColorSet1.get(view.getId()).setGloveSetColorCodeForName(BluetoothHelper.tColorCodeForName);
                                        seqColorSet1.get(view.getId()).setGloveSetColorMode(BluetoothHelper.tColorMode);
                                        seqColorSet1.get(view.getId()).setGloveSetColorName(BluetoothHelper.tColorName);
                                        seqColorSet1.get(view.getId()).setGloveSetColorNameForiOS(BluetoothHelper.tColorNameForIos);
                                        seqColorSet1.get(view.getId()).save();
                                        setSeq1ColorSet(false);
                                    } else {
                                        seqColorSet2.get(view.getId()).setGloveSetColorCode(BluetoothHelper.tColorCode);
                                        seqColorSet2.get(view.getId()).setGloveSetColorCodeForName(BluetoothHelper.tColorCodeForName);
                                        seqColorSet2.get(view.getId()).setGloveSetColorMode(BluetoothHelper.tColorMode);
                                        seqColorSet2.get(view.getId()).setGloveSetColorName(BluetoothHelper.tColorName);
                                        seqColorSet2.get(view.getId()).setGloveSetColorNameForiOS(BluetoothHelper.tColorNameForIos);
                                        seqColorSet2.get(view.getId()).save();
                                        setSeq2ColorSet(false);
                                    }
                                }
                                pwindo.dismiss();
                            }
                        });

                        txtDisable.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view1) {
                                if (whichSeq == 1) {
                                    // A disabled slot is stored as code and code-for-name "0" with
                                    // mode "N"; setSeq leaves such slots out of tempSeColorMode.
                                    seqColorSet1.get(view.getId()).setGloveSetColorCode("0");
                                    seqColorSet1.get(view.getId()).setGloveSetColorCodeForName("0");
                                    seqColorSet1.get(view.getId()).setGloveSetColorMode("N");
                                    seqColorSet1.get(view.getId()).setGloveSetColorName("Disabled");
                                    seqColorSet1.get(view.getId()).setGloveSetColorNameForiOS("Disabled");
                                    seqColorSet1.get(view.getId()).save();
                                    setSeq1ColorSet(false);
                                } else {
                                    seqColorSet2.get(view.getId()).setGloveSetColorCode("0");
                                    seqColorSet2.get(view.getId()).setGloveSetColorCodeForName("0");
                                    seqColorSet2.get(view.getId()).setGloveSetColorMode("N");
                                    seqColorSet2.get(view.getId()).setGloveSetColorName("Disabled");
                                    seqColorSet2.get(view.getId()).setGloveSetColorNameForiOS("Disabled");
                                    seqColorSet2.get(view.getId()).save();
                                    setSeq2ColorSet(false);
                                }
                                pwindo.dismiss();
                            }
                        });

                        txtBlank.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view1) {
                                if (whichSeq == 1) {
                                    // A blank slot is stored as "1" with mode "N"; it is drawn as
                                    // a blank dot but still counts as an active slot.
                                    seqColorSet1.get(view.getId()).setGloveSetColorCode("1");
                                    seqColorSet1.get(view.getId()).setGloveSetColorCodeForName("1");
                                    seqColorSet1.get(view.getId()).setGloveSetColorMode("N");
                                    seqColorSet1.get(view.getId()).setGloveSetColorName("Blank");
                                    seqColorSet1.get(view.getId()).setGloveSetColorNameForiOS("Blank");
                                    seqColorSet1.get(view.getId()).save();
                                    setSeq1ColorSet(false);
                                } else {
                                    seqColorSet2.get(view.getId()).setGloveSetColorCode("1");
                                    seqColorSet2.get(view.getId()).setGloveSetColorCodeForName("1");
                                    seqColorSet2.get(view.getId()).setGloveSetColorMode("N");
                                    seqColorSet2.get(view.getId()).setGloveSetColorName("Blank");
                                    seqColorSet2.get(view.getId()).setGloveSetColorNameForiOS("Blank");
                                    seqColorSet2.get(view.getId()).save();
                                    setSeq2ColorSet(false);
                                }
                                pwindo.dismiss();
                            }
                        });

                        // The pointer can only be placed after the popup is laid out, because
                        // measured widths are zero before that.
                        final ViewTreeObserver viewTreeObserver = layout.getViewTreeObserver();

                        if (viewTreeObserver.isAlive()) {
                            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    // Removing the listener first makes the positioning run once
                                    // per popup.
                                    layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                    int[] location1 = new int[2];
                                    txtPaste.getLocationOnScreen(location1);

                                    if (txtCopy.getVisibility() == View.VISIBLE) {
                                        if (txtPaste.getVisibility() == View.VISIBLE) {
                                            txtCopy.getLocationOnScreen(location1);
                                            // Pointer x = circle centre on screen − half the
                                            // pointer width − left edge of the first visible item
                                            // + 10dp. Example at 160 dpi: circle at 200, width 60,
                                            // pointer 20, item at 150 gives 200 + 30 − 10 − 150 +
                                            // 10 = 80.
                                            imgPointer.setX((location[0] + (imgCircle.get(view.getId()).getMeasuredWidth() / 2)) - ((imgPointer.getMeasuredWidth() / 2)) - location1[0] + convertDpToPixel(10, GloveEditMode.this));
                                        } else {
                                            txtCopy.getLocationOnScreen(location1);
                                            imgPointer.setX((location[0] + (imgCircle.get(view.getId()).getMeasuredWidth() / 2)) - ((imgPointer.getMeasuredWidth() / 2)) - location1[0] + convertDpToPixel(10, GloveEditMode.this));
                                        }
                                    } else {
                                        if (txtPaste.getVisibility() == View.VISIBLE) {
                                            // With Copy hidden and Paste shown, location1 still
                                            // holds Paste's position from the read above, so the
                                            // pointer is measured from Paste.
                                            imgPointer.setX((location[0] + (imgCircle.get(view.getId()).getMeasuredWidth() / 2)) - ((imgPointer.getMeasuredWidth() / 2)) - location1[0] + convertDpToPixel(10, GloveEditMode.this));
                                        } else {
                                            txtBlank.getLocationOnScreen(location1);
                                            imgPointer.setX((location[0] + (imgCircle.get(view.getId()).getMeasuredWidth() / 2)) - ((imgPointer.getMeasuredWidth() / 2)) - location1[0] + convertDpToPixel(10, GloveEditMode.this));
                                        }
                                    }
                                }
                            });
                        }


                    } catch (Exception e) {
                        // Any failure while building the popup is only printed; the long press is
                        // still consumed.
                        e.printStackTrace();
                    }

                    // Returning true consumes the long press, so the slot's click handler does not
                    // also open the color picker.
                    return true;
                }
            });
        }

        for (int i = 0; i < imgCircle.size(); i++) {


            imgCircle.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Remembered so onActivityResult can write the picked color into this slot.
                    colorSelectPostion = view.getId();

                    Intent intent = new Intent(GloveEditMode.this, ColorSelectEditModeActivity.class);

                    if (whichSeq == 1) {
                        intent.putExtra("ColorId", "" + seqColorSet1.get(view.getId()).getGloveSetColorCodeForName());
                        intent.putExtra("ColorMode", seqColorSet1.get(view.getId()).getGloveSetColorMode());
                        // For a disabled slot the picker is told to add a color, with a block
                        // number one past the active count; with 5 active slots that is 6.
                        // Otherwise blockNo is the 1-based slot number.
                        if (seqColorSet1.get(view.getId()).getGloveSetColorCode().equals("0")) {
                            intent.putExtra("needToAdd", "1");
                            intent.putExtra("blockNo", tempSeColorMode.size() + 1);
                        } else {
                            intent.putExtra("needToAdd", "0");
                            intent.putExtra("blockNo", colorSelectPostion + 1);
                        }
                    } else {
                        intent.putExtra("ColorId", "" + seqColorSet2.get(view.getId()).getGloveSetColorCodeForName());
                        intent.putExtra("ColorMode", seqColorSet2.get(view.getId()).getGloveSetColorMode());
                        if (seqColorSet2.get(view.getId()).getGloveSetColorCode().equals("0")) {
                            intent.putExtra("needToAdd", "1");
                            intent.putExtra("blockNo", tempSeColorMode.size() + 1);
                        } else {
                            intent.putExtra("needToAdd", "0");
                            intent.putExtra("blockNo", colorSelectPostion + 1);
                        }
                    }
                    intent.putExtra("colorSet", tempSeColorMode);
                    intent.putExtra("flashingPattern", flashingPatternMaster);
                    intent.putExtra("modeMaster", modesMaster);
                    // Forwards the palette id this screen was started with, defaulting to 2 when
                    // absent.
                    intent.putExtra("GloveSetColorPaletteId", getIntent().getIntExtra("GloveSetColorPaletteId", 2));
                    intent.putExtra("isEditMode", false);
                    startActivityForResult(intent, 105);
                }
            });
        }
    }

    /**
     * Converts dp to pixels as dp × densityDpi / 160; for example, 80dp at 480 dpi gives 240 px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    /**
     * Renders sequence one and makes it current. With isRandom, it first swaps in a random
     * pattern, stores that pattern id on the sequence row, saves it, and randomizes and saves all
     * eight colors.
     */
    public void setSeq1ColorSet(boolean isRandom) {


        if (isRandom) {
            // getFpMasterRandom may return null when no row has the drawn id; the next lines call
            // methods on the result.
            GloveSetFlashingPatternMaster fmp = getFpMasterRandom();
            fpMaster.set(0, fmp);
            seqModeData.get(0).setGloveSetFpId(fmp.getFpId());
            savedSequenceId = seqModeData.get(0).getGloveSetSequenceId();
            seqModeData.get(0).save();

            seqColorSet1 = getSeqColorSetRandom(seqColorSet1);
        }

        savedSequenceId = seqModeData.get(0).getGloveSetSequenceId();
        // flashingPatternMaster always tracks the pattern of the sequence on screen; the hub send,
        // the pattern picker result and the color picker all read it.
        flashingPatternMaster = fpMaster.get(0);
        imgFlashingPattern.setImageResource(fpMaster.get(0).getImageName());


        // Category 0 patterns are named in txtFpName and all others in txtFpNameCustom; only one
        // of the two is visible at a time.
        if (fpMaster.get(0).getCategory() == 0) {
            txtFpName.setVisibility(View.VISIBLE);
            txtFpName.setText(fpMaster.get(0).getName());
            txtFpNameCustom.setVisibility(View.GONE);

        } else {
            txtFpNameCustom.setVisibility(View.VISIBLE);
            txtFpNameCustom.setText(fpMaster.get(0).getName());
            txtFpName.setVisibility(View.GONE);
        }

        // Sorting must come before the loop, because list position i is drawn into circle i and
        // the slot handlers index by the same position.
        sortSeq1();
        // A fresh list, so the hub and child screens get only this sequence's active slots.
        tempSeColorMode = new ArrayList<>();

        for (int i = 0; i < seqColorSet1.size(); i++) {
            // Disabled slots get the disable icon and no mode letter and are left out of
            // tempSeColorMode. Blank and colored slots are kept in it.
            if (seqColorSet1.get(i).getGloveSetColorCodeForName().equals("0")) {
                imgCircle.get(i).setImageResource(R.drawable.disable_icon);
                txtMode.get(i).setText("");
            } else if (seqColorSet1.get(i).getGloveSetColorCodeForName().equals("1")) {
                imgCircle.get(i).setImageResource(R.drawable.blankdot);
                txtMode.get(i).setText("");
                tempSeColorMode.add(seqColorSet1.get(i));
            } else {
                tempSeColorMode.add(seqColorSet1.get(i));
                // Modes "M" and "L" draw the circle darker, scaling brightness to 50% and 30%. For
                // "#FF0000", hsv is (0, 1, 1), so hsvToRgb(0, 100, 50) gives "#7f0000" for M and
                // hsvToRgb(0, 100, 30) gives "#4c0000" for L.
                if (seqColorSet1.get(i).getGloveSetColorMode().equals("M")) {
                    String hex = seqColorSet1.get(i).getGloveSetColorCodeForName();
                    // Expects a code such as "#RRGGBB": the leading "#" is stripped and six hex
                    // digits parse into an int whose low 24 bits supply the red, green and blue
                    // channels.
                    int color = Integer.parseInt(hex.replaceFirst("^#", ""), 16);
                    float[] hsv = new float[3];


                    Color.RGBToHSV(Color.red(color), Color.green(color), Color.blue(color), hsv);

                    String colorTempName = hsvToRgb(Math.round(hsv[0]), Math.round(hsv[1] * 100), Math.round((hsv[2] * 100) * 0.50));

                    // DrawCircles produces a circle image for the color string, and Glide loads it
                    // into the slot view.
                    Glide.with(GloveEditMode.this).load(DrawCircles.DrawCirclesBitmap.circleFile(GloveEditMode.this, colorTempName))
                            .into(imgCircle.get(i));

                    txtMode.get(i).setText("M");

                } else if (seqColorSet1.get(i).getGloveSetColorMode().equals("L")) {
                    String hex = seqColorSet1.get(i).getGloveSetColorCodeForName();
                    int color = Integer.parseInt(hex.replaceFirst("^#", ""), 16);
                    float[] hsv = new float[3];
                    Color.RGBToHSV(Color.red(color), Color.green(color), Color.blue(color), hsv);
                    String colorTempName = hsvToRgb(Math.round(hsv[0]), Math.round(hsv[1] * 100), Math.round((hsv[2] * 100) * 0.30));

                    Glide.with(GloveEditMode.this).load(DrawCircles.DrawCirclesBitmap.circleFile(GloveEditMode.this, colorTempName))
                            .into(imgCircle.get(i));

                    txtMode.get(i).setText("L");
                } else {
                    Glide.with(GloveEditMode.this).load(DrawCircles.DrawCirclesBitmap.circleFile(GloveEditMode.this, seqColorSet1.get(i).getGloveSetColorCodeForName()))
                            .into(imgCircle.get(i));
                    txtMode.get(i).setText("");
                }
            }
            // Every slot shows its stored name, including "Disabled" and "Blank".
            txtColorName.get(i).setText(seqColorSet1.get(i).getGloveSetColorName());
        }


        // Set only after drawing, so the handlers switch to sequence one once its slots are on
        // screen.
        whichSeq = 1;

        // Skipped only during a swap; isSwapping is reset afterwards so the next render sends
        // again.
        if (isSwapping) {
            modeHubManager = new ModeHubManager();
            modeHubManager.setMotionParamsGloveSet(modesMaster);
            modeHubManager.generateDataGloveSet(flashingPatternMaster, tempSeColorMode);

        }
        isSwapping = true;
    }

    /**
     * Converts hue in degrees (0–360) and saturation and value in percent (0–100) to a lowercase
     * "#rrggbb" string, using the six-sector HSV model.
     */
    public String hsvToRgb(float H, float S, float V) {
        float R, G, B;

        H /= 360;
        S /= 100;
        V /= 100;

        // Zero saturation is grey: all three channels equal V. For example, V = 0.5 gives 127
        // each, which is "#7f7f7f".
        if (S == 0) {
            R = V * 255;
            G = V * 255;
            B = V * 255;
        } else {
            // var_h is the position across six 60-degree sectors. Hue 360 maps to 6 and is wrapped
            // to 0, so it falls into the red sector.
            float var_h = H * 6;
            if (var_h == 6)
                var_h = 0; //H must be < 1
            int var_i = (int) Math.floor((double) var_h);
            // var_1 is the lowest channel, var_2 falls and var_3 rises across the sector. For H =
            // 120, S = 100, V = 100, var_i is 2, giving r = 0, g = 1, b = 0, which is "#00ff00".
            float var_1 = V * (1 - S);
            float var_2 = V * (1 - S * (var_h - var_i));
            float var_3 = V * (1 - S * (1 - (var_h - var_i)));

            float var_r, var_g, var_b;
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

            R = var_r * 255;                  //RGB results from 0 to 255
            G = var_g * 255;
            B = var_b * 255;
        }

        // The cast truncates rather than rounds, so 127.5 becomes 127 ("7f").
        String rs = Integer.toHexString((int) R);
        String gs = Integer.toHexString((int) G);
        String bs = Integer.toHexString((int) B);

        // Pads single hex digits so each channel is two characters: 5 becomes "05".
        if (rs.length() == 1)
            rs = "0" + rs;
        if (gs.length() == 1)
            gs = "0" + gs;
        if (bs.length() == 1)
            bs = "0" + bs;
        return "#" + rs + gs + bs;
    }

    /**
     * Mirror of setSeq1ColorSet for sequence two: it uses fpMaster index 1, seqModeData index 1
     * and seqColorSet2, and sets whichSeq to 2.
     */
    public void setSeq2ColorSet(boolean isRandom) {


        if (isRandom) {
            GloveSetFlashingPatternMaster fmp = getFpMasterRandom();
            // Index 1 is sequence two; when both sequences share one pattern object from onCreate,
            // only this slot is replaced.
            fpMaster.set(1, fmp);
            seqModeData.get(1).setGloveSetFpId(fmp.getFpId());
            savedSequenceId = seqModeData.get(1).getGloveSetSequenceId();
            seqModeData.get(1).save();

            seqColorSet2 = getSeqColorSetRandom(seqColorSet2);
        }

        savedSequenceId = seqModeData.get(1).getGloveSetSequenceId();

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

        // Sorting before drawing keeps list position and circle index in step, as for sequence
        // one.
        sortSeq2();
        tempSeColorMode = new ArrayList<>();


        for (int i = 0; i < seqColorSet2.size(); i++) {
            if (seqColorSet2.get(i).getGloveSetColorCodeForName().equals("0")) {
                imgCircle.get(i).setImageResource(R.drawable.disable_icon);
                txtMode.get(i).setText("");
            } else if (seqColorSet2.get(i).getGloveSetColorCodeForName().equals("1")) {
                imgCircle.get(i).setImageResource(R.drawable.blankdot);
                txtMode.get(i).setText("");
                tempSeColorMode.add(seqColorSet2.get(i));
            } else {
                tempSeColorMode.add(seqColorSet2.get(i));
                if (seqColorSet2.get(i).getGloveSetColorMode().equals("M")) {
                    String hex = seqColorSet2.get(i).getGloveSetColorCodeForName();
                    int color = Integer.parseInt(hex.replaceFirst("^#", ""), 16);
                    float[] hsv = new float[3];


                    Color.RGBToHSV(Color.red(color), Color.green(color), Color.blue(color), hsv);

                    String colorTempName = hsvToRgb(Math.round(hsv[0]), Math.round(hsv[1] * 100), Math.round((hsv[2] * 100) * 0.50));

                    Glide.with(GloveEditMode.this).load(DrawCircles.DrawCirclesBitmap.circleFile(GloveEditMode.this, colorTempName))
                            .into(imgCircle.get(i));

                    txtMode.get(i).setText("M");

                } else if (seqColorSet2.get(i).getGloveSetColorMode().equals("L")) {
                    String hex = seqColorSet2.get(i).getGloveSetColorCodeForName();
                    int color = Integer.parseInt(hex.replaceFirst("^#", ""), 16);
                    float[] hsv = new float[3];
                    Color.RGBToHSV(Color.red(color), Color.green(color), Color.blue(color), hsv);
                    String colorTempName = hsvToRgb(Math.round(hsv[0]), Math.round(hsv[1] * 100), Math.round((hsv[2] * 100) * 0.30));

                    Glide.with(GloveEditMode.this).load(DrawCircles.DrawCirclesBitmap.circleFile(GloveEditMode.this, colorTempName))
                            .into(imgCircle.get(i));

                    txtMode.get(i).setText("L");
                } else {
                    Glide.with(GloveEditMode.this).load(DrawCircles.DrawCirclesBitmap.circleFile(GloveEditMode.this, seqColorSet2.get(i).getGloveSetColorCodeForName()))
                            .into(imgCircle.get(i));
                    txtMode.get(i).setText("");
                }
            }
            txtColorName.get(i).setText(seqColorSet2.get(i).getGloveSetColorName());
        }

        // Marks sequence two as current for the slot, pattern and random handlers.
        whichSeq = 2;

        if (isSwapping) {
            modeHubManager = new ModeHubManager();
            modeHubManager.setMotionParamsGloveSet(modesMaster);
            modeHubManager.generateDataGloveSet(flashingPatternMaster, tempSeColorMode);

        }
        isSwapping = true;

    }


    /**
     * Randomizes sequence one's pattern and colors and redraws the circles and names. Unlike
     * setSeq1ColorSet(true), it does not store the pattern id on the sequence row, sort, draw mode
     * letters, rebuild tempSeColorMode or send to the hub; the color rows are still saved by
     * getSeqColorSetRandom.
     */
    public void setSequenceRandom() {

        fpMaster.set(0, getFpMasterRandom());
        seqColorSet1 = getSeqColorSetRandom(seqColorSet1);

        imgFlashingPattern.setImageResource(fpMaster.get(0).getImageName());
        // Writes the name into txtFpName whatever the pattern's category.
        txtFpName.setText(fpMaster.get(0).getName());

        for (int i = 0; i < seqColorSet1.size(); i++) {
            if (seqColorSet1.get(i).getGloveSetColorCodeForName().equals("0")) {
                imgCircle.get(i).setImageResource(R.drawable.disable_icon);
            } else if (seqColorSet1.get(i).getGloveSetColorCodeForName().equals("1")) {
                imgCircle.get(i).setImageResource(R.drawable.blankdot);
            } else {
                Glide.with(GloveEditMode.this).load(DrawCircles.DrawCirclesBitmap.circleFile(GloveEditMode.this, seqColorSet1.get(i).getGloveSetColorCodeForName()))
                        .into(imgCircle.get(i));
            }
            txtColorName.get(i).setText(seqColorSet1.get(i).getGloveSetColorName());
        }
    }

    /**
     * Maps motion status 0–3 to a spaced label, a hint and an image, and writes the status onto
     * modesMaster. Any other value changes nothing.
     */
    void setMotion(int index) {
        if (index == 0) {
            txtType.setText("N O N E");
            txtTypeText.setText("Touch Here To Set");
            imgTypeImage.setImageResource(android.R.color.transparent);
            modesMaster.setGloveSetMotionStatus(0);
        } else if (index == 1) {
            txtType.setText("S P E E D");
            txtTypeText.setText("");
            imgTypeImage.setImageResource(R.drawable.speed_title);
            modesMaster.setGloveSetMotionStatus(1);
        } else if (index == 2) {
            txtType.setText("T I L T");
            txtTypeText.setText("");
            imgTypeImage.setImageResource(R.drawable.tilt_title);
            modesMaster.setGloveSetMotionStatus(2);
        } else if (index == 3) {
            txtType.setText("F L U X");
            txtTypeText.setText("");
            imgTypeImage.setImageResource(R.drawable.flux_title);
            modesMaster.setGloveSetMotionStatus(3);
        }
    }

    /**
     * Replies for 100 and 103 are recognised by result code, which those screens set; the color
     * picker reply is recognised by request code 105 together with RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 100) {

            // Both returned objects replace the local ones and are saved at once; data must be
            // non-null here.
            modesMaster = (GloveSetModesMaster) data.getSerializableExtra("modesMaster");
            GloveSetMotionMasters = (GloveSetMotionMaster) data.getSerializableExtra("motionMasters");
            modesMaster.save();
            GloveSetMotionMasters.save();
            setMotion(modesMaster.getGloveSetMotionStatus());

        } else if (resultCode == 103) {
            // Falls back to pattern id 1 when the reply carries none.
            int flashingPatternId = data.getIntExtra("flashingPatternId", 1);
            FlashingPatternMaster gloveseflashingPatternMaster = SQLite.select().from(FlashingPatternMaster.class).where(FlashingPatternMaster_Table.fpId.is(flashingPatternId)).querySingle();
            if (gloveseflashingPatternMaster != null) {
                // Copies the chosen catalogue pattern into the current glove-set pattern row
                // (flashingPatternMaster, the one for the sequence on screen). When both sequences
                // share that object, both see the change.
                flashingPatternMaster.saveGloveFlashing(gloveseflashingPatternMaster);

                if (whichSeq == 1) {
                    fpMaster.set(0, flashingPatternMaster);
                    // Points the in-memory sequence row at the pattern's id; no hub send happens
                    // in this branch.
                    seqModeData.get(0).setGloveSetFpId(flashingPatternMaster.getFpId());

                } else {
                    fpMaster.set(1, flashingPatternMaster);
                    seqModeData.get(1).setGloveSetFpId(flashingPatternMaster.getFpId());
                }

                imgFlashingPattern.setImageResource(gloveseflashingPatternMaster.getImageName());

                if (flashingPatternMaster.getCategory() == 0) {
                    txtFpName.setVisibility(View.VISIBLE);
                    txtFpName.setText(flashingPatternMaster.getName());
                    txtFpNameCustom.setVisibility(View.GONE);

                } else {
                    txtFpNameCustom.setVisibility(View.VISIBLE);
                    txtFpNameCustom.setText(flashingPatternMaster.getName());
                    txtFpName.setVisibility(View.GONE);
                }


            }
        }

        // requestCode 1 also enters this block, but only request 105 is acted on inside.
        if (resultCode == RESULT_OK || requestCode == 1) {
            if (requestCode == 105) {
                // "ColorSelect" carries five comma-separated fields: [0] code for name, [1] iOS
                // name, [2] color code, [3] name, [4] mode. Fewer than five fields would throw on
                // indexing.
                String[] strData = data.getStringExtra("ColorSelect").split(",");
                if (whichSeq == 1) {
                    // colorSelectPostion was set by the slot tap before the picker opened; the row
                    // is saved and the sequence re-rendered, which also resends to the hub.
                    seqColorSet1.get(colorSelectPostion).setGloveSetColorCode(strData[2]);
                    seqColorSet1.get(colorSelectPostion).setGloveSetColorCodeForName(strData[0]);
                    seqColorSet1.get(colorSelectPostion).setGloveSetColorMode(strData[4]);
                    seqColorSet1.get(colorSelectPostion).setGloveSetColorName(strData[3]);
                    seqColorSet1.get(colorSelectPostion).setGloveSetColorNameForiOS(strData[1]);
                    seqColorSet1.get(colorSelectPostion).save();
                    setSeq1ColorSet(false);
                } else {
                    seqColorSet2.get(colorSelectPostion).setGloveSetColorCode(strData[2]);
                    seqColorSet2.get(colorSelectPostion).setGloveSetColorCodeForName(strData[0]);
                    seqColorSet2.get(colorSelectPostion).setGloveSetColorMode(strData[4]);
                    seqColorSet2.get(colorSelectPostion).setGloveSetColorName(strData[3]);
                    seqColorSet2.get(colorSelectPostion).setGloveSetColorNameForiOS(strData[1]);
                    seqColorSet2.get(colorSelectPostion).save();
                    setSeq2ColorSet(false);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        sendBackData();
    }

    /**
     * Stores the name (blank or whitespace-only becomes "Unnamed"), saves the mode and, if loaded,
     * the motion row, then returns the mode and the original position.
     */
    public void sendBackData() {
        Intent intent = new Intent();
        String name;
        if (edtPalleteName.getText().toString().trim().length() == 0) {
            name = "Unnamed";
        } else {
            name = edtPalleteName.getText().toString().trim();
        }
        modesMaster.setGloveSetModeName(name);
        modesMaster.save();

        if (GloveSetMotionMasters != null)
            GloveSetMotionMasters.save();


        intent.putExtra("modeMaster", modesMaster);
        intent.putExtra("position", position);
        // The result code is 108 rather than RESULT_OK, so the caller must check for 108.
        setResult(108, intent);
        Utils.BackActivity(GloveEditMode.this);
    }


    /**
     * Swaps the two sequence ids; only with flag true are they written to modesMaster and saved.
     * With false the call has no lasting effect. seqModeData and the color lists keep their loaded
     * order either way.
     */
    public void swapSequence(boolean flag) {
        int seqId1 = modesMaster.getGloveSetSequenceId1();
        int seqId2 = modesMaster.getGloveSetSequenceId2();

        int temp = seqId1;
        seqId1 = seqId2;
        seqId2 = temp;

        if (flag) {
            modesMaster.setGloveSetSequenceId1(seqId1);
            modesMaster.setGloveSetSequenceId2(seqId2);
            modesMaster.save();
        }
    }


    /**
     * Returns a value from min inclusive to max exclusive, because Random.nextInt(n) yields 0 to
     * n−1; (1, 20) gives 1 to 19. max must be greater than min, or nextInt throws.
     */
    public int generateRandom(int min, int max) {

        Random r = new Random();

        return r.nextInt(max - min) + min;
    }


    /**
     * Draws a pattern id from 1 to 19 and returns that glove-set pattern row, or null when none
     * has that id.
     */
    public GloveSetFlashingPatternMaster getFpMasterRandom() {
        int random = generateRandom(1, 20);
        return SQLite.select().from(GloveSetFlashingPatternMaster.class).where(GloveSetFlashingPatternMaster_Table.fpId.eq(random)).querySingle();
    }


    /**
     * Replaces every slot, including disabled and blank ones, with a random palette color at index
     * 1 to 29 of cm.getColorrs(), resets the mode to "N", and saves each row. The list is changed
     * in place and also returned. The palette needs at least 30 entries.
     */
    public List<GloveSetSequenceColorModeMaster> getSeqColorSetRandom(List<GloveSetSequenceColorModeMaster> seqColorSet) {
        for (int i = 0; i < seqColorSet.size(); i++) {
            GloveSetSequenceColorModeMaster scmm = seqColorSet.get(i);
            Colorr colorr = cm.getColorrs().get(generateRandom(1, 30));


            scmm.setGloveSetColorCodeForName(colorr.getColorCodeForName());
            scmm.setGloveSetColorCode(colorr.getColorCode());
            scmm.setGloveSetColorName(colorr.getColorName());
            scmm.setGloveSetColorNameForiOS(colorr.getColorNameForiOS());
            scmm.setGloveSetColorMode("N");
            scmm.save();
            seqColorSet.set(i, scmm);

        }
        return seqColorSet;
    }


    /**
     * Copies this glove-set mode into the regular mode tables under a new name. It copies the
     * motion row, and for each sequence its pattern, eight color rows and sequence row. Then it
     * inserts the new mode and closes this screen via sendBackData.
     */
    public void saveAsMode() {

        final Dialog dialog = new Dialog(this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_dialog_new_palette);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.txtHeaderDialog);
        tvTitle.setText(getResources().getString(R.string.saveas_new_mode_title));
        tvTitle.setTypeface(FontsStyle.getBold(this));
        TextView tvTitleDiscription = (TextView) dialog.findViewById(R.id.txtDiscriptionDialog);
        tvTitleDiscription.setText(getResources().getString(R.string.saveas_mode_alert_msg));
        tvTitleDiscription.setTypeface(FontsStyle.getRegulor(this));


        final TextView tvCancel = (TextView) dialog.findViewById(R.id.txtCancel);
        tvCancel.setTypeface(FontsStyle.getBold(this));
        final TextView tvOk = (TextView) dialog.findViewById(R.id.txtOk);
        tvOk.setTypeface(FontsStyle.getBold(this));
        // OK starts greyed out and disabled until a name is typed.
        tvOk.setTextColor(Color.parseColor("#808080"));
        tvOk.setEnabled(false);


        final EditText edtPalette1 = (EditText) dialog.findViewById(R.id.edtPalleteName);
        edtPalette1.setTypeface(FontsStyle.getRegulor(this));


        edtPalette1.setHint(getResources().getString(R.string.mode_new_alert_hint));

        edtPalette1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Checks the untrimmed length, so spaces alone enable OK; the name is trimmed when
                // stored.
                if (edtPalette1.getText().toString().length() > 0) {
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
                dialog.dismiss();
                ModesMaster mm = new ModesMaster();
                MotionMaster motionMaster = new MotionMaster();

                // insert returns the new motion id, which the new mode references below.
                int motionid = motionMaster.insert(SQLite.select().from(GloveSetMotionMaster.class).where(GloveSetMotionMaster_Table.gloveSetMotionId.is(modesMaster.getGloveSetModeId())).querySingle());

                GloveSetSequenceModeMaster sequenceModeMaster1Old;
                GloveSetSequenceColorModeMaster sequenceColorModeMaster;

                SequenceModeMaster seqModeMaster = new SequenceModeMaster();
                SequenceColorModeMaster seqColorModeMaster = new SequenceColorModeMaster();
                FlashingPatternMaster fMaster = new FlashingPatternMaster();

                // Pass 0 copies sequence id1 and pass 1 copies sequence id2, so the new mode keeps
                // the same order.
                for (int i = 0; i < 2; i++) {

                    if (i == 0) {
                        sequenceModeMaster1Old = SQLite.select().from(GloveSetSequenceModeMaster.class).where(GloveSetSequenceModeMaster_Table.gloveSetSequenceId.is(modesMaster.getGloveSetSequenceId1())).querySingle();
                    } else {
                        sequenceModeMaster1Old = SQLite.select().from(GloveSetSequenceModeMaster.class).where(GloveSetSequenceModeMaster_Table.gloveSetSequenceId.is(modesMaster.getGloveSetSequenceId2())).querySingle();

                    }

                    GloveSetFlashingPatternMaster gloveSetFlashingPatternMaster = SQLite.select().from(GloveSetFlashingPatternMaster.class).where(GloveSetFlashingPatternMaster_Table.fpId.is(sequenceModeMaster1Old.getGloveSetFpId())).querySingle();
                    // The copied pattern's new id becomes the fpId of the new sequence row.
                    int fpid = fMaster.insert(gloveSetFlashingPatternMaster);
                    sequenceColorModeMaster = SQLite.select().from(GloveSetSequenceColorModeMaster.class).where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(sequenceModeMaster1Old.getGloveSetColor1())).querySingle();
                    // After each insert, the highest seqColorId is taken as the new row's id. This
                    // relies on ids growing with each insert and on no other insert happening in
                    // between.
                    seqColorModeMaster.insert(sequenceColorModeMaster);
                    seqModeMaster.setColor1(getLastSeqColorId());


                    sequenceColorModeMaster = SQLite.select().from(GloveSetSequenceColorModeMaster.class).where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(sequenceModeMaster1Old.getGloveSetColor2())).querySingle();
                    seqColorModeMaster.insert(sequenceColorModeMaster);
                    seqModeMaster.setColor2(getLastSeqColorId());

                    sequenceColorModeMaster = SQLite.select().from(GloveSetSequenceColorModeMaster.class).where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(sequenceModeMaster1Old.getGloveSetColor3())).querySingle();
                    seqColorModeMaster.insert(sequenceColorModeMaster);
                    seqModeMaster.setColor3(getLastSeqColorId());


                    sequenceColorModeMaster = SQLite.select().from(GloveSetSequenceColorModeMaster.class).where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(sequenceModeMaster1Old.getGloveSetColor4())).querySingle();
                    seqColorModeMaster.insert(sequenceColorModeMaster);
                    seqModeMaster.setColor4(getLastSeqColorId());

                    sequenceColorModeMaster = SQLite.select().from(GloveSetSequenceColorModeMaster.class).where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(sequenceModeMaster1Old.getGloveSetColor5())).querySingle();
                    seqColorModeMaster.insert(sequenceColorModeMaster);
                    seqModeMaster.setColor5(getLastSeqColorId());


                    sequenceColorModeMaster = SQLite.select().from(GloveSetSequenceColorModeMaster.class).where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(sequenceModeMaster1Old.getGloveSetColor6())).querySingle();
                    seqColorModeMaster.insert(sequenceColorModeMaster);
                    seqModeMaster.setColor6(getLastSeqColorId());


                    sequenceColorModeMaster = SQLite.select().from(GloveSetSequenceColorModeMaster.class).where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(sequenceModeMaster1Old.getGloveSetColor7())).querySingle();
                    seqColorModeMaster.insert(sequenceColorModeMaster);
                    seqModeMaster.setColor7(getLastSeqColorId());


                    sequenceColorModeMaster = SQLite.select().from(GloveSetSequenceColorModeMaster.class).where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(sequenceModeMaster1Old.getGloveSetColor8())).querySingle();
                    seqColorModeMaster.insert(sequenceColorModeMaster);
                    seqModeMaster.setColor8(getLastSeqColorId());


                    seqModeMaster.setFpId(fpid);

                    // The same SequenceModeMaster object is reused for both passes; every field is
                    // set again before each insert.
                    seqModeMaster.insert();

                    if (i == 0) {
                        // The newest sequence id is read right after the insert and linked as the
                        // mode's first or second sequence.
                        mm.setSequenceId1(getLastSeqId());
                    } else {
                        mm.setSequenceId2(getLastSeqId());
                    }


                }


                mm.setModeName(edtPalette1.getText().toString().trim());
                // New modes copied from a glove set get category "AAA".
                mm.setModeCategory("AAA");
                mm.setMotionId(motionid);
                mm.setMotionStatus(modesMaster.getGloveSetMotionStatus());
                mm.insert();
                // Putting the new name into this screen's field makes sendBackData rename the
                // edited glove-set mode as well.
                edtPalleteName.setText(edtPalette1.getText().toString().trim());
                sendBackData();
            }
        });
        if (this != null)
            dialog.show();
    }

    /**
     * Reads the highest seqColorId; the table must hold at least one row, since querySingle's
     * result is dereferenced.
     */
    public int getLastSeqColorId() {

        StringQuery<SequenceColorModeMaster> query = new StringQuery<>(SequenceColorModeMaster.class,
                "SELECT seqColorId FROM SequenceColorModeMaster ORDER BY seqColorId DESC LIMIT 1;");
        return query.querySingle().getSeqColorId();
    }

    /**
     * Reads the highest sequenceId, with the same non-empty requirement.
     */
    public int getLastSeqId() {

        StringQuery<SequenceModeMaster> query = new StringQuery<>(SequenceModeMaster.class,
                "SELECT sequenceId FROM SequenceModeMaster ORDER BY sequenceId DESC LIMIT 1;");
        return query.querySingle().getSequenceId();
    }

    /**
     * Orders slots by the first character of code-for-name, ignoring case. Blank "1" is renamed
     * "#1" for the sort, so it groups with colors ('#' sorts before '0') rather than with disabled
     * slots, then it is restored. The stable sort turns ["0", "#f00", "1", "#0f0"] into ["#f00",
     * "1", "#0f0", "0"].
     */
    void sortSeq1() {

        for (int i = 0; i < seqColorSet1.size(); i++) {
            if (seqColorSet1.get(i).getGloveSetColorCodeForName().trim().equals("1")) {
                seqColorSet1.get(i).setGloveSetColorCodeForName("#1");
            }
        }

        Collections.sort(seqColorSet1, new Comparator<GloveSetSequenceColorModeMaster>() {
            @Override
            public int compare(GloveSetSequenceColorModeMaster lhs, GloveSetSequenceColorModeMaster rhs) {

                // Every code-for-name must be non-empty, or substring(0, 1) throws.
                return lhs.getGloveSetColorCodeForName().substring(0, 1).compareToIgnoreCase(rhs.getGloveSetColorCodeForName().substring(0, 1));
            }
        });

        for (int i = 0; i < seqColorSet1.size(); i++) {
            if (seqColorSet1.get(i).getGloveSetColorCodeForName().trim().equals("#1")) {
                seqColorSet1.get(i).setGloveSetColorCodeForName("1");
            }
        }

    }

    /**
     * Same ordering as sortSeq1, applied to sequence two.
     */
    void sortSeq2() {

        for (int i = 0; i < seqColorSet2.size(); i++) {
            if (seqColorSet2.get(i).getGloveSetColorCodeForName().trim().equals("1")) {
                seqColorSet2.get(i).setGloveSetColorCodeForName("#1");
            }
        }

        Collections.sort(seqColorSet2, new Comparator<GloveSetSequenceColorModeMaster>() {
            @Override
            public int compare(GloveSetSequenceColorModeMaster lhs, GloveSetSequenceColorModeMaster rhs) {

                return lhs.getGloveSetColorCodeForName().substring(0, 1).compareToIgnoreCase(rhs.getGloveSetColorCodeForName().substring(0, 1));
            }
        });

        for (int i = 0; i < seqColorSet2.size(); i++) {
            if (seqColorSet2.get(i).getGloveSetColorCodeForName().trim().equals("#1")) {
                seqColorSet2.get(i).setGloveSetColorCodeForName("1");
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Closes the connecting dialog only when one exists and is showing, so it is safe to call from
     * both the timeout and the connect callback.
     */
    public void dissmissDialog() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    /**
     * Shows the connecting dialog and schedules a 20-second check on the current thread's looper.
     * If the connect callback has not cleared isConnectionDiaShowed by then, the dialog closes and
     * a "Can not find Hub." toast appears.
     */
    public void showProcessDialog() {
        String msg = "Connecting...";


        isConnectionDiaShowed = true;
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                dissmissDialog();
                if (isConnectionDiaShowed) {
                    isConnectionDiaShowed = false;
                    Toast.makeText(GloveEditMode.this, "Can not find Hub.", Toast.LENGTH_SHORT).show();
                }
            }
        }, 20000);

        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_dialog_process);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


        GifImageView target = (GifImageView) dialog.findViewById(R.id.daimajia_slider_image);
        try {
            // A failure to load the loading GIF is printed, and the dialog still opens without the
            // animation.
            GifDrawable gifFromResource = new GifDrawable(getResources(), R.drawable.loading);

            target.setImageDrawable(gifFromResource);
        } catch (Exception e) {
            e.printStackTrace();
        }

        TextView tvMsg = (TextView) dialog.findViewById(R.id.txtMsg);
        tvMsg.setTypeface(FontsStyle.getRegulor(this));
        tvMsg.setText(msg);

        TextView tvCancel = (TextView) dialog.findViewById(R.id.txtCancel);
        tvCancel.setTypeface(FontsStyle.getBold(this));
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();

            }
        });

        if (this != null)
            dialog.show();
    }


}
