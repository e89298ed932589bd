/*
 * scan(true) and scan(false) are the single switch for scanning, and the scanning flag keeps a
 * second scan from starting. onResume and refresh start a scan; onPause, the delayed stopScan
 * runnable, or picking a hub stop it. Scan callbacks move to the UI thread, where addHub appends
 * to hubs and hubNames together, so index i of each describes the same device. A tap opens
 * nameHub, whose Yes stops the scan, starts SettingsActivityHub and finishes this screen.
 */
package com.dalvivio;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvivio.utility.FontsStyle;
import com.dalvivio.utility.Utils;

import java.util.ArrayList;

/**
 * Settings when no hub is saved: scans for Bluetooth LE devices for a while and lists each one
 * found once. A scan needs the location permission from Android 6, so it is asked for first.
 * Choosing one asks for the name to give the hub, then opens SettingsActivityHub, which
 * saves the hub, takes it out of pairing mode and renames it when the name was changed.
 */
public class SettingsActivity extends AppCompatActivity {
    /** A scan stops by itself after this long; refresh starts another. */
    private static final long SCAN_PERIOD = 10000;
    /**
     * Request code that onRequestPermissionsResult matches against.
     */
    private static final int REQUEST_LOCATION = 1;

    ImageButton imgBack, imgRefresh;
    TextView txtListHeader, txtStatus;
    ListView lstHubs;
    /**
     * Parallel lists indexed by row. Nothing shown here ever clears them, so devices found in
     * earlier scans stay listed after a refresh.
     */
    final ArrayList<BluetoothDevice> hubs = new ArrayList<>();
    final ArrayList<String> hubNames = new ArrayList<>();
    HubAdapter adapter;
    BluetoothAdapter bluetoothAdapter;
    BluetoothLeScanner scanner;
    /**
     * True from startScan until the scan stops or fails. It guards against a second start from
     * onResume or refresh.
     */
    boolean scanning;
    /** The location permission was asked for; it is asked again only from refresh. */
    boolean locationAsked;
    /**
     * Created with the activity on the main thread, so stopScan runs on the UI thread.
     */
    final Handler handler = new Handler();

    @Override
    public void onBackPressed() {
        Utils.BackActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        // Null when the device has no Bluetooth service; scan then reports Bluetooth as off.
        bluetoothAdapter = manager == null ? null : manager.getAdapter();

        txtListHeader = (TextView) findViewById(R.id.txtListHeader);
        txtListHeader.setTypeface(FontsStyle.getBold(this));
        txtStatus = (TextView) findViewById(R.id.txtStatus);
        txtStatus.setTypeface(FontsStyle.getRegulor(this));
        imgBack = (ImageButton) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.BackActivity(SettingsActivity.this);
            }
        });
        imgRefresh = (ImageButton) findViewById(R.id.imgRefresh);
        imgRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!scanning) {
                    // Refresh clears the flag, so a refused permission can be asked for again.
                    // onResume does not clear it, so the resume that follows the permission prompt
                    // cannot ask a second time.
                    locationAsked = false;
                    scan(true);
                }
            }
        });

        lstHubs = (ListView) findViewById(R.id.lstHubs);
        adapter = new HubAdapter();
        lstHubs.setAdapter(adapter);
        lstHubs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                nameHub(position);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped while a scan is already running, for example one started by a permission grant.
        if (!scanning) {
            scan(true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Does nothing when no scan is running.
        scan(false);
    }

    private final Runnable stopScan = new Runnable() {
        @Override
        public void run() {
            scan(false);
        }
    };

    /** Starts a scan, when Bluetooth is on and location allowed, or stops the one running. */
    void scan(boolean enable) {
        if (enable) {
            // These early returns leave scanning false, so the next onResume or refresh tries
            // again.
            if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
                txtStatus.setText(R.string.hub_bluetooth_off);
                return;
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                txtStatus.setText(R.string.hub_location_needed);
                if (!locationAsked) {
                    locationAsked = true;
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
                }
                return;
            }
            // The scanner can be null while Bluetooth is off, so it is fetched again for every
            // scan.
            scanner = bluetoothAdapter.getBluetoothLeScanner();
            if (scanner == null) {
                txtStatus.setText(R.string.hub_bluetooth_off);
                return;
            }
            scanning = true;
            txtStatus.setText(R.string.hub_searching);
            // The timeout is posted before the scan starts; every stop path removes it again.
            handler.postDelayed(stopScan, SCAN_PERIOD);
            scanner.startScan(scanCallback);
        } else if (scanning) {
            scanning = false;
            handler.removeCallbacks(stopScan);
            // scanner and bluetoothAdapter are both set whenever scanning is true. stopScan is
            // skipped once Bluetooth has been turned off.
            if (bluetoothAdapter.isEnabled()) {
                scanner.stopScan(scanCallback);
            }
            // The status after stopping depends on whether anything has been found so far,
            // counting earlier scans too.
            txtStatus.setText(hubs.isEmpty() ? R.string.hub_none_found : R.string.hub_choose);
        }
    }

    /** Allowed, the scan starts; refused, none starts and the status says it needs the permission. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant array can be empty when the prompt is interrupted. A refusal starts nothing,
        // and the status set by scan already says the permission is needed.
        if (requestCode == REQUEST_LOCATION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            scan(true);
        }
    }

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, final ScanResult result) {
            // The callback may arrive off the main thread, so list and adapter changes are posted
            // to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    addHub(result);
                }
            });
        }

        @Override
        public void onScanFailed(int errorCode) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A failure clears the flag and the timeout without calling stopScan, so
                    // refresh can start a new scan.
                    scanning = false;
                    handler.removeCallbacks(stopScan);
                    txtStatus.setText(R.string.hub_search_failed);
                }
            });
        }
    };

    /** Lists a device the first time a scan finds it, under the name it advertises. */
    void addHub(ScanResult result) {
        BluetoothDevice device = result.getDevice();
        // Devices are matched by address, so repeated advertisements from one device are ignored
        // and the name found first is kept.
        for (BluetoothDevice hub : hubs) {
            if (hub.getAddress().equals(device.getAddress())) {
                return;
            }
        }
        ScanRecord record = result.getScanRecord();
        // Name chosen in order: the name advertised in the scan record, then the device's own
        // name, then the hub_unknown string.
        String name = record == null ? null : record.getDeviceName();
        if (name == null || name.isEmpty()) {
            name = device.getName();
        }
        if (name == null || name.isEmpty()) {
            name = getString(R.string.hub_unknown);
        }
        hubs.add(device);
        hubNames.add(name);
        adapter.notifyDataSetChanged();
        // A result that arrives after the scan has stopped shows the choose prompt instead of
        // searching.
        txtStatus.setText(scanning ? R.string.hub_searching : R.string.hub_choose);
    }

    /**
     * Asks for the hub's name, the one it advertises to start with. An empty name keeps that one,
     * since an empty saved name means no hub.
     */
    void nameHub(final int position) {
        final Dialog dialog = new Dialog(SettingsActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_dialog_hub_name);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        TextView tvTitle = (TextView) dialog.findViewById(R.id.txtHeaderDialog);
        tvTitle.setTypeface(FontsStyle.getBold(this));
        final EditText edtHubName = (EditText) dialog.findViewById(R.id.edtHubName);
        edtHubName.setTypeface(FontsStyle.getRegulor(this));
        edtHubName.setText(hubNames.get(position));
        // Puts the cursor at the end of the name it starts with.
        edtHubName.setSelection(edtHubName.getText().length());
        TextView tvNo = (TextView) dialog.findViewById(R.id.txtNo);
        tvNo.setTypeface(FontsStyle.getBold(this));
        TextView tvYes = (TextView) dialog.findViewById(R.id.txtYes);
        tvYes.setTypeface(FontsStyle.getBold(this));

        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name listed for this device, used for the fallback and for the rename check.
                String found = hubNames.get(position);
                String name = edtHubName.getText().toString().trim();
                if (name.isEmpty()) {
                    name = found;
                }
                dialog.dismiss();
                // Stops the scan and its timeout before handing off to the hub screen.
                scan(false);
                Intent intent = new Intent(SettingsActivity.this, SettingsActivityHub.class);
                intent.putExtra(SettingsActivityHub.EXTRAS_DEVICE_NAME, name);
                intent.putExtra(SettingsActivityHub.EXTRAS_DEVICE_ADDRESS, hubs.get(position).getAddress());
                intent.putExtra("exitPairRequired", true);
                // True only when the name differs from the listed one: "Hub-1" changed to "Living"
                // gives true, while a blank field falls back to "Hub-1" and gives false.
                intent.putExtra("changeHubName", !name.equals(found));
                startActivity(intent);
                // Finishing here means back from the hub screen does not return to this list.
                finish();
            }
        });
        dialog.show();
    }

    class HubAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return hubs.size();
        }

        @Override
        public Object getItem(int position) {
            return hubs.get(position);
        }

        @Override
        public long getItemId(int position) {
            // A device has no numeric id, so the row position is used.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.row_hub, parent, false);
            }
            TextView txtHubName = (TextView) convertView.findViewById(R.id.txtHubName);
            txtHubName.setTypeface(FontsStyle.getRegulor(SettingsActivity.this));
            txtHubName.setText(hubNames.get(position));
            TextView txtHubAddress = (TextView) convertView.findViewById(R.id.txtHubAddress);
            txtHubAddress.setTypeface(FontsStyle.getRegulor(SettingsActivity.this));
            txtHubAddress.setText(hubs.get(position).getAddress());
            return convertView;
        }
    }
}
