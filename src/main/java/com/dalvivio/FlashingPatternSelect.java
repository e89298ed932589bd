/*
 * A screen for picking a flashing pattern from three grids: the user's custom patterns, a fixed
 * "most popular" subset and the full classic list, all read from the local database. The three
 * selection lists and the shared `pos`/`lastSelected` pair keep at most one pattern selected
 * across the grids, and the one given by the `flashingPtternid` intent extra starts selected. When
 * opened for a mode (`isForMode`), a tap clears `isSended`. A 550 ms timer then posts to
 * `mHandler`, which builds the pattern data for the Bluetooth hub through `ModeHubManager`.
 * Otherwise the Next button opens the pattern editor. Back returns the selected pattern id to the
 * caller.
 */
package com.dalvivio;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvivio.bluetoothlegatt.NotifyResultReceiver;
import com.dalvivio.bluetoothlegatt.ReceiverState;
import com.dalvivio.datastorage.database.FlashingPatternMaster;
import com.dalvivio.datastorage.database.FlashingPatternMaster_Table;
import com.dalvivio.datastorage.database.GloveSetFlashingPatternMaster;
import com.dalvivio.datastorage.database.GloveSetModesMaster;
import com.dalvivio.datastorage.database.GloveSetSequenceColorModeMaster;
import com.dalvivio.datastorage.database.ModesMaster;
import com.dalvivio.datastorage.database.SequenceColorModeMaster;
import com.dalvivio.hubController.ModeHubManager;
import com.dalvivio.utility.BluetoothHelper;
import com.dalvivio.utility.FontsStyle;
import com.dalvivio.utility.Utils;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class FlashingPatternSelect extends Activity {

	public static String TAG="FlashingPattern select";

	/**
	 * One adapter per grid; each reads the matching data list and selection list at bind time, so
	 * clearing a selection list only shows once its adapter is notified.
	 */
	CustomFlashinPatterSelectAdapter customFlashinPatterAdapter; 
	MostPopulorFlashinPatterSelectAdapter mostPopulorFlashinPatterAdapter;
	FlashinPatterSelectAdapter flashinPatterAdapter; 
	
	/**
	 * Query results for the three grids; the index of a row here matches the index of its flag in
	 * the matching selection list.
	 */
	List<FlashingPatternMaster> mostPopulorData;
	List<FlashingPatternMaster> classicData;
	List<FlashingPatternMaster> customData;
	RecyclerView grdFlashingPattern;
	RecyclerView grdCustomFlashingPattern;
	RecyclerView grdMostPopulorFlashingPattern;

	TextView txtHeader;
	ImageButton imgBack;
	ImageButton imgRefresh;
	TextView txtheader_MostPopular;
	TextView txtheader_mycustom;
	TextView txtheader_classic;
	TextView txtheader_selectbase;

	Button btnNext;

	/**
	 * Parallel selection flags, one per row of classicData, customData and mostPopulorData. The
	 * tap handlers keep at most one true entry across all three lists.
	 */
	ArrayList<Boolean> isSelected;
	ArrayList<Boolean> isSelectedCustom;
	ArrayList<Boolean> isSelectedMostPopulor;
	/**
	 * Starts as the intent's pattern id and is overwritten with the fpId of each tapped pattern.
	 */
	int flashingPtternid ;

	private GloveSetModesMaster modesMasterGlove;

	private ModesMaster modesMaster;

	private ArrayList<SequenceColorModeMaster> tempSeColorMode;

	private ArrayList<GloveSetSequenceColorModeMaster> tempGloveSeColorMode;

	ModeHubManager modeHubManager ;

	/**
	 * Which grid holds the current selection: 0 custom, 1 classic, 2 most popular, -1 none yet.
	 * The send paths use it with `pos` to pick the list to read.
	 */
	int lastSelected = -1;
	int lastCode = -1;
	boolean isForMode = false;
	/**
	 * Chooses between the plain mode types (ModesMaster, SequenceColorModeMaster) and the
	 * glove-set types for both the intent extras and the hub data calls.
	 */
	boolean isEditMode;
	private Timer myTimer;
	/**
	 * False means a send to the hub is pending. It starts true, so nothing is sent until a pattern
	 * is tapped in mode flow or the hub reports a connection.
	 */
	boolean isSended = true;
	/**
	 * Row index inside the list named by lastSelected; -1 until a row is preselected or tapped.
	 */
	int pos;
	SharedPreferences spRead;

	/**
	 * Runs on the Timer's own thread every 550 ms and only posts a message, leaving the hub data
	 * work to mHandler.
	 */
	TimerTask timeTask = new TimerTask() {
		@Override
		public void run() {
			// Sends only while the battery-check state is 1 and a send is pending; otherwise the
			// pending flag stays false and a later tick retries.
			if(BluetoothHelper.batteryCheckingState==1) {
				if(!isSended){
					// The flag is set back before posting so one tap or reconnect yields a single
					// send, not one per tick.
					isSended= true;
					if(BluetoothHelper.mBluetoothLeService!=null) {
						mHandler.sendMessage(mHandler.obtainMessage());
					}
				}
			}
		}
	};

	/**
	 * Created while the activity is being constructed, so it is bound to that thread's Looper and
	 * handleMessage runs there, not on the Timer thread.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
				 // A fresh manager per send. Motion parameters go in before the pattern data. With
				 // lastSelected at -1 only the motion parameters are set.
				 modeHubManager = new ModeHubManager();
				 if (isEditMode)
				 {
					 modeHubManager.setMotionParams(modesMaster);

					 if (lastSelected == 0) {
						 modeHubManager.generateData(customData.get(pos), tempSeColorMode);
					 } else if (lastSelected == 1) {
						 modeHubManager.generateData(classicData.get(pos), tempSeColorMode);
					 } else if (lastSelected == 2) {
						 modeHubManager.generateData(mostPopulorData.get(pos), tempSeColorMode);
					 }
				 }
				 else
				 {
					 // The glove-set path converts the chosen FlashingPatternMaster with
					 // copyFpToGFp, because generateDataGloveSet takes the glove-set type.
					 modeHubManager.setMotionParamsGloveSet(modesMasterGlove);

					 if (lastSelected == 0) {
						 modeHubManager.generateDataGloveSet(copyFpToGFp(customData.get(pos)), tempGloveSeColorMode);
					 } else if (lastSelected == 1) {
						 modeHubManager.generateDataGloveSet(copyFpToGFp(classicData.get(pos)), tempGloveSeColorMode);
					 } else if (lastSelected == 2) {
						 modeHubManager.generateDataGloveSet(copyFpToGFp(mostPopulorData.get(pos)), tempGloveSeColorMode);
					 }
				 }
		}
	};

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flashing_patterns_select);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		// Must be -1 before the fill methods run, since each one only preselects a row while pos
		// is still -1.
		pos = -1;
		isForMode = getIntent().getBooleanExtra("isForMode", false);
		isEditMode = getIntent().getBooleanExtra("isEditMode", false);
		 spRead = PreferenceManager.getDefaultSharedPreferences(this);
		// Both branches read the same extra keys, "colorSet" and "modeMaster", but cast them to
		// different types, so the caller must send the types that match isEditMode.
		if(isEditMode)
		{
			tempSeColorMode = (ArrayList<SequenceColorModeMaster>) getIntent().getSerializableExtra("colorSet");
			modesMaster = (ModesMaster) getIntent().getSerializableExtra("modeMaster");
		}
		else
		{
			tempGloveSeColorMode = (ArrayList<GloveSetSequenceColorModeMaster>) getIntent().getSerializableExtra("colorSet");
			modesMasterGlove = (GloveSetModesMaster) getIntent().getSerializableExtra("modeMaster");
		}
		
		// init must run first because the fill methods use views it looks up. The fill order
		// (custom, most popular, classic) decides which grid gets a preselected id that appears in
		// more than one list.
		init();
		fillCustomFlashingPattern();
		fillMostPopularFlashingPatterns();
		fillClassicFlashingPattern();
		// Result code 3 is handled as "connected": it closes the connecting dialog, clears the
		// timeout flag and marks a send as pending so the next timer tick pushes the current
		// pattern.
		ReceiverState.mReceiver.setReceiver(new NotifyResultReceiver.Receiver() {
			@Override
			public void onReceiveResult(int resultCode, Bundle resultData) {
				switch (resultCode) {
				case 3:
					Toast.makeText(FlashingPatternSelect.this, "Connected", Toast.LENGTH_SHORT).show();
					isConnectionDiaShowed =false;
					dissmissDialog();
						isSended = false;
					break;
				default:
					break;
				}
			}
		});
		
		// First run is immediate, then every 550 ms until onDestroy cancels the timer.
		myTimer = new Timer();
		myTimer.schedule(timeTask, 0, 550);
		
	}
	/**
	 * Builds a new GloveSetFlashingPatternMaster from a FlashingPatternMaster by copying its
	 * category, fader, ramp, grouping, strobe, gap and first-colour fields plus name, image and
	 * code. fpId and isSaveAsed are not copied.
	 */
	private GloveSetFlashingPatternMaster copyFpToGFp(FlashingPatternMaster flashingPattern)
	{
		GloveSetFlashingPatternMaster tmpFp = new GloveSetFlashingPatternMaster();
		tmpFp.setCategory(flashingPattern.getCategory());
		tmpFp.setFaderOption(flashingPattern.getFaderOption());
		tmpFp.setFaderSpeed(flashingPattern.getFaderSpeed());
		tmpFp.setBrightnessSpeed(flashingPattern.getBrightnessSpeed());
		tmpFp.setGroupRepeat(flashingPattern.getGroupRepeat());
		tmpFp.setGroupingNumber(flashingPattern.getGroupingNumber());
		tmpFp.setRampOption(flashingPattern.getRampOption());
		tmpFp.setRampTargetLength(flashingPattern.getRampTargetLength());
		tmpFp.setGapUpDown(flashingPattern.getGapUpDown());
		tmpFp.setName(flashingPattern.getName());
		tmpFp.setImageName(flashingPattern.getImageName());
		tmpFp.setCode(flashingPattern.getCode());
		tmpFp.setStrobeLength(flashingPattern.getStrobeLength());
		tmpFp.setGapLength(flashingPattern.getGapLength());
		tmpFp.setGroupGapLength(flashingPattern.getGroupGapLength());
		tmpFp.setColorRepeat(flashingPattern.getColorRepeat());
		tmpFp.setFirstColorStrobeLength(flashingPattern.getFirstColorStrobeLength());
		tmpFp.setFirstColorGapLength(flashingPattern.getFirstColorGapLength());
		tmpFp.setFirstColorRepeat(flashingPattern.getFirstColorRepeat());
		tmpFp.setFirstColorPosition(flashingPattern.getFirstColorPosition());
		return tmpFp;
	}

	void init()
	{
		// -1 when the caller gives no pattern id, which matches no row, so no grid starts
		// selected.
		flashingPtternid = getIntent().getIntExtra("flashingPtternid", -1);
		txtHeader=(TextView)findViewById(R.id.txtHeader);
		txtheader_MostPopular = (TextView) findViewById(R.id.txtheader_MostPopular);
		txtheader_mycustom = (TextView) findViewById(R.id.txtheader_mycustom);
		txtheader_classic = (TextView) findViewById(R.id.txtheader_classic);
		txtheader_selectbase = (TextView) findViewById(R.id.txtheader_selectbase);
		imgRefresh=(ImageButton)findViewById(R.id.imgRefresh);
		// In mode flow the refresh button resends the pattern; otherwise a "select base" header is
		// shown instead.
		if (isForMode) {
			imgRefresh.setVisibility(View.VISIBLE);
			txtheader_selectbase.setVisibility(View.GONE);
		} else {
			txtheader_selectbase.setVisibility(View.VISIBLE);
			imgRefresh.setVisibility(View.GONE);
		}
		btnNext=(Button)findViewById(R.id.btnNext);
		btnNext.setOnClickListener(AllBtnOnclick);
		btnNext.setTypeface(FontsStyle.getRegulor(this));
		txtHeader.setTypeface(FontsStyle.getBold(this));

		txtheader_mycustom.setTypeface(FontsStyle.getRegulor(this));
 		txtheader_MostPopular.setTypeface(FontsStyle.getRegulor(this));
 		txtheader_classic.setTypeface(FontsStyle.getRegulor(this));
		txtheader_selectbase.setTypeface(FontsStyle.getRegulor(this));

		imgBack=(ImageButton)findViewById(R.id.imgBack);
		imgBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackCall();
			}
		});
		
		imgRefresh.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
						// When connected and discovered, it sends straight away by the same steps
						// as mHandler, without waiting for the timer. Otherwise it tries to
						// reconnect to the saved hub.
						if (BluetoothHelper.mConnected && BluetoothHelper.isDiscoverdRef) {
							if (BluetoothHelper.batteryCheckingState == 1) {
								if (BluetoothHelper.mBluetoothLeService != null) {
									modeHubManager = new ModeHubManager();
									if (isEditMode) {
										modeHubManager.setMotionParams(modesMaster);
										if (lastSelected == 0) {
											modeHubManager.generateData(customData.get(pos), tempSeColorMode);
										} else if (lastSelected == 1) {
											modeHubManager.generateData(classicData.get(pos), tempSeColorMode);
										} else if (lastSelected == 2) {
											modeHubManager.generateData(mostPopulorData.get(pos), tempSeColorMode);
										}
									} else {
										modeHubManager.setMotionParamsGloveSet(modesMasterGlove);
										if (lastSelected == 0) {
											modeHubManager.generateDataGloveSet(copyFpToGFp(customData.get(pos)), tempGloveSeColorMode);
										} else if (lastSelected == 1) {
											modeHubManager.generateDataGloveSet(copyFpToGFp(classicData.get(pos)), tempGloveSeColorMode);
										} else if (lastSelected == 2) {
											modeHubManager.generateDataGloveSet(copyFpToGFp(mostPopulorData.get(pos)), tempGloveSeColorMode);
										}
									}
								}

							}
						} else {
							// An empty saved address means no hub was ever stored, so the tap does
							// nothing.
							String mDeviceAddress = spRead.getString("hubAddress", "");
							if (!mDeviceAddress.equals("")) {
								// If a connection attempt is already running, only the dialog is
								// shown, so connect is not called a second time.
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

	}
	

	void fillCustomFlashingPattern()
	{
		// Custom patterns are category 1 and exclude rows flagged isSaveAsed.
		customData = SQLite.select().from(FlashingPatternMaster.class).where(FlashingPatternMaster_Table.category.is(1), FlashingPatternMaster_Table.isSaveAsed.is(false)).queryList();
        grdCustomFlashingPattern = (RecyclerView) findViewById(R.id.grdCustomFlashingPattern);
		// The width passed in here is stored by the adapter. Item images are sized in
		// onBindViewHolder from getWidth() and getHeight().
		customFlashinPatterAdapter = new CustomFlashinPatterSelectAdapter(getWidth(), customData);
        if (customData.size() > 0)
        {
        	grdCustomFlashingPattern.setLayoutManager(new GridLayoutManager(FlashingPatternSelect.this, 2));
        }
        else
        {
        	grdCustomFlashingPattern.setLayoutManager(new GridLayoutManager(FlashingPatternSelect.this, 2));
        }
        grdCustomFlashingPattern.setAdapter(customFlashinPatterAdapter);
        grdCustomFlashingPattern.setNestedScrollingEnabled(false);
        isSelectedCustom = new ArrayList<Boolean>();
        for(int i=0; i<customData.size();i++)
        {
        	// The pos == -1 check stops a later match from taking the selection once any row
        	// already holds it.
        	if(customData.get(i).getFpId()==getIntent().getIntExtra("flashingPtternid",-1) && pos==-1)
        	{
        		isSelectedCustom.add(true);
        		pos = i;
        		lastSelected = 0;
        	}
        	else
        	{
        		isSelectedCustom.add(false);
        	}
        }

        // An empty custom list hides both its header and its grid.
        if (customData.size() == 0)
        {
        	txtheader_mycustom.setVisibility(View.GONE);
        	grdCustomFlashingPattern.setVisibility(View.GONE);
        }
        else
        {
        	txtheader_mycustom.setVisibility(View.VISIBLE);
        	grdCustomFlashingPattern.setVisibility(View.VISIBLE);
        }
	}

	void fillClassicFlashingPattern()
	{
		// Classic patterns are category 0 without isSaveAsed rows, sorted by name in ascending
		// order.
		classicData = SQLite.select().from(FlashingPatternMaster.class).where(FlashingPatternMaster_Table.category.is(0), FlashingPatternMaster_Table.isSaveAsed.is(false)).orderBy(FlashingPatternMaster_Table.name, true).queryList();
		grdFlashingPattern = (RecyclerView) findViewById(R.id.grdFlashingPattern);
		isSelected = new ArrayList<Boolean>();
		// The adapter keeps a reference to the same isSelected list, so flags added below and
		// later changes are seen on the next bind.
		flashinPatterAdapter = new FlashinPatterSelectAdapter(isSelected);
        for (int i = 0; i < classicData.size(); i++)
        {
        	if(classicData.get(i).getFpId()==getIntent().getIntExtra("flashingPtternid",-1) && pos==-1)
        	{
        		isSelected.add(true);
        		pos = i;
        		lastSelected = 1;
        	}
        	else
        	{
        		isSelected.add(false);
        	}
		}
        grdFlashingPattern.setLayoutManager(new GridLayoutManager(this, 2));
        grdFlashingPattern.setAdapter(flashinPatterAdapter);
        grdFlashingPattern.setNestedScrollingEnabled(false);
	}
	
	void fillMostPopularFlashingPatterns()
	{
		int[] ids = new int[]{2, 3, 5, 7, 10};
		// Same category-0 filter as the classic list, narrowed by fpId to 1 and the ids array.
		// These rows also appear in the classic grid, but a preselected one is marked here because
		// this method runs first.
		mostPopulorData = SQLite.select().from(FlashingPatternMaster.class).where(FlashingPatternMaster_Table.category.is(0), FlashingPatternMaster_Table.isSaveAsed.is(false), FlashingPatternMaster_Table.fpId.in(1, ids)).queryList();
		grdMostPopulorFlashingPattern = (RecyclerView) findViewById(R.id.grdMostPopulorFlashingPattern);
		isSelectedMostPopulor = new ArrayList<Boolean>();
        mostPopulorFlashinPatterAdapter = new MostPopulorFlashinPatterSelectAdapter(isSelectedMostPopulor);
        for (int i = 0; i < mostPopulorData.size(); i++)
        {
        	if(mostPopulorData.get(i).getFpId()==getIntent().getIntExtra("flashingPtternid",-1) && pos == -1)
        	{
        		isSelectedMostPopulor.add(true);
        		pos = i;
        		lastSelected = 2;
        	}
        	else
        	{
        		isSelectedMostPopulor.add(false);
        	}
		}
        grdMostPopulorFlashingPattern.setLayoutManager(new GridLayoutManager(this, 2));
        grdMostPopulorFlashingPattern.setAdapter(mostPopulorFlashinPatterAdapter);
        grdMostPopulorFlashingPattern.setNestedScrollingEnabled(false);
	}

	int getWidth()
	{
		DisplayMetrics displayMetrics = FlashingPatternSelect.this.getResources().getDisplayMetrics();
        // The multiply and divide by density cancel except for the offset. For example,
        // widthPixels 1080 and density 3 give screenWidth 3240, then (3240 - 70) / 3 = 1056.
        int screenWidth = (int) (displayMetrics.widthPixels * displayMetrics.density);
		int imgWidth = (int)((screenWidth - 70) / displayMetrics.density);
		return imgWidth;
	}

	int getHeight()
	{
		DisplayMetrics displayMetrics = FlashingPatternSelect.this.getResources().getDisplayMetrics();
        int screenWidth = (int) (displayMetrics.widthPixels * displayMetrics.density);

        // Half the density-scaled width less 40. For example, widthPixels 1080 and density 3 give
        // 3240 / 2 - 40 = 1580.
        int imgWidth = screenWidth/2-40;
        int imgHeight = 143;
        // keep the 265:143 aspect ratio of the pattern images
        imgHeight = (imgWidth/265)*143;

		// The ratio above uses integer division, so 1580 / 265 = 5 and 5 * 143 = 715, then 715 / 3
		// = 238 after dividing by density.
		imgHeight = (int)((imgHeight) / displayMetrics.density);
		return imgHeight;
	}

	/**
	 * Clears the first Size flags; callers pass the list's own size. removeSelectionCustom and
	 * removeSelectionMostpopulor do the same for their lists.
	 */
	void removeSelection(int Size)
	{
		for (int i = 0; i < Size; i++)
			isSelected.set(i, false);
	}

	void removeSelectionCustom(int size)
	{
		for (int i = 0; i < size; i++)
			isSelectedCustom.set(i, false);
	}

	void removeSelectionMostpopulor(int size)
	{
		for (int i = 0; i < size; i++)
			isSelectedMostPopulor.set(i, false);
	}

	/**
	 * Handles the Next button, which is only shown outside mode flow after a tap.
	 */
	View.OnClickListener AllBtnOnclick = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			int id= 0;
			if(v.getId() == btnNext.getId())
			{
				// The three scans run classic, custom, most popular, and a later hit overwrites an
				// earlier one. The id stays 0 when nothing is selected.
				for (int i = 0; i < isSelected.size(); i++) {
					if(isSelected.get(i))
					{
						id = classicData.get(i).getFpId();
						break;
					}
				}

				for (int i = 0; i < isSelectedCustom.size(); i++) {
					if(isSelectedCustom.get(i))
					{
						id = customData.get(i).getFpId();
						break;
					}
				}

				for (int i = 0; i < isSelectedMostPopulor.size(); i++) {
					if(isSelectedMostPopulor.get(i))
					{
						id = mostPopulorData.get(i).getFpId();
						break;
					}
				}


				// Request code 105 lets onActivityResult close this screen too once the editor
				// returns RESULT_OK.
				Intent intent = new Intent(FlashingPatternSelect.this, CreatFlashinPattern.class);
				intent.putExtra("id", id);
				startActivityForResult(intent, 105);
			}
		}
	};
	
	@Override
	public void onBackPressed() {
		onBackCall();
	}
	
	/**
	 * Shared by the back button and the system back key. Returns the selected pattern's fpId under
	 * "flashingPatternId" with result code 103.
	 */
	void onBackCall()
	{
		// Falls back to the caller's "modeid" extra, or 1, when no grid has a selection.
		int id= getIntent().getIntExtra("modeid", 1);
		for (int i = 0; i < isSelected.size(); i++) {
			if(isSelected.get(i))
			{
				id = classicData.get(i).getFpId();
				break;
			}
		}

		for (int i = 0; i < isSelectedCustom.size(); i++) {
			if(isSelectedCustom.get(i))
			{
				id = customData.get(i).getFpId();
				break;
			}
		}

		for (int i = 0; i < isSelectedMostPopulor.size(); i++) {
			if(isSelectedMostPopulor.get(i))
			{
				id = mostPopulorData.get(i).getFpId();
				break;
			}
		}

		Intent intent = new Intent();
		intent.putExtra("flashingPatternId", id);
		setResult(103, intent);
		Utils.BackActivity(this);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only the editor started by the Next button closes this screen, and only on RESULT_OK;
		// other results leave it open.
		if(requestCode == 105 && resultCode == Activity.RESULT_OK)
			Utils.BackActivity(this);
	}
	
	/**
	 * Grid adapter for classicData; it reads and writes the activity's isSelected list through the
	 * stored reference.
	 */
	public final class FlashinPatterSelectAdapter extends RecyclerView.Adapter<FlashinPatterSelectAdapter.ItemViewHolder> {

		ArrayList<Boolean> isSelected;

		int width;

		public FlashinPatterSelectAdapter(ArrayList<Boolean> isSelected) {
			this.isSelected = isSelected;
		}

		@Override
		public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_flashing_pattern_select, parent, false);
			ItemViewHolder vh = new ItemViewHolder(v);
			return vh;
		}

		@Override
		public void onBindViewHolder(final ItemViewHolder holder, final int position) {

				holder.itemName.setText(classicData.get(position).getName());
				holder.imageView.setImageResource(classicData.get(position).getImageName());
				// The background colour is the only selection marker, so every rebind must set it
				// in both cases.
				if (isSelected.get(position))
					holder.layFlashinSelectlay.setBackgroundColor(getResources().getColor(R.color.button_select_box));
				else
					holder.layFlashinSelectlay.setBackgroundColor(getResources().getColor(R.color.black_1212));

				// position is captured at bind time. This holds because every tap calls
				// notifyDataSetChanged, which rebinds all rows.
				holder.layFlashinSelectlay.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Clears this grid, then sets the tapped row, then clears the grid named
						// by the old lastSelected. This keeps a single selection across all grids.
						removeSelection(isSelected.size());

						isSelected.set(position, true);
						flashingPtternid = classicData.get(position).getFpId();

						Log.e("Flashing patter", "flashingPId : " + classicData.get(position).getCode());

	            		flashinPatterAdapter.notifyDataSetChanged();

	            		if (!isForMode)
	            			btnNext.setVisibility(View.VISIBLE);

	            		if(lastSelected == 0)
	            		{
	    					removeSelectionCustom(isSelectedCustom.size());
	            			customFlashinPatterAdapter.notifyDataSetChanged();
	            		}

						if(lastSelected == 2)
						{
							removeSelectionMostpopulor(isSelectedMostPopulor.size());
							mostPopulorFlashinPatterAdapter.notifyDataSetChanged();
						}
						
						// Must be updated after the clearing checks above, which rely on the
						// previous value.
						lastSelected = 1;
	            		
	            		// Only in mode flow does a tap record pos and mark a send as pending for
	            		// the timer.
	            		if (isForMode) {
							lastCode = classicData.get(position).getCode();
							pos = position;
	            			isSended =false;
	            		}
					}
				});
		}
		
		public class ItemViewHolder extends RecyclerView.ViewHolder {
			TextView itemName;
			ImageView imageView;
			LinearLayout layFlashinSelectlay;

			ItemViewHolder(View itemView) {
	            super(itemView);
	            itemName = (TextView) itemView.findViewById(R.id.txtName);
	            imageView = (ImageView) itemView.findViewById(R.id.imglogo);
	            layFlashinSelectlay = (LinearLayout) itemView.findViewById(R.id.layFlashinSelectlay);
	        }
		}
		
		@Override
		public void onAttachedToRecyclerView(RecyclerView recyclerView) {
			super.onAttachedToRecyclerView(recyclerView);
		}

		@Override
		public int getItemCount() {
			return classicData.size();
		}
		
	}

	/**
	 * Same tap rules as the classic adapter, applied to mostPopulorData and isSelectedMostPopulor.
	 */
	public final class MostPopulorFlashinPatterSelectAdapter extends RecyclerView.Adapter<MostPopulorFlashinPatterSelectAdapter.ItemViewHolder> {

		int width;

		/**
		 * The argument is not stored; binding reads the activity's isSelectedMostPopulor field
		 * directly.
		 */
		public MostPopulorFlashinPatterSelectAdapter(ArrayList<Boolean> isSelected) {

		}

		@Override
		public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_flashing_pattern_select, parent, false);
			ItemViewHolder vh = new ItemViewHolder(v);
			return vh;
		}

		@Override
		public void onBindViewHolder(final ItemViewHolder holder, final int position) {
			holder.itemName.setText(mostPopulorData.get(position).getName());
			holder.imageView.setImageResource(mostPopulorData.get(position).getImageName());
			if (isSelectedMostPopulor.get(position))
				holder.layFlashinSelectlay.setBackgroundColor(getResources().getColor(R.color.button_select_box));
			else
				holder.layFlashinSelectlay.setBackgroundColor(getResources().getColor(R.color.black_1212));


			holder.layFlashinSelectlay.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					removeSelectionMostpopulor(isSelectedMostPopulor.size());
					isSelectedMostPopulor.set(position, true);
					flashingPtternid = mostPopulorData.get(position).getFpId();

					Log.e("Flashing patter", "flashingPId : " + mostPopulorData.get(position).getCode());
	            		
	            		mostPopulorFlashinPatterAdapter.notifyDataSetChanged();

	            		if (!isForMode)
	            			btnNext.setVisibility(View.VISIBLE);

						if(lastSelected == 0)
						{
							removeSelectionCustom(isSelectedCustom.size());
							customFlashinPatterAdapter.notifyDataSetChanged();
						}

	            		// Clears the classic grid when the selection moves from it to this grid.
	            		if(lastSelected == 1)
	            		{
								removeSelection(isSelected.size());
	            			flashinPatterAdapter.notifyDataSetChanged();
	            		}
	            		lastSelected = 2;
	            		
	            		if (isForMode) {
							lastCode = mostPopulorData.get(position).getCode();
							pos = position;
	            			isSended = false;
	            		}
				}
			});
		}
		
		public class ItemViewHolder extends RecyclerView.ViewHolder {
			TextView itemName;
			ImageView imageView;
			LinearLayout layFlashinSelectlay;

			ItemViewHolder(View itemView) {
	            super(itemView);
	            itemName = (TextView) itemView.findViewById(R.id.txtName);
	            imageView = (ImageView) itemView.findViewById(R.id.imglogo);
	            layFlashinSelectlay = (LinearLayout) itemView.findViewById(R.id.layFlashinSelectlay);
	        }
		}
		
		@Override
		public void onAttachedToRecyclerView(RecyclerView recyclerView) {
			super.onAttachedToRecyclerView(recyclerView);
		}

		@Override
		public int getItemCount() {
			return mostPopulorData.size();
		}
		
	}
	
	/**
	 * Adapter for the custom grid. It uses a layout with an explicitly sized image and reads rows
	 * from the list given to its constructor.
	 */
	public class CustomFlashinPatterSelectAdapter extends RecyclerView.Adapter<CustomFlashinPatterSelectAdapter.ItemViewHolder> {

		List<FlashingPatternMaster> data;
        /**
         * Every position reports TYPE_ITEM, so onCreateViewHolder always inflates the same row
         * layout.
         */
        private static final int TYPE_HEADER = 0;
        private static final int TYPE_ITEM = 1;

		int width;

		Context con;

		public CustomFlashinPatterSelectAdapter(int width, List<FlashingPatternMaster> data) {
			this.width = width;
			this.data = data;
		}

		@Override
		public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			con = parent.getContext();
			final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_flashing_pattern, parent, false);
			ItemViewHolder vh = new ItemViewHolder(v);
			return vh;
		}

		@Override
		public void onBindViewHolder(final ItemViewHolder holder, final int position) {
			holder.itemName.setText(data.get(position).getName());
			holder.imageView.setImageResource(data.get(position).getImageName());
			// Sets the image size on each bind from the screen metrics computed in getWidth and
			// getHeight.
			holder.imageView.setLayoutParams(new LinearLayout.LayoutParams(getWidth(), getHeight()));
			
			if (isSelectedCustom.get(position))
				holder.layFlashinSelectlay.setBackgroundColor(getResources().getColor(R.color.button_select_box));
			else
				holder.layFlashinSelectlay.setBackgroundColor(getResources().getColor(R.color.black_1212));

			holder.layFlashinSelectlay.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					removeSelectionCustom(isSelectedCustom.size());
					isSelectedCustom.set(position, true);
					flashingPtternid = data.get(position).getFpId();

					Log.e("Flashing patter", "flashingPId : " + data.get(position).getCode());

						customFlashinPatterAdapter.notifyDataSetChanged();

						if (!isForMode)
							btnNext.setVisibility(View.VISIBLE);

						// Clears whichever other grid held the selection before this tap, read
						// from lastSelected before it is set to 0.
						if(lastSelected == 1)
						{
							removeSelection(isSelected.size());
							flashinPatterAdapter.notifyDataSetChanged();
						}

						if(lastSelected == 2)
						{
							removeSelectionMostpopulor(isSelectedMostPopulor.size());
							mostPopulorFlashinPatterAdapter.notifyDataSetChanged();
						}

					lastSelected = 0;
						
						if (isForMode) {
							lastCode = data.get(position).getCode();
							pos = position;
							isSended = false;
						}
				}
			});
		}

		@Override
		public int getItemViewType(int position) {
			return TYPE_ITEM;
		}

		public class ItemViewHolder extends RecyclerView.ViewHolder {
			public TextView itemName;
			public ImageView imageView;
			LinearLayout layFlashinSelectlay;

			ItemViewHolder(View itemView) {
	            super(itemView);
	            itemName = (TextView) itemView.findViewById(R.id.txtName);
	            imageView = (ImageView) itemView.findViewById(R.id.imglogo);
	            layFlashinSelectlay = (LinearLayout) itemView.findViewById(R.id.layFlashinSelectlay);
	        }
		}

		@Override
		public void onAttachedToRecyclerView(RecyclerView recyclerView) {
			super.onAttachedToRecyclerView(recyclerView);
		}

		@Override
		public int getItemCount() {
			return data.size();
		}
		
	}



	/**
	 * Stops the 550 ms task so it no longer posts to mHandler after the activity is gone.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		myTimer.cancel();
		myTimer.purge();
	}
	Dialog dialog;
	/**
	 * True while a connection attempt is being waited on. Result code 3 or the 20 s timeout clears
	 * it, and only the timeout path shows the "Can not find Hub." toast.
	 */
	boolean isConnectionDiaShowed;

	public void dissmissDialog()
	{
		if(dialog!=null && dialog.isShowing())
		{
			dialog.dismiss();
		}
	}

	/**
	 * Shows a full-screen, untitled "Connecting..." dialog and arms a 20-second timeout that
	 * closes it.
	 */
	public void showProcessDialog()
	{

		String msg="Connecting...";
		isConnectionDiaShowed =true;

		// The timeout runs on the calling thread's Looper after 20000 ms. It always closes the
		// dialog and shows the toast only if no connection result has cleared the flag.
		final Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				dissmissDialog();
				if(isConnectionDiaShowed)
				{
					isConnectionDiaShowed =false;
					Toast.makeText(FlashingPatternSelect.this, "Can not find Hub.", Toast.LENGTH_SHORT).show();
				}
			}
		}, 20000);

		dialog = new Dialog(FlashingPatternSelect.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.activity_dialog_process);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);

		//set spinning gif
		GifImageView gifImageView = (GifImageView)dialog.findViewById(R.id.daimajia_slider_image);
		// A failure to load the animated GIF is only printed, and the dialog still opens without
		// the animation.
		try {
			GifDrawable gifFromResource = new GifDrawable( getResources(), R.drawable.loading);
			gifImageView.setImageDrawable(gifFromResource);
		} catch (Exception e) {
			e.printStackTrace();
		}

		TextView tvMsg=(TextView)dialog.findViewById(R.id.txtMsg);
		tvMsg.setTypeface(FontsStyle.getRegulor(FlashingPatternSelect.this));
		tvMsg.setText(msg);

		TextView tvCancel=(TextView)dialog.findViewById(R.id.txtCancel);
		tvCancel.setTypeface(FontsStyle.getBold(FlashingPatternSelect.this));

		// Cancel only closes the dialog. The connection attempt and the pending timeout keep
		// running.
		tvCancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}
		});
		if(FlashingPatternSelect.this!=null) {
			dialog.show();
		}
	}



}
