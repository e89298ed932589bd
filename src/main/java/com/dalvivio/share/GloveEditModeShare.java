/*
 * Shows a shared glove mode read from the intent: its name, its motion type and two sequences,
 * each with up to eight colour slots and a flashing pattern. onCreate binds the views through
 * init, renders sequence 1 and wires the two tabs that switch between sequences. Each render fills
 * flashingPatternMaster and tempSeColorMode and pushes them to the hub through a new
 * ModeHubManager. The refresh button and the result receiver registered in onResume resend those
 * same two fields. When no hub is connected, the refresh button starts a connection and shows a
 * dialog that closes after 20 seconds if no connected result arrives.
 */
package com.dalvivio.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dalvivio.R;
import com.dalvivio.bluetoothlegatt.NotifyResultReceiver;
import com.dalvivio.bluetoothlegatt.ReceiverState;
import com.dalvivio.hubController.ModeHubManager;
import com.dalvivio.share.modal.ColorShare;
import com.dalvivio.share.modal.FlashingPatternShare;
import com.dalvivio.share.modal.ModeShare;
import com.dalvivio.share.modal.SequenceShare;
import com.dalvivio.utility.BluetoothHelper;
import com.dalvivio.utility.DrawCircles;
import com.dalvivio.utility.FontsStyle;
import com.dalvivio.utility.ImageFinder;
import com.dalvivio.utility.Utils;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class GloveEditModeShare extends Activity {

    public static String TAG = "Preview Mode";
    private TextView edtPalleteName;

    private TextView txtSeq1, txtSeq2, txtFpName, txtType, txtTypeText, txtFpNameCustom;
    private ImageView imgInfo, imgFlashingPattern, imgTypeImage;
    /**
     * Mode received from the intent; setMotion writes the motion status back into it, and it
     * supplies the motion parameters for every send to the hub.
     */
    private ModeShare modesMaster;
    /**
     * Flashing pattern of the sequence currently shown, set by setSeq1ColorSet or setSeq2ColorSet
     * and read again by the refresh button and the connected callback.
     */
    private FlashingPatternShare flashingPatternMaster;

    /**
     * Eight slot views filled in init; index i pairs with index i of a sequence's colour list, so
     * a sequence must hold at most eight colours or get(i) throws.
     */
    private ArrayList<ImageView> imgCircle;
    private ArrayList<TextView> txtColorName, txtMode;
    /**
     * Colour lists of sequence 0 and sequence 1, taken once in onCreate.
     */
    private List<ColorShare> seqColorSet1, seqColorSet2;
    private List<SequenceShare> seqModeData;

    private LinearLayout btnSeq1, btnSeq2;
    private ImageButton imgRefresh, imgBack;

    SharedPreferences spRead;
    /**
     * True while a connecting dialog waits for a result; the connected callback clears it so the
     * 20-second timeout skips its failure toast.
     */
    boolean isConnectionDiaShowed;

    /**
     * Index 0 holds sequence 0's flashing pattern and index 1 holds sequence 1's, matching the two
     * render methods.
     */
    private List<FlashingPatternShare> fpMaster;
    boolean isclicked, isProcessed;
    Dialog dialog;
    /**
     * Colours last sent to the hub for the shown sequence: slots coded "0" are left out, and blank
     * slots coded "1" are kept.
     */
    ArrayList<ColorShare> tempSeColorMode;
    ModeHubManager modeHubManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_mode_share);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        spRead = PreferenceManager.getDefaultSharedPreferences(this);
        tempSeColorMode = new ArrayList<>();
        fpMaster = new ArrayList<>();
        isclicked = false;
        isProcessed = true;
        // If the "modesMaster" extra is absent this is null and the getModeName call below throws
        // a NullPointerException.
        modesMaster = (ModeShare) getIntent().getSerializableExtra("modesMaster");
        // Views must be bound before the tab selection, labels and first render below touch them.
        init();
        btnSeq1.setSelected(true);
        btnSeq2.setSelected(false);
        edtPalleteName.setText(modesMaster.getModeName());
        // setMotion also stores the index back into modesMaster, so later sends carry it.
        setMotion(modesMaster.getMotionStatus());
        seqModeData = modesMaster.getSequenceShares();
        ArrayList<ArrayList<Integer>> color = new ArrayList<>();
        for (int i = 0; i < seqModeData.size(); i++) {
            ArrayList<Integer> colorID = new ArrayList<>();
            for (int j = 0; j < seqModeData.get(i).getColorShares().size(); j++) {
                // Strips one leading '#' and parses the rest as hex, e.g. "#FF8000" gives
                // 0xFF8000; a code that isn't hex throws NumberFormatException and stops onCreate.
                colorID.add(Integer.parseInt(seqModeData.get(i).getColorShares().get(j).getColorCode().replaceFirst("^#", ""), 16));
            }
            color.add(colorID);
        }
        // Needs at least two sequences; get(1) throws when the mode has only one.
        seqColorSet1 = modesMaster.getSequenceShares().get(0).getColorShares();
        seqColorSet2 = modesMaster.getSequenceShares().get(1).getColorShares();
        fpMaster.add(modesMaster.getSequenceShares().get(0).getFlashingPatternShare());
        fpMaster.add(modesMaster.getSequenceShares().get(1).getFlashingPatternShare());
        btnSeq1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored only while the hub is discovered and batteryCheckingState is 0;
                // tapping the tab already selected does nothing, so nothing is resent.
                if (!BluetoothHelper.isDiscoverdRef || BluetoothHelper.batteryCheckingState != 0)
                    if (!btnSeq1.isSelected()) {
                        // Renders and sends the first sequence before the selected state and tab
                        // styling change.
                        setSeq1ColorSet();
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
                // Same guard as the first tab; this branch mirrors it for sequence 2 with the
                // right-hand rounded background.
                if (!BluetoothHelper.isDiscoverdRef || BluetoothHelper.batteryCheckingState != 0)
                    if (!btnSeq2.isSelected()) {
                        setSeq2ColorSet();
                        btnSeq1.setSelected(false);
                        btnSeq2.setSelected(true);

                        txtSeq2.setBackgroundResource(R.drawable.rounded_white_right);
                        txtSeq1.setBackgroundResource(android.R.color.transparent);
                        txtSeq1.setTextColor(getResources().getColor(R.color.white));
                        txtSeq2.setTextColor(getResources().getColor(R.color.black));

                    }
            }
        });
        // Initial render shows sequence 1, matching the selection set above, and sends it to the
        // hub as a side effect.
        setSeq1ColorSet();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets this screen's callback on the shared ReceiverState.mReceiver each time the activity
        // resumes.
        ReceiverState.mReceiver.setReceiver(new NotifyResultReceiver.Receiver() {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                switch (resultCode) {
                    // Result code 3 is handled as a connection, as the toast text shows; every
                    // other code is ignored.
                    case 3:
                        Toast.makeText(GloveEditModeShare.this, "Connected", Toast.LENGTH_SHORT).show();
                        isConnectionDiaShowed = false;
                        // The flag is cleared and the dialog closed first, so the pending timeout
                        // neither closes anything nor reports failure.
                        dissmissDialog();
                        // Resends the last rendered sequence, using the pattern and colour list
                        // kept by the most recent setSeq call.
                        if (BluetoothHelper.mBluetoothLeService != null) {
                            modeHubManager = new ModeHubManager();
                            modeHubManager.setMotionParamsGloveSet(modesMaster);
                            modeHubManager.generateDataGloveSet(flashingPatternMaster, tempSeColorMode);
                        }
                        break;
                    default:

                        break;
                }

            }
        });
    }

    /**
     * Binds every view and sets the refresh, info and back listeners; onCreate calls it once
     * before any render.
     */
    public void init() {
        imgBack = (ImageButton) findViewById(R.id.imgBack);
        imgTypeImage = (ImageView) findViewById(R.id.imgTypeImage);
        txtType = (TextView) findViewById(R.id.txtType);
        txtTypeText = (TextView) findViewById(R.id.txtTypeText);
        imgRefresh = (ImageButton) findViewById(R.id.imgRefresh);
        imgRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When connected and discovered, a resend happens only when batteryCheckingState
                // is 1; any other state makes the tap do nothing.
                if (BluetoothHelper.mConnected && BluetoothHelper.isDiscoverdRef) {
                    if (BluetoothHelper.batteryCheckingState == 1) {
                        if (BluetoothHelper.mBluetoothLeService != null) {
                            modeHubManager = new ModeHubManager();
                            modeHubManager.setMotionParamsGloveSet(modesMaster);
                            modeHubManager.generateDataGloveSet(flashingPatternMaster, tempSeColorMode);
                        }
                    }
                } else {
                    // Otherwise connects to the hub address saved under "hubAddress" in default
                    // preferences; an empty value means none is saved and the tap does nothing.
                    String mDeviceAddress = spRead.getString("hubAddress", "");
                    if (!mDeviceAddress.equals("")) {
                        // When a connection is already under way, only the dialog is shown and
                        // connect is not called a second time.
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
                Utils.openInfoActivity(GloveEditModeShare.this, "info_editmode");
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.BackActivity(GloveEditModeShare.this);
            }
        });

        edtPalleteName = (TextView) findViewById(R.id.edtPalleteName);
        // Slot views are added in display order 1 to 8, so list position i is slot i+1 on screen.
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
        txtFpName = (TextView) findViewById(R.id.txtFpName);
        txtFpNameCustom = (TextView) findViewById(R.id.txtFpNameCustome);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }

    @Override
    public void onBackPressed() {
        Utils.BackActivity(GloveEditModeShare.this);
    }

    /**
     * Shows sequence 1 and sends it: it selects pattern 0, shows its name in the custom label,
     * then walks the colours, where code "0" draws the disabled icon and is not sent, "1" draws a
     * blank dot and is sent, and any other code draws a coloured circle and is sent.
     */
    public void setSeq1ColorSet() {

        flashingPatternMaster = fpMaster.get(0);
        imgFlashingPattern.setImageResource(ImageFinder.getFpImageFromName(fpMaster.get(0).getImageName()));
        txtFpNameCustom.setVisibility(View.VISIBLE);
        txtFpNameCustom.setText(fpMaster.get(0).getName());
        txtFpName.setVisibility(View.GONE);
        // A new list on each render, so colours of the other sequence never carry over into the
        // send below.
        tempSeColorMode = new ArrayList<>();
        for (int i = 0; i < seqColorSet1.size(); i++) {
            if (seqColorSet1.get(i).getColorCodeForName().equals("0")) {
                imgCircle.get(i).setImageResource(R.drawable.disable_icon);
                txtMode.get(i).setText("");
            } else if (seqColorSet1.get(i).getColorCodeForName().equals("1")) {
                imgCircle.get(i).setImageResource(R.drawable.blankdot);
                txtMode.get(i).setText("");
                tempSeColorMode.add(seqColorSet1.get(i));
            } else {
                tempSeColorMode.add(seqColorSet1.get(i));
                // Mode "M" halves the brightness of the stored colour before drawing; e.g.
                // "#FF0000" gives HSV (0, 1, 1), then hsvToRgb(0, 100, 50) returns "#7f0000".
                if (seqColorSet1.get(i).getColorMode().equals("M")) {
                    int color = Integer.parseInt(seqColorSet1.get(i).getColorCodeForName().replaceFirst("^#", ""), 16);
                    float[] hsv = new float[3];
                    Color.RGBToHSV(Color.red(color), Color.green(color), Color.blue(color), hsv);
                    String colorTempName = hsvToRgb(Math.round(hsv[0]), Math.round(hsv[1] * 100f), Math.round((hsv[2] * 100f) * 0.50));
                    Glide.with(this).load(DrawCircles.DrawCirclesBitmap.circleFile(this, colorTempName)).into(imgCircle.get(i));
                    txtMode.get(i).setText("M");
                } else if (seqColorSet1.get(i).getColorMode().equals("L")) {
                    int color = Integer.parseInt(seqColorSet1.get(i).getColorCodeForName().replaceFirst("^#", ""), 16);
                    float[] hsv = new float[3];
                    Color.RGBToHSV(Color.red(color), Color.green(color), Color.blue(color), hsv);
                    String colorTempName = hsvToRgb(Math.round(hsv[0]), Math.round(hsv[1] * 100f), Math.round((hsv[2] * 100f) * 0.30));
                    Glide.with(this).load(DrawCircles.DrawCirclesBitmap.circleFile(this, colorTempName)).into(imgCircle.get(i));
                    txtMode.get(i).setText("L");
                } else {
                    // Any other mode draws the stored code as it is, with no mode letter.
                    Glide.with(this).load(DrawCircles.DrawCirclesBitmap.circleFile(this, seqColorSet1.get(i).getColorCodeForName())).into(imgCircle.get(i));
                    txtMode.get(i).setText("");
                }
            }
            // The colour name is set for every slot, disabled ones included.
            txtColorName.get(i).setText(seqColorSet1.get(i).getColorName());
        }

        // Motion parameters come from modesMaster first, then the data is generated from the
        // current pattern and the kept colours.
        modeHubManager = new ModeHubManager();
        modeHubManager.setMotionParamsGloveSet(modesMaster);
        modeHubManager.generateDataGloveSet(flashingPatternMaster, tempSeColorMode);

    }

    /**
     * Converts with the usual six-sector method: the hue picks a 60-degree sector, and each
     * channel is v, or v lowered by saturation and the position inside the sector. E.g. H=120,
     * S=100, V=100 gives sector 2 with red and blue 0, returning "#00ff00".
     */
    public String hsvToRgb(float H, float S, float V) {

        float R, G, B;

// H is given in degrees [0->360], S and V in percent [0->100].
// RGB are each returned on [0->255] as a "#rrggbb" string.

        float h = H / 360;
        float s = S / 100;
        float v = V / 100;

        // With zero saturation all channels equal v*255, so V=50 gives 127 each and "#7f7f7f".
        if (s == 0) {
            R = v * 255;
            G = v * 255;
            B = v * 255;
        } else {
            float var_h = h * 6;
            // H=360 would give sector 6, which would fall into the last branch and yield magenta;
            // wrapping to 0 gives red, the same as H=0.
            if (var_h == 6) var_h = 0; //var_h must be < 6
            // Sector index 0 to 5; var_h - var_i is the fraction through that sector.
            int var_i = (int) Math.floor(var_h);
            // var_1 is the lowest channel, var_2 falls and var_3 rises across a sector, and the
            // branches below assign them to red, green and blue per sector.
            float var_1 = v * (1 - s);
            float var_2 = v * (1 - s * (var_h - var_i));
            float var_3 = v * (1 - s * (1 - (var_h - var_i)));

            float var_r;
            float var_g;
            float var_b;
            if (var_i == 0) {
                var_r = v;
                var_g = var_3;
                var_b = var_1;
            } else if (var_i == 1) {
                var_r = var_2;
                var_g = v;
                var_b = var_1;
            } else if (var_i == 2) {
                var_r = var_1;
                var_g = v;
                var_b = var_3;
            } else if (var_i == 3) {
                var_r = var_1;
                var_g = var_2;
                var_b = v;
            } else if (var_i == 4) {
                var_r = var_3;
                var_g = var_1;
                var_b = v;
            } else {
                var_r = v;
                var_g = var_1;
                var_b = var_2;
            }

            R = var_r * 255;
            G = var_g * 255;
            B = var_b * 255;
        }

        // The cast truncates rather than rounds, so 127.5 becomes 127 and then "7f".
        String rs = Integer.toHexString((int) R);
        String gs = Integer.toHexString((int) G);
        String bs = Integer.toHexString((int) B);

        // Pads single hex digits so each channel takes two characters, e.g. 12 gives "c" and then
        // "0c".
        if (rs.length() == 1) rs = "0" + rs;
        if (gs.length() == 1) gs = "0" + gs;
        if (bs.length() == 1) bs = "0" + bs;
        return "#" + rs + gs + bs;
    }

    /**
     * Same steps as setSeq1ColorSet for sequence 2, using fpMaster index 1 and seqColorSet2.
     */
    public void setSeq2ColorSet() {
        flashingPatternMaster = fpMaster.get(1);
        imgFlashingPattern.setImageResource(ImageFinder.getFpImageFromName(fpMaster.get(1).getImageName()));
        txtFpNameCustom.setVisibility(View.VISIBLE);
        txtFpNameCustom.setText(fpMaster.get(1).getName());
        txtFpName.setVisibility(View.GONE);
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
                    String colorTempName = hsvToRgb(Math.round(hsv[0]), Math.round(hsv[1] * 100f), Math.round((hsv[2] * 100f) * 0.50));
                    Glide.with(this).load(DrawCircles.DrawCirclesBitmap.circleFile(this, colorTempName)).into(imgCircle.get(i));
                    txtMode.get(i).setText("M");
                } else if (seqColorSet2.get(i).getColorMode().equals("L")) {
                    int color = Integer.parseInt(seqColorSet2.get(i).getColorCodeForName().replaceFirst("^#", ""), 16);
                    float[] hsv = new float[3];
                    Color.RGBToHSV(Color.red(color), Color.green(color), Color.blue(color), hsv);
                    String colorTempName = hsvToRgb(Math.round(hsv[0]), Math.round(hsv[1] * 100f), Math.round((hsv[2] * 100f) * 0.30));
                    Glide.with(this).load(DrawCircles.DrawCirclesBitmap.circleFile(this, colorTempName)).into(imgCircle.get(i));
                    txtMode.get(i).setText("L");
                } else {
                    Glide.with(this).load(DrawCircles.DrawCirclesBitmap.circleFile(this, seqColorSet2.get(i).getColorCodeForName())).into(imgCircle.get(i));
                    txtMode.get(i).setText("");
                }
            }
            txtColorName.get(i).setText(seqColorSet2.get(i).getColorName());
        }

        modeHubManager = new ModeHubManager();
        modeHubManager.setMotionParamsGloveSet(modesMaster);
        modeHubManager.generateDataGloveSet(flashingPatternMaster, tempSeColorMode);

    }

    /**
     * Index 0 to 3 picks the label, the icon and the stored status; only 0 shows the "Touch Here
     * To Set" hint, and any other index leaves the labels and modesMaster unchanged.
     */
    void setMotion(int index) {

        if (index == 0) {
            txtType.setText("N O N E");
            txtTypeText.setText("Touch Here To Set");
            imgTypeImage.setImageResource(android.R.color.transparent);
            modesMaster.setMotionStatus(0);
        } else if (index == 1) {
            txtType.setText("S P E E D");
            txtTypeText.setText("");
            imgTypeImage.setImageResource(R.drawable.speed_title);
            modesMaster.setMotionStatus(1);
        } else if (index == 2) {
            txtType.setText("T I L T");
            txtTypeText.setText("");
            imgTypeImage.setImageResource(R.drawable.tilt_title);
            modesMaster.setMotionStatus(2);
        } else if (index == 3) {
            txtType.setText("F L U X");
            txtTypeText.setText("");
            imgTypeImage.setImageResource(R.drawable.flux_title);
            modesMaster.setMotionStatus(3);
        }
    }

    /**
     * Does nothing when no dialog has been created yet or the current one is already closed.
     */
    public void dissmissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Sets the waiting flag and schedules a 20000 ms timeout on a Handler made on the calling
     * thread; when it fires the dialog is closed and, if no connected result cleared the flag,
     * "Can not find Hub." is shown. Each call schedules its own timeout and puts a new dialog in
     * the field.
     */
    public void showProcessDialog() {
        String msg = "Connecting...";
        isConnectionDiaShowed = true;
        android.os.Handler handler = new android.os.Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dissmissDialog();
                if (isConnectionDiaShowed) {
                    isConnectionDiaShowed = false;
                    Toast.makeText(GloveEditModeShare.this, "Can not find Hub.", Toast.LENGTH_SHORT).show();
                }
            }
        }, 20000);

        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_dialog_process);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        GifImageView giv = (GifImageView) dialog.findViewById(R.id.daimajia_slider_image);
        // If the loading GIF can't be built, the stack trace is printed and the dialog still opens
        // without the animation.
        try {
            GifDrawable gifFromResource = new GifDrawable(this.getResources(), R.drawable.loading);
            giv.setImageDrawable(gifFromResource);
        } catch (Exception e) {
            e.printStackTrace();
        }


        TextView tvMsg = (TextView) dialog.findViewById(R.id.txtMsg);
        tvMsg.setTypeface(FontsStyle.getRegulor(this));
        tvMsg.setText(msg);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.txtCancel);
        tvCancel.setTypeface(FontsStyle.getBold(this));
        // Cancel closes the dialog only; the flag stays set, so the timeout still shows the
        // failure toast unless a connection arrives first.
        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        if (this != null) {
            dialog.show();
        }
    }

}
