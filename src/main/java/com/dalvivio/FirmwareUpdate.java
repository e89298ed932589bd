/*
 * Downloads a firmware file from the "fileurl" extra on a background task, but only when the
 * Bluetooth link is connected and discovered. Back on the main thread it queues packets in
 * payload: a sync-started command, then a 12-byte image header carrying a CRC32 and the padded
 * size. It hands that queue and the raw file to the Bluetooth service. The outcome arrives as a
 * local "com.dalvivio.SynchResult" broadcast, which opens SyncResult with a success flag and
 * closes this screen. The bytes in data and the payload list are shared by the download task, the
 * handler and the header builder.
 */
package com.dalvivio;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Log;
import android.widget.TextView;

import com.dalvivio.hubController.BLECommand;
import com.dalvivio.hubController.SyncManager;
import com.dalvivio.utility.BluetoothHelper;
import com.dalvivio.utility.FontsStyle;
import com.dalvivio.utility.Utils;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.zip.CRC32;

public class FirmwareUpdate extends Activity {

	boolean isExitPair,changeHubName;
	boolean isFirstTime;
	/**
	 * Set by a back press and by the first result broadcast; while it is true, later broadcasts do
	 * not open SyncResult.
	 */
	boolean isActFinished = false;

	TextView txtFirmware, txtFirmwareMsg;
	String fileName = "";
	int versionNum;
	int initialPacketNum = 0;
	/**
	 * Written by the download task on a worker thread and read on the main thread by the handler
	 * and sendNewImageHeader; null when the download failed.
	 */
	byte[] data;
	/**
	 * Packets in the order updateFirmware adds them: sync-started first, then the image header.
	 */
	ArrayList<String> payload = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.firmware_update);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		
		this.isActFinished = false;
		init();

		String fileurl = getIntent().getStringExtra("fileurl");
		
		// 0 when the extra is missing.
		this.versionNum = getIntent().getIntExtra("versionNum", 0);

		// Without a connected, discovered device nothing is downloaded, and the screen only shows
		// its message.
		if (BluetoothHelper.mConnected && BluetoothHelper.isDiscoverdRef) {

			new FirmwareFileAsynk(fileurl).execute("");

		}

	}

	void init() {

		txtFirmwareMsg = (TextView) findViewById(R.id.txtFirmwareMsg);
		txtFirmware = (TextView) findViewById(R.id.txtFirmware);
		txtFirmware
				.setTypeface(FontsStyle.getRegulor(FirmwareUpdate.this));
		txtFirmwareMsg.setTypeface(FontsStyle
				.getRegulor(FirmwareUpdate.this));
		String udata = "Do not close your app, turn off your phone, turn off your Smart Hub or remove the batteries from your Smart Hub while the app firmware updates.";
		SpannableString content = new SpannableString(udata);
		// Bolds characters 0 to 5, the words "Do not".
		content.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, 0);
		txtFirmwareMsg.setText(content);
	}

	@Override
	public void onBackPressed() {

		this.isActFinished = true;
		Utils.BackActivity(this);
	}

	private BroadcastReceiver syncReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing code defaults to RESULT_CANCELED, so that broadcast is ignored.
			int resultCode = intent.getIntExtra("resultCode",
					Activity.RESULT_CANCELED);
			if (resultCode == Activity.RESULT_OK) {
				String resultValue = intent.getStringExtra("resultValue");
				Intent intentt = new Intent(FirmwareUpdate.this,
						SyncResult.class);
				// A value other than "Completed" or "Fail" leaves isSuccess out of the extras.
				if (resultValue.equals("Completed")) {
					intentt.putExtra("isSuccess", true);
				} else if (resultValue.equals("Fail")) {
					intentt.putExtra("isSuccess", false);
				}
				intentt.putExtra("isFirmwareUpdate", true);
				
				// Prevents SyncResult from starting twice, or after the user has pressed back.
				if(!isActFinished){
					isActFinished = true;
					startActivity(intentt);
					FirmwareUpdate.this.finish();
				}
				
			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();

		BluetoothHelper.isSettingHubOpen = false;

		LocalBroadcastManager.getInstance(this).unregisterReceiver(
				syncReceiver);
	}

	@Override
	protected void onResume() {
		super.onResume();
		BluetoothHelper.isSettingHubOpen = true;

		// Registered on each resume and removed only in onDestroy.
		IntentFilter filter2 = new IntentFilter("com.dalvivio.SynchResult");
		LocalBroadcastManager.getInstance(this).registerReceiver(syncReceiver,
				filter2);
	}

	@Override
	protected void onPause() {
		super.onPause();
		BluetoothHelper.isSettingHubOpen = false;
	}

	/**
	 * Created in a field initializer on the main thread with no Looper argument, so handleMessage
	 * runs on the main thread. The message carries nothing: the file is read from data, and a
	 * failed download leaves data null so nothing happens.
	 */
	Handler firmwarefileHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			if (data != null) {
				Log.e("firmwarefileHandler2", bytesToHex(data));
				FirmwarePackage firmwarePackage = new FirmwarePackage(
						"PhotoHub", data, versionNum);

				if (firmwarePackage != null) {

					updateFirmware(firmwarePackage);
				}
			}
		}
	};

	public class FirmwarePackage {

		byte[] file;
		String deviceType;
		int version;

		FirmwarePackage(String deviceType, byte[] file, int version) {

			this.file = file;
			this.deviceType = deviceType;
			this.version = version;
		}
	}

	/**
	 * Only "PhotoHub" packages are handled, which is the type the handler always passes.
	 * setUpdatingFirmware must queue its packet before sendNewImageHeader queues the header. Then
	 * the helper's counters are zeroed, and the queue plus the raw data go to
	 * setBluetoothFirmwareUpdateStart.
	 */
	public void updateFirmware(FirmwarePackage firmwarePackage) {

		if (firmwarePackage.deviceType.equals("PhotoHub")) {
			setUpdatingFirmware(true);

			String otaNewImage = SyncManager.otaNewImage;
			String otaNewImageContent = SyncManager.otaNewImageContent;
			String otaExpectedSequenceNumber = SyncManager.otaExpectedSequenceNumber;

			sendNewImageHeader(firmwarePackage.file);
			BluetoothHelper.lastOperationColor = 0;
			BluetoothHelper.batteryCheckingState = 0;
			BluetoothHelper.connAttempt = 0;

			BluetoothHelper.mBluetoothLeService
					.setBluetoothFirmwareUpdateStart(
							SyncManager.gloveCommandService,
							SyncManager.gloveCommand, payload, data);
		}
	}

	/**
	 * Adds the sync-started packet only while connected and discovered; otherwise the header is
	 * the first packet in payload.
	 */
	void setUpdatingFirmware(boolean isUpdating) {

		if (BluetoothHelper.mConnected && BluetoothHelper.isDiscoverdRef) {

			SyncManager objSyncManager = new SyncManager();
			BLECommand bleCommand = objSyncManager.syncStarted(true);
			payload.add(bleCommand.getPacket());
		}

	}

	/**
	 * Sends the same payload on the OTA upgrade service instead of the glove command service,
	 * after the same counter reset.
	 */
	private void syncNow() {
		BluetoothHelper.lastOperationColor = 0;
		BluetoothHelper.batteryCheckingState = 0;
		BluetoothHelper.connAttempt = 0;
		BluetoothHelper.mBluetoothLeService.setBluetoothServiceAndCharact(
				SyncManager.otaFirmwareUpgradeService,
				SyncManager.gloveCommand, payload);
	}

	public void sendNewImageHeader(byte[] dataset) {

		// Pads the length to a multiple of 16, and the outer % 16 turns a would-be full block of
		// padding into none. Length 1000: 1000 % 16 = 8 and 16 - 8 = 8, giving 1008 bytes. Length
		// 1024 gives 0 and no padding.
		int numtoAdd = (16 - (dataset.length % 16)) % 16;
		int sizeOfBuffer = dataset.length + numtoAdd;

		byte[] buffer = new byte[sizeOfBuffer];
		for (int i = 0; i < data.length; i++) {
			buffer[i] = data[i];
		}
		if ((dataset.length % 16) != 0) {
			for (int i = dataset.length; i < sizeOfBuffer; i++) {
				buffer[i] = 0;
			}
		}

		CRC32 crc32 = new CRC32();
		crc32.update(buffer);
		// The CRC covers the padded buffer. getValue returns the unsigned 32-bit value in a long;
		// the int cast keeps those same 32 bits, and each shift-and-mask below picks out one byte
		// regardless of sign.
		int crc = (int) crc32.getValue();

		// header: CRC32 and buffer size (little endian), then block settings
		int bufSize = buffer.length;
		int blockCount = bufSize / 16;
		int blockSize = 16; // block size is set to 16
		int startingByteIndex = 1;
		int versionMenu = 8;
		StringBuffer header = new StringBuffer(12);
		// Shift binds tighter than &, so crc >> 8 & 0xFF means (crc >> 8) & 0xFF. Bytes go least
		// significant first: bufSize 1008 (0x3F0) is written as F0 03 00 00.
		header.append(getHexaValue(crc & 0xFF));
		header.append(getHexaValue(crc >> 8 & 0xFF));
		header.append(getHexaValue(crc >> 16 & 0xFF));
		header.append(getHexaValue(crc >> 24 & 0xFF));
		header.append(getHexaValue(bufSize & 0xFF));
		header.append(getHexaValue(bufSize >> 8 & 0xFF));
		header.append(getHexaValue(bufSize >> 16 & 0xFF));
		header.append(getHexaValue(bufSize >> 24 & 0xFF));
		// The last four bytes are a zero, the block size of 16, the starting byte index and
		// versionMenu, making 12 bytes or 24 hex characters in all.
		header.append(getHexaValue(0));
		header.append(getHexaValue(blockSize));
		header.append(getHexaValue(startingByteIndex));
		header.append(getHexaValue(versionMenu));

		BLECommand bleCommand = new BLECommand(header.toString());
		payload.add(bleCommand.getPacket());
	}

	private static final char[] hexArray = "0123456789ABCDEF".toCharArray();

	/**
	 * Masking with 0xFF stops sign extension, so byte -1 becomes 255 and prints as "FF"; each byte
	 * gives two uppercase characters.
	 */
	public static String bytesToHex(byte[] bytes) {
		char[] hexChars = new char[bytes.length * 2];
		for (int j = 0; j < bytes.length; j++) {
			int v = bytes[j] & 0xFF;
			hexChars[j * 2] = hexArray[v >>> 4];
			hexChars[j * 2 + 1] = hexArray[v & 0x0F];
		}
		return new String(hexChars);
	}

	int packetSentLastCheck;
	int lastPacketSent;
	private Timer firmwareUpdateTimer;

	/**
	 * Runs the progress check at once and then every 10 seconds. The same timeTask instance is
	 * scheduled on each call, and java.util.Timer throws IllegalStateException for a task already
	 * scheduled, so this succeeds only once per activity.
	 */
	public void setNewImageContent() {
		packetSentLastCheck = 0;
		lastPacketSent = 0;
		firmwareUpdateTimer = new Timer();
		firmwareUpdateTimer.schedule(timeTask, 0, 10000); // every 10 seconds
	}

	TimerTask timeTask = new TimerTask() {
		@Override
		public void run() {
			checkIfLostConnection();
		}
	};

	public void checkIfLostConnection() {

		// If lastPacketSent grew since the previous check, that value is remembered; otherwise the
		// timer is cancelled and purged, ending the checks. For example, readings of 40 and then
		// 40 stop it.
		if (lastPacketSent > packetSentLastCheck) {
			packetSentLastCheck = lastPacketSent;
		} else if (firmwareUpdateTimer != null) {

			firmwareUpdateTimer.cancel();
			firmwareUpdateTimer.purge();
		}
	}

	public int[] convertToIntArray(byte[] input) {
		int[] ret = new int[input.length];
		for (int i = 0; i < input.length; i++) {
			ret[i] = input[i] & 0xFF; // Range 0 to 255, not -128 to 127
		}
		return ret;
	}

	private byte[] downloadFirmawareFile(String url) {

		byte[] buffer = null;
		try {
			URL u = new URL(url);
			URLConnection conn = u.openConnection();

			// -1 when the server sends no length.
			int contentLength = conn.getContentLength();

			DataInputStream stream = new DataInputStream(u.openStream());

			// With an unknown length it reads 4096-byte chunks until the stream ends. With a known
			// length, readFully fills exactly that many bytes and throws EOFException if the
			// stream ends first; that exception is an IOException, so the method returns null.
			if (contentLength < 0) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] chunk = new byte[4096];
				int n;
				while ((n = stream.read(chunk)) != -1) {
					out.write(chunk, 0, n);
				}
				buffer = out.toByteArray();
			} else {
				buffer = new byte[contentLength];
				stream.readFully(buffer);
			}
			stream.close();
		} catch (FileNotFoundException e) {
			return null;
		} catch (IOException e) {
			return null;
		}
		return buffer;

	}

	/**
	 * Implements Runnable so that doInBackground can call run on the AsyncTask worker thread. run
	 * stores the bytes in data, then posts an empty message so the main-thread handler continues.
	 */
	private class FirmwareFileAsynk extends AsyncTask<String, Void, String>
			implements Runnable {
		String fileUrl;

		public FirmwareFileAsynk(String fileUrl) {
			super();
			this.fileUrl = fileUrl;

		}

		@Override
		protected String doInBackground(String... params) {
			run();
			return null;
		}

		@Override
		public void run() {
			data = downloadFirmawareFile(fileUrl);
			firmwarefileHandler
					.sendMessage(firmwarefileHandler.obtainMessage());
		}
	}

	/**
	 * Two uppercase hex digits for 0 to 255; for example, 8 gives "08".
	 */
	private static String getHexaValue(int value) {
		return String.format("%02X", value);
	}

	/**
	 * Reads two characters per byte: "1F" gives (1 << 4) + 15 = 31. An odd-length string makes
	 * charAt read one past the end and throw StringIndexOutOfBoundsException.
	 */
	public byte[] hexStringToByteArray(String s) {
		int len = s.length();
		// This local data hides the field of the same name, so the field is left unchanged.
		byte[] data = new byte[len / 2];
		for (int i = 0; i < len; i += 2) {
			data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4) + Character
					.digit(s.charAt(i + 1), 16));
		}
		return data;
	}
}
