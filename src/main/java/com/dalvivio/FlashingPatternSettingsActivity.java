/*
 * Edits one flashing-pattern record, loaded from the local database by the "flashingId" intent
 * extra, through seek bars, plus/minus counters, switches and tab groups, and writes it back on
 * back navigation or through a save-as dialog. It also previews the pattern on a connected hub. On
 * create, on a connect result and on refresh, HubAsynk posts to hubHandler, which calls
 * GenerateFPData; that builds seven packets and sends one per 200 ms tick through sendDataToHub. A
 * Timer then asks mHandler every 550 ms to rebuild the pattern packet from the UI with dynamicData
 * and send it only when it differs from the last one sent. The static isLiveUpdating flag and
 * BluetoothHelper's flags gate these sends, and Morph fader speeds are stored and sent with
 * MORPHLIMIT added.
 */
package com.dalvivio;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvivio.bluetoothlegatt.NotifyResultReceiver;
import com.dalvivio.bluetoothlegatt.ReceiverState;
import com.dalvivio.datastorage.database.FlashingPatternMaster;
import com.dalvivio.datastorage.database.FlashingPatternMaster_Table;
import com.dalvivio.hubController.SyncManager;
import com.dalvivio.utility.BluetoothHelper;
import com.dalvivio.utility.FontsStyle;
import com.dalvivio.utility.Utils;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class FlashingPatternSettingsActivity extends Activity implements
		View.OnClickListener {
	public static String TAG = "FlashingPatternSettingsActivity";
	ImageButton imgBack, imgRefresh;
	LinearLayout leySaveas, leyDelete,leyPosition,leyFaders;
	ImageView imgSaveas,imgGapInfo,imgStrobeLenthInfo,imgGGapLengthInfo,imgColorRepeatInfo,imgColorPropertyInfo,imgFadersInfo,imgColorSwitch,imgStrobeLenth,imgGapLength,imgColorSwitchF,imgPostionSwitch,imgSettingImage;
	TextView txtSaveas, txtDelete,txtBasicSetting,txtStrobeLength,txtSLength,txtSMinus,txtSPlus,txtGapLength,txtGLength,txtGMinus,txtGPlus,txtGGapLength,txtGGLength,txtGGMinus,txtGGPlus,txtFaders,txtNone,txtFade,txtMorph,txtFader,txtFadersMinus,txtFadersPlus,txtAdvanceSetting,txtColorRepeat,txtColorRepeatValue,txtCRMinus,txtCRPlus,txtFirstColorProperty,txtStrobeLengthA,txtStrobeLengthAa,txtStrobeMinus,txtStrobePlus,txtGapLengthA,txtGapLengthAa,txtGapMinus,txtGapPlus,txtColorRepeatF,txtColorRepeatValueF,txtCRMinusF,txtCRPlusF,txtPostion,txtIsolated,txtCenter,txtAlt;
	View vwFirstDiveder,vwSecondDiveder,vwFirstDivider1,vwSecondDiveder2;
	EditText edtPalleteName;
	/**
	 * Upper bound for both color-repeat counters; their plus buttons are disabled once a value
	 * equals 255.
	 */
	int  colorRepeaterMax = 255;
	/**
	 * Switch states for the optional settings. While a switch is off, its value is 0 or its bar is
	 * disabled, and its plus/minus clicks are ignored.
	 */
	boolean blnColorRepeat = false, blnStrobeLenth = false, blnGapLenth = false,blnColorRepeatF = false,blnPostion = false;
	SeekBar seekBarStrobe,seekBarGap, seekBarGGap,seekBarFaders,seekBarStrobeA,seekBarGapA;
	/**
	 * True only while the user drags the StrobeA, Faders or GapA bar. Those listeners lift a
	 * dragged 0 to 1 but let a programmatic setProgress(0) through. The flag is shared by all
	 * three bars.
	 */
	boolean seekFlag;

	/**
	 * category comes from the record: 0 makes onBack leave without saving, and 1 shows Delete and
	 * saves on back. position is 0 while the position switch is off, otherwise 1, 2 or 3 for the
	 * Isolated, Center or Alt tab.
	 */
	int category=0,position = 0;

	/**
	 * Fader mode, with 0 for None, 1 for Fade and 2 for Morph. It stays -1 only if getData finds a
	 * stored option outside 0 to 2.
	 */
	int faderPos = -1;
	FlashingPatternMaster flashingPatternMaster;
	SharedPreferences spRead;
	/**
	 * packet is scratch storage overwritten by both GenerateFPData and dynamicData. lastPacket
	 * holds the last live-sent packet; it starts as "" so the first live tick always differs and
	 * sends.
	 */
	String packet = null, lastPacket = "";
	/**
	 * Serves both as the Faders bar maximum and as the offset added to Morph speeds when they are
	 * saved or sent.
	 */
	int MORPHLIMIT = 125;
	SyncManager syncManager;
	/**
	 * Index of the next packet in the current GenerateFPData burst; it is reset to 0 before each
	 * burst.
	 */
	int payloadIndex = 0;
	/**
	 * Set when the connecting dialog opens and cleared by a connect result, so the 20 s timeout in
	 * showProcessDialog only warns when no connection arrived.
	 */
	boolean isConnectionDiaShowed;
	/**
	 * Holds only the connecting dialog; the save-as and delete dialogs use their own locals.
	 */
	Dialog dialog;
	/**
	 * Built during activity construction, so it runs on the main thread, where the CountDownTimer
	 * in GenerateFPData needs a looper. Message 1 builds the burst from current UI values; message
	 * 2 builds it from the stored record.
	 */
	Handler hubHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				GenerateFPData(true);
			} else if (msg.what == 2) {
				GenerateFPData(false);
			}
		}
	};

	/**
	 * Drives timeTask. It must be cancelled in onDestroy, or ticks keep posting to this activity's
	 * handler.
	 */
	private Timer myTimer;
	/**
	 * Static, so it is shared by every instance of this activity. It is set by onResume and the
	 * end of a burst, and cleared by onPause and the start of a burst.
	 */
	static boolean isLiveUpdating = false;
	/**
	 * Runs on the Timer's background thread and only posts a message. This keeps all view reads in
	 * dynamicData on the main thread.
	 */
	TimerTask timeTask = new TimerTask() {

		@SuppressWarnings("deprecation")
		@Override
		public void run() {
			// isLiveUpdating is true while the activity is resumed and no full payload burst is
			// in flight. GenerateFPData clears it during its burst so live updates don't
			// interleave with that sequence.
			if (isLiveUpdating && BluetoothHelper.mConnected && BluetoothHelper.isDiscoverdRef) {

				mHandler.sendMessage(mHandler.obtainMessage());

			}

		}
	};
	/**
	 * Closes the connecting dialog if it exists and is showing; it does nothing before
	 * showProcessDialog has created one.
	 */
	public void dissmissDialog() {
		if (dialog != null) {
			if (dialog.isShowing())
				dialog.dismiss();
		}
	}
	/**
	 * Live update, posted by timeTask every 550 ms. It sends the UI's current pattern packet only
	 * when it changed since the last send, so an idle screen sends nothing.
	 */
	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message message) {
			// dynamicData runs twice here, once to compare and once to store; each call also
			// overwrites the packet field.
			if (!lastPacket.equals(dynamicData())) {
				lastPacket = dynamicData();
				// The battery-check state is held at 0 for the 500 ms send window and set back to
				// 1 in onFinish. The refresh button only starts a burst while it is 1.
				BluetoothHelper.batteryCheckingState = 0;

				millisInFuture = 500;
				// Ticks come about 200 ms apart, at elapsed times near 0, 200 and 400. Only the
				// one near 200 falls inside the 100 to 300 ms window below, so the packet goes out
				// once per change.
				new CountDownTimer(millisInFuture, 200) {

					public void onTick(long millisUntilFinished) {

						if (millisInFuture - millisUntilFinished >= 100
								&& millisInFuture - millisUntilFinished < 300) {
							sendDataToHub(lastPacket);

						}

					}

					public void onFinish() {
						BluetoothHelper.batteryCheckingState = 1;

					}
				}.start();

			}

		}
	};
	/**
	 * Window length shared by the live-update timer and the burst timer. Each sets it just before
	 * starting, and both read the field in onTick.
	 */
	long millisInFuture;
	/**
	 * Binds views and listeners first, then loads the record with getData, then queues the first
	 * burst and starts the live timer. That order matters because GenerateFPData and dynamicData
	 * read flashingPatternMaster and the bound views.
	 */
	@TargetApi(11)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flashing_pattern_settings_activity);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);


		spRead = PreferenceManager.getDefaultSharedPreferences(this);
		// Builds every hub packet sent from this screen.
		syncManager =  new SyncManager();

		imgBack = (ImageButton) findViewById(R.id.imgBack);
		imgRefresh = (ImageButton) findViewById(R.id.imgRefresh);
		leySaveas = (LinearLayout) findViewById(R.id.leySaveas);
		leyDelete = (LinearLayout) findViewById(R.id.leyDelete);
		leyPosition = (LinearLayout) findViewById(R.id.leyPosition);
		leyFaders = (LinearLayout) findViewById(R.id.leyFaders);
		leyDelete.setOnClickListener(this);
		leySaveas.setOnClickListener(this);
		vwFirstDiveder = findViewById(R.id.vwFirstDivider);
		vwSecondDiveder = findViewById(R.id.vwSecondDiveder);
		vwFirstDivider1 = findViewById(R.id.vwFirstDivider1);
		vwSecondDiveder2 = findViewById(R.id.vwSecondDiveder2);
		imgSettingImage = (ImageView) findViewById(R.id.imgSettingImage);

		imgSaveas = (ImageView) findViewById(R.id.imgSaveas);

		imgGapInfo =(ImageView) findViewById(R.id.imgGapInfo);
		imgGapInfo.setOnClickListener(this);
		imgStrobeLenthInfo = (ImageView) findViewById(R.id.imgStrobeLenthInfo);
		imgStrobeLenthInfo.setOnClickListener(this);
		imgGGapLengthInfo =(ImageView) findViewById(R.id.imgGGapLengthInfo);
		imgGGapLengthInfo.setOnClickListener(this);
		imgColorSwitch =(ImageView) findViewById(R.id.imgColorSwitch);
		imgColorSwitch.setOnClickListener(this);
		imgColorRepeatInfo =(ImageView) findViewById(R.id.imgColorRepeatInfo);
		imgColorRepeatInfo.setOnClickListener(this);

		imgColorPropertyInfo =(ImageView) findViewById(R.id.imgColorPropertyInfo);
		imgColorPropertyInfo.setOnClickListener(this);
		imgFadersInfo =(ImageView) findViewById(R.id.imgFadersInfo);
		imgFadersInfo.setOnClickListener(this);
		imgStrobeLenth =(ImageView) findViewById(R.id.imgStrobeLenth);
		imgStrobeLenth.setOnClickListener(this);
		imgGapLength =(ImageView) findViewById(R.id.imgGapLength);
		imgGapLength.setOnClickListener(this);
		imgColorSwitchF =(ImageView) findViewById(R.id.imgColorSwitchF);
		imgColorSwitchF.setOnClickListener(this);
		imgPostionSwitch =(ImageView) findViewById(R.id.imgPostionSwitch);
		imgPostionSwitch.setOnClickListener(this);

		edtPalleteName = (EditText) findViewById(R.id.edtPalleteName);

		// Moves the cursor to the end of the name and asks for the soft keyboard. SHOW_IMPLICIT
		// lets the system decline if it chooses.
		final ImageView imgEdit = (ImageView) findViewById(R.id.btnEdit);
		imgEdit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				edtPalleteName.setSelection(edtPalleteName.getText().length());
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(edtPalleteName,InputMethodManager.SHOW_IMPLICIT);

			}
		});
		txtSaveas = (TextView) findViewById(R.id.txtSaveas);
		txtSaveas.setTypeface(FontsStyle.getRegulor(this));
		txtDelete = (TextView) findViewById(R.id.txtDelete);
		txtDelete.setTypeface(FontsStyle.getRegulor(this));
		txtBasicSetting = (TextView) findViewById(R.id.txtBasicSetting);
		txtBasicSetting.setTypeface(FontsStyle.getRegulor(this));
		txtStrobeLength = (TextView) findViewById(R.id.txtStrobeLength);
		txtStrobeLength.setTypeface(FontsStyle.getRegulor(this));
		txtSLength = (TextView) findViewById(R.id.txtSLength);
		txtSLength.setTypeface(FontsStyle.getRegulor(this));
		txtSMinus = (TextView) findViewById(R.id.txtSMinus);
		txtSMinus.setTypeface(FontsStyle.getRegulor(this));
		txtSMinus.setOnClickListener(this);
		txtSPlus = (TextView) findViewById(R.id.txtSPlus);
		txtSPlus.setTypeface(FontsStyle.getRegulor(this));
		txtSPlus.setOnClickListener(this);
		txtGapLength = (TextView) findViewById(R.id.txtGapLength);
		txtGapLength.setTypeface(FontsStyle.getRegulor(this));
		txtGLength = (TextView) findViewById(R.id.txtGLength);
		txtGLength.setTypeface(FontsStyle.getRegulor(this));
		txtGMinus = (TextView) findViewById(R.id.txtGMinus);
		txtGMinus.setTypeface(FontsStyle.getRegulor(this));
		txtGMinus.setOnClickListener(this);
		txtGPlus = (TextView) findViewById(R.id.txtGPlus);
		txtGPlus.setTypeface(FontsStyle.getRegulor(this));
		txtGPlus.setOnClickListener(this);
		txtGGapLength = (TextView) findViewById(R.id.txtGGapLength);
		txtGGapLength.setTypeface(FontsStyle.getRegulor(this));
		txtGGLength = (TextView) findViewById(R.id.txtGGLength);
		txtGGLength.setTypeface(FontsStyle.getRegulor(this));
		txtGGMinus = (TextView) findViewById(R.id.txtGGMinus);
		txtGGMinus.setTypeface(FontsStyle.getRegulor(this));
		txtGGMinus.setOnClickListener(this);
		txtGGPlus = (TextView) findViewById(R.id.txtGGPlus);
		txtGGPlus.setTypeface(FontsStyle.getRegulor(this));
		txtGGPlus.setOnClickListener(this);
		txtFaders = (TextView) findViewById(R.id.txtFaders);
		txtFaders.setTypeface(FontsStyle.getRegulor(this));
		txtNone = (TextView) findViewById(R.id.txtNone);
		txtNone.setTypeface(FontsStyle.getRegulor(this));
		txtNone.setOnClickListener(this);
		txtFade = (TextView) findViewById(R.id.txtFade);
		txtFade.setTypeface(FontsStyle.getRegulor(this));
		txtFade.setOnClickListener(this);
		txtMorph = (TextView) findViewById(R.id.txtMorph);
		txtMorph.setTypeface(FontsStyle.getRegulor(this));
		txtMorph.setOnClickListener(this);
		txtFader = (TextView) findViewById(R.id.txtFader);
		txtFader.setTypeface(FontsStyle.getRegulor(this));

		txtFadersMinus = (TextView) findViewById(R.id.txtFadersMinus);
		txtFadersMinus.setTypeface(FontsStyle.getRegulor(this));
		txtFadersMinus.setOnClickListener(this);
		txtFadersPlus = (TextView) findViewById(R.id.txtFadersPlus);
		txtFadersPlus.setTypeface(FontsStyle.getRegulor(this));
		txtFadersPlus.setOnClickListener(this);


		txtAdvanceSetting = (TextView) findViewById(R.id.txtAdvanceSetting);
		txtAdvanceSetting.setTypeface(FontsStyle.getRegulor(this));
		txtColorRepeat = (TextView) findViewById(R.id.txtColorRepeat);
		txtColorRepeat.setTypeface(FontsStyle.getRegulor(this));
		txtColorRepeatValue = (TextView) findViewById(R.id.txtColorRepeatValue);
		txtColorRepeatValue.setTypeface(FontsStyle.getRegulor(this));
		txtCRMinus = (TextView) findViewById(R.id.txtCRMinus);
		txtCRMinus.setTypeface(FontsStyle.getRegulor(this));
		txtCRMinus.setOnClickListener(this);
		txtCRPlus = (TextView) findViewById(R.id.txtCRPlus);
		txtCRPlus.setTypeface(FontsStyle.getRegulor(this));
		txtCRPlus.setOnClickListener(this);

		txtFirstColorProperty = (TextView)findViewById(R.id.txtFirstColorProperty);
		txtFirstColorProperty.setTypeface(FontsStyle.getRegulor(this));
		txtStrobeLengthA = (TextView)findViewById(R.id.txtStrobeLengthA);
		txtStrobeLengthA.setTypeface(FontsStyle.getRegulor(this));
		txtStrobeLengthAa = (TextView)findViewById(R.id.txtStrobeLengthAa);
		txtStrobeLengthAa.setTypeface(FontsStyle.getRegulor(this));
		txtStrobeMinus = (TextView)findViewById(R.id.txtStrobeMinus);
		txtStrobeMinus.setTypeface(FontsStyle.getRegulor(this));
		txtStrobeMinus.setOnClickListener(this);
		txtStrobePlus = (TextView)findViewById(R.id.txtStrobePlus);
		txtStrobePlus.setTypeface(FontsStyle.getRegulor(this));
		txtStrobePlus.setOnClickListener(this);
		txtGapLengthA =(TextView) findViewById(R.id.txtGapLengthA);
		txtGapLengthA.setTypeface(FontsStyle.getRegulor(this));
		txtGapLengthAa =(TextView) findViewById(R.id.txtGapLengthAa);
		txtGapLengthAa.setTypeface(FontsStyle.getRegulor(this));
		txtGapMinus =(TextView) findViewById(R.id.txtGapMinus);
		txtGapMinus.setTypeface(FontsStyle.getRegulor(this));
		txtGapMinus.setOnClickListener(this);
		txtGapPlus =(TextView) findViewById(R.id.txtGapPlus);
		txtGapPlus.setTypeface(FontsStyle.getRegulor(this));
		txtGapPlus.setOnClickListener(this);

		txtColorRepeatF =(TextView) findViewById(R.id.txtColorRepeatF);
		txtColorRepeatF.setTypeface(FontsStyle.getRegulor(this));
		txtColorRepeatValueF =(TextView) findViewById(R.id.txtColorRepeatValueF);
		txtColorRepeatValueF.setTypeface(FontsStyle.getRegulor(this));
		txtCRMinusF =(TextView) findViewById(R.id.txtCRMinusF);
		txtCRMinusF.setTypeface(FontsStyle.getRegulor(this));
		txtCRMinusF.setOnClickListener(this);
		txtCRPlusF =(TextView) findViewById(R.id.txtCRPlusF);
		txtCRPlusF.setTypeface(FontsStyle.getRegulor(this));
		txtCRPlusF.setOnClickListener(this);
		txtPostion =(TextView) findViewById(R.id.txtPostion);
		txtPostion.setTypeface(FontsStyle.getRegulor(this));
		txtPostion.setOnClickListener(this);
		txtIsolated =(TextView) findViewById(R.id.txtIsolated);
		txtIsolated.setTypeface(FontsStyle.getRegulor(this));
		txtIsolated.setOnClickListener(this);
		txtCenter =(TextView) findViewById(R.id.txtCenter);
		txtCenter.setTypeface(FontsStyle.getRegulor(this));
		txtCenter.setOnClickListener(this);
		txtAlt =(TextView) findViewById(R.id.txtAlt);
		txtAlt.setTypeface(FontsStyle.getRegulor(this));
		txtAlt.setOnClickListener(this);


		// The five length bars all run from 0 to 255, matching the range the plus/minus handlers
		// check against getMax().
		seekBarStrobe = (SeekBar) findViewById(R.id.seekBarStrobe);
		seekBarStrobe.setMax(255);
		seekBarGap = (SeekBar) findViewById(R.id.seekBarGap);
		seekBarGap.setMax(255);
		seekBarGGap = (SeekBar) findViewById(R.id.seekBarGGap);
		seekBarGGap.setMax(255);

		seekBarStrobeA = (SeekBar) findViewById(R.id.seekBarStrobeA);
		seekBarStrobeA.setMax(255);
		seekBarGapA = (SeekBar) findViewById(R.id.seekBarGapA);
		seekBarGapA.setMax(255);

		// The first-color bars start disabled; getData enables each one only when its stored value
		// is nonzero.
		seekBarStrobeA.setEnabled(false);
		seekBarGapA.setEnabled(false);

		seekBarFaders = (SeekBar) findViewById(R.id.seekBarFaders);
		// The fader bar tops out at 125. Morph speeds add 125 on top of this when stored, so a
		// full Morph speed is stored as 250.
		seekBarFaders.setMax(MORPHLIMIT);

		// Mirrors the bar into txtSLength and updates its buttons: minus is disabled at 0 and plus
		// at 255, otherwise both are enabled. It also fires for setProgress calls from the
		// plus/minus handlers and getData.
		seekBarStrobe
				.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onProgressChanged(SeekBar seekBar, int progress,
												  boolean fromUser) {
						txtSLength.setText(progress + "");
						txtSPlus.setEnabled(true);
						txtSMinus.setEnabled(true);
						if (Integer.parseInt(txtSLength.getText().toString()) == seekBarStrobe
								.getMax()) {
							txtSPlus.setEnabled(false);
						} else if (Integer.parseInt(txtSLength.getText()
								.toString()) == 0) {
							txtSMinus.setEnabled(false);
						}


					}
				});

		// Same mirroring as the strobe bar, for gap length into txtGLength.
		seekBarGap.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
										  boolean fromUser) {
				txtGLength.setText(progress + "");
				txtGPlus.setEnabled(true);
				txtGMinus.setEnabled(true);
				if (Integer.parseInt(txtGLength.getText().toString()) == seekBarGap
						.getMax()) {
					txtGPlus.setEnabled(false);
				} else if (Integer.parseInt(txtGLength.getText().toString()) == 0) {
					txtGMinus.setEnabled(false);
				}


			}
		});

		// Unlike the basic bars, this one's floor is 1 while dragged. Its minus button is disabled
		// at 1, not 0.
		seekBarStrobeA
				.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {

						seekFlag = false;
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
						seekFlag = true;
					}
					@Override
					public void onProgressChanged(SeekBar seekBar, int progress,
												  boolean fromUser) {
						// Example: a drag to 0 becomes 1. imgStrobeLenth's switch-off calls
						// setProgress(0) with seekFlag false, so that 0 stays and is written to
						// the label; the save and send paths then read it from there.
						if (progress == 0 && seekFlag) {
							seekBarStrobeA.setProgress(1);
							progress = 1;
						}

						txtStrobeLengthAa.setText(progress + "");
						txtStrobePlus.setEnabled(true);
						txtStrobeMinus.setEnabled(true);
						if (Integer.parseInt(txtStrobeLengthAa.getText().toString()) == seekBarStrobeA
								.getMax()) {
							txtStrobePlus.setEnabled(false);
						} else if (Integer.parseInt(txtStrobeLengthAa.getText()
								.toString()) == 1) {
							txtStrobeMinus.setEnabled(false);
						}
					}
				});

		// Same mirroring as the strobe bar, for group gap length into txtGGLength.
		seekBarGGap.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
										  boolean fromUser) {
				txtGGLength.setText(progress + "");
				txtGGPlus.setEnabled(true);
				txtGGMinus.setEnabled(true);
				if (Integer.parseInt(txtGGLength.getText().toString()) == seekBarGGap
						.getMax()) {
					txtGGPlus.setEnabled(false);
				} else if (Integer.parseInt(txtGGLength.getText().toString()) == 0) {
					txtGGMinus.setEnabled(false);
				}
			}
		});

		// Fader speed bar, 0 to 125. A drag never rests at 0, and minus is disabled at 1. The None
		// tab's setProgress(0) passes through because seekFlag is false then.
		seekBarFaders.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				seekFlag = false;

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				seekFlag = true;
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
										  boolean fromUser) {
				// Lifts a dragged 0 to 1 and writes the lifted value to the label, so the label
				// and the bar agree.
				if (progress == 0 && seekFlag) {
					seekBarFaders.setProgress(1);
					progress = 1;
				}
				txtFader.setText(progress + "");

				txtFadersPlus.setEnabled(true);
				txtFadersMinus.setEnabled(true);
				if (Integer.parseInt(txtFader.getText().toString()) == seekBarFaders
						.getMax()) {
					txtFadersPlus.setEnabled(false);
				} else if (Integer.parseInt(txtFader.getText().toString()) == 1) {
					txtFadersMinus.setEnabled(false);
				}
			}
		});

		// Same floor-at-1 rule as the StrobeA bar, for the first-color gap length.
		seekBarGapA.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				seekFlag = false;

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				seekFlag = true;

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
										  boolean fromUser) {
				if (progress == 0 && seekFlag) {
					seekBarGapA.setProgress(1);
					progress = 1;
				}
				txtGapLengthAa.setText(progress + "");

				txtGapPlus.setEnabled(true);
				txtGapMinus.setEnabled(true);
				if (Integer.parseInt(txtGapLengthAa.getText().toString()) == seekBarGapA
						.getMax()) {
					txtGapPlus.setEnabled(false);
				} else if (Integer.parseInt(txtGapLengthAa.getText().toString()) == 1) {
					txtGapMinus.setEnabled(false);
				}
			}
		});

		// The header back button and the system back key both go through onBack, so both paths
		// save the same way.
		imgBack.setOnClickListener(new OnClickListener() {
			 @Override
			public void onClick(View arg0) {
				onBack();

			}
		});
		// Listens for BLE results on the shared receiver. Only result code 3 is handled: it clears
		// the pending-connect flag, closes the connecting dialog and starts a refresh burst if the
		// service exists. Other codes are ignored.
		NotifyResultReceiver mReceiver = ReceiverState.mReceiver;
		mReceiver.setReceiver(new NotifyResultReceiver.Receiver() {
			@Override
			public void onReceiveResult(int resultCode, Bundle resultData) {

				switch (resultCode) {
					case 3:
						isConnectionDiaShowed = false;
						dissmissDialog();
						Toast.makeText(FlashingPatternSettingsActivity.this,"Connected",Toast.LENGTH_SHORT).show();
						if (BluetoothHelper.mBluetoothLeService !=null)
							new HubAsynk(true).execute("");
						break;

					default:
						break;
				}

			}
		});
		// Must run before the burst and the timer below, since both read the loaded record.
		getData();
		// First preview on open, built from the stored record rather than from the UI.
		new HubAsynk(false).execute("");
		myTimer = new Timer();
		// Live updates start 3 s after create and then run every 550 ms. The delay gives the first
		// burst, about 1.9 s, time to finish first.
		myTimer.schedule(timeTask, 3000, 550);

		/** Refresh Click */
		imgRefresh.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (BluetoothHelper.mConnected && BluetoothHelper.isDiscoverdRef) {
					if (BluetoothHelper.batteryCheckingState == 1)
					{
						if (BluetoothHelper.mBluetoothLeService !=null)
						{
							new HubAsynk(true).execute("");
						}
					}

				} else {
					String mDeviceAddress = spRead.getString("hubAddress", "");
					if (!mDeviceAddress.equals("") && BluetoothHelper.mBluetoothLeService != null) {
						if (BluetoothHelper.mBluetoothLeService.mConnectionState == BluetoothHelper.Connecting) {
							showProcessDialog();
						}
						else {
							BluetoothHelper.mBluetoothLeService.connect(mDeviceAddress);
							showProcessDialog();
						}
					}

				}

			}
		});

	}

	/**
	 * Loads the record by the "flashingId" extra (default 0) and copies it into every control. A
	 * record with that id must exist, since its fields are read right away. The first block puts
	 * the position and fader groups into their switched-off look before the stored values override
	 * it.
	 */
	public void getData() {
		/** For nothing selected*/
		txtIsolated.setBackgroundResource(R.drawable.rounded_orange_left);
		txtIsolated.setTextColor(Color.parseColor("#FFFFFF"));
		txtCenter.setTextColor(Color.parseColor("#FDA164"));
		txtAlt.setTextColor(Color.parseColor("#FDA164"));
		txtCenter.setBackgroundResource(0);
		txtAlt.setBackgroundResource(0);

		txtNone.setBackgroundResource(R.drawable.rounded_orange_left);
		seekBarStrobeA.setEnabled(false);
		txtColorRepeatValue.setTextColor(Color.parseColor("#8F8F8F"));
		txtStrobeLengthAa.setTextColor(Color.parseColor("#8F8F8F"));
		txtGapLengthAa.setTextColor(Color.parseColor("#8F8F8F"));
		txtColorRepeatValueF.setTextColor(Color.parseColor("#8F8F8F"));

		// Replaces the drawable set just above with its light variant, so the position group
		// starts in its disabled look.
		txtIsolated.setBackgroundResource(R.drawable.rounded_orange_left_light);
		vwFirstDiveder.setBackgroundResource(R.color.flashing_pattern_setting_color_light);
		vwSecondDiveder.setBackgroundResource(R.color.flashing_pattern_setting_color_light);
		leyPosition.setBackgroundResource(R.drawable.rounded_back_orange_border_light);
		flashingPatternMaster = SQLite
				.select()
				.from(FlashingPatternMaster.class)
				.where(FlashingPatternMaster_Table.fpId
						.is(getIntent().getIntExtra("flashingId", 0)))
				.querySingle();

		imgSettingImage.setImageResource(flashingPatternMaster.getImageName());

		category = flashingPatternMaster.getCategory();
		edtPalleteName.setText(flashingPatternMaster.getName());
		edtPalleteName.setSelection(edtPalleteName.getText().length());
		// Each setProgress also fires that bar's listener, which writes the label and the button
		// states. The explicit setText calls below repeat those labels.
		seekBarStrobe.setProgress(flashingPatternMaster.getStrobeLength());
		seekBarGap.setProgress(flashingPatternMaster.getGapLength());
		seekBarGGap.setProgress(flashingPatternMaster.getGroupGapLength());
		// seekFlag is false here, so a stored 0 stays 0 on the first-color bars instead of being
		// lifted to 1.
		seekBarStrobeA.setProgress(flashingPatternMaster.getFirstColorStrobeLength());
		seekBarGapA.setProgress(flashingPatternMaster.getFirstColorGapLength());
		int progress = flashingPatternMaster.getFaderSpeed();
		if(flashingPatternMaster.getFaderOption() == 2)
		{
			// Stored Morph speeds carry the MORPHLIMIT offset, which is taken off again; a preset's
			// value below it shows as it is. Example: a stored 135 shows as 10, a stored 125 as 0
			// and a stored 250 as 125.
			if (progress >= MORPHLIMIT)
				progress = progress - MORPHLIMIT;
		}
		seekBarFaders.setProgress(progress);
		txtFader.setText(progress+"");
		txtSLength.setText(flashingPatternMaster.getStrobeLength()+"");
		txtGLength.setText(flashingPatternMaster.getGapLength()+"");
		txtGGLength.setText(flashingPatternMaster.getGroupGapLength()+"");

		// A zero stored value leaves the switch off and the counter in the grey look set at the
		// top of this method. A nonzero value switches it on and shows the value in black.
		if(flashingPatternMaster.getColorRepeat() != 0)
		{
			txtColorRepeatValue.setText(flashingPatternMaster.getColorRepeat()+"");
			txtColorRepeatValue.setTextColor(Color.parseColor("#000000"));
			blnColorRepeat = true;
			imgColorSwitch.setImageResource(R.drawable.swtich_on);

		}
		if(flashingPatternMaster.getFirstColorRepeat() != 0)
		{
			txtColorRepeatValueF.setText(flashingPatternMaster.getFirstColorRepeat()+"");
			txtColorRepeatValueF.setTextColor(Color.parseColor("#000000"));
			blnColorRepeatF = true;
			imgColorSwitchF.setImageResource(R.drawable.swtich_on);
		}
		// A nonzero first-color strobe length also enables its bar; zero leaves it disabled, as
		// set in onCreate.
		if(flashingPatternMaster.getFirstColorStrobeLength() != 0)
		{
			txtStrobeLengthAa.setText(flashingPatternMaster.getFirstColorStrobeLength()+"");
			txtStrobeLengthAa.setTextColor(Color.parseColor("#000000"));
			blnStrobeLenth = true;
			imgStrobeLenth.setImageResource(R.drawable.swtich_on);
			seekBarStrobeA.setEnabled(true);

		}
		if(flashingPatternMaster.getFirstColorGapLength() != 0)
		{
			txtGapLengthAa.setText(flashingPatternMaster.getFirstColorGapLength()+"");
			txtGapLengthAa.setTextColor(Color.parseColor("#000000"));
			blnGapLenth = true;
			imgGapLength.setImageResource(R.drawable.swtich_on);
			seekBarGapA.setEnabled(true);
		}
		// A nonzero position switches the group to its active look, then highlights the stored
		// tab. A value outside 1 to 3 keeps the Isolated highlight, with position left at 0 but
		// blnPostion true.
		if(flashingPatternMaster.getFirstColorPosition() != 0)
		{
			txtIsolated.setBackgroundResource(R.drawable.rounded_orange_left);
			txtIsolated.setTextColor(Color.parseColor("#FFFFFF"));
			txtCenter.setTextColor(Color.parseColor("#FF6600"));
			txtAlt.setTextColor(Color.parseColor("#FF6600"));
			txtCenter.setBackgroundResource(0);
			txtAlt.setBackgroundResource(0);
			leyPosition.setBackgroundResource(R.drawable.rounded_back_orange_border);
			vwFirstDiveder.setBackgroundResource(R.color.flashing_pattern_setting_color);
			vwSecondDiveder.setBackgroundResource(R.color.flashing_pattern_setting_color);
			imgPostionSwitch.setImageResource(R.drawable.swtich_on);
			if(flashingPatternMaster.getFirstColorPosition() == 1)
			{
				txtIsolated.setBackgroundResource(R.drawable.rounded_orange_left);
				txtIsolated.setTextColor(Color.parseColor("#FFFFFF"));
				txtCenter.setTextColor(Color.parseColor("#FF6600"));
				txtAlt.setTextColor(Color.parseColor("#FF6600"));
				txtCenter.setBackgroundResource(0);
				txtAlt.setBackgroundResource(0);
				position = 1;

			}
			else if(flashingPatternMaster.getFirstColorPosition() == 2)
			{
				txtCenter.setBackgroundColor(Color.parseColor("#FF6600"));
				txtCenter.setTextColor(Color.parseColor("#FFFFFF"));
				txtIsolated.setTextColor(Color.parseColor("#FF6600"));
				txtAlt.setTextColor(Color.parseColor("#FF6600"));
				txtIsolated.setBackgroundResource(0);
				txtAlt.setBackgroundResource(0);

				position = 2;
			}
			else if(flashingPatternMaster.getFirstColorPosition() == 3)
			{
				txtAlt.setBackgroundResource(R.drawable.rounded_orange_right);
				txtAlt.setTextColor(Color.parseColor("#FFFFFF"));
				txtIsolated.setTextColor(Color.parseColor("#FF6600"));
				txtCenter.setTextColor(Color.parseColor("#FF6600"));
				txtIsolated.setBackgroundResource(0);
				txtCenter.setBackgroundResource(0);

				position = 3;
			}
			blnPostion=true;

		}

		// Sets faderPos and the tab highlight from the stored option. Only None disables the speed
		// bar and greys its label.
		if(flashingPatternMaster.getFaderOption() == 0)
		{
			seekBarFaders.setEnabled(false);
			txtNone.setBackgroundResource(R.drawable.rounded_orange_left);
			txtNone.setTextColor(Color.parseColor("#FFFFFF"));
			txtFade.setTextColor(Color.parseColor("#FF6600"));
			txtMorph.setTextColor(Color.parseColor("#FF6600"));
			txtFade.setBackgroundResource(0);
			txtMorph.setBackgroundResource(0);
			txtFader.setTextColor(Color.parseColor("#8F8F8F"));
			faderPos = 0;
		}
		else if(flashingPatternMaster.getFaderOption() == 1)
		{
			txtFade.setBackgroundColor(Color.parseColor("#FF6600"));
			txtFade.setTextColor(Color.parseColor("#FFFFFF"));
			txtNone.setTextColor(Color.parseColor("#FF6600"));
			txtMorph.setTextColor(Color.parseColor("#FF6600"));
			txtNone.setBackgroundResource(0);
			txtMorph.setBackgroundResource(0);
			txtFader.setTextColor(Color.parseColor("#000000"));
			faderPos = 1;
			// faderPos is already 1 here, so the click reaches onClick but its Fade branch does
			// not run. The loaded speed is kept instead of being reset to 1. Moving this call
			// above the assignment would reset it.
			txtFade.performClick();
		}
		else if(flashingPatternMaster.getFaderOption() ==2)
		{
			txtMorph.setBackgroundResource(R.drawable.rounded_orange_right);
			txtMorph.setTextColor(Color.parseColor("#FFFFFF"));
			txtNone.setTextColor(Color.parseColor("#FF6600"));
			txtFade.setTextColor(Color.parseColor("#FF6600"));
			txtNone.setBackgroundResource(0);
			txtFade.setBackgroundResource(0);
			txtFader.setTextColor(Color.parseColor("#000000"));
			faderPos = 2;
			txtMorph.performLongClick();

		}

		Log.e("option",""+faderPos);
		Log.e("fader speed",""+flashingPatternMaster.getFaderSpeed());
		// Only records with category 1 can be deleted here; every other category hides the Delete
		// row.
		if(category == 1)
		{
			leyDelete.setVisibility(View.VISIBLE);
		}
		else
			leyDelete.setVisibility(View.GONE);


	}

	/**
	 * The plus/minus handlers treat the label text as the value. They change it, adjust the button
	 * states and then push it into the bar; for bars with listeners, that call rewrites the same
	 * label and buttons.
	 */
	@TargetApi(11)
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.leyDelete:
				deleteDialog();
				break;
			case R.id.txtGMinus:
				// Minus at 0 does nothing; otherwise it steps down and disables itself on reaching
				// 0.
				if (Integer.parseInt(txtGLength.getText().toString()) != 0) {
					txtGLength.setText((Integer
							.parseInt(txtGLength.getText().toString()) - 1)
							+ "");
					if(Integer.parseInt(txtGLength.getText().toString()) == 0)
					{
						txtGMinus.setEnabled(false);
					}

					txtGPlus.setEnabled(true);
					seekBarGap.setProgress(Integer.parseInt(txtGLength.getText().toString()));
				}
				break;
			case R.id.txtGPlus:

				// There is no upper check here. The plus button is disabled when the value reaches
				// the bar's max of 255, so no further clicks arrive.
				txtGLength.setText((Integer
						.parseInt(txtGLength.getText().toString()) + 1)
						+ "");
				if(Integer.parseInt(txtGLength.getText().toString()) == seekBarGap.getMax())
				{
					txtGPlus.setEnabled(false);
				}

				txtGMinus.setEnabled(true);
				seekBarGap.setProgress(Integer.parseInt(txtGLength.getText().toString()));
				break;
			case R.id.imgStrobeLenthInfo:
				// The strobe, gap and group-gap info icons all open the same "info_fp_basic"
				// screen.
				Utils.openInfoActivity(this, "info_fp_basic");
				break;
			case R.id.txtSMinus:
				if (Integer.parseInt(txtSLength.getText().toString()) != 0) {
					txtSLength.setText((Integer.parseInt(txtSLength.getText()
							.toString()) - 1) + "");
					if(Integer.parseInt(txtSLength.getText().toString()) == 0)
					{
						txtSMinus.setEnabled(false);
					}

					txtSPlus.setEnabled(true);
					seekBarStrobe.setProgress(Integer.parseInt(txtSLength.getText().toString()));

				}
				break;
			case R.id.txtSPlus:
				txtSLength
						.setText((Integer.parseInt(txtSLength.getText()
								.toString()) + 1) + "");
				if(Integer.parseInt(txtSLength.getText().toString()) == seekBarStrobe.getMax())
				{
					txtSPlus.setEnabled(false);
				}

				txtSMinus.setEnabled(true);
				seekBarStrobe.setProgress(Integer.parseInt(txtSLength.getText().toString()));
				break;

			case R.id.imgGapInfo:
				Utils.openInfoActivity(this, "info_fp_basic");
				break;
			case R.id.imgGGapLengthInfo:
				Utils.openInfoActivity(this, "info_fp_basic");
				break;
			case R.id.txtGGMinus:

				if (Integer.parseInt(txtGGLength.getText().toString()) != 0) {
					txtGGLength.setText((Integer.parseInt(txtGGLength.getText()
							.toString()) - 1) + "");
					if(Integer.parseInt(txtGGLength.getText().toString()) == 0)
					{
						txtGGMinus.setEnabled(false);
					}

					txtGGPlus.setEnabled(true);
					seekBarGGap.setProgress(Integer.parseInt(txtGGLength.getText().toString()));
				}
				break;
			case R.id.txtGGPlus:
				txtGGLength.setText((Integer.parseInt(txtGGLength.getText()
						.toString()) + 1) + "");
				if(Integer.parseInt(txtGGLength.getText().toString()) == seekBarGGap.getMax())
				{
					txtGGPlus.setEnabled(false);
				}

				txtGGMinus.setEnabled(true);
				seekBarGGap.setProgress(Integer.parseInt(txtGGLength.getText().toString()));
				break;
			case R.id.imgFadersInfo:
				Utils.openInfoActivity(this, "info_dank_sticker");
				break;
			// Switching to None resets the speed to 0 and disables the bar. setProgress(0) runs
			// with seekFlag false, so the 0 is kept. Clicking None again while it is active does
			// nothing.
			case R.id.txtNone:
				if (faderPos != 0) {
					txtFader.setText(0 + "");

					txtFadersMinus.setEnabled(false);

					txtFadersPlus.setEnabled(true);

					seekBarFaders.setProgress(0);
					txtFader.setTextColor(Color.parseColor("#8F8F8F"));
					seekBarFaders.setEnabled(false);
					faderPos = 0;
					txtNone.setBackgroundResource(R.drawable.rounded_orange_left);
					txtNone.setTextColor(Color.parseColor("#FFFFFF"));
					txtFade.setTextColor(Color.parseColor("#FF6600"));
					txtMorph.setTextColor(Color.parseColor("#FF6600"));
					txtFade.setBackgroundResource(0);
					txtMorph.setBackgroundResource(0);
				}
				break;
			// Fade forces color repeat on. It becomes 4 only if it was off and otherwise keeps its
			// value: an off repeat (0) becomes 4, while an on repeat of 7 stays 7. The fader speed
			// restarts at 1.
			case R.id.txtFade:
				if (faderPos != 1) {
					if(!blnColorRepeat)
						txtColorRepeatValue.setText("4");
					txtColorRepeatValue.setTextColor(Color.parseColor("#000000"));
					imgColorSwitch.setImageResource(R.drawable.swtich_on);
					blnColorRepeat = true;

					seekBarFaders.setEnabled(true);

					txtFader.setText(1 + "");

					txtFadersPlus.setEnabled(true);

					txtFadersMinus.setEnabled(true);

					seekBarFaders.setProgress(1);
					txtFader.setTextColor(Color.parseColor("#000000"));
					faderPos = 1;
					txtFade.setBackgroundColor(Color.parseColor("#FF6600"));
					txtFade.setTextColor(Color.parseColor("#FFFFFF"));
					txtNone.setTextColor(Color.parseColor("#FF6600"));
					txtMorph.setTextColor(Color.parseColor("#FF6600"));
					txtNone.setBackgroundResource(0);
					txtMorph.setBackgroundResource(0);
				}
				break;
			// Same as Fade, except that faderPos becomes 2. The shown speed of 1 is saved and sent
			// as 1 + 125 = 126.
			case R.id.txtMorph:
				if (faderPos != 2) {
					if(!blnColorRepeat)
						txtColorRepeatValue.setText("4");
					txtColorRepeatValue.setTextColor(Color.parseColor("#000000"));
					imgColorSwitch.setImageResource(R.drawable.swtich_on);
					blnColorRepeat = true;

					seekBarFaders.setEnabled(true);

					txtFader.setText(1 + "");

					txtFadersPlus.setEnabled(true);

					txtFadersMinus.setEnabled(true);

					seekBarFaders.setProgress(1);
					txtFader.setTextColor(Color.parseColor("#000000"));
					faderPos = 2;
					txtMorph.setBackgroundResource(R.drawable.rounded_orange_right);
					txtMorph.setTextColor(Color.parseColor("#FFFFFF"));
					txtNone.setTextColor(Color.parseColor("#FF6600"));
					txtFade.setTextColor(Color.parseColor("#FF6600"));
					txtNone.setBackgroundResource(0);
					txtFade.setBackgroundResource(0);
				}
				break;
			// No effect under None. Minus stops at 1; going from 2 to 1, the setProgress call lets
			// the bar listener disable minus.
			case R.id.txtFadersMinus:

				if (faderPos != 0) {

					if (Integer.parseInt(txtFader.getText().toString()) > 1) {
						txtFader.setText((Integer.parseInt(txtFader.getText()
								.toString()) - 1) + "");
						txtFadersPlus.setEnabled(true);
						seekBarFaders.setProgress(Integer
								.parseInt(txtFader.getText().toString()));
					}
				}
				break;
			// Plus disables itself on reaching the bar max of 125. Under None it does nothing.
			case R.id.txtFadersPlus:
				if (faderPos != 0) {
					txtFader.setText((Integer.parseInt(txtFader.getText()
							.toString()) + 1) + "");
					if(Integer.parseInt(txtFader.getText().toString()) == seekBarFaders.getMax())
					{
						txtFadersPlus.setEnabled(false);
					}
					txtFadersMinus.setEnabled(true);
					seekBarFaders.setProgress(Integer.parseInt(txtFader.getText().toString()));
				}
				break;
			// Turning the switch off writes 0, which is what gets saved and sent. Turning it on
			// starts at 1, not at any earlier value.
			case R.id.imgColorSwitch:
				if (blnColorRepeat) {
					txtColorRepeatValue.setText(0 + "");
					txtColorRepeatValue.setTextColor(Color.parseColor("#8F8F8F"));
					imgColorSwitch.setImageResource(R.drawable.swtich_off);
					blnColorRepeat = false;

				} else {

					txtColorRepeatValue.setText(1 + "");
					txtColorRepeatValue.setTextColor(Color.parseColor("#000000"));
					imgColorSwitch.setImageResource(R.drawable.swtich_on);
					blnColorRepeat = true;

				}

				break;
			case R.id.imgColorRepeatInfo:
				Utils.openInfoActivity(this, "info_fp_color_repeat");
				break;
			// Only while the switch is on; the value never goes below 1 from this button.
			case R.id.txtCRMinus:
				if (blnColorRepeat) {
					if (Integer.parseInt(txtColorRepeatValue.getText()
							.toString()) > 1) {

						txtColorRepeatValue.setText((Integer
								.parseInt(txtColorRepeatValue.getText()
										.toString()) - 1) + "");
						txtCRPlus.setEnabled(true);
					}

				}
				break;
			// Only while the switch is on. Plus disables itself on reaching 255.
			case R.id.txtCRPlus:
				if (blnColorRepeat) {

					txtColorRepeatValue.setText((Integer
							.parseInt(txtColorRepeatValue.getText().toString()) + 1)
							+ "");
					if(Integer.parseInt(txtColorRepeatValue.getText().toString()) == colorRepeaterMax)
					{
						txtCRPlus.setEnabled(false);
					}

					txtCRMinus.setEnabled(true);
				}
				break;

			case R.id.imgColorPropertyInfo:
				Utils.openInfoActivity(this, "info_fp_first");
				break;
			// Off sets the bar to 0 and its listener writes "0" to the label, which is the value
			// saved and sent. On restarts at 1 and enables the bar.
			case R.id.imgStrobeLenth:
				if (blnStrobeLenth) {
					txtStrobeLengthAa.setTextColor(Color.parseColor("#8F8F8F"));
					seekBarStrobeA.setProgress(0);
					seekBarStrobeA.setEnabled(false);
					imgStrobeLenth.setImageResource(R.drawable.swtich_off);
					blnStrobeLenth = false;
				} else {

					txtStrobeLengthAa.setTextColor(Color.parseColor("#000000"));
					seekBarStrobeA.setProgress(1);
					seekBarStrobeA.setEnabled(true);
					imgStrobeLenth.setImageResource(R.drawable.swtich_on);
					blnStrobeLenth = true;

				}
				break;
			// Example: from 2, the label becomes 1, which is not 0, so minus is not disabled here.
			// The setProgress(1) call then lets the bar listener disable minus at 1, so presses
			// stop at 1.
			case R.id.txtStrobeMinus:
				if (blnStrobeLenth) {
					if (Integer.parseInt(txtStrobeLengthAa.getText().toString()) != 0) {
						txtStrobeLengthAa.setText((Integer.parseInt(txtStrobeLengthAa.getText()
								.toString()) - 1) + "");

						if(Integer.parseInt(txtStrobeLengthAa.getText().toString()) == 0)
						{
							txtStrobeMinus.setEnabled(false);
						}

						txtStrobePlus.setEnabled(true);
						seekBarStrobeA.setProgress(Integer.parseInt(txtStrobeLengthAa.getText().toString()));
					}

				}
				break;
			// Only while the switch is on; plus disables itself on reaching 255.
			case R.id.txtStrobePlus:
				if (blnStrobeLenth) {
					txtStrobeLengthAa.setText((Integer.parseInt(txtStrobeLengthAa
							.getText().toString()) + 1)
							+ "");
					if(Integer.parseInt(txtStrobeLengthAa.getText().toString()) == seekBarStrobeA.getMax())
					{
						txtStrobePlus.setEnabled(false);
					}

					txtStrobeMinus.setEnabled(true);
					seekBarStrobeA.setProgress(Integer.parseInt(txtStrobeLengthAa.getText().toString()));
				}
				break;
			// Same on/off handling as the strobe switch, for the first-color gap: 0 and disabled
			// when off, 1 and enabled when on.
			case R.id.imgGapLength:
				if (blnGapLenth) {
					seekBarGapA.setProgress(0);
					txtGapLengthAa.setTextColor(Color.parseColor("#8F8F8F"));
					seekBarGapA.setEnabled(false);
					imgGapLength.setImageResource(R.drawable.swtich_off);
					blnGapLenth= false;
				} else {

					txtGapLengthAa.setTextColor(Color.parseColor("#000000"));
					seekBarGapA.setProgress(1);
					seekBarGapA.setEnabled(true);
					imgGapLength.setImageResource(R.drawable.swtich_on);
					blnGapLenth= true;

				}
				break;
			// Same stepping as the first-color strobe minus; the bar listener stops presses at 1.
			case R.id.txtGapMinus:
				if (blnGapLenth) {
					if (Integer.parseInt(txtGapLengthAa.getText().toString()) != 0) {
						txtGapLengthAa.setText((Integer.parseInt(txtGapLengthAa.getText()
								.toString()) - 1) + "");

						if(Integer.parseInt(txtGapLengthAa.getText().toString()) == 0)
						{
							txtGapMinus.setEnabled(false);
						}

						txtGapPlus.setEnabled(true);
						seekBarGapA.setProgress(Integer.parseInt(txtGapLengthAa.getText().toString()));
					}

				}
				break;
			// Only while the switch is on; plus disables itself on reaching 255.
			case R.id.txtGapPlus:
				if (blnGapLenth) {
					txtGapLengthAa.setText((Integer.parseInt(txtGapLengthAa
							.getText().toString()) + 1)
							+ "");
					if(Integer.parseInt(txtGapLengthAa.getText().toString()) == seekBarGapA.getMax())
					{
						txtGapPlus.setEnabled(false);
					}

					txtGapMinus.setEnabled(true);
					seekBarGapA.setProgress(Integer.parseInt(txtGapLengthAa.getText().toString()));
				}
				break;
			// First-color repeat switch: off writes 0, on restarts at 1.
			case R.id.imgColorSwitchF:
				if (blnColorRepeatF) {
					txtColorRepeatValueF.setText(0 + "");
					txtColorRepeatValueF.setTextColor(Color.parseColor("#8F8F8F"));
					imgColorSwitchF.setImageResource(R.drawable.swtich_off);
					blnColorRepeatF = false;

				} else {

					txtColorRepeatValueF.setText(1 + "");
					txtColorRepeatValueF.setTextColor(Color.parseColor("#000000"));
					imgColorSwitchF.setImageResource(R.drawable.swtich_on);
					blnColorRepeatF = true;

				}
				break;
			// Only while the switch is on; the value never goes below 1 from this button.
			case R.id.txtCRMinusF:
				Log.e("minus", txtColorRepeatValueF.getText().toString());
				if (blnColorRepeatF) {
					if (Integer.parseInt(txtColorRepeatValueF.getText()
							.toString()) > 1) {

						txtColorRepeatValueF.setText((Integer
								.parseInt(txtColorRepeatValueF.getText()
										.toString()) - 1) + "");
						txtCRPlusF.setEnabled(true);
					}

				}
				break;
			// Only while the switch is on; plus disables itself on reaching 255.
			case R.id.txtCRPlusF:
				if (blnColorRepeatF) {

					txtColorRepeatValueF.setText((Integer
							.parseInt(txtColorRepeatValueF.getText().toString()) + 1)
							+ "");
					if(Integer.parseInt(txtColorRepeatValueF.getText().toString()) == colorRepeaterMax)
					{
						txtCRPlusF.setEnabled(false);
					}

					txtCRMinusF.setEnabled(true);
				}
				break;
			// Off returns the group to its light look and sets position to 0. On restores the
			// active look and always selects Isolated, with position 1, whatever tab was chosen
			// before.
			case R.id.imgPostionSwitch:
				if (blnPostion) {
					txtIsolated.setBackgroundResource(R.drawable.rounded_orange_left_light);
					txtIsolated.setTextColor(Color.parseColor("#FFFFFF"));
					txtCenter.setTextColor(Color.parseColor("#FDA164"));
					txtAlt.setTextColor(Color.parseColor("#FDA164"));
					txtCenter.setBackgroundResource(0);
					txtAlt.setBackgroundResource(0);

					leyPosition.setBackgroundResource(R.drawable.rounded_back_orange_border_light);
					vwFirstDiveder.setBackgroundResource(R.color.flashing_pattern_setting_color_light);
					vwSecondDiveder.setBackgroundResource(R.color.flashing_pattern_setting_color_light);
					imgPostionSwitch.setImageResource(R.drawable.swtich_off);
					position = 0;
					blnPostion = false;

				} else {
					txtIsolated.setBackgroundResource(R.drawable.rounded_orange_left);
					txtIsolated.setTextColor(Color.parseColor("#FFFFFF"));
					txtCenter.setTextColor(Color.parseColor("#FF6600"));
					txtAlt.setTextColor(Color.parseColor("#FF6600"));
					txtCenter.setBackgroundResource(0);
					txtAlt.setBackgroundResource(0);

					leyPosition.setBackgroundResource(R.drawable.rounded_back_orange_border);
					vwFirstDiveder.setBackgroundResource(R.color.flashing_pattern_setting_color);
					vwSecondDiveder.setBackgroundResource(R.color.flashing_pattern_setting_color);
					imgPostionSwitch.setImageResource(R.drawable.swtich_on);
					blnPostion = true;
					position =1;

				}
				break;
			// The three tabs only act while the position switch is on; otherwise clicks leave
			// position at 0.
			case R.id.txtIsolated:
				if (blnPostion) {
					position =1;
					txtIsolated.setBackgroundResource(R.drawable.rounded_orange_left);
					txtIsolated.setTextColor(Color.parseColor("#FFFFFF"));
					txtCenter.setTextColor(Color.parseColor("#FF6600"));
					txtAlt.setTextColor(Color.parseColor("#FF6600"));
					txtCenter.setBackgroundResource(0);
					txtAlt.setBackgroundResource(0);
				}
				break;
			case R.id.txtCenter:
				if (blnPostion) {
					position =2;
					txtCenter.setBackgroundColor(Color.parseColor("#FF6600"));
					txtCenter.setTextColor(Color.parseColor("#FFFFFF"));
					txtIsolated.setTextColor(Color.parseColor("#FF6600"));
					txtAlt.setTextColor(Color.parseColor("#FF6600"));
					txtIsolated.setBackgroundResource(0);
					txtAlt.setBackgroundResource(0);
				}
				break;
			case R.id.txtAlt:
				if (blnPostion) {
					position =3;
					txtAlt.setBackgroundResource(R.drawable.rounded_orange_right);
					txtAlt.setTextColor(Color.parseColor("#FFFFFF"));
					txtIsolated.setTextColor(Color.parseColor("#FF6600"));
					txtCenter.setTextColor(Color.parseColor("#FF6600"));
					txtIsolated.setBackgroundResource(0);
					txtCenter.setBackgroundResource(0);
				}
				break;
			// Opens a save-as dialog prefilled with the current name. OK starts enabled, and the
			// text watcher then enables it only while the field is non-empty.
			case R.id.leySaveas:
				final Dialog dialog = new Dialog(this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.activity_dialog_saveas_flashing_pattern);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
				dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT);

				TextView tvTitle = (TextView) dialog
						.findViewById(R.id.txtHeaderDialog);
				tvTitle.setTypeface(FontsStyle.getRegulor(this));

				TextView tvTitleDiscription = (TextView) dialog
						.findViewById(R.id.txtDiscriptionDialog);
				tvTitleDiscription.setTypeface(FontsStyle.getRegulor(this));

				TextView tvCancel = (TextView) dialog
						.findViewById(R.id.txtCancel);
				tvCancel.setTypeface(FontsStyle.getBold(this));
				final TextView tvOk = (TextView) dialog.findViewById(R.id.txtOk);
				tvOk.setTypeface(FontsStyle.getBold(this));
				tvOk.setTextColor(Color.parseColor("#808080"));

				final EditText edtPalette = (EditText) dialog.findViewById(R.id.edtPalleteName);
				edtPalette.setTypeface(FontsStyle.getRegulor(this));
				edtPalette.setText(edtPalleteName.getText().toString());

				tvOk.setTextColor(Color.parseColor("#1081FB"));
				tvOk.setEnabled(true);
				edtPalette.addTextChangedListener(new TextWatcher() {
					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
						if(edtPalette.getText().toString().length() > 0)
						{
							tvOk.setTextColor(Color.parseColor("#1081FB"));
							tvOk.setEnabled(true);
						}
						else
						{
							tvOk.setTextColor(Color.parseColor("#808080"));
							tvOk.setEnabled(false);

						}
					}
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					}
					@Override
					public void afterTextChanged(Editable s) {
					}
				});
				tvCancel.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				// Copies every control into the record with category 1 and the dialog's name, then
				// calls insert() rather than the save() that onBack uses. It then leaves the
				// screen.
				tvOk.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {

						flashingPatternMaster.setCategory(1);
						flashingPatternMaster.setName(edtPalette.getText().toString());
						flashingPatternMaster.setStrobeLength(seekBarStrobe.getProgress());
						flashingPatternMaster.setGapLength(seekBarGap.getProgress());
						flashingPatternMaster.setGroupGapLength(seekBarGGap.getProgress());
						flashingPatternMaster.setColorRepeat(Integer.parseInt(txtColorRepeatValue.getText().toString()));
						flashingPatternMaster.setFirstColorRepeat(Integer.parseInt(txtColorRepeatValueF.getText().toString()));
						flashingPatternMaster.setFirstColorStrobeLength(Integer.parseInt(txtStrobeLengthAa.getText().toString()));
						flashingPatternMaster.setFirstColorGapLength(Integer.parseInt(txtGapLengthAa.getText().toString()));
						flashingPatternMaster.setFirstColorPosition(position);
						// Reads the shown speed; under Morph the line below adds the offset back
						// before storing.
						int progress = Integer.parseInt(txtFader.getText().toString().trim());
						// Re-applies the Morph offset so getData can strip it again on the next
						// load.
						if(faderPos == 2)
							progress = progress+MORPHLIMIT;
						flashingPatternMaster.setFaderSpeed(progress);
						flashingPatternMaster.setFaderOption(faderPos);
						flashingPatternMaster.insert();
						dialog.dismiss();
						Utils.BackActivity(FlashingPatternSettingsActivity.this);
					}
				});
				if (this != null) {
					dialog.show();
				}
				break;
			default:
				break;
		}
	}
	/**
	 * Replaces the default back behaviour so that back goes through onBack.
	 */
	@Override
	public void onBackPressed() {
		onBack();

	}
		/**
		 * Category 0 records are left unchanged on the way back. Any other category gets every
		 * control written to the record, with a blank name saved as "Unnamed", and save() called
		 * before leaving.
		 */
		void onBack()
		{
			if(category == 0)
			{
				Utils.BackActivity(FlashingPatternSettingsActivity.this);
			}
			else {
				String pname;
				if (edtPalleteName.getText().toString().trim().length() == 0)
					pname = "Unnamed";
				else {
					pname = edtPalleteName.getText().toString().trim();
				}
				category = flashingPatternMaster.getCategory();
				flashingPatternMaster.setName(pname);
				flashingPatternMaster.setStrobeLength(seekBarStrobe.getProgress());
				flashingPatternMaster.setGapLength(seekBarGap.getProgress());
				flashingPatternMaster.setGroupGapLength(seekBarGGap.getProgress());
				flashingPatternMaster.setColorRepeat(Integer.parseInt(txtColorRepeatValue.getText().toString()));
				flashingPatternMaster.setFirstColorRepeat(Integer.parseInt(txtColorRepeatValueF.getText().toString()));
				flashingPatternMaster.setFirstColorStrobeLength(Integer.parseInt(txtStrobeLengthAa.getText().toString()));
				flashingPatternMaster.setFirstColorGapLength(Integer.parseInt(txtGapLengthAa.getText().toString()));
				flashingPatternMaster.setFirstColorPosition(position);
				// Example: Morph with a shown speed of 10 is stored as 135, which getData turns
				// back into 10 on the next load.
				int progress = Integer.parseInt(txtFader.getText().toString().trim());
				if(faderPos ==2)
					progress = progress + MORPHLIMIT;
				flashingPatternMaster.setFaderSpeed(progress);
				flashingPatternMaster.setFaderOption(faderPos);
				flashingPatternMaster.save();

				Utils.BackActivity(FlashingPatternSettingsActivity.this);

			}
		}
		/**
		 * Confirmation dialog: No just closes it, and Yes deletes the loaded record and leaves the
		 * screen.
		 */
		void deleteDialog() {
			final Dialog dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.activity_dialog_yes_no);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
			dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);

			TextView tvTitle = (TextView) dialog
					.findViewById(R.id.txtHeaderDialog);
			tvTitle.setTypeface(FontsStyle.getBold(this));
			tvTitle.setText("Confirm Delete");

			TextView tvTitleDiscription = (TextView) dialog
					.findViewById(R.id.txtDiscriptionDialog);
			tvTitleDiscription.setTypeface(FontsStyle.getRegulor(this));
			tvTitleDiscription
					.setText("Are you sure you want to delete this flashing pattern?");

			TextView tvNo = (TextView) dialog.findViewById(R.id.txtNo);
			tvNo.setTypeface(FontsStyle.getBold(this));
			TextView tvYes = (TextView) dialog.findViewById(R.id.txtYes);
			tvYes.setTypeface(FontsStyle.getBold(this));

			tvNo.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();

				}
			});
			tvYes.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					flashingPatternMaster.delete();
					dialog.dismiss();
					Utils.BackActivity(FlashingPatternSettingsActivity.this);
				}
			});

			if (this != null) {
				dialog.show();
			}
		}
	/**
	 * Packets of the current burst. It is cleared at the start of each GenerateFPData call and
	 * read by index from the burst timer.
	 */
	ArrayList<String> payload = new ArrayList<String>();
	/**
	 * Builds the full preview sequence: pattern settings, mode settings, three color blocks,
	 * display mode and run mode. It then sends them to the hub one per tick. With isRefresh true the
	 * pattern packet comes from current UI values (refresh); with false it comes from the stored
	 * record (first load).
	 */
	public  void GenerateFPData(boolean isRefresh) {
		payload.clear();

		// These record values feed only the stored-record path. The stored fader speed already
		// includes the Morph offset, matching what dynamicData adds for the UI path.
		int strobeLength=flashingPatternMaster.getStrobeLength();
		int gapLength=flashingPatternMaster.getGapLength();
		int brightnessSpeed=flashingPatternMaster.getBrightnessSpeed();
		int groupGapLength=flashingPatternMaster.getGroupGapLength();
		int colorRepeat=flashingPatternMaster.getColorRepeat();
		int faderValue=flashingPatternMaster.getFaderSpeed();
		int groupRepeat=flashingPatternMaster.getGroupRepeat();
		int groupingNo=flashingPatternMaster.getGroupingNumber();
		int firstColorStrobeLength=flashingPatternMaster.getFirstColorStrobeLength();
		int firstColorGapLength=flashingPatternMaster.getFirstColorGapLength();
		int firstColorRepeat=flashingPatternMaster.getFirstColorRepeat();
		int firstColorPosition=flashingPatternMaster.getFirstColorPosition();
		int rampTargetLength=flashingPatternMaster.getRampTargetLength();
		int gapUpDown=flashingPatternMaster.getGapUpDown();

		if(isRefresh)
		{
			packet = dynamicData();

		}

		else
		{
			packet=syncManager.writeFlashingPatternSettings(255,strobeLength, gapLength, groupGapLength,brightnessSpeed,faderValue,colorRepeat,groupRepeat,groupingNo,firstColorStrobeLength,firstColorGapLength,firstColorRepeat,firstColorPosition,rampTargetLength,gapUpDown).getPacket();
		}
		payload.add(packet);

		// Preview commands: mode settings, three color blocks, display mode and run mode

		packet = syncManager.writeModeSettings(0, 3, 255, 0, 0, 1, 0, 0, 0, 0).getPacket();
		// The mode, block, display and run packets use fixed arguments, so only the first packet
		// changes between bursts.
		payload.add(packet);

		// Each of blocks 1, 2 and 3 gets 255 in a different one of the third to fifth arguments,
		// with the rest 0.
		packet = syncManager.writeBlockSettings(0, 1, 255, 0, 0, 0, 1).getPacket();
		payload.add(packet);

		packet = syncManager.writeBlockSettings(0, 2, 0, 255, 0, 0, 1).getPacket();
		payload.add(packet);

		packet = syncManager.writeBlockSettings(0, 3, 0, 0, 255, 0, 1).getPacket();
		payload.add(packet);

		packet = syncManager.changeDisplayMode(0,1).getPacket();
		payload.add(packet);

		packet = syncManager.changeRunMode(1,0,0).getPacket();
		payload.add(packet);

		// With no connected, discovered hub the payload is built but not sent. A later connect
		// result starts a new refresh burst.
		if (BluetoothHelper.mConnected && BluetoothHelper.isDiscoverdRef) {

			// Pauses live updates and battery checks so that no other packet interleaves with the
			// burst; onFinish restores both.
			BluetoothHelper.batteryCheckingState = 0;
			isLiveUpdating = false;

			// One packet is sent per 200 ms tick
			millisInFuture = (payload.size() + 2) * 200 + 100;
			payloadIndex = 0;
			// With seven packets the window is (7 + 2) * 200 + 100 = 1900 ms. The tick at elapsed
			// 0 fails the 100 ms test; ticks near 200, 400 up to 1400 send packets 0 to 6.
			new CountDownTimer(millisInFuture, 200) {

				public void onTick(long millisUntilFinished) {

					if (millisInFuture - millisUntilFinished >= 100) {
						// The window is longer than the list, so later ticks only advance
						// payloadIndex without sending.
						if (payloadIndex < payload.size()) {

							sendDataToHub(payload.get(payloadIndex));

						}
						payloadIndex++;
					}

				}

				// Sets live updating back on even if onPause cleared it during the burst.
				public void onFinish() {
					isLiveUpdating = true;
					BluetoothHelper.batteryCheckingState = 1;
				}
			}.start();
		}

	}
	/**
	 * Writes one packet to the glove command characteristic of the glove command service. It does
	 * nothing when the BLE service is null; connection state is checked only by the callers.
	 */
	public void sendDataToHub(String packet) {
		if (BluetoothHelper.mBluetoothLeService != null) {
			BluetoothHelper.mBluetoothLeService.writeCustomCharacteristic(
					SyncManager.gloveCommandService,
					SyncManager.gloveCommand, packet);
		}
	}
	/**
	 * Builds the pattern packet from the current controls. The record supplies the values that
	 * have no control here: brightness speed, group repeat, grouping number, ramp target length
	 * and gap up/down. Under Morph the shown speed gets the offset, so 10 becomes 135. It also
	 * leaves the result in the packet field. Each label must hold an integer, since parseInt
	 * throws otherwise.
	 */
	public String dynamicData() {
		int strobeLength = seekBarStrobe.getProgress();
		int gapLength = seekBarGap.getProgress();
		int brightnessSpeed = flashingPatternMaster.getBrightnessSpeed();
		int groupGapLength = seekBarGGap.getProgress();
		int colorRepeat = Integer.parseInt(txtColorRepeatValue.getText().toString());
		int faderValue = Integer.parseInt(txtFader.getText().toString());
		if(faderPos==2)
		{
			faderValue =faderValue + MORPHLIMIT;
		}
		int groupRepeat = flashingPatternMaster.getGroupRepeat();
		int groupingNo = flashingPatternMaster.getGroupingNumber();
		int firstColorStrobeLength = Integer.parseInt(txtStrobeLengthAa.getText().toString());
		int firstColorGapLength = Integer.parseInt(txtGapLengthAa.getText().toString());
		int firstColorRepeat = Integer.parseInt(txtColorRepeatValueF.getText().toString());
		int firstColorPosition = position;
		int rampTargetLength = flashingPatternMaster.getRampTargetLength();
		int gapUpDown = flashingPatternMaster.getGapUpDown();

		packet = syncManager.writeFlashingPatternSettings(255,strobeLength,
				gapLength, groupGapLength, brightnessSpeed,
				faderValue, colorRepeat, groupRepeat, groupingNo,
				firstColorStrobeLength, firstColorGapLength,
				firstColorRepeat, firstColorPosition, rampTargetLength, gapUpDown).getPacket();


		return packet;
	}

	/**
	 * Stops live sends while the screen is not in front. The static flag is cleared for every
	 * instance.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		isLiveUpdating = false;
	}

	/**
	 * Re-enables live sends; timeTask still needs a connected, discovered hub before it posts.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		isLiveUpdating = true;
	}

	/**
	 * Stops the 550 ms timer so timeTask no longer posts to this destroyed activity's handler.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		myTimer.cancel();
		myTimer.purge();
	}

	/**
	 * Shows the connecting dialog and arms a 20 s timeout. When it fires, the timeout closes the
	 * dialog and shows "Can not find Hub." unless a connect result has cleared the flag first.
	 * Each call replaces the dialog field.
	 */
	public void showProcessDialog() {
		final String msg = "Connecting...";
		isConnectionDiaShowed = true;
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				dissmissDialog();
				if (isConnectionDiaShowed) {
					isConnectionDiaShowed = false;
					Toast.makeText(FlashingPatternSettingsActivity.this,"Can not find Hub.",Toast.LENGTH_SHORT).show();
				}

			}
		}, 20000);

		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.activity_dialog_process);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		GifImageView target = (GifImageView) dialog
				.findViewById(R.id.daimajia_slider_image);
		// If the loading GIF cannot be decoded, the stack trace is printed and the dialog shows
		// without the animation.
		try {
			GifDrawable gifFromResource = new GifDrawable(
					this.getResources(), R.drawable.loading);
			target.setImageDrawable(gifFromResource);

		} catch (Exception e) {
			e.printStackTrace();
		}

		TextView tvMsg = (TextView) dialog.findViewById(R.id.txtMsg);
		tvMsg.setTypeface(FontsStyle.getRegulor(this));
		tvMsg.setText(msg);

		TextView tvCancel = (TextView) dialog.findViewById(R.id.txtCancel);
		tvCancel.setTypeface(FontsStyle.getBold(this));

		tvCancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}
		});

		if (this != null) {
			dialog.show();
		}

	}

	/**
	 * doInBackground only posts message 1 or 2 to hubHandler from a worker thread. GenerateFPData
	 * therefore runs on the main thread, where its views and CountDownTimer work.
	 */
	private class HubAsynk extends AsyncTask<String, Void, String> implements Runnable {
		boolean isRefresh;

		public HubAsynk(boolean isrefresh) {
			isRefresh = isrefresh;
		}

		@Override
		protected String doInBackground(String... arg0) {
			run();

			return null;
		}

		@Override
		public void run() {
			// isRefresh picks the UI-based packet (1) or the stored-record packet (2) for the
			// first slot of the burst.
			if (isRefresh) {
				hubHandler.sendEmptyMessage(1);
			} else {
				hubHandler.sendEmptyMessage(2);
			}
		}
	}

}
