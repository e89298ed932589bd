/*
 * Lets the user choose one motion mode (none, speed, tilt or flux) for a glove-set mode, tune that
 * mode's low and high range, and return both edited records to the caller as the activity result.
 * onCreate reads the two serializable records from the launching intent. init wires the views and
 * listeners, then setMotionType replays a tab click for the stored status so the saved mode and
 * threshold appear first. Every edit goes straight into the in-memory modesMaster and
 * motionMasters objects. The preset circles L, M, H and C map to threshold indexes 0 to 3, where 3
 * means a custom range taken from the bars.
 */
package com.dalvivio.gloveSets;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalvivio.R;
import com.dalvivio.datastorage.database.GloveSetModesMaster;
import com.dalvivio.datastorage.database.GloveSetMotionMaster;
import com.dalvivio.utility.FontsStyle;
import com.dalvivio.utility.RangeSeekBar;
import com.dalvivio.utility.Utils;

/**
 * All clicks go through one onClick switch. setMotionType and setThresholdByIndex also call
 * onClick directly with a view, so the tab and preset logic each live in one place.
 */
public class GloveMotionSettings extends Activity implements View.OnClickListener
{
    ImageButton imgBack;
    ImageView imgInfo, imgTypeImage;
    TextView txtType,txtDescription;
    RelativeLayout reySpeed,reyFlux,reyTilt;
    LinearLayout leySpeedSeek,leyFluxSeek,leyThreshold;
    TextView txtNone,txtSpeed,txtFlux,txtTilt;
    ImageView imgL,imgM,imgH,imgC,imgFlux;
    TextView txtL,txtM,txtH,txtC;
    /**
     * Both range bars are built in code in init and added to leySpeedSeek and leyFluxSeek. Thumb 0
     * holds the low value and thumb 1 the high value, on a 0 to 255 scale.
     */
    RangeSeekBar seekBarSpeed,seekBarFlux;
    /**
     * Plain bars for tilt: seekBarUp edits the tilt low value and seekBarDown the tilt high value,
     * and setMax caps both at 255.
     */
    SeekBar seekBarUp,seekBarDown;
    TextView txtUp,txtDown,txtThreshhold,txtMotionCaption,txtUpcaption,txtDowncaption;
    TextView txtUPlus,txtUMinus,txtDPlus,txtDMinus;
    private GloveSetModesMaster modesMaster;
    /**
     * changeSeek is cleared while preset code moves the tilt bars, so their progress listeners
     * neither rewrite the labels nor switch the selection to the custom circle. isInitial stays
     * true only until the first tab is selected, so only that first selection restores the stored
     * threshold.
     */
    boolean changeSeek = true,isInitial;
    private String category;
    /**
     * Index of the selected tab: 0 none, 1 speed, 2 tilt, 3 flux. It starts at -1 so the first
     * setMotionType call always runs its branch; a repeated click on the already selected tab is
     * ignored.
     */
    private int currentTab;
    /**
     * Motion values that the listeners edit in place and that sendBackStatus returns.
     */
    private GloveSetMotionMaster motionMasters;


    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.motion_setting);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        isInitial=true;
        currentTab=-1;
       // Both extras must be present, because a missing extra yields null and the next lines
       // dereference the records without a check. This one is read under the key modeMaster, while
       // sendBackStatus writes it back under modesMaster.
       modesMaster=(GloveSetModesMaster)getIntent().getSerializableExtra("modeMaster");
        motionMasters=(GloveSetMotionMaster)getIntent().getSerializableExtra("motionMasters");

        category=modesMaster.getGloveSetModeCategory();
       init();
        // Replays a click on the stored tab. Because isInitial is still true, that branch restores
        // the stored threshold preset instead of the medium one.
        setMotionType(modesMaster.getGloveSetMotionStatus());
        // For speed and flux, the thumbs are set again through the main-thread handler 10 ms
        // later. The runnable reads motionMasters only when it runs, so it shows whatever the
        // preset replay above has just stored; for example, a stored threshold of 0 for speed
        // gives 20 and 220.
        if(modesMaster.getGloveSetMotionStatus()==1)
        {
            Handler handler = new Handler();
            Runnable r = new Runnable() {
                public void run() {
                    seekBarSpeed.setThumbValue(1,motionMasters.getGloveSetSpeedHigh());
                    seekBarSpeed.setThumbValue(0,motionMasters.getGloveSetSpeedLow());
                }
            };
            handler.postDelayed(r, 10);
        }
        else if(modesMaster.getGloveSetMotionStatus()==3)
        {
            Handler handler = new Handler();
            Runnable r = new Runnable() {
                public void run() {
                    seekBarFlux.setThumbValue(1, motionMasters.getGloveSetFluxHigh());
                    seekBarFlux.setThumbValue(0, motionMasters.getGloveSetFluxLow());
                }
            };
            handler.postDelayed(r, 10);
        }
	}


	/**
	 * Binds every view, gives the labels the regular typeface, builds the two range bars in code
	 * and puts the screen into the none-tab look. It does not touch currentTab or the stored
	 * status, so a later setMotionType still runs the chosen branch. It must run after
	 * setContentView and before setMotionType, since onClick relies on the fields assigned here.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void init()
	{
        imgBack=(ImageButton)findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        imgInfo=(ImageView)findViewById(R.id.imgInfo);
        imgInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.openInfoActivity(GloveMotionSettings.this, "info_motion_settings");
            }
        });
        imgTypeImage=(ImageView)findViewById(R.id.imgTypeImage);
        imgL=(ImageView)findViewById(R.id.imgL);
        imgH=(ImageView)findViewById(R.id.imgH);
        imgC=(ImageView)findViewById(R.id.imgC);
        imgM=(ImageView)findViewById(R.id.imgM);
        // The four preset circles share the onClick switch and stand for threshold indexes L 0, M
        // 1, H 2 and C 3.
        imgL.setOnClickListener(this);
        imgH.setOnClickListener(this);
        imgM.setOnClickListener(this);
        imgC.setOnClickListener(this);

        imgFlux=(ImageView)findViewById(R.id.imgFlux);
        reySpeed=(RelativeLayout)findViewById(R.id.reySpeed);
        reyFlux=(RelativeLayout)findViewById(R.id.reyFlux);
        reyTilt=(RelativeLayout)findViewById(R.id.reyTilt);
        seekBarUp=(SeekBar)findViewById(R.id.seekBarUp);
        seekBarDown=(SeekBar)findViewById(R.id.seekBarDown);
        txtMotionCaption=(TextView)findViewById(R.id.txtMotionCaption);
        txtMotionCaption.setTypeface(FontsStyle.getRegulor(this));
        txtThreshhold=(TextView)findViewById(R.id.txtThreshhold);
        txtThreshhold.setTypeface(FontsStyle.getRegulor(this));
        txtUpcaption=(TextView)findViewById(R.id.txtUpcaption);
        txtUpcaption.setTypeface(FontsStyle.getRegulor(this));
        txtDowncaption=(TextView)findViewById(R.id.txtDowncaption);
        txtDowncaption.setTypeface(FontsStyle.getRegulor(this));
        txtL=(TextView)findViewById(R.id.txtL);
        txtL.setTypeface(FontsStyle.getRegulor(this));
        txtM=(TextView)findViewById(R.id.txtM);
        txtM.setTypeface(FontsStyle.getRegulor(this));
        txtH=(TextView)findViewById(R.id.txtH);
        txtH.setTypeface(FontsStyle.getRegulor(this));
        txtC=(TextView)findViewById(R.id.txtC);
        txtC.setTypeface(FontsStyle.getRegulor(this));
        txtNone=(TextView)findViewById(R.id.txtNone);
        txtNone.setTypeface(FontsStyle.getRegulor(this));
        txtSpeed=(TextView)findViewById(R.id.txtSpeed);
        txtSpeed.setTypeface(FontsStyle.getRegulor(this));
        txtTilt=(TextView)findViewById(R.id.txtTilt);
        txtTilt.setTypeface(FontsStyle.getRegulor(this));
        txtFlux=(TextView)findViewById(R.id.txtFlux);
        txtFlux.setTypeface(FontsStyle.getRegulor(this));
        txtNone.setOnClickListener(this);
        txtSpeed.setOnClickListener(this);
        txtTilt.setOnClickListener(this);
        txtFlux.setOnClickListener(this);
        txtType=(TextView)findViewById(R.id.txtType);
        txtType.setTypeface(FontsStyle.getRegulor(this));
        txtDescription=(TextView)findViewById(R.id.txtDescription);
        txtDescription.setTypeface(FontsStyle.getRegulor(this));
        txtUp=(TextView)findViewById(R.id.txtUp);
        txtUp.setTypeface(FontsStyle.getRegulor(this));
        txtUMinus=(TextView)findViewById(R.id.txtUMinus);
        txtUMinus.setTypeface(FontsStyle.getRegulor(this));
        txtUPlus=(TextView)findViewById(R.id.txtUPlus);
        txtUPlus.setTypeface(FontsStyle.getRegulor(this));
        txtDown=(TextView)findViewById(R.id.txtDown);
        txtDown.setTypeface(FontsStyle.getRegulor(this));
        txtDMinus=(TextView)findViewById(R.id.txtDMinus);
        txtDMinus.setTypeface(FontsStyle.getRegulor(this));
        txtDPlus=(TextView)findViewById(R.id.txtDPlus);
        txtDPlus.setTypeface(FontsStyle.getRegulor(this));
        txtUPlus.setOnClickListener(this);
        txtDPlus.setOnClickListener(this);
        txtUMinus.setOnClickListener(this);
        txtDMinus.setOnClickListener(this);


        leySpeedSeek=(LinearLayout)findViewById(R.id.leySpeedSeek);
        leyThreshold=(LinearLayout)findViewById(R.id.leyThreshold);
        // The speed bar is created here instead of in the layout and added to leySpeedSeek below.
        // Its listener stores values only when a drag stops.
        seekBarSpeed=new RangeSeekBar(this);
        seekBarSpeed.setListener(new RangeSeekBar.RangeSeekBarListener() {

            @Override
            public void onSeekStart(RangeSeekBar rangeSeekBar,int id, float valueNow) {

            }

            @Override
            public void onSeekStop(RangeSeekBar rangeSeekBar,int id, float valueNow) {

                // id is the thumb index: 0 writes the low value and 1 the high value. The float is
                // cast to int, so 127.9 is stored as 127. Any completed drag marks the threshold
                // as custom (3).
                if(id==0)
                    motionMasters.setGloveSetSpeedLow((int)valueNow);
                else if(id==1)
                    motionMasters.setGloveSetSpeedHigh((int)valueNow);
                motionMasters.setGloveSetSpeedThreshold(3);

            }

            @Override
            public void onSeek(RangeSeekBar rangeSeekBar,int id, float valueNow) {

                // While a thumb is dragging, only the circles change: C is checked and the others
                // are cleared. The values reach motionMasters in onSeekStop.
                imgL.setImageResource(R.drawable.circle_uncheck);
                imgM.setImageResource(R.drawable.circle_uncheck);
                imgH.setImageResource(R.drawable.circle_uncheck);
                imgC.setImageResource(R.drawable.circle_check);

            }

            @Override
            public void onCreate(RangeSeekBar rangeSeekBar, int id, float valueNow) {

            }

        });
        // The 0 to 255 scale matches the tilt bars' setMax(255) and the plus buttons' cap, so
        // every preset value (at most 250) fits on every bar.
        seekBarSpeed.setScaleRangeMin(0);
        seekBarSpeed.setScaleRangeMax(255);
        seekBarSpeed.setLimitThumbRange(true);
        seekBarSpeed.setOrientation(1);
        // The view is rotated 180 degrees, so it is drawn flipped end to end compared with its
        // unrotated layout.
        seekBarSpeed.setRotation(180);
        leySpeedSeek.addView(seekBarSpeed);

        leyFluxSeek=(LinearLayout)findViewById(R.id.leyFluxSeek);
        // The flux bar mirrors the speed bar, except that its height is set below from imgFlux
        // instead of by the layout.
        seekBarFlux=new RangeSeekBar(this);
        seekBarFlux.setListener(new RangeSeekBar.RangeSeekBarListener() {

            @Override
            public void onSeekStart(RangeSeekBar rangeSeekBar, int id, float valueNow) {

            }

            @Override
            public void onSeekStop(RangeSeekBar rangeSeekBar, int id, float valueNow) {

                // Same mapping as the speed bar, but it writes the flux low and high values and
                // marks the flux threshold as custom.
                if(id==0)
                    motionMasters.setGloveSetFluxLow((int)valueNow);
                else if(id==1)
                    motionMasters.setGloveSetFluxHigh((int)valueNow);
                motionMasters.setGloveSetFluxThreshold(3);

            }

            @Override
            public void onSeek(RangeSeekBar rangeSeekBar, int id, float valueNow) {

                imgL.setImageResource(R.drawable.circle_uncheck);
                imgM.setImageResource(R.drawable.circle_uncheck);
                imgH.setImageResource(R.drawable.circle_uncheck);
                imgC.setImageResource(R.drawable.circle_check);

            }

            @Override
            public void onCreate(RangeSeekBar rangeSeekBar, int id, float valueNow) {
            }

        });

        // Sizes the flux bar from the flux image, which has no measured height until layout. The
        // bar gets 75% of the image height, so 400 px gives 400 - 100 = 300 px. Returning true
        // lets each draw go ahead, and because the listener is never removed, it reapplies the
        // height before every draw.
        ViewTreeObserver vto = imgFlux.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                imgFlux.getMeasuredHeight();
                imgFlux.getMeasuredWidth();
                LinearLayout.LayoutParams rl = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,imgFlux.getMeasuredHeight()- getHeight(imgFlux.getMeasuredHeight()));
                seekBarFlux.setLayoutParams(rl);
                return true;
            }
        });

        seekBarFlux.setScaleRangeMin(0);
        seekBarFlux.setScaleRangeMax(255);
        seekBarFlux.setLimitThumbRange(true);
        seekBarFlux.setOrientation(1);
        seekBarFlux.setRotation(180);
        leyFluxSeek.addView(seekBarFlux);
        // The starting look equals the none tab: None is highlighted, the other tabs are plain,
        // all three setting panels and the threshold row are hidden, and resource 0 clears the
        // type image.
        txtNone.setBackgroundResource(R.drawable.rounded_white_left);
        txtNone.setTextColor(Color.parseColor("#000000"));
        txtSpeed.setTextColor(Color.parseColor("#FFFFFF"));
        txtTilt.setTextColor(Color.parseColor("#FFFFFF"));
        txtFlux.setTextColor(Color.parseColor("#FFFFFF"));
        txtSpeed.setBackgroundResource(0);
        txtTilt.setBackgroundResource(0);
        txtFlux.setBackgroundResource(0);
        reySpeed.setVisibility(View.GONE);
        reyTilt.setVisibility(View.GONE);
        reyFlux.setVisibility(View.GONE);
        leyThreshold.setVisibility(View.GONE);
        txtType.setText(getResources().getString(R.string.motion_none_spash));
        txtDescription.setText(getResources().getString(R.string.motion_none_discription));
        imgTypeImage.setImageResource(0);

        // The up bar edits the tilt low value. onProgressChanged only updates the label and
        // circles; the value is stored when the touch stops, with threshold 3.
        seekBarUp.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                motionMasters.setGloveSetTiltLow(seekBar.getProgress());
                motionMasters.setGloveSetTiltThreshold(3);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
                // Skipped while preset code sets the progress, so the chosen preset stays checked
                // instead of flipping to C. With changeSeek true, any change shows the number and
                // checks C, including a change made by the plus and minus buttons.
                if(changeSeek) {
                    txtUp.setText("" + progress);
                    imgL.setImageResource(R.drawable.circle_uncheck);
                    imgM.setImageResource(R.drawable.circle_uncheck);
                    imgH.setImageResource(R.drawable.circle_uncheck);
                    imgC.setImageResource(R.drawable.circle_check);
                }
            }
        });
        seekBarUp.setMax(255);
        // The down bar mirrors the up bar for the tilt high value.
        seekBarDown.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                motionMasters.setGloveSetTiltHigh(seekBar.getProgress());
                motionMasters.setGloveSetTiltThreshold(3);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
                if(changeSeek) {
                    txtDown.setText("" + progress);
                    imgL.setImageResource(R.drawable.circle_uncheck);
                    imgM.setImageResource(R.drawable.circle_uncheck);
                    imgH.setImageResource(R.drawable.circle_uncheck);
                    imgC.setImageResource(R.drawable.circle_check);
                }
            }
        });
        seekBarDown.setMax(255);
	}

    /**
     * Maps a stored status to its tab: 0 none, 1 speed, 2 tilt, 3 flux. Any other value clicks
     * nothing, which leaves init's none look, currentTab at -1 and the status unchanged.
     */
    public void setMotionType(int type)
    {
        if(type==0)
            onClick(txtNone);
        else if(type==1)
            onClick(txtSpeed);
        else if(type==2)
            onClick(txtTilt);
        else if(type==3)
            onClick(txtFlux);

    }
    /**
     * Returns a quarter of the height using integer division, so 400 gives 100 and 7 gives 1.
     * Callers subtract this from the image height to get the flux bar height.
     */
    int getHeight(int height)
    {
        return (height*25)/100;
    }

    /**
     * Single dispatcher for the back button, the four tabs, the four preset circles and the four
     * tilt step buttons. Tab cases show their panel and then pick a preset. Preset cases act only
     * on visible panels, so the tab must be switched before its preset is applied.
     */
    public void onClick(View v)
	{

        switch (v.getId()) {
            case R.id.imgBack:
                sendBackStatus();
                break;

            case R.id.txtNone:
                // The guard ignores a repeat tap on the current tab, which keeps the user's preset
                // and bar values from being reset to medium.
                if (currentTab != 0) {
                    currentTab = 0;
                    txtNone.setBackgroundResource(R.drawable.rounded_white_left);
                    txtNone.setTextColor(Color.parseColor("#000000"));
                    txtSpeed.setTextColor(Color.parseColor("#FFFFFF"));
                    txtTilt.setTextColor(Color.parseColor("#FFFFFF"));
                    txtFlux.setTextColor(Color.parseColor("#FFFFFF"));
                    txtSpeed.setBackgroundResource(0);
                    txtTilt.setBackgroundResource(0);
                    txtFlux.setBackgroundResource(0);
                    reySpeed.setVisibility(View.GONE);
                    reyTilt.setVisibility(View.GONE);
                    reyFlux.setVisibility(View.GONE);
                    leyThreshold.setVisibility(View.GONE);
                    txtType.setText(getResources().getString(R.string.motion_none_spash));
                    txtDescription.setText(getResources().getString(R.string.motion_none_discription));
                    imgTypeImage.setImageResource(0);
                    // Only clears the flag. If it stayed set, a later switch to another tab would
                    // restore that tab's stored threshold instead of resetting to M.
                    if (isInitial) {
                        isInitial=false;
                    }

                    // The status is stored on the shared record at once, so it is returned even if
                    // nothing else changes.
                    modesMaster.setGloveSetMotionStatus(0);
                }
                break;

            case R.id.txtSpeed:
                if (currentTab != 1) {
                    currentTab = 1;
                    txtSpeed.setBackgroundResource(R.color.white);
                    txtSpeed.setTextColor(Color.parseColor("#000000"));
                    txtNone.setTextColor(Color.parseColor("#FFFFFF"));
                    txtTilt.setTextColor(Color.parseColor("#FFFFFF"));
                    txtFlux.setTextColor(Color.parseColor("#FFFFFF"));
                    txtNone.setBackgroundResource(0);
                    txtTilt.setBackgroundResource(0);
                    txtFlux.setBackgroundResource(0);
                    // Speed shows its panel and the threshold row and hides the tilt and flux
                    // panels, so the preset cases, which test visibility, change only speed.
                    reySpeed.setVisibility(View.VISIBLE);
                    reyTilt.setVisibility(View.GONE);
                    reyFlux.setVisibility(View.GONE);
                    leyThreshold.setVisibility(View.VISIBLE);
                    txtType.setText(getResources().getString(R.string.motion_speed_spash));
                    txtDescription.setText(getResources().getString(R.string.motion_speed_discription));
                    imgTypeImage.setImageResource(R.drawable.speed_title);
                    // The first tab shown restores the saved speed threshold. Later switches reset
                    // to index 1, the M preset, which overwrites the stored speed values with 100
                    // and 200.
                    if (isInitial) {
                        setThresholdByIndex(motionMasters.getGloveSetSpeedThreshold());
                        isInitial=false;
                    }
                    else
                    {
                        setThresholdByIndex(1);
                    }

                    modesMaster.setGloveSetMotionStatus(1);
                }
                break;

            case R.id.txtTilt:
                if (currentTab != 2) {
                    currentTab = 2;
                    txtTilt.setBackgroundResource(R.color.white);
                    txtTilt.setTextColor(Color.parseColor("#000000"));
                    txtSpeed.setTextColor(Color.parseColor("#FFFFFF"));
                    txtNone.setTextColor(Color.parseColor("#FFFFFF"));
                    txtFlux.setTextColor(Color.parseColor("#FFFFFF"));
                    txtNone.setBackgroundResource(0);
                    txtSpeed.setBackgroundResource(0);
                    txtFlux.setBackgroundResource(0);
                    reySpeed.setVisibility(View.GONE);
                    reyTilt.setVisibility(View.VISIBLE);
                    reyFlux.setVisibility(View.GONE);
                    leyThreshold.setVisibility(View.VISIBLE);
                    txtType.setText(getResources().getString(R.string.motion_tilt_spash));
                    txtDescription.setText(getResources().getString(R.string.motion_tilt_discription));
                    imgTypeImage.setImageResource(R.drawable.tilt_title);
                    // Same rule for tilt: the first display restores the stored tilt threshold,
                    // and a later switch applies M, which stores tilt values of 100 and 150.
                    if (isInitial) {
                        setThresholdByIndex(motionMasters.getGloveSetTiltThreshold());
                        isInitial=false;
                    } else {
                        setThresholdByIndex(1);
                    }

                    modesMaster.setGloveSetMotionStatus(2);
                }
                break;

            case R.id.txtFlux:
                if (currentTab != 3) {
                    currentTab = 3;
                    txtFlux.setBackgroundResource(R.drawable.rounded_white_right);
                    txtFlux.setTextColor(Color.parseColor("#000000"));
                    txtSpeed.setTextColor(Color.parseColor("#FFFFFF"));
                    txtTilt.setTextColor(Color.parseColor("#FFFFFF"));
                    txtNone.setTextColor(Color.parseColor("#FFFFFF"));
                    txtSpeed.setBackgroundResource(0);
                    txtTilt.setBackgroundResource(0);
                    txtNone.setBackgroundResource(0);
                    reySpeed.setVisibility(View.GONE);
                    reyTilt.setVisibility(View.GONE);
                    reyFlux.setVisibility(View.VISIBLE);
                    // Recomputes the flux bar height the same way as init's pre-draw listener.
                    // During onCreate the image is not yet measured, so this gives 0, and the
                    // listener corrects it on the first draw.
                    LinearLayout.LayoutParams rl = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, imgFlux.getMeasuredHeight() - getHeight(imgFlux.getMeasuredHeight()));
                    seekBarFlux.setLayoutParams(rl);
                    leyThreshold.setVisibility(View.VISIBLE);
                    txtType.setText(getResources().getString(R.string.motion_flux_spash));
                    txtDescription.setText(getResources().getString(R.string.motion_flux_discription));
                    imgTypeImage.setImageResource(R.drawable.flux_title);
                    // Same rule for flux: the first display restores the stored threshold, and a
                    // later switch stores the M values 100 and 200.
                    if (isInitial) {
                        setThresholdByIndex(motionMasters.getGloveSetFluxThreshold());
                        isInitial=false;
                    } else {
                        setThresholdByIndex(1);
                    }

                    modesMaster.setGloveSetMotionStatus(3);
                }
                break;

            // Low preset: checks L and writes threshold 0 with fixed values into each visible
            // panel. Speed and flux get 20 to 220 and tilt gets 20 to 50. After a tab click only
            // one panel is visible, so only one record section changes.
            case R.id.imgL:
                imgL.setImageResource(R.drawable.circle_check);
                imgM.setImageResource(R.drawable.circle_uncheck);
                imgH.setImageResource(R.drawable.circle_uncheck);
                imgC.setImageResource(R.drawable.circle_uncheck);
                if (reySpeed.getVisibility() == View.VISIBLE) {
                    motionMasters.setGloveSetSpeedLow(20);
                    motionMasters.setGloveSetSpeedHigh(220);
                    motionMasters.setGloveSetSpeedThreshold(0);
                    // Here the speed thumbs are set inline, while the M and C cases post them with
                    // a delay. In every thumb update in this class, the high thumb (1) is set
                    // before the low thumb (0).
                    seekBarSpeed.setThumbValue(1, 220);
                    seekBarSpeed.setThumbValue(0, 20);
                }
                if (reyTilt.getVisibility() == View.VISIBLE) {
                    // changeSeek is cleared around the setProgress calls so the listeners do not
                    // check C. The labels are filled in by hand instead, and the values go to
                    // motionMasters directly, because onStopTrackingTouch fires only for touches.
                    changeSeek = false;
                    seekBarUp.setProgress(20);
                    motionMasters.setGloveSetTiltLow(20);
                    txtUp.setText("20");

                    seekBarDown.setProgress(50);
                    motionMasters.setGloveSetTiltHigh(50);
                    txtDown.setText("50");
                    changeSeek = true;
                    motionMasters.setGloveSetTiltThreshold(0);
                }
                if (reyFlux.getVisibility() == View.VISIBLE) {
                    motionMasters.setGloveSetFluxLow(20);
                    motionMasters.setGloveSetFluxHigh(220);
                    motionMasters.setGloveSetFluxThreshold(0);
                    // Flux thumbs are applied 50 ms later on the main-thread handler. The values
                    // are constants, so the delay changes only when the bar shows them, not what
                    // is stored.
                    Handler handler = new Handler();
                    Runnable r = new Runnable() {
                        public void run() {
                            seekBarFlux.setThumbValue(1, 220);
                            seekBarFlux.setThumbValue(0, 20);
                        }
                    };
                    handler.postDelayed(r, 50);


                }
                break;

            // Medium preset: threshold 1, with speed and flux set to 100 to 200 and tilt to 100 to
            // 150.
            case R.id.imgM:
                imgM.setImageResource(R.drawable.circle_check);
                imgL.setImageResource(R.drawable.circle_uncheck);
                imgH.setImageResource(R.drawable.circle_uncheck);
                imgC.setImageResource(R.drawable.circle_uncheck);
                if (reySpeed.getVisibility() == View.VISIBLE) {
                    motionMasters.setGloveSetSpeedLow(100);
                    motionMasters.setGloveSetSpeedHigh(200);
                    motionMasters.setGloveSetSpeedThreshold(1);
                    Handler handler = new Handler();
                    Runnable r = new Runnable() {
                        public void run() {
                            seekBarSpeed.setThumbValue(1, 200);
                            seekBarSpeed.setThumbValue(0, 100);
                        }
                    };
                    handler.postDelayed(r, 10);
                }
                if (reyTilt.getVisibility() == View.VISIBLE) {
                    changeSeek = false;
                    seekBarUp.setProgress(100);
                    motionMasters.setGloveSetTiltLow(100);
                    txtUp.setText("100");
                    seekBarDown.setProgress(150);
                    motionMasters.setGloveSetTiltHigh(150);
                    txtDown.setText("150");
                    changeSeek = true;
                    motionMasters.setGloveSetTiltThreshold(1);
                }
                if (reyFlux.getVisibility() == View.VISIBLE) {
                    motionMasters.setGloveSetFluxLow(100);
                    motionMasters.setGloveSetFluxHigh(200);
                    motionMasters.setGloveSetFluxThreshold(1);
                    Handler handler = new Handler();
                    Runnable r = new Runnable() {
                        public void run() {
                            seekBarFlux.setThumbValue(1, 200);
                            seekBarFlux.setThumbValue(0, 100);
                        }
                    };
                    handler.postDelayed(r, 50);

                }
                break;

            // High preset: threshold 2, with every panel set to 200 to 250.
            case R.id.imgH:
                imgH.setImageResource(R.drawable.circle_check);
                imgL.setImageResource(R.drawable.circle_uncheck);
                imgM.setImageResource(R.drawable.circle_uncheck);
                imgC.setImageResource(R.drawable.circle_uncheck);
                if (reySpeed.getVisibility() == View.VISIBLE) {
                    motionMasters.setGloveSetSpeedLow(200);
                    motionMasters.setGloveSetSpeedHigh(250);
                    motionMasters.setGloveSetSpeedThreshold(2);
                    seekBarSpeed.setThumbValue(1, 250);
                    seekBarSpeed.setThumbValue(0, 200);
                }
                if (reyTilt.getVisibility() == View.VISIBLE) {
                    changeSeek = false;
                    seekBarUp.setProgress(200);
                    motionMasters.setGloveSetTiltLow(200);
                    txtUp.setText("200");
                    seekBarDown.setProgress(250);
                    motionMasters.setGloveSetTiltHigh(250);
                    txtDown.setText("250");
                    changeSeek = true;
                    motionMasters.setGloveSetTiltThreshold(2);
                }
                if (reyFlux.getVisibility() == View.VISIBLE) {
                    motionMasters.setGloveSetFluxLow(200);
                    motionMasters.setGloveSetFluxHigh(250);
                    motionMasters.setGloveSetFluxThreshold(2);
                    Handler handler = new Handler();
                    Runnable r = new Runnable() {
                        public void run() {
                            seekBarFlux.setThumbValue(1, 250);
                            seekBarFlux.setThumbValue(0, 200);
                        }
                    };
                    handler.postDelayed(r, 50);

                }
                break;

            // Custom preset: keeps the stored values, marks threshold 3 and moves the bars to
            // those values.
            case R.id.imgC:
                imgC.setImageResource(R.drawable.circle_check);
                imgL.setImageResource(R.drawable.circle_uncheck);
                imgM.setImageResource(R.drawable.circle_uncheck);
                imgH.setImageResource(R.drawable.circle_uncheck);
                if (reySpeed.getVisibility() == View.VISIBLE) {
                    // The values are captured into finals before posting, so the runnable shows
                    // the values as they were at click time.
                    final int low = motionMasters.getGloveSetSpeedLow();
                    final int high = motionMasters.getGloveSetSpeedHigh();

                    motionMasters.setGloveSetSpeedThreshold(3);
                    Handler handler = new Handler();
                    Runnable r = new Runnable() {
                        public void run() {
                            seekBarSpeed.setThumbValue(1, high);
                            seekBarSpeed.setThumbValue(0, low);
                        }
                    };
                    handler.postDelayed(r, 10);
                }
                if (reyTilt.getVisibility() == View.VISIBLE) {
                    // The tilt bars are moved with the listeners muted, and the labels are filled
                    // from the stored tilt low and high values.
                    changeSeek = false;
                    seekBarUp.setProgress(motionMasters.getGloveSetTiltLow());
                    txtUp.setText("" + motionMasters.getGloveSetTiltLow());
                    seekBarDown.setProgress(motionMasters.getGloveSetTiltHigh());
                    txtDown.setText("" + motionMasters.getGloveSetTiltHigh());
                    changeSeek = true;
                    motionMasters.setGloveSetTiltThreshold(3);
                }
                if (reyFlux.getVisibility() == View.VISIBLE) {
                    final int low = motionMasters.getGloveSetFluxLow();
                    final int high = motionMasters.getGloveSetFluxHigh();
                    motionMasters.setGloveSetFluxThreshold(3);
                    Handler handler = new Handler();
                    Runnable r = new Runnable() {
                        public void run() {
                            seekBarFlux.setThumbValue(1, high);
                            seekBarFlux.setThumbValue(0, low);
                        }
                    };
                    handler.postDelayed(r, 50);
                }
                break;
            // Step buttons move the up bar by one within 0 to 255, store the new tilt low value
            // and mark it custom. setProgress also fires onProgressChanged with changeSeek true,
            // which refreshes txtUp.
            case R.id.txtUMinus:
                if (seekBarUp.getProgress() > 0) {
                    seekBarUp.setProgress(seekBarUp.getProgress() - 1);
                    motionMasters.setGloveSetTiltLow(seekBarUp.getProgress());
                    motionMasters.setGloveSetTiltThreshold(3);
                    imgL.setImageResource(R.drawable.circle_uncheck);
                    imgM.setImageResource(R.drawable.circle_uncheck);
                    imgH.setImageResource(R.drawable.circle_uncheck);
                    imgC.setImageResource(R.drawable.circle_check);
                }
                break;
            case R.id.txtUPlus:
                if (seekBarUp.getProgress() < 255) {
                    seekBarUp.setProgress(seekBarUp.getProgress() + 1);
                    motionMasters.setGloveSetTiltLow(seekBarUp.getProgress());
                    motionMasters.setGloveSetTiltThreshold(3);
                    imgL.setImageResource(R.drawable.circle_uncheck);
                    imgM.setImageResource(R.drawable.circle_uncheck);
                    imgH.setImageResource(R.drawable.circle_uncheck);
                    imgC.setImageResource(R.drawable.circle_check);
                }
                break;
            // The down-bar step buttons work the same way for the tilt high value, for example
            // taking 150 to 149 and storing 149.
            case R.id.txtDMinus:
                if (seekBarDown.getProgress() > 0) {
                    seekBarDown.setProgress(seekBarDown.getProgress() - 1);
                    motionMasters.setGloveSetTiltHigh(seekBarDown.getProgress());
                    motionMasters.setGloveSetTiltThreshold(3);
                    imgL.setImageResource(R.drawable.circle_uncheck);
                    imgM.setImageResource(R.drawable.circle_uncheck);
                    imgH.setImageResource(R.drawable.circle_uncheck);
                    imgC.setImageResource(R.drawable.circle_check);
                }
                break;
            case R.id.txtDPlus:
                if (seekBarDown.getProgress() < 255) {
                    seekBarDown.setProgress(seekBarDown.getProgress() + 1);
                    motionMasters.setGloveSetTiltHigh(seekBarDown.getProgress());
                    motionMasters.setGloveSetTiltThreshold(3);
                    imgL.setImageResource(R.drawable.circle_uncheck);
                    imgM.setImageResource(R.drawable.circle_uncheck);
                    imgH.setImageResource(R.drawable.circle_uncheck);
                    imgC.setImageResource(R.drawable.circle_check);
                }
                break;
        }
    }

    /**
     * Maps a threshold index to its preset circle: 0 L, 1 M, 2 H, 3 C. Any other index does
     * nothing, leaving the bars and circles as they were.
     */
    public void setThresholdByIndex(int position) {

        if (position == 0) {
            onClick(imgL);
        } else if (position == 1) {
            onClick(imgM);
        } else if (position == 2) {
            onClick(imgH);
        } else if (position == 3) {
            onClick(imgC);
        }
    }

    /**
     * A back press goes through sendBackStatus instead of the default handling, so the result is
     * set before leaving.
     */
    public void onBackPressed()
    {
        sendBackStatus();
    }

    /**
     * Returns both edited records under the keys modesMaster and motionMasters with result code
     * 100, then leaves through Utils.BackActivity. setResult has to come before the activity
     * finishes for the caller to receive the result.
     */
    void sendBackStatus()
    {
        Intent intent = new Intent();
        intent.putExtra("modesMaster", modesMaster);
        intent.putExtra("motionMasters", motionMasters);
        setResult(100, intent);
        Utils.BackActivity(this);
    }
    /**
     * Converts pixels to density-independent pixels by dividing by densityDpi / 160. For example,
     * 300 px at 480 dpi is 300 / 3 = 100 dp.
     */
    public static float convertPixelsToDp(float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float dp = px / (metrics.densityDpi / 160f);
        return dp;
    }
}
