/*
 * Shows a syncing screen while one glove set's stored settings are sent to the Bluetooth hub, then
 * opens SyncResult with a success flag. onCreate reads the glove set id and starts SyncAsynk at
 * once if the hub is already connected and discovered. Otherwise a 15-second countdown retries the
 * connection each second, and the connection callback set in onResume (result code 3) cancels it
 * and starts the sync. syncData queries the database, builds an ordered list of packet strings and
 * hands the whole list to the Bluetooth service. The outcome arrives as a local broadcast, and the
 * shared isActFinished flag lets only the first of the timer, broadcast or handler paths open
 * SyncResult and finish.
 */
package com.dalvivio;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvivio.bluetoothlegatt.NotifyResultReceiver;
import com.dalvivio.bluetoothlegatt.ReceiverState;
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
import com.dalvivio.hubController.SyncManager;
import com.dalvivio.utility.BluetoothHelper;
import com.dalvivio.utility.FontsStyle;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

public class SyncScreen extends Activity {

    ImageView imgSync;
    public static String TAG = "SyncScreen";
    public int gloveSetId;
    List<GloveSetModesMaster> gloveSetModesMasters;
    GloveSetMaster gloveSetMaster;
    Handler handler;
    /**
     * Total countdown length in milliseconds; with the 1000 ms interval used in onCreate this
     * gives about fifteen ticks, each a chance to reconnect.
     */
    public static int SLEEP_TIME = 15000;
    String mDeviceAddress;
    CountDownTimer countDownTimer;
    SharedPreferences spRead;
    /**
     * Set to true in onCreate and not changed anywhere else in this class; syncHandler reads it to
     * choose the success flag.
     */
    boolean taskCompleted;
    SyncManager syncManager;
    boolean isTimerNeeded;
    /**
     * initialConnected makes sure SyncAsynk is started at most once per screen; isActFinished
     * makes sure SyncResult is launched at most once.
     */
    boolean initialConnected, isActFinished;
    /**
     * Id given to each category-1 flashing pattern in turn and then incremented, so successive
     * custom patterns get 34, 35, and so on. It is not reset inside syncData, so a second call
     * would continue the count.
     */
    int cusFpid = 34;
    /**
     * syncData declares a local list of the same name, and that local list is what reaches
     * syncNow, not this field.
     */
    ArrayList<String> payload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sync_screen);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        spRead = PreferenceManager.getDefaultSharedPreferences(this);
        imgSync = (ImageView) findViewById(R.id.imgSync);
        // Defaults to an empty string when no hub has been saved; onTick then never calls connect
        // and the timer simply runs out into a failure result.
        mDeviceAddress = spRead.getString("hubAddress", "");
        initialConnected = false;
        isActFinished = false;

        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes the image at its stored pixel size with no density scaling. If that runs out
            // of memory, the lower-resolution drawable is shown instead.
            options.inScaled = false;
            Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.syncing_clean, options);
            imgSync.setImageBitmap(bitmap);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            imgSync.setImageResource(R.drawable.syncing_clean_low);
        } catch (Exception e) {
            e.printStackTrace();
        }
        syncManager = new SyncManager();

        isTimerNeeded = false;
        taskCompleted = true;

        TextView txtSyncing = (TextView) findViewById(R.id.txtSyncing);
        txtSyncing.setTypeface(FontsStyle.getRegulor(this));

        // -1 means the extra was missing. Only a toast is shown, no timer starts, and because
        // onBackPressed is empty the screen stays open.
        gloveSetId = getIntent().getIntExtra("gloveSetId", -1);
        if (gloveSetId == -1) {

            Toast.makeText(SyncScreen.this, "Operation not performed", Toast.LENGTH_SHORT).show();
        } else {

            // Both static flags must be set before packets can be written at once; otherwise the
            // countdown below waits for a connection.
            if (BluetoothHelper.mConnected && BluetoothHelper.isDiscoverdRef) {
                initialConnected = true;
                // Runs syncData on a background thread so the database queries stay off the UI
                // thread.
                new SyncAsynk().execute("");
            } else {
                // Keep trying to connect to the hub until the timer runs out
                countDownTimer = new CountDownTimer(SLEEP_TIME, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Skips the connect call while an attempt is still in progress, so each
                        // one-second tick does not start an overlapping connection.
                        if (BluetoothHelper.mBluetoothLeService.mConnectionState != BluetoothHelper.Connecting) {
                            if (!mDeviceAddress.equals("")) {
                                if (!BluetoothHelper.mConnected) {


                                    BluetoothHelper.mBluetoothLeService.connect(mDeviceAddress);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Reached only if no connection or result ended the screen first, so it
                        // reports failure.
                        if (!isActFinished) {
                            isActFinished = true;
                            Intent intent = new Intent(SyncScreen.this, SyncResult.class);
                            intent.putExtra("isSuccess", false);
                            startActivity(intent);
                            finish();
                        }
                    }
                };
                countDownTimer.start();
            }


        }
    }

    /**
     * Builds packets in this order: sync start; then, for each enabled mode and each of its two
     * sequences, an optional flashing-pattern packet, one mode packet and one block packet per
     * color; then a run-mode packet; then sync end. Enabled modes are numbered without gaps, so if
     * only the first and third rows are on they are sent as modes 1 and 2.
     */
    public void syncData() {
        gloveSetMaster = SQLite.select().from(GloveSetMaster.class).where(GloveSetMaster_Table.gloveSetId.is(gloveSetId)).querySingle();

        gloveSetModesMasters = SQLite.select().from(GloveSetModesMaster.class)
                .where(GloveSetModesMaster_Table.gloveSetId.is(gloveSetId)).limit(6).queryList();

        ArrayList<String> payload = new ArrayList<String>();
        SyncManager sync = new SyncManager();

        // Start marker; the matching syncStarted(false) packet is added last, after all settings.
        String packet = sync.syncStarted(true).getPacket();
        payload.add(packet);

        GloveSetSequenceColorModeMaster sClrMode = null;
        int mode = 0;
        int gloveSetSeqId = 0;
        for (int i = 0; i < gloveSetModesMasters.size(); i++) {
            // Disabled modes add no packets and do not advance the mode counter, which is 1 for
            // the first enabled mode.
            if (gloveSetModesMasters.get(i).getIsOn() == true) {
                mode++;
                // Each mode carries two sequences; seq (1 or 2) tags both the mode packet and its
                // block packets.
                for (int j = 0; j < 2; j++) {
                    int seq = j + 1;
                    if (j == 0) {
                        gloveSetSeqId = gloveSetModesMasters.get(i).getGloveSetSequenceId1();
                    } else if (j == 1) {
                        gloveSetSeqId = gloveSetModesMasters.get(i).getGloveSetSequenceId2();
                    }

                    GloveSetSequenceModeMaster gloveSetSequenceModeMaster = SQLite.select().from(GloveSetSequenceModeMaster.class).where(GloveSetSequenceModeMaster_Table.gloveSetSequenceId.is(gloveSetSeqId)).querySingle();

                    ArrayList<GloveSetSequenceColorModeMaster> tempSeColorMode = new ArrayList<GloveSetSequenceColorModeMaster>();
                    // Looks up the eight color slots of the sequence in order. Slots whose
                    // color-code-for-name is "0" are dropped, so the list holds 0 to 8 colors and
                    // its size becomes the color count in the mode packet.
                    for (int k = 0; k < 8; k++) {
                        if (k == 0) {
                            sClrMode = SQLite.select().from(GloveSetSequenceColorModeMaster.class).where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(gloveSetSequenceModeMaster.getGloveSetColor1())).querySingle();
                        } else if (k == 1) {
                            sClrMode = SQLite.select().from(GloveSetSequenceColorModeMaster.class).where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(gloveSetSequenceModeMaster.getGloveSetColor2())).querySingle();
                        } else if (k == 2) {
                            sClrMode = SQLite.select().from(GloveSetSequenceColorModeMaster.class).where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(gloveSetSequenceModeMaster.getGloveSetColor3())).querySingle();
                        } else if (k == 3) {
                            sClrMode = SQLite.select().from(GloveSetSequenceColorModeMaster.class).where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(gloveSetSequenceModeMaster.getGloveSetColor4())).querySingle();
                        } else if (k == 4) {
                            sClrMode = SQLite.select().from(GloveSetSequenceColorModeMaster.class).where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(gloveSetSequenceModeMaster.getGloveSetColor5())).querySingle();
                        } else if (k == 5) {
                            sClrMode = SQLite.select().from(GloveSetSequenceColorModeMaster.class).where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(gloveSetSequenceModeMaster.getGloveSetColor6())).querySingle();
                        } else if (k == 6) {
                            sClrMode = SQLite.select().from(GloveSetSequenceColorModeMaster.class).where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(gloveSetSequenceModeMaster.getGloveSetColor7())).querySingle();
                        } else if (k == 7) {
                            sClrMode = SQLite.select().from(GloveSetSequenceColorModeMaster.class).where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(gloveSetSequenceModeMaster.getGloveSetColor8())).querySingle();
                        }

                        if (!sClrMode.getGloveSetColorCodeForName().equals("0")) {
                            tempSeColorMode.add(sClrMode);
                        }
                    }

                    int motionId = gloveSetModesMasters.get(i).getGloveSetMotionId();
                    // The motion status chooses which motion values fill high, low, medium and
                    // threshold. For example, status 2 gives high 0, low from tilt low, medium
                    // from tilt high and threshold from tilt threshold. Status 0 or any other
                    // value leaves all four at 0.
                    int motionType = gloveSetModesMasters.get(i).getGloveSetMotionStatus();
                    GloveSetMotionMaster gloveSetMotion = SQLite.select().from(GloveSetMotionMaster.class).where(GloveSetMotionMaster_Table.gloveSetMotionId.is(motionId)).querySingle();
                    int high = 0, low = 0, medium = 0, threshold = 0;
                    if (motionType == 0)// not in use
                    {
                        high = 0;
                        low = 0;
                        medium = 0;
                        threshold = 0;
                    } else if (motionType == 1) {
                        high = gloveSetMotion.getGloveSetSpeedHigh();
                        low = gloveSetMotion.getGloveSetSpeedLow();
                        medium = 0;
                        threshold = gloveSetMotion.getGloveSetSpeedThreshold();
                    } else if (motionType == 2) {
                        high = 0;
                        low = gloveSetMotion.getGloveSetTiltLow();
                        medium = gloveSetMotion.getGloveSetTiltHigh();
                        threshold = gloveSetMotion.getGloveSetTiltThreshold();
                    } else if (motionType == 3) {
                        high = gloveSetMotion.getGloveSetFluxHigh();
                        low = gloveSetMotion.getGloveSetFluxLow();
                        medium = 0;
                        threshold = gloveSetMotion.getGloveSetFluxThreshold();
                    }

                    int fpId = gloveSetSequenceModeMaster.getGloveSetFpId();

                    GloveSetFlashingPatternMaster gfp = SQLite.select().from(GloveSetFlashingPatternMaster.class).where(GloveSetFlashingPatternMaster_Table.fpId.is(fpId)).querySingle();
                    int id;
                    // Category-1 patterns get a sequential id from cusFpid, and their full
                    // parameter set is written before the mode packet that refers to that id.
                    // Patterns of any other category use their stored code and send no pattern
                    // packet.
                    if (gfp.getCategory() == 1) {
                        id = cusFpid;
                        cusFpid++;
                    } else {
                        id = gfp.getCode();
                    }

                    if (gfp.getCategory() == 1) {
                        int strobeLength = gfp.getStrobeLength();
                        int gapLength = gfp.getGapLength();
                        int brightnessSpeed = gfp.getBrightnessSpeed();
                        int groupGapLength = gfp.getGroupGapLength();
                        int colorRepeat = gfp.getColorRepeat();
                        int faderValue = gfp.getFaderSpeed();
                        int groupRepeat = gfp.getGroupRepeat();
                        int groupingNo = gfp.getGroupingNumber();
                        int firstColorStrobeLength = gfp.getFirstColorStrobeLength();
                        int firstColorGapLength = gfp.getFirstColorGapLength();
                        int firstColorRepeat = gfp.getFirstColorRepeat();
                        int firstColorPosition = gfp.getFirstColorPosition();
                        int rampTargetLength = gfp.getRampTargetLength();
                        int gapUpDown = gfp.getGapUpDown();


                        // Built with the syncManager field, while the other packets use the local
                        // sync instance; both are created with new SyncManager().
                        packet = syncManager.writeFlashingPatternSettings(id, strobeLength, gapLength, groupGapLength, brightnessSpeed, faderValue, colorRepeat, groupRepeat, groupingNo, firstColorStrobeLength, firstColorGapLength, firstColorRepeat, firstColorPosition, rampTargetLength, gapUpDown).getPacket();

                        payload.add(packet);
                    }
                    // One mode packet per sequence, carrying the mode number, the number of kept
                    // colors, the pattern id, the motion values and the sequence number; the
                    // fourth argument is always 0 here.
                    packet = sync.writeModeSettings(mode, tempSeColorMode.size(), id, 0, motionType, seq, threshold, low, medium, high).getPacket();
                    payload.add(packet);
                    for (int l = 0; l < tempSeColorMode.size(); l++) {
                        String colorCode = null;
                        String colorMode = tempSeColorMode.get(l).getGloveSetColorMode().trim();
                        // M and L colors are darkened through getColorForMode, while N and NN
                        // colors are sent as stored. Any other mode leaves colorCode null.
                        if (colorMode.equals("M")) {
                            colorCode = getColorForMode(tempSeColorMode.get(l).getGloveSetColorCode(), "M");
                        } else if (colorMode.equals("L")) {
                            colorCode = getColorForMode(tempSeColorMode.get(l).getGloveSetColorCode(), "L");
                        } else if (colorMode.equals("NN")) {
                            colorCode = tempSeColorMode.get(l).getGloveSetColorCode();
                        } else if (colorMode.equals("N")) {
                            colorCode = tempSeColorMode.get(l).getGloveSetColorCode();
                        }

                        // Parses the hex color after removing a leading '#'. For example,
                        // "#FF8000" gives 0xFF8000, so red 255, green 128 and blue 0. Block
                        // numbers start at 1.
                        int color = Integer.parseInt(colorCode.replaceFirst("^#", ""), 16);
                        int red = Color.red(color);
                        int green = Color.green(color);
                        int blue = Color.blue(color);
                        packet = sync.writeBlockSettings(mode, (l + 1), red, green, blue, 0, seq).getPacket();
                        payload.add(packet);
                    }
                }
            }
        }
        // The active tab picks the timer value: tab 0 gives 0, tab 1 gives the demo value, and tab
        // 2 gives the iNova value plus 120, so an iNova value of 30 sends 150. Any other tab
        // leaves 0.
        int tab = gloveSetMaster.getGloveSetActiveTab();
        int timerValue = 0;
        if (tab == 0) {
            timerValue = 0;
        } else if (tab == 1) {
            timerValue = gloveSetMaster.getGloveSetDemo();
        } else if (tab == 2) {
            timerValue = gloveSetMaster.getGloveSetiNova() + 120;
        }

        // Sends the total number of enabled modes, so the hub receives the same count that
        // numbered the mode packets.
        packet = syncManager.changeRunMode(1, mode, timerValue).getPacket();
        payload.add(packet);

        packet = sync.syncStarted(false).getPacket();
        payload.add(packet);


        syncNow(payload);

    }

    private void syncNow(ArrayList<String> syncData) {
        // Resets these shared BluetoothHelper counters before the new packet list is handed over.
        BluetoothHelper.lastOperationColor = 0;
        BluetoothHelper.batteryCheckingState = 0;
        BluetoothHelper.connAttempt = 0;

        // Passes the service and characteristic identifiers from SyncManager together with the
        // full ordered packet list to the BLE service in one call.
        BluetoothHelper.mBluetoothLeService.setBluetoothServiceAndCharact(SyncManager.gloveCommandService, SyncManager.gloveCommand, syncData);
    }

    /**
     * Left empty so the user cannot leave while a sync is running; the screen ends only through
     * SyncResult.
     */
    @Override
    public void onBackPressed() {


    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Unregisters the receiver that onResume registers with the same LocalBroadcastManager.
        LocalBroadcastManager.getInstance(SyncScreen.this).unregisterReceiver(syncReceiver);
    }

    private BroadcastReceiver syncReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing result code reads as 0, and only RESULT_OK is acted on. "Completed" maps
            // to success and "Fail" to failure; any other value starts SyncResult with no
            // isSuccess extra.
            int code = intent.getIntExtra("resultCode", 0);
            if (code == RESULT_OK) {
                String value = intent.getStringExtra("resultValue");
                Intent intentt = new Intent(SyncScreen.this, SyncResult.class);
                if (value.equals("Completed")) {
                    intentt.putExtra("isSuccess", true);
                } else if (value.equals("Fail")) {
                    intentt.putExtra("isSuccess", false);
                }

                if (!isActFinished) {
                    isActFinished = true;
                    startActivity(intentt);
                    finish();
                }
            }

        }
    };

    Handler syncHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // A message with what 100 only shows a toast and leaves the screen open. Any other
            // message opens SyncResult with success taken from taskCompleted.
            if (msg.what == 100) {
                Toast.makeText(SyncScreen.this, "Error Code 100",
                        Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(SyncScreen.this, SyncResult.class);
                if (taskCompleted) {
                    intent.putExtra("isSuccess", true);
                } else {
                    intent.putExtra("isSuccess", false);
                }

                if (!isActFinished) {
                    isActFinished = true;
                    startActivity(intent);
                    finish();
                }
            }

        }
    };

    @Override
    protected void onResume() {

        super.onResume();

        // This action must match the one used by whoever broadcasts the sync result, or
        // syncReceiver never fires.
        IntentFilter filter = new IntentFilter("com.dalvivio.SynchResult");
        LocalBroadcastManager.getInstance(SyncScreen.this).registerReceiver(
                syncReceiver, filter);

        // Replaces the receiver on the shared ReceiverState object each time the screen resumes,
        // so this screen handles connection results while it is in front.
        ReceiverState.mReceiver
                .setReceiver(new NotifyResultReceiver.Receiver() {
                    @Override
                    public void onReceiveResult(int resultCode, Bundle resultData) {
                        switch (resultCode) {
                            case 3:
                                Toast.makeText(SyncScreen.this, "Connected",
                                        Toast.LENGTH_SHORT).show();
                                // Starts the sync only if onCreate did not already start it. The
                                // timer is cancelled first so its onFinish cannot report failure
                                // once a sync is under way.
                                if (!initialConnected) {
                                    if (countDownTimer != null) {
                                        countDownTimer.cancel();
                                    }

                                    if (!isActFinished) {
                                        initialConnected = true;
                                        new SyncAsynk().execute("");
                                    }

                                }
                                break;
                            default:
                                break;

                        }
                    }
                });
    }

    /**
     * Converts the hex color to HSV, keeps hue and saturation, and scales value to 20% for M or 5%
     * for L before converting back. For example, "#FF0000" gives HSV (0, 1, 1); M calls
     * hsvToRgb(0, 100, 20) and returns "#330000", and L uses V 5 and returns "#0c0000". Any other
     * mode returns null.
     */
    public String getColorForMode(String colorCode, String mode) {
        String colorCodeFinal = null;

        float[] hsv = new float[3];
        int color = Integer.parseInt(colorCode.replaceFirst("^#", ""), 16);

        Color.RGBToHSV(Color.red(color), Color.green(color),
                Color.blue(color), hsv);

        if (mode.equals("M")) {
            colorCodeFinal = hsvToRgb(Math.round(hsv[0]), Math.round(hsv[1] * 100),
                    Math.round(hsv[2] * 100 * 0.20));
        } else if (mode.equals("L")) {
            colorCodeFinal = hsvToRgb(Math.round(hsv[0]), Math.round(hsv[1] * 100),
                    Math.round(hsv[2] * 100 * 0.05));
        }

        return colorCodeFinal;

    }

    /**
     * Takes hue in degrees (0 to 360) and saturation and value in percent, and returns a lowercase
     * "#rrggbb" string. Each channel is truncated to an int, not rounded.
     */
    public String hsvToRgb(float H, float S, float V) {

        float r = 0, g = 0, b = 0;
        H = H / 360f;
        S = S / 100f;
        V = V / 100f;

        // Zero saturation is a gray, so all three channels equal V scaled to 0-255.
        if (S == 0) {
            r = V * 255;
            g = V * 255;
            b = V * 255;
        } else {

            float var_h = H * 6;
            if (var_h == 6) var_h = 0;      //H must be < 1
            // Picks which of six 60-degree hue sectors the color falls in, from 0 to 5; var_1,
            // var_2 and var_3 are the low, falling and rising channel levels within that sector.
            int var_i = (int) (Math.floor(var_h));
            float var_1 = V * (1 - S);
            float var_2 = V * (1 - S * (var_h - var_i));
            float var_3 = V * (1 - S * (1 - (var_h - var_i)));

            float var_r;
            float var_g;
            float var_b;

            // Each sector assigns the full value V to its leading channel and one of the three
            // computed levels to each of the other two.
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


            r = (var_r) * 255;
            g = (var_g) * 255;
            b = (var_b) * 255;

        }

        // Integer.toHexString gives lowercase digits; values under 16 give a single digit, so each
        // is padded to two.
        String hr = Integer.toHexString((int) r);
        String hg = Integer.toHexString((int) g);
        String hb = Integer.toHexString((int) b);
        if (hr.length() == 1) {
            hr = "0" + hr;
        }

        if (hg.length() == 1) {
            hg = "0" + hg;
        }

        if (hb.length() == 1) {
            hb = "0" + hb;
        }

        return "#" + hr + hg + hb;

    }

    /**
     * AsyncTask whose background step calls run, which calls syncData. It returns null and defines
     * no post-execute step, so the result reaches this screen only through the broadcast receiver.
     */
    class SyncAsynk extends AsyncTask<String, Void, String> implements Runnable {

        @Override
        protected String doInBackground(String... params) {
            run();
            return null;
        }

        @Override
        public void run() {
            syncData();

        }
    }

}
