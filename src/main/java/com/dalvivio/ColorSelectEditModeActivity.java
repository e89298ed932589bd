/*
 * Shows every stored colour palette as a list of headed grids, where the user picks one colour and
 * cycles its mode. Each pick is sent straight to the connected hub, and the final pick goes back
 * to the caller as a comma-separated string. onCreate reads the caller's extras into either the
 * edit-mode fields (mode, flashing pattern, sequence list) or the glove-set fields, chosen by
 * isEditMode, and every later hub call takes the same branch. fetchData fills the parallel lists
 * data and lstPaleColors, which both adapters and onActivityResult index by palette and item
 * position. The selection is held in adp1Index, adp2Index, lastin and selectedColors: binding
 * marks it first from the incoming colorId, and taps move it after that.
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
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dalvivio.bluetoothlegatt.NotifyResultReceiver;
import com.dalvivio.bluetoothlegatt.ReceiverState;
import com.dalvivio.customViews.CustomGridView;
import com.dalvivio.customViews.SquareImageView;
import com.dalvivio.datastorage.database.ColorPalettes;
import com.dalvivio.datastorage.database.Colors;
import com.dalvivio.datastorage.database.Colors_Table;
import com.dalvivio.datastorage.database.FlashingPatternMaster;
import com.dalvivio.datastorage.database.GloveSetFlashingPatternMaster;
import com.dalvivio.datastorage.database.GloveSetModesMaster;
import com.dalvivio.datastorage.database.GloveSetSequenceColorModeMaster;
import com.dalvivio.datastorage.database.ModesMaster;
import com.dalvivio.datastorage.database.SequenceColorModeMaster;
import com.dalvivio.hubController.ModeHubManager;
import com.dalvivio.utility.BluetoothHelper;
import com.dalvivio.utility.DrawCircles;
import com.dalvivio.utility.FontsStyle;
import com.dalvivio.utility.Utils;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.queriable.StringQuery;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class ColorSelectEditModeActivity extends Activity {
    public static String TAG = "ColorSelectEditModeActivity";
    ImageButton imgBack, imgRefresh;
    TextView txtHeader;
    ListView lstPalatesColors;
    PaletesColorEditModeAdapter paletesColorAdapter;
    List<ColorPalettes> data;
    ArrayList<List<Colors>> lstPaleColors;
    /**
     * Code and mode of the colour to mark as selected on the next bind. The grid adapter compares
     * colorId with each item's getColorCodeForName and clears it on the first match, so only one
     * item gets marked.
     */
    String colorId = "";
    String colorMode = "";
    /**
     * isConnectionDiaShowed is true from showProcessDialog until a connect result (code 3) or the
     * 20-second timeout clears it. The timeout uses it to decide whether to show its failure
     * toast.
     */
    boolean isEditMode, isConnectionDiaShowed;
    private FlashingPatternMaster flashingPatternMaster;
    private ArrayList<SequenceColorModeMaster> tempSeColorMode;
    private ModesMaster modesMaster;
    /**
     * Once set, isSelectedDone stops binding from applying colorId to any further item.
     * onActivityResult resets it when the selection has to be re-marked.
     */
    boolean isSelectedDone = false;
    /**
     * adp1Index is the palette position and adp2Index the colour position of the current
     * selection. During a tap, lastin keeps the previous adp2Index so that the old item can be
     * reset to N.
     */
    int adp1Index = 0, adp2Index = 0, lastin = 0;
    ModeHubManager modeHubManager;
    PopupWindow pwindo;
    /**
     * index and headerIndex record which item and palette a launched CustomColor or copy screen
     * acts on, so onActivityResult knows which list to change. blockNo is passed to the
     * single-colour hub update.
     */
    int index, headerIndex, blockNo;
    Colors selectedColors;
    Dialog dialog;
    SharedPreferences spRead;
    /**
     * Hex string of the dimmed colour most recently computed for an M or L item while binding.
     */
    String colorTempName;
    private GloveSetModesMaster modesMasterGloveSet;
    private GloveSetFlashingPatternMaster flashingPatternMasterGloveSet;
    private ArrayList<GloveSetSequenceColorModeMaster> tempSeColorModeGloveSet;
    /**
     * Code of the flashing pattern passed in; it is only logged on refresh.
     */
    int refreshBlockCode;
    private GoogleApiClient client;
    /**
     * When needToAdd is "1", the first colour tap appends a new sequence entry and sends the whole
     * pattern. isAdded then makes every later tap overwrite that last entry instead.
     */
    boolean isAdded;
    String needToAdd;

    /**
     * Returns the pick to the caller. With no selection the result is RESULT_CANCELED. Otherwise
     * it is RESULT_OK, with extra ColorSelect holding seven comma-separated fields: code for name,
     * iOS name, colour code, name, mode, id and the literal New. The back button set up in init
     * builds the same result.
     */
    @Override
    public void onBackPressed() {
        if (selectedColors == null) {
            Intent intent = new Intent();
            setResult(RESULT_CANCELED, intent);
            Utils.BackActivity(ColorSelectEditModeActivity.this);
        } else {
            // NN is turned back into N before sending, so the caller never receives NN. For
            // example, an item just tapped into NN is returned with mode N.
            if (selectedColors.getColorMode().equals("NN"))
                selectedColors.setColorMode("N");


            Intent intent = new Intent();
            String msg = selectedColors.getColorCodeForName() + "," + selectedColors.getColorNameForiOS() + "," + selectedColors.getColorCode() + "," + selectedColors.getColorName() + "," +
                    selectedColors.getColorMode() + "," + selectedColors.getColorsId() + "," + "New";
            intent.putExtra("ColorSelect", msg);
            setResult(RESULT_OK, intent);
            Utils.BackActivity(ColorSelectEditModeActivity.this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.color_select_mode);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        spRead = PreferenceManager.getDefaultSharedPreferences(this);
        isAdded= false;



        // ColorId and ColorMode name the colour to pre-select. ColorMode is trimmed further down
        // with no null check, so the caller has to pass it.
        colorId = getIntent().getStringExtra("ColorId");
        colorMode = getIntent().getStringExtra("ColorMode");
        isEditMode = getIntent().getBooleanExtra("isEditMode", false);

        // A missing blockNo (the default -1) falls back to block 1.
        blockNo = getIntent().getIntExtra("blockNo", -1);

        if (blockNo == -1) {
            blockNo = 1;
        }

        // The extras colorSet, modeMaster and flashingPattern are cast to the edit-mode types or
        // the glove-set types, depending on isEditMode. Only the matching group of fields is
        // filled, and every later hub call checks isEditMode to use that same group.
        if(isEditMode){

            tempSeColorMode = (ArrayList<SequenceColorModeMaster>) getIntent().getSerializableExtra("colorSet");
            modesMaster = (ModesMaster) getIntent().getSerializableExtra("modeMaster");
            flashingPatternMaster = (FlashingPatternMaster) getIntent().getSerializableExtra("flashingPattern");

            // Reads the pattern code right away, so the flashingPattern extra has to be present.
            refreshBlockCode = flashingPatternMaster.getCode();



        }else {

            tempSeColorModeGloveSet = (ArrayList<GloveSetSequenceColorModeMaster>) getIntent().getSerializableExtra("colorSet");
            modesMasterGloveSet = (GloveSetModesMaster) getIntent().getSerializableExtra("modeMaster");
            flashingPatternMasterGloveSet = (GloveSetFlashingPatternMaster) getIntent().getSerializableExtra("flashingPattern");

            refreshBlockCode = flashingPatternMasterGloveSet.getCode();

        }


        // needToAdd is compared with "1" on each tap, so it is expected to be set by the caller.
        needToAdd = getIntent().getStringExtra("needToAdd");

        // An incoming mode H is handled like N: the matching item is stored as NN when it is found
        // and shows no mode label.
        if (colorMode.trim().equals("H"))
            colorMode = "N";

        // init has to run before fillData, because fillData sets the adapter on the ListView that
        // init looks up. fetchData has to run before fillData so the lists exist.
        init();
        fetchData();
        fillData();

        // Replaces the callback on the shared receiver, so results arrive here while this screen
        // is registered. Code 3 is handled as a successful hub connection: it clears the
        // connecting flag and dialog. If the service exists, it then resends the motion parameters
        // and the full pattern. Other codes are ignored.
        ReceiverState.mReceiver.setReceiver(new NotifyResultReceiver.Receiver() {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                switch (resultCode) {
                    case 3:
                        isConnectionDiaShowed = false;
                        dissmissDialog();
                        Toast.makeText(com.dalvivio.ColorSelectEditModeActivity.this, "Connected", Toast.LENGTH_SHORT).show();

                        if (BluetoothHelper.mBluetoothLeService != null) {
                            modeHubManager = new ModeHubManager();

                            if(isEditMode) {
                                modeHubManager.setMotionParams(modesMaster);
                                modeHubManager.generateData(flashingPatternMaster, tempSeColorMode);

                            }else {

                                modeHubManager.setMotionParamsGloveSet(modesMasterGloveSet);
                                modeHubManager.generateDataGloveSet(flashingPatternMasterGloveSet, tempSeColorModeGloveSet);
                            }
                        }
                        break;

                }
            }
        });

        // When connected and discovered, with battery checking state 1 and a live service, a
        // refresh resends the whole pattern. Otherwise it tries to reconnect to the last saved hub
        // and shows the connecting dialog, whose 20-second timeout reports failure.
        imgRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (BluetoothHelper.mConnected && BluetoothHelper.isDiscoverdRef) {

                    if (BluetoothHelper.batteryCheckingState == 1 && BluetoothHelper.mBluetoothLeService != null) {
                        modeHubManager = new ModeHubManager();


                        if(isEditMode){
                            modeHubManager.setMotionParams(modesMaster);
                            modeHubManager.generateData(flashingPatternMaster, tempSeColorMode);

                        }else {

                            Log.e("Code of FP on Refresh",""+refreshBlockCode);

                            modeHubManager.setMotionParamsGloveSet(modesMasterGloveSet);
                            modeHubManager.generateDataGloveSet(flashingPatternMasterGloveSet, tempSeColorModeGloveSet);

                        }





                    }
                } else {

                    // With no saved hub address (empty string), the refresh does nothing at all.
                    String mDeviceAddress = spRead.getString("hubAddress", ""); //Last Hub Address

                    if (!mDeviceAddress.equals("")) {

                        // If a connect is already in progress, only the dialog is shown, so
                        // connect is not requested a second time.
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
        // Client for app indexing; onStart connects it and starts the view action, and onStop ends
        // the action and disconnects.
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    /**
     * Looks up the header, refresh button and list views that onCreate and fillData depend on, and
     * wires the back button.
     */
    void init() {
        imgRefresh = (ImageButton) findViewById(R.id.imgRefresh);
        txtHeader = (TextView) findViewById(R.id.txtHeader);
        txtHeader.setTypeface(FontsStyle.getBold(this));


        imgBack = (ImageButton) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same result as onBackPressed: cancelled with no selection, otherwise the
                // seven-field ColorSelect string with NN sent as N.
                if(selectedColors==null){
                    Intent intent = new Intent();
                    setResult(RESULT_CANCELED, intent);
                    Utils.BackActivity(ColorSelectEditModeActivity.this);
                }else {
                    if(selectedColors.getColorMode().equals("NN"))
                        selectedColors.setColorMode("N");


                    Intent intent = new Intent();
                    String msg = selectedColors.getColorCodeForName() + "," + selectedColors.getColorNameForiOS() + "," + selectedColors.getColorCode() + "," + selectedColors.getColorName() + "," +
                            selectedColors.getColorMode() + "," + selectedColors.getColorsId()+","+"New";
                    intent.putExtra("ColorSelect", msg);
                    setResult(RESULT_OK, intent);
                    Utils.BackActivity(ColorSelectEditModeActivity.this);
                }

            }
        });

        lstPalatesColors = (ListView) findViewById(R.id.lstPalatesColors);


    }

    /**
     * Loads every palette, then each palette's colours ordered by colorsId ascending, so
     * lstPaleColors.get(i) always belongs to data.get(i).
     */
    void fetchData() {
        lstPaleColors = new ArrayList<List<Colors>>();
        data = SQLite.select().from(ColorPalettes.class)
                .queryList();

        // For a glove set, the palette whose id matches GloveSetColorPaletteId (default 2) is
        // moved to index 1, right after the first palette. The search starts at index 2, so a
        // palette already at index 0 or 1 stays put. Example: ids 1,2,5,7 with 7 requested become
        // 1,7,2,5.
        if (!isEditMode) {
            int paletteId = getIntent().getIntExtra("GloveSetColorPaletteId", 2);

            for (int i = 2; i < data.size(); i++) {
                if (data.get(i).getPaletteId() == paletteId) {

                    ColorPalettes cPalettes = data.get(i);
                    // The move happens before the colour queries below, so the colour lists follow
                    // the new order. The loop breaks at once because the remove and add shift the
                    // indices.
                    data.remove(i);
                    data.add(1, cPalettes);

                    break;
                }

            }

        }

        for (int i = 0; i < data.size(); i++) {
            List<Colors> lstColors = SQLite.select().from(Colors.class).where(Colors_Table.paletteId.eq(data.get(i).getPaletteId())).orderBy(Colors_Table.colorsId, true)
                    .queryList();
            lstPaleColors.add(lstColors);
        }
    }

    /**
     * Binds the palette list. The adapter keeps references to data and lstPaleColors, so later
     * changes to them show after notifyDataSetChanged.
     */
    void fillData() {

        paletesColorAdapter = new PaletesColorEditModeAdapter(this, data, lstPaleColors);
        lstPalatesColors.setAdapter(paletesColorAdapter);
    }

    /**
     * Offers two ways to add a colour to palette palleteId: a new colour in CustomColor (request
     * 111) or a copy from ColorSelect4CopyActivity (request 101). onActivityResult appends the
     * result to the palette at headerIndex, which the add button sets before calling this.
     */
    void addColorDialog(final int palleteId) {
        final Dialog dialog = new Dialog(this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_dialog_add_new_color);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        TextView tvTitle = (TextView) dialog.findViewById(R.id.txtHeaderDialog);
        tvTitle.setTypeface(FontsStyle.getRegulor(this));

        TextView tvAddNew = (TextView) dialog.findViewById(R.id.txtAddNew);
        tvAddNew.setTypeface(FontsStyle.getRegulor(this));

        TextView txtAddExisting = (TextView) dialog.findViewById(R.id.txtAddExisting);
        txtAddExisting.setTypeface(FontsStyle.getRegulor(this));

        TextView tvCancel = (TextView) dialog.findViewById(R.id.txtCancel);
        tvCancel.setTypeface(FontsStyle.getBold(this));

        RelativeLayout relAddnew = (RelativeLayout) dialog.findViewById(R.id.reyAddnew);
        relAddnew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // lastOperationColor is reset to 0 before every CustomColor launch, as the edit
                // and new actions in the long-press popup also do.
                BluetoothHelper.lastOperationColor = 0;
                Intent intent = new Intent(ColorSelectEditModeActivity.this, CustomColor.class);
                intent.putExtra("isNewColor", true);
                intent.putExtra("isColorSelect", true);
                intent.putExtra("palletId", palleteId);

                startActivityForResult(intent, 111);
                dialog.dismiss();
            }
        });

        RelativeLayout relAddExisting = (RelativeLayout) dialog.findViewById(R.id.reyAddExisting);
        relAddExisting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(ColorSelectEditModeActivity.this, ColorSelect4CopyActivity.class);
                // Passes on the glove-set palette id this screen was started with, defaulting to
                // 2.
                i.putExtra("GloveSetColorPaletteId", getIntent().getIntExtra("GloveSetColorPaletteId", 2));
                i.putExtra("palletId", palleteId);
                startActivityForResult(i, 101);

                dialog.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        if (this != null)
            dialog.show();
    }

    /**
     * Connects the indexing client and starts the view action for this page; onStop ends it.
     */
    @Override
    public void onStart() {
        super.onStart();
        client.connect();
        Action viewAction = Action.newAction(
                Action.TYPE_VIEW,
                "ColorSelectEditMode Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://com.dalvivio/http/host/path")
        );
        AppIndex.AppIndexApi.start(client, viewAction);
    }

    @Override
    public void onStop() {
        // The view action is ended while the client is still connected, and only then is the
        // client disconnected.
        super.onStop();

        Action viewAction = Action.newAction(
                Action.TYPE_VIEW,
                "ColorSelectEditMode Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://com.dalvivio/http/host/path")
        );
        AppIndex.AppIndexApi.end(client, viewAction);
        client.disconnect();
    }

    /**
     * One row per palette: its name, an add button and a grid backed by a new
     * ColorSelectEditModeAdapter over that palette's colour list. The grid adapter is recreated on
     * every bind, so notifyDataSetChanged here redraws every grid; this is how the selection moves
     * between palettes.
     */
    private class PaletesColorEditModeAdapter extends BaseAdapter {
        private Context context;
        List<ColorPalettes> data;
        LayoutInflater inflater;
        ArrayList<List<Colors>> lstPaleColors;
        /**
         * Holds only the grid adapter created most recently; each row's grid keeps its own.
         */
        ColorSelectEditModeAdapter adpt;

        public PaletesColorEditModeAdapter(Context context, List<ColorPalettes> data, ArrayList<List<Colors>> lstPaleColors) {
            this.context = context;
            this.data = data;
            this.lstPaleColors = lstPaleColors;
            inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Reuses a recycled row and its ViewHolder when there is one, so it only inflates when
            // needed.
            if (convertView == null) {

                convertView = inflater.inflate(R.layout.row_color_select_header, null);
                viewHolder = new ViewHolder(convertView);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }


            viewHolder.txtName.setText(data.get(position).getPaletteName());

            // The first palette's add button is hidden, so colours cannot be added to it from
            // here.
            if (position == 0) {
                viewHolder.btnAddColor.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.btnAddColor.setVisibility(View.VISIBLE);
            }

            // The listener is set again on every bind so that it captures this row's current
            // position. headerIndex then tells onActivityResult which palette list to append to.
            viewHolder.btnAddColor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    headerIndex = position;
                    addColorDialog(data.get(position).getPaletteId());
                }
            });


            // Gives the grid its palette id, which gates the long-press popup, and its row
            // position, which the tap handler compares with adp1Index.
            adpt = new ColorSelectEditModeAdapter(context, lstPaleColors.get(position), data.get(position).getPaletteId(), position);
            viewHolder.gridColor.setAdapter(adpt);
            viewHolder.gridColor.setSelected(true);


            return convertView;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        private class ViewHolder {
            TextView txtName;
            ImageButton btnAddColor;
            CustomGridView gridColor;

            public ViewHolder(View view) {
                txtName = (TextView) view.findViewById(R.id.txtName);
                btnAddColor = (ImageButton) view.findViewById(R.id.btnAddColor);
                gridColor = (CustomGridView) view.findViewById(R.id.gridColor);
            }
        }
    }

    /**
     * Grid of one palette's colours. Binding draws each colour and applies the pending
     * pre-selection. A tap cycles the item's mode, moves the selection and sends it to the hub. A
     * long press opens an edit/new popup.
     */
    private class ColorSelectEditModeAdapter extends BaseAdapter {
        List<Colors> lstColors;
        LayoutInflater inflater;
        private Context context;
        int palleteId, headerPostion;

        public ColorSelectEditModeAdapter(Context context, List<Colors> lstColors, int palleteId, int headerPostion) {
            this.context = context;
            this.lstColors = lstColors;
            inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.palleteId = palleteId;
            this.headerPostion = headerPostion;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.row_color_select_edit_mode, null);
                viewHolder = new ViewHolder(convertView);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Each bind compares the item's code with colorId. The first item bound with a match
            // while isSelectedDone is false becomes the selection: mode N is stored as NN, any
            // other mode as given. Example: colorId #FF0000 with mode M marks the item M and
            // records its palette and position in adp1Index and adp2Index.
            String strTempColorId = "" + lstColors.get(position).getColorCodeForName();

            if (colorId.equals(strTempColorId) && !isSelectedDone) {
                if (colorMode.equals("N"))
                    lstColors.get(position).setColorMode("NN");
                else
                    lstColors.get(position).setColorMode(colorMode);
                isSelectedDone = true;
                adp1Index = headerPostion;
                adp2Index = position;
                selectedColors = lstColors.get(position);
                colorId = "";
            }

            // M and L items show a darker circle: the colour goes to HSV, its value is scaled by
            // 0.5 for M or 0.3 for L, and hsvToRgb turns it back into hex. Codes 0 and 1 show
            // fixed icons, and any other item draws its own code. A parse failure is caught and
            // printed.
            try {
                if (lstColors.get(position).getColorMode().trim().equals("M")) {
                    // Example: #FF0000 parses to 0xFF0000, which is HSV (0, 1, 1). For M this
                    // gives hsvToRgb(0, 100, 50) = #7f0000. For L, hsvToRgb(0, 100, 30) = #4c0000.
                    int color = Integer.parseInt(lstColors.get(position).getColorCodeForName().replaceFirst("^#", ""), 16);
                    float[] hsv = new float[3];
                    android.graphics.Color.RGBToHSV(Color.red(color), Color.green(color), Color.blue(color), hsv);
                    colorTempName = hsvToRgb(Math.round(hsv[0]), Math.round(hsv[1] * 100), Math.round(hsv[2] * 100 * 0.5));
                    Glide.with(context)
                            .load(DrawCircles.DrawCirclesBitmap.circleFile(context,
                                    colorTempName)).into(viewHolder.imgColor);
                } else if (lstColors.get(position).getColorMode().equals("L")) {
                    int color = Integer.parseInt(lstColors.get(position).getColorCodeForName().replaceFirst("^#", ""), 16);
                    float[] hsv = new float[3];
                    Color.RGBToHSV(Color.red(color), Color.green(color), Color.blue(color), hsv);
                    colorTempName = hsvToRgb(Math.round(hsv[0]), Math.round(hsv[1] * 100), Math.round(hsv[2] * 100 * 0.3));

                    Glide.with(context)
                            .load(DrawCircles.DrawCirclesBitmap.circleFile(context,
                                    colorTempName)).into(viewHolder.imgColor);
                } else if (lstColors.get(position).getColorCodeForName().equals("0")) {
                    viewHolder.imgColor.setImageResource(R.drawable.disable_icon);
                } else if (lstColors.get(position).getColorCodeForName().equals("1")) {
                    viewHolder.imgColor.setImageResource(R.drawable.blankdot);
                } else {

                    Glide.with(context)
                            .load(DrawCircles.DrawCirclesBitmap.circleFile(context,
                                    lstColors.get(position).getColorCodeForName())).into(viewHolder.imgColor);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            viewHolder.txtName.setText(lstColors.get(position).getColorName());
            // The selected frame is hidden only for a trimmed mode of N, so NN, M and L all show
            // it. The label shows the mode text for M and L and stays blank for N and NN.
            if (lstColors.get(position).getColorMode().trim().equals("N")) {
                viewHolder.txtMode.setText("");
                viewHolder.relSelected.setVisibility(View.GONE);
            } else
                viewHolder.relSelected.setVisibility(View.VISIBLE);

            if (!(lstColors.get(position).getColorMode().equals("N") || lstColors.get(position).getColorMode().equals("NN")))
                viewHolder.txtMode.setText(lstColors.get(position).getColorMode());
            else
                viewHolder.txtMode.setText("");

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing colorId and colorMode keeps later binds from marking the
                    // pre-selection again after the user has picked something.
                    colorMode = "";
                    colorId = "";

                    // Codes 0 and 1 always go to NN, so they can never take mode M or L.
                    if (lstColors.get(position).getColorCodeForName().equals("0") || lstColors.get(position).getColorCodeForName().equals("1") || lstColors.get(position).getColorCodeForName().equals("1"))
                        lstColors.get(position).setColorMode("NN");

                    else {
                        // cycles N -> NN -> M -> L -> NN
                        if (lstColors.get(position).getColorMode().equals("N"))
                            lstColors.get(position).setColorMode("NN");
                        else if (lstColors.get(position).getColorMode().equals("NN"))
                            lstColors.get(position).setColorMode("M");
                        else if (lstColors.get(position).getColorMode().equals("M"))
                            lstColors.get(position).setColorMode("L");
                        else if (lstColors.get(position).getColorMode().equals("L"))
                            lstColors.get(position).setColorMode("NN");
                    }
                    // lastin takes the old position before adp2Index moves to the tapped one.
                    // Example: selection at palette 1 item 3, then a tap on palette 2 item 0,
                    // gives lastin 3 and adp2Index 0. Palette 1 item 3 is reset to N and adp1Index
                    // becomes 2.
                    lastin = adp2Index;
                    adp2Index = position;

                    selectedColors = lstColors.get(position);

                    // Within the same palette, the old item is reset unless it is the tapped one,
                    // and only this grid redraws. Across palettes, the old item is reset through
                    // lstPaleColors and the whole list redraws, so both grids update.
                    if (adp1Index == headerPostion) {
                        if (lastin != position)
                            lstColors.get(lastin).setColorMode("N");
                        notifyDataSetChanged();
                    } else {
                        lstPaleColors.get(adp1Index).get(lastin).setColorMode("N");
                        adp1Index = headerPostion;
                        paletesColorAdapter.notifyDataSetChanged();
                    }

                    modeHubManager = new ModeHubManager();
                    // The mode sent to the hub is the stored one, except that NN is sent as N.
                    String mode = lstColors.get(position).getColorMode().trim();
                    String tempColor = lstColors.get(position).getColorCode();

                    if (mode.equals("M")) {
                        mode = "M";
                    } else if (mode.equals("L")) {
                        mode = "L";
                    } else if (mode.equals("NN")) {
                        mode = "N";
                    }

                    // Edit mode wraps the colour code and mode in a SequenceColorModeMaster. The
                    // first tap with needToAdd "1" appends it and resends motion parameters and
                    // the whole pattern. Every other tap replaces the last sequence entry and
                    // sends only this colour for blockNo.
                    if(isEditMode){
                        SequenceColorModeMaster seqMaster = new SequenceColorModeMaster();
                        seqMaster.setColorCode(tempColor);
                        seqMaster.setColorMode(mode);

                        if (needToAdd.equals("1")&& !isAdded) {
                            isAdded = true;
                            tempSeColorMode.add(seqMaster);
                            modeHubManager.setMotionParams(modesMaster);
                            modeHubManager.generateData(flashingPatternMaster, tempSeColorMode);

                        } else {
                            // Overwrites the last entry, so the sequence list needs at least one
                            // element on this path.
                            tempSeColorMode.set(tempSeColorMode.size() - 1, seqMaster);
                            modeHubManager.generateDataColor(blockNo, seqMaster);

                        }
                    }else {
                        // Mirror of the edit-mode branch using the glove-set sequence list, mode
                        // and pattern.
                        GloveSetSequenceColorModeMaster seqMaster = new GloveSetSequenceColorModeMaster();
                        seqMaster.setGloveSetColorCode(tempColor);
                        seqMaster.setGloveSetColorMode(mode);

                        if (needToAdd.equals("1") && !isAdded) {
                            isAdded = true;
                            tempSeColorModeGloveSet.add(seqMaster);

                            modeHubManager.setMotionParamsGloveSet(modesMasterGloveSet);
                            modeHubManager.generateDataGloveSet(flashingPatternMasterGloveSet, tempSeColorModeGloveSet);
                        } else {
                            tempSeColorModeGloveSet.set(tempSeColorModeGloveSet.size() - 1, seqMaster);

                            modeHubManager.generateDataColorGloveSet(blockNo, seqMaster);
                        }
                    }
                }
            });

            // Only palettes with an id above 1 get the popup. The long press is consumed in every
            // case by returning true, so it never also fires the tap.
            convertView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View viewConvert) {
                    if (palleteId > 1) {
                        try {
                            LayoutInflater inflater = (LayoutInflater) ColorSelectEditModeActivity.this.getSystemService(LAYOUT_INFLATER_SERVICE);
                            View layout = inflater.inflate(R.layout.color_select_popup,
                                    (ViewGroup) findViewById(R.id.popup_element));

                            // pwindo is shared by all grids; any popup already open is dismissed
                            // first, so only one is shown at a time.
                            if (pwindo != null)
                                pwindo.dismiss();

                            pwindo = new PopupWindow();
                            pwindo.setContentView(layout);
                            pwindo.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
                            pwindo.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);

                            int[] location = new int[2];
                            viewConvert.getLocationOnScreen(location);

                            pwindo.setBackgroundDrawable(new ColorDrawable(ColorSelectEditModeActivity.this.getResources().getColor(android.R.color.transparent)));
                            pwindo.setOutsideTouchable(true);
                            pwindo.setTouchable(true);
                            // Placed at the pressed item's screen position and raised by 80 dp so
                            // that it sits above the item.
                            pwindo.showAtLocation(layout, Gravity.NO_GRAVITY, location[0], location[1] - (int) convertDpToPixel(80, ColorSelectEditModeActivity.this));


                            final ImageView imgPointer = (ImageView) layout.findViewById(R.id.imgPointer);
                            final TextView txtEdit = (TextView) layout.findViewById(R.id.txtEdit);
                            final TextView txtNew = (TextView) layout.findViewById(R.id.txtNew);
                            txtNew.setTypeface(FontsStyle.getRegulor(ColorSelectEditModeActivity.this));
                            layout.findViewById(R.id.vwEdit);


                            // Records index and headerIndex, then opens CustomColor on this
                            // existing colour with request 101. onActivityResult reads the
                            // returned action word to update, delete or append.
                            txtEdit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    index = position;
                                    headerIndex = headerPostion;
                                    BluetoothHelper.lastOperationColor = 0;
                                    Intent intent = new Intent(ColorSelectEditModeActivity.this, CustomColor.class);
                                    intent.putExtra("isNewColor", false);
                                    intent.putExtra("isColorSelect", true);
                                    intent.putExtra("ColorCode", lstColors.get(position).getColorCode());
                                    intent.putExtra("colorId", lstColors.get(position).getColorsId());
                                    intent.putExtra("palletId", palleteId);
                                    startActivityForResult(intent, 101);
                                    pwindo.dismiss();
                                }
                            });

                            // Opens CustomColor as a new colour, seeded with this item's code,
                            // under request 111. The result is appended to this palette and the
                            // pattern is resent.
                            txtNew.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    index = position;
                                    headerIndex = headerPostion;
                                    BluetoothHelper.lastOperationColor = 0;
                                    Intent intent = new Intent(ColorSelectEditModeActivity.this, CustomColor.class);
                                    intent.putExtra("isNewColor", true);
                                    intent.putExtra("isColorSelect", true);
                                    intent.putExtra("ColorCode", lstColors.get(position).getColorCode());
                                    intent.putExtra("palletId", palleteId);
                                    startActivityForResult(intent, 111);
                                    pwindo.dismiss();
                                }
                            });
                            final View finalLayout = layout;
                            // Placing the pointer needs measured widths, so the code waits for the
                            // first layout pass. The listener removes itself, so it runs only
                            // once.
                            ViewTreeObserver vto = finalLayout.getViewTreeObserver();
                            if (vto.isAlive()) {
                                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
                                    @Override
                                    public void onGlobalLayout() {
                                        finalLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                                        int[] viewLocation = new int[2];
                                        txtNew.getLocationOnScreen(viewLocation);


                                        // align the popup pointer with the pressed item
                                        if (txtEdit.getVisibility() == View.VISIBLE) {
                                            txtEdit.getLocationOnScreen(viewLocation);
                                            imgPointer.setX((location[0] + viewConvert.getMeasuredWidth() / 2) - imgPointer.getMeasuredWidth() / 2 - viewLocation[0] + convertDpToPixel(10, com.dalvivio.ColorSelectEditModeActivity.this));
                                        } else {
                                            imgPointer.setX((location[0] + viewConvert.getMeasuredWidth() / 2) - imgPointer.getMeasuredWidth() / 2 - viewLocation[0] + convertDpToPixel(10, ColorSelectEditModeActivity.this));
                                        }

                                    }
                                });
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                }
            });
            return convertView;
        }

        @Override
        public int getCount() {
            return lstColors.size();
        }

        @Override
        public Object getItem(int position) {
            return lstColors.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        private class ViewHolder {
            TextView txtName, txtMode;
            SquareImageView imgColor;
            RelativeLayout relSelected;

            public ViewHolder(View view) {
                txtName = (TextView) view.findViewById(R.id.txtName);
                txtMode = (TextView) view.findViewById(R.id.txtMode);
                imgColor = (SquareImageView) view.findViewById(R.id.imgColor);
                relSelected = (RelativeLayout) view.findViewById(R.id.relSelected);
            }
        }
    }

    /**
     * Scales by densityDpi over the 160 dpi baseline. Example: 80 dp at 320 dpi gives 80 × 2 = 160
     * px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    /**
     * Request 101 returns ColorData as "name,code,codeForName,action". The fourth field decides
     * whether the item at headerIndex/index is updated or deleted, or whether a copy is appended.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                String msg = data.getStringExtra("ColorData");
                String[] colorData = msg.split(",");
                // Update overwrites and saves the item with mode N. If it was the selection,
                // colorId and colorMode are set from it and isSelectedDone is cleared, so the next
                // bind marks it again with its old mode.
                if (colorData[3].equals("Update")) {
                    String tmpColormode = lstPaleColors.get(headerIndex).get(index).getColorMode();
                    lstPaleColors.get(headerIndex).get(index).setColorName(colorData[0]);
                    lstPaleColors.get(headerIndex).get(index).setColorCode(colorData[1]);
                    lstPaleColors.get(headerIndex).get(index).setColorCodeForName(colorData[2]);
                    lstPaleColors.get(headerIndex).get(index).setColorMode("N");
                    lstPaleColors.get(headerIndex).get(index).save();

                    if (headerIndex == adp1Index && index == adp2Index) {
                        colorId = colorData[2];
                        colorMode = tmpColormode;
                        isSelectedDone = false;
                    }
                    Log.e("onActivity", "onUpdate");
                } else if (colorData[3].equals("Delete")) {
                    lstPaleColors.get(headerIndex).remove(index);

                    if (headerIndex == adp1Index && index == adp2Index) {
                        adp1Index = 0;
                        adp2Index = 0;
                        lstPaleColors.get(0).get(0).setColorMode("NN");
                        lastin = adp2Index;
                        selectedColors = lstPaleColors.get(0).get(0);
                    }

                    // The selection, if there is one, is re-marked on the next bind by its code.
                    if (selectedColors != null) {
                        colorId = selectedColors.getColorCodeForName();
                        colorMode = selectedColors.getColorMode();
                    }
                    isSelectedDone = false;
                } else {
                    StringQuery<Colors> stringQuery = new StringQuery<Colors>(Colors.class,
                            "SELECT * FROM Colors ORDER BY colorsId DESC LIMIT 1;");

                    Colors cSingle = stringQuery.querySingle();

                    lstPaleColors.get(headerIndex).add(cSingle);
                }

                paletesColorAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 111) {
            if (resultCode == RESULT_OK) {
                // Takes the row with the highest colorsId as the colour just created, appends it
                // to the palette at headerIndex and redraws.
                StringQuery<Colors> stringQuery = new StringQuery<Colors>(Colors.class,
                        "SELECT * FROM Colors ORDER BY colorsId DESC LIMIT 1;");

                Colors cSingle = stringQuery.querySingle();

                lstPaleColors.get(headerIndex).add(cSingle);

                paletesColorAdapter.notifyDataSetChanged();

                // Resends the motion parameters and the whole pattern so the hub matches the
                // current sequence after the colour screen.
                modeHubManager = new ModeHubManager();
                if(isEditMode) {
                    modeHubManager.setMotionParams(modesMaster);
                    modeHubManager.generateData(flashingPatternMaster, tempSeColorMode);
                }else {

                    modeHubManager.setMotionParamsGloveSet(modesMasterGloveSet);
                    modeHubManager.generateDataGloveSet(flashingPatternMasterGloveSet, tempSeColorModeGloveSet);
                }
            }
        }
    }

    /**
     * Takes H in degrees (0-360) and S and V in percent (0-100), and returns lowercase "#rrggbb".
     * Each channel is cut to an integer and padded to two digits. For S of 0 it returns the grey
     * V×255 in all three channels, e.g. V 50 gives #7f7f7f.
     */
    public String hsvToRgb(float H, float S, float V) {
        float R, G, B;
        H /= 360;
        S /= 100;
        V /= 100;

        if (S == 0) {
            R = V * 255;
            G = V * 255;
            B = V * 255;
        } else {
            float var_h = H * 6;
            if (var_h == 6)
                var_h = 0;      //H must be < 1
            // var_i picks one of six 60-degree sectors, which fixes which channel gets V and which
            // get var_1, var_2 or var_3. Example: H 120, S 100, V 100 gives var_h 2, sector 2, and
            // (0, 1, 0), which is #00ff00.
            int var_i = (int) Math.floor((var_h));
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

            R = var_r * 255;                  //RGB results = 0 ÷ 255
            G = var_g * 255;
            B = var_b * 255;
        }

        // The (int) cast truncates, e.g. 127.5 becomes 7f. A channel below 16 gets a leading zero,
        // e.g. 12 becomes 0c.
        String rData = Integer.toHexString((int) R), gData = Integer.toHexString((int) G), bData = Integer.toHexString((int) B);

        if (rData.length() == 1)
            rData = "0" + rData;

        if (gData.length() == 1)
            gData = "0" + gData;

        if (bData.length() == 1)
            bData = "0" + bData;

        String hrgb = "#" + rData + gData + bData;
        return hrgb;
    }

    /**
     * Same darkening as binding: the value is halved for M and cut to 30% for L. Any other mode
     * returns null. The code may have a leading # or not; text that is not hex makes
     * Integer.parseInt throw NumberFormatException.
     */
    public String getColorForMode(String colorCode, String mode) {
        String tempColor = null;
        int color = Integer.parseInt(colorCode.replaceFirst("^#", ""), 16);
        float[] hsv = new float[3];
        Color.RGBToHSV(Color.red(color), Color.green(color), Color.blue(color), hsv);

        if (mode.equals("M"))
            tempColor = hsvToRgb(Math.round(hsv[0]), Math.round(hsv[1] * 100), Math.round(hsv[2] * 100 * 0.5));
        else if (mode.equals("L"))
            tempColor = hsvToRgb(Math.round(hsv[0]), Math.round(hsv[1] * 100), Math.round(hsv[2] * 100 * 0.3));

        return tempColor;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Closes only the connecting dialog held in the dialog field. The add-colour dialog is a local
     * and is unaffected.
     */
    public void dissmissDialog() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    /**
     * Sets isConnectionDiaShowed and schedules a check 20 seconds later on this thread's looper.
     * If no code 3 result has cleared the flag by then, the dialog is closed and a failure toast
     * appears. Each call replaces the dialog field and schedules its own check.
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
                    Toast.makeText(ColorSelectEditModeActivity.this, "Can not find Hub.", Toast.LENGTH_SHORT).show();
                }
            }
        }, 20000);


        dialog = new Dialog(this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_dialog_process);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        GifImageView target = (GifImageView) dialog.findViewById(R.id.daimajia_slider_image);

        // A failure while loading the GIF is caught, so the dialog still shows, without the
        // animation.
        try {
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

        // Cancel only closes the dialog and leaves isConnectionDiaShowed set, so the pending
        // 20-second check still shows its toast unless a connection arrives first.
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
