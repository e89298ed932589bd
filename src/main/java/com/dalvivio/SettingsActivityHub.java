/*
 * Shows the settings screen for a paired Bluetooth LE hub: it saves the hub's name and address,
 * connects to it or reads its firmware version, and compares that version with the one a server
 * reports. The connection result with code 3 comes through the shared ReceiverState. It triggers
 * the firmware read and, in exit-pair mode, a one-time rename and exit-pairing command. The hub
 * version arrives as hex text in a local "com.dalvivio.SynchResult" broadcast handled by
 * settingReceiver, which starts FirmwareAsynk. That task fetches server JSON off the main thread
 * and posts to firmwareHandler, which may open the update dialog. Connection state is shared
 * through static BluetoothHelper fields, and isFirstTime decides which version broadcast is
 * applied.
 */
package com.dalvivio;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvivio.bluetoothlegatt.GattUpdateReceiver;
import com.dalvivio.bluetoothlegatt.NotifyResultReceiver;
import com.dalvivio.bluetoothlegatt.ReceiverState;
import com.dalvivio.hubController.SyncManager;
import com.dalvivio.utility.BluetoothHelper;
import com.dalvivio.utility.FontsStyle;
import com.dalvivio.utility.Server;
import com.dalvivio.utility.Utils;
import com.dalvivio.wizards.HowToChipWizardActivity;
import com.dalvivio.wizards.HowToSyncGlovesetActivity;

import java.math.BigInteger;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class SettingsActivityHub extends Activity {
    private String mDeviceName;
    private String mDeviceAddress;
    public static final String EXTRAS_DEVICE_NAME = "DEVICE_NAME";
    public static final String EXTRAS_DEVICE_ADDRESS = "DEVICE_ADDRESS";
    TextView txtListHeader, txtFirmwareUptoDate, txtTroubleshoot, txtCurrentFirmware;
    EditText edtPalleteName;
    TextView txtDelete;
    LinearLayout leyTroubleGloveset;
    TextView txtTroubleGloveset;
    LinearLayout  leyHowto, layHubVersion, leyTroubleshoot, leyDelete;
    ImageButton imgBack, imgRefresh;
    ImageView imgInfo;
    /**
     * True while the next successful version broadcast should be applied; settingReceiver clears
     * it after a non-empty value, and onCreate and the refresh button set it again.
     */
    boolean isFirstTime;
    TextView txtReportBug, txtCurrentFirmwareVersion,txtCurrentHubVersion;
    /**
     * Raw hub firmware version parsed from the broadcast hex text; it is set before FirmwareAsynk
     * starts, so firmwareHandler compares against it.
     */
    int hubVersion;
    byte data[];
    SharedPreferences.Editor spWrite;
    LinearLayout leyConnected, leyConnecting;
    SharedPreferences spRead;
    /**
     * Written by FirmwareAsynk on a worker thread and read by firmwareHandler after the message is
     * posted.
     */
    String response;
    private GattUpdateReceiver mbroadcastReceiver;
    TextView txtHowto;
    private Timer firmwareUpdateTimer;
    int lastPacketSent, packetSentLastCheck, initialPacketNum = 0;
    GifImageView target;
    /**
     * Set for every JSON entry scanned; when the loop breaks on the PhotoHub entry it holds that
     * entry's file, which checkUpdate appends to the server root path.
     */
    String fileName = "";
    GifDrawable gifFromResource;
    /**
     * Defaults to true when the extra is absent; false skips the rename write during exit pairing.
     */
    boolean changeHubName;

    /**
     * When true, the first connection runs the rename and exit-pairing writes; it is cleared after
     * that branch runs once.
     */
    boolean isExitPair;

    private static final String TAG = SettingsActivityHub.class.getSimpleName();

    @Override
    public void onBackPressed() {
        Utils.BackActivity(this);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.settings_activity_hub);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        isFirstTime = true;

        // Also set in onStart and cleared in onDestroy, so the shared flag tracks whether this
        // screen exists.
        BluetoothHelper.isSettingHubOpen = true;
// Initialize the gattUpdateReceiver
        mbroadcastReceiver = new GattUpdateReceiver();

        spWrite = PreferenceManager.getDefaultSharedPreferences(this).edit();
        spRead = PreferenceManager.getDefaultSharedPreferences(this);

        final Intent intent = getIntent();
        mDeviceName = intent.getStringExtra(EXTRAS_DEVICE_NAME);
        mDeviceAddress = intent.getStringExtra(EXTRAS_DEVICE_ADDRESS);
        // Both flags default when the extras are absent: no exit pairing, and renaming allowed.
        isExitPair = intent.getBooleanExtra("exitPairRequired", false);
        changeHubName = intent.getBooleanExtra("changeHubName", true);

        if (isExitPair) {
            BluetoothHelper.exitPairDisconnected = true;
        }

        // Must run before the refresh listener and the name text below, because it assigns the
        // views they use.
        init();

        // Only a non-empty address is saved, so opening the screen with an empty address keeps the
        // hub stored earlier.
        if (!mDeviceAddress.equals("")) {
            spWrite.putString("hubName", mDeviceName);
            spWrite.putString("hubAddress", mDeviceAddress);
            spWrite.commit();
        }

        // If the service is bound but not connected, a connect is started and the version is read
        // after the connected callback. If already connected with services discovered, the version
        // characteristic is read straight away.
        if (BluetoothHelper.mBluetoothLeService != null) {
            if (!BluetoothHelper.mConnected) {
                if (!mDeviceAddress.equals("")) {
                    BluetoothHelper.mBluetoothLeService.connect(mDeviceAddress);
                }
            } else if (BluetoothHelper.mConnected) {
                if (BluetoothHelper.isDiscoverdRef) {
                    BluetoothHelper.mBluetoothLeService.readCustomCharacteristic(SyncManager.firmwareVersionService, SyncManager.firmwareVersion);
                }
            }
        }

        // Replaces the receiver on the shared ReceiverState; only result code 3 is handled, and it
        // is treated as a finished connection.
        ReceiverState.mReceiver.setReceiver(new NotifyResultReceiver.Receiver() {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                switch (resultCode) {
                    case 3:
                        Toast.makeText(SettingsActivityHub.this, "Connected", Toast.LENGTH_SHORT).show();
                        BluetoothHelper.batteryCheckingState = 0;
                        try {
                            // Each characteristic operation below is followed by a 200 ms pause
                            // before the next one is issued.
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (BluetoothHelper.mBluetoothLeService != null) {
                            BluetoothHelper.mBluetoothLeService.readCustomCharacteristic(SyncManager.firmwareVersionService, SyncManager.firmwareVersion);

                            try {
                                Thread.sleep(200);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }

                            if (isExitPair) {
                                // discoverCnt 0 lets the rename and exit-pairing writes go out
                                // once; setting it to 1 blocks repeats until the refresh or delete
                                // handlers reset it.
                                if (BluetoothHelper.discoverCnt == 0) {
                                    // The rename is written only for a non-empty name and when
                                    // changeHubName allows it.
                                    if (!mDeviceName.equals("") && changeHubName) {
                                        BluetoothHelper.mBluetoothLeService.writeCustomCharacteristic(SyncManager.gloveRenameService, SyncManager.gloveName, SyncManager.renameHubname(mDeviceName));
                                    }

                                    try {
                                        Thread.sleep(200);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }

                                    BluetoothHelper.mBluetoothLeService.writeCustomCharacteristic(SyncManager.gloveCommandService, SyncManager.gloveCommand, SyncManager.writeExitPairingMode().getPacket());
                                    BluetoothHelper.discoverCnt = 1;
                                }
                                isExitPair = false;
                            } else {
                                // Battery checking is switched on only for a normal connection;
                                // the exit-pair path leaves it at 0.
                                BluetoothHelper.batteryCheckingState = 1;
                            }
                        }
                        break;
                }
            }

        });

        // Replaces the empty listener set in init, since init runs first. It acts only when
        // disconnected with a bound service, and it uses the saved address from preferences, so
        // after a delete it does nothing.
        imgRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!BluetoothHelper.mConnected) {
                    if (BluetoothHelper.mBluetoothLeService != null) {
                        String mDeviceAddress = spRead.getString("hubAddress", "");
                        if (!mDeviceAddress.equals("")) {
                            BluetoothHelper.mBluetoothLeService.connect(mDeviceAddress);
                            Toast.makeText(SettingsActivityHub.this, "Connecting...", Toast.LENGTH_LONG).show();
                            // Resetting these lets the next version broadcast be applied again and
                            // reopens the discoverCnt gate.
                            BluetoothHelper.discoverCnt = 0;
                            isFirstTime = true;
                            BluetoothHelper.isSettingHubOpen = true;
                        }
                    }
                }
            }
        });

        edtPalleteName.setText(mDeviceName);
    }

    /**
     * Binds the views, applies fonts and wires the click handlers; onCreate relies on it having
     * run before it touches edtPalleteName and imgRefresh.
     */
    public void init() {

        layHubVersion = (LinearLayout) findViewById(R.id.layHubVersion);

        leyTroubleGloveset = (LinearLayout) findViewById(R.id.leyTroubleGloveset);
        // Opens the gloveset wizard with howToAdd false; the chip wizard below is opened the same
        // way.
        leyTroubleGloveset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SettingsActivityHub.this, HowToSyncGlovesetActivity.class);
                i.putExtra("howToAdd", false);
                startActivity(i);
            }
        });

        txtReportBug = (TextView) findViewById(R.id.txtReportBug);
        txtReportBug.setTypeface(FontsStyle.getRegulor(this));
        txtReportBug.setClickable(true);
        // LinkMovementMethod is needed so that tapping the HTML anchor set below opens its link
        // instead of only showing styled text.
        txtReportBug.setMovementMethod(LinkMovementMethod.getInstance());

        String text = "<a href='https://docs.google.com/forms/d/e/FORM_ID_PLACEHOLDER/viewform'> Report Bug </a>";
        txtReportBug.setText(Html.fromHtml(text));

        txtListHeader = (TextView) findViewById(R.id.txtListHeader);
        txtListHeader.setTypeface(FontsStyle.getBold(this));
        txtCurrentFirmware = (TextView) findViewById(R.id.txtCurrentFirmware);
        txtCurrentFirmware.setTypeface(FontsStyle.getRegulor(this));
        txtCurrentFirmwareVersion = (TextView) findViewById(R.id.txtCurrentFirmwareVersion);
        txtCurrentFirmwareVersion.setTypeface(FontsStyle.getRegulor(this));

        txtCurrentHubVersion = (TextView) findViewById(R.id.txtCurrentHubVersion);
        txtCurrentHubVersion.setTypeface(FontsStyle.getRegulor(this));

        txtFirmwareUptoDate = (TextView) findViewById(R.id.txtFirmwareUptoDate);
        txtFirmwareUptoDate.setTypeface(FontsStyle.getRegulor(this));
        txtHowto = (TextView) findViewById(R.id.txtHowto);
        txtHowto.setTypeface(FontsStyle.getRegulor(this));
        txtTroubleGloveset = (TextView) findViewById(R.id.txtTroubleGloveset);
        txtTroubleGloveset.setTypeface(FontsStyle.getRegulor(this));
        txtTroubleshoot = (TextView) findViewById(R.id.txtTroubleshoot);
        txtTroubleshoot.setTypeface(FontsStyle.getRegulor(this));
        txtDelete = (TextView) findViewById(R.id.txtDelete);
        txtDelete.setTypeface(FontsStyle.getRegulor(this));
        edtPalleteName = (EditText) findViewById(R.id.edtPalleteName);
        edtPalleteName.setTypeface(FontsStyle.getRegulor(this));

        leyHowto = (LinearLayout) findViewById(R.id.leyHowto);

        leyTroubleshoot = (LinearLayout) findViewById(R.id.leyTroubleshoot);
        leyDelete = (LinearLayout) findViewById(R.id.leyDelete);


        leyConnected = (LinearLayout) findViewById(R.id.leyConnected);
        leyConnecting = (LinearLayout) findViewById(R.id.leyConnecting);


        ImageView btnEdit = (ImageView) findViewById(R.id.btnEdit);
        // Moves the cursor to the end of the name and asks the input method to show the keyboard
        // for that field.
        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtPalleteName.setSelection(edtPalleteName.getText().length());
                InputMethodManager imm = (InputMethodManager) getSystemService(SettingsActivityHub.this.INPUT_METHOD_SERVICE);
                imm.showSoftInput(edtPalleteName, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        leyHowto.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent i = new Intent(SettingsActivityHub.this, HowToChipWizardActivity.class);
                i.putExtra("howToAdd", false);
                startActivity(i);
            }
        });
        leyTroubleshoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://help.vendor.example"));
                startActivity(browserIntent);
            }
        });

        imgInfo = (ImageView) findViewById(R.id.imgInfo);
        imgInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.openInfoActivity(SettingsActivityHub.this, "settingsconnected");
            }
        });
        imgBack = (ImageButton) findViewById(R.id.imgBack);
        imgRefresh = (ImageButton) findViewById(R.id.imgRefresh);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.BackActivity(SettingsActivityHub.this);
            }
        });
        // This empty handler is replaced by the one set in onCreate after init returns.
        imgRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        target = (GifImageView) findViewById(R.id.daimajia_slider_image);

        // If the animated drawable fails to load, the error is only printed and the view keeps no
        // drawable.
        try {
            gifFromResource = new GifDrawable(getResources(), R.drawable.loading);
            target.setImageDrawable(gifFromResource);
        } catch (Exception e) {

            e.printStackTrace();
        }

        leyDelete.setOnClickListener(new View.OnClickListener() {

            // Clears the saved hub before disconnecting so that no later reconnect can pick up the
            // old address. The disconnect is skipped when mBluetoothLeService is not bound.
            @Override
            public void onClick(View view) {
                // disconnect and clear pref data
                spWrite.putString("hubName", "");
                spWrite.putString("hubAddress", "");
                spWrite.commit();
                // Shared connection state is reset at once, so the refresh button sees a
                // disconnected hub and discoverCnt starts again at 0.
                BluetoothHelper.mConnected = false;
                BluetoothHelper.discoverCnt = 0;
                if (BluetoothHelper.mBluetoothLeService != null) {
                    BluetoothHelper.mBluetoothLeService.disconnect();
                }
                Utils.BackActivity(SettingsActivityHub.this);
            }
        });
    }

    /**
     * doInBackground calls run on the task's worker thread and returns null; the result is passed
     * through the response field and firmwareHandler, not through onPostExecute.
     */
    private class FirmwareAsynk extends AsyncTask<String, Void, String> implements Runnable {
        @Override
        protected String doInBackground(String... params) {
            run();
            return null;
        }

        @Override
        public void run() {
            Server server = new Server(SettingsActivityHub.this);
            // Blocking server call; it runs off the main thread because it is only reached from
            // doInBackground.
            response = server.getFirmwareData();
            firmwareHandler.sendMessage(firmwareHandler.obtainMessage());
        }
    }

    /**
     * Created with no looper argument while the activity is built, so handleMessage runs on the
     * main thread and can change views.
     */
    Handler firmwareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            leyConnected.setVisibility(View.VISIBLE);
            leyConnecting.setVisibility(View.GONE);
            JSONArray jArray;
            JSONObject jsonObj;
            try {
                // Expects an object with a "firmware" array of entries holding deviceType,
                // versionNum and filename. Only the first "PhotoHub" entry is compared, with
                // versionNum read as a decimal integer.
                JSONObject jObj = new JSONObject(response);

                jArray = jObj.getJSONArray("firmware");
                for (int i = 0; i < jArray.length(); i++) {
                    jsonObj = jArray.getJSONObject(i);
                    final String deviceType = jsonObj.getString("deviceType");
                    final String versionNum = jsonObj.getString("versionNum");
                    fileName = jsonObj.getString("filename");
                    if (deviceType.equals("PhotoHub")) {
                        firmwareVersionChecked(hubVersion, Integer.valueOf(versionNum));
                        break;
                    }
                }
            } catch (JSONException e) {
                // On malformed JSON the error is printed, and the connected layout shown above
                // stays without a version comparison.
                e.printStackTrace();
            }
        }
    };

    /**
     * Builds a full-screen yes/no dialog. Yes starts FirmwareUpdate with the download URL (server
     * root plus fileName) and the server version; No only closes it.
     */
    void checkUpdate(final int serverVersion) {
        final Dialog dialog = new Dialog(SettingsActivityHub.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_dialog_yes_no);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.txtHeaderDialog);
        tvTitle.setTypeface(FontsStyle.getBold(SettingsActivityHub.this));
        tvTitle.setText("Firmware Update");
        TextView tvTitleDiscription = (TextView) dialog.findViewById(R.id.txtDiscriptionDialog);
        tvTitleDiscription.setTypeface(FontsStyle.getRegulor(SettingsActivityHub.this));
        tvTitleDiscription.setText("An update may be available for your hardware. Would you like to check for updates now?");
        final TextView tvNo = (TextView) dialog.findViewById(R.id.txtNo);
        tvNo.setTypeface(FontsStyle.getBold(SettingsActivityHub.this));
        final TextView tvYes = (TextView) dialog.findViewById(R.id.txtYes);
        tvYes.setTypeface(FontsStyle.getBold(SettingsActivityHub.this));
        tvYes.setTextColor(Color.parseColor("#1081FB"));

        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                String url = Server.url(getResources().getString(R.string.rootpath)) + fileName;
                Intent in = new Intent(SettingsActivityHub.this, FirmwareUpdate.class);
                in.putExtra("fileurl", url);
                in.putExtra("versionNum", serverVersion);
                startActivity(in);
            }
        });
        if (this != null) {
            dialog.show();
        }
    }

    /**
     * With hub 258 and server 259, both versions are shown as 1.2 and 1.3 and the dialog opens. An
     * equal or higher hub version shows only its own version and hides the comparison row.
     */
    public void firmwareVersionChecked(int hubVersion, int serverVersion) {
        if ((hubVersion < serverVersion)) {
            layHubVersion.setVisibility(View.VISIBLE);
            txtCurrentFirmwareVersion.setText(parseFirmwareVersionString(hubVersion));
            txtCurrentHubVersion.setText(parseFirmwareVersionString(serverVersion));
            checkUpdate(serverVersion);
        } else {
            txtCurrentFirmwareVersion.setText(parseFirmwareVersionString(hubVersion));
            layHubVersion.setVisibility(View.GONE);
        }
    }

    // high byte is the major number, low byte the minor number
    private String parseFirmwareVersionString(int rawVersion) {
        // Values above 0xffff are reduced by 0xffff, not 0x10000, so 65541 becomes 6 and is shown
        // as "0.6".
        while (rawVersion > 0xffff) {
            rawVersion -= 0xffff;
        }
        // For 515 (0x0203), major is 515 / 256 = 2 and minor is 515 - 512 = 3, giving "2.3".
        int rawMajorNum = rawVersion / 256;
        int rawMinorNum = rawVersion - (rawMajorNum * 256);
        return rawMajorNum + "." + rawMinorNum;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BluetoothHelper.isSettingHubOpen = false;

        // settingReceiver, registered in onResume, is removed only here, so version broadcasts are
        // still handled while this screen is paused.
        LocalBroadcastManager
                .getInstance(SettingsActivityHub.this)
                .unregisterReceiver(settingReceiver);
        this.unregisterReceiver(mbroadcastReceiver);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // GattUpdateReceiver supplies its own filter; it stays registered until onDestroy.
        this.registerReceiver(mbroadcastReceiver, mbroadcastReceiver.getIntentFilter());
        BluetoothHelper.isSettingHubOpen = true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        IntentFilter filter = new IntentFilter("com.dalvivio.SynchResult");
        LocalBroadcastManager
                .getInstance(SettingsActivityHub.this)
                .registerReceiver(settingReceiver, filter);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private BroadcastReceiver settingReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only RESULT_OK broadcasts are considered, and after the first applied one, further
            // results are ignored until isFirstTime is set again.
            if (intent.getIntExtra("resultCode", Activity.RESULT_CANCELED) == Activity.RESULT_OK) {
                String resultValue = intent.getStringExtra("resultValue");
                if (isFirstTime) {
                    isFirstTime = false;
                    if (resultValue == null || resultValue.equals("")) {
                        isFirstTime = true;
                        return;
                    }
                    // resultValue is parsed as hex text. An empty or missing value returns
                    // above, before it is parsed, so a later result can still be applied.
                    // intValue() keeps only the low 32 bits of a longer value.
                    BigInteger bigInteger = new BigInteger(resultValue, 16);
                    hubVersion = bigInteger.intValue();
                    // For example, "0203" parses to 515 and is shown as 2.3.
                    txtCurrentFirmwareVersion.setText(parseFirmwareVersionString(hubVersion));

                    // The comparison row stays hidden until firmwareHandler has the server version
                    // and firmwareVersionChecked decides whether to show it.
                    layHubVersion.setVisibility(View.GONE);
                    leyConnected.setVisibility(View.VISIBLE);
                    leyConnecting.setVisibility(View.GONE);
                    // With the hub's version known, ask the server for the latest firmware.
                    new FirmwareAsynk().execute("");

                }
            }
        }
    };
}
