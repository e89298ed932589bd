/*
 * Lets the user pick a motion type for a mode (none, speed, tilt or flux) and tune its low and
 * high bounds, then hands both edited objects back as the activity result. A ModesMaster and a
 * MotionMaster arrive as serialized Intent extras. ModesMaster holds the chosen type as its motion
 * status, 0 to 3, and MotionMaster holds low, high and threshold values for each type. onClick is
 * the hub: a tab tap shows one settings panel, and a tap on the L, M or H circle writes fixed
 * preset bounds (thresholds 0, 1, 2), while C reapplies the stored custom bounds (threshold 3) to
 * whichever panel is visible. Dragging a range bar or tilt slider, or tapping a plus or minus
 * button, writes the new bound and checks the custom circle; the isInitial flag lets only the
 * first tab selection restore the stored threshold.
 */
package com.dalvivio;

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

import com.dalvivio.datastorage.database.ModesMaster;
import com.dalvivio.datastorage.database.MotionMaster;
import com.dalvivio.utility.FontsStyle;
import com.dalvivio.utility.RangeSeekBar;
import com.dalvivio.utility.Utils;

/**
 * Implements OnClickListener so one onClick handles the back button, the four tabs, the four
 * threshold circles and the tilt plus and minus buttons. setMotionType and setThresholdByIndex
 * also drive the screen by passing a view to onClick.
 */
public class MotionSettings extends Activity implements View.OnClickListener {
    ImageView imgInfo, imgTypeImage, imgFlux, imgL, imgH, imgC, imgM;
    LinearLayout leySpeedSeek, leyFluxSeek, leyThreshold;
    RelativeLayout reySpeed, reyFlux, reyTilt;
    RangeSeekBar seekBarSpeed, seekBarFlux;
    SeekBar seekBarUp, seekBarDown;
    TextView txtMotionHeader, txtThreshhold, txtUpcaption, txtDowncaption;
    TextView txtL, txtM, txtH, txtC;
    TextView txtType, txtDescription;
    TextView txtUp, txtUMinus, txtUPlus;
    TextView txtDown, txtDMinus, txtDPlus;
    TextView txtMotionCaption, txtNone, txtSpeed, txtTilt, txtFlux;
    /**
     * True only until the first tab branch of onClick runs. While it is set, that branch restores
     * the threshold saved in motionMasters instead of applying preset index 1.
     */
    boolean isInitial;
    ImageButton imgBack;
    private ModesMaster modesMaster;
    /**
     * Edited in place by every listener and preset branch here and put back into the result by
     * sendBackStatus. Its low and high bounds use the 0 to 255 scale of the bars and sliders.
     */
    private MotionMaster motionMasters;

    /**
     * Order matters here: the extras are read first, init then builds the views, and only after
     * that does setMotionType select a tab, because onClick uses both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.motion_setting);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        isInitial = true;
        // Starting at -1, which matches no tab, makes the first setMotionType call pass the
        // currentTab guard in onClick and build that tab's look, even for type 0, whose look init
        // has already set.
        currentTab = -1;
        // Both extras must be present: modesMaster is dereferenced on the following lines and
        // motionMasters by the listeners and preset branches.
        modesMaster = (ModesMaster) getIntent().getSerializableExtra("modeMaster");
        motionMasters = (MotionMaster) getIntent().getSerializableExtra("motionMasters");
        category = modesMaster.getModeCategory();
        init();
        // Selecting the tab also applies its stored threshold through setThresholdByIndex, because
        // isInitial is still true at this point.
        setMotionType(modesMaster.getMotionStatus());
        // For speed and flux the stored thumb positions are applied again through a posted
        // runnable, so they are set after onCreate has returned. By then motionMasters holds
        // whatever the threshold branch wrote, for example 20 and 220 for the L preset.
        if (modesMaster.getMotionStatus() == 1) {
            Handler handler = new Handler();
            Runnable r = new Runnable() {

                public void run() {

                    // The high thumb (id 1) is placed before the low thumb (id 0), the same order
                    // used everywhere thumbs are set in this class.
                    seekBarSpeed.setThumbValue(1, motionMasters.getSpeedHigh());
                    seekBarSpeed.setThumbValue(0, motionMasters.getSpeedLow());

                }
            };
            handler.postDelayed(r, 10);
        } else if (modesMaster.getMotionStatus() == 3) {
            Handler handler = new Handler();
            Runnable r = new Runnable() {

                public void run() {

                    seekBarFlux.setThumbValue(1, motionMasters.getFluxHigh());
                    seekBarFlux.setThumbValue(0, motionMasters.getFluxLow());

                }
            };
            handler.postDelayed(r, 10);
        }
    }

    /**
     * Looks up and styles every view, wires the click and seek listeners, builds the two range
     * bars in code, and leaves the screen in the none-tab look. setRotation needs API 11, which
     * the annotation declares.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void init() {
        txtMotionHeader = (TextView) findViewById(R.id.txtMotionHeader);
        txtMotionHeader.setTypeface(FontsStyle.getBold(this));
        imgBack = (ImageButton) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        imgInfo = (ImageView) findViewById(R.id.imgInfo);
        imgInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.openInfoActivity(MotionSettings.this, "info_motion_settings");
            }
        });
        imgTypeImage = (ImageView) findViewById(R.id.imgTypeImage);
        imgL = (ImageView) findViewById(R.id.imgL);
        imgH = (ImageView) findViewById(R.id.imgH);
        imgC = (ImageView) findViewById(R.id.imgC);
        imgM = (ImageView) findViewById(R.id.imgM);
        imgL.setOnClickListener(this);
        imgH.setOnClickListener(this);
        imgM.setOnClickListener(this);
        imgC.setOnClickListener(this);
        imgFlux = (ImageView) findViewById(R.id.imgFlux);
        reySpeed = (RelativeLayout) findViewById(R.id.reySpeed);
        reyFlux = (RelativeLayout) findViewById(R.id.reyFlux);
        reyTilt = (RelativeLayout) findViewById(R.id.reyTilt);

        seekBarUp = (SeekBar) findViewById(R.id.seekBarUp);
        seekBarDown = (SeekBar) findViewById(R.id.seekBarDown);
        txtMotionCaption = (TextView) findViewById(R.id.txtMotionCaption);
        txtMotionCaption.setTypeface(FontsStyle.getRegulor(this));
        txtThreshhold = (TextView) findViewById(R.id.txtThreshhold);
        txtThreshhold.setTypeface(FontsStyle.getRegulor(this));

        txtUpcaption = (TextView) findViewById(R.id.txtUpcaption);
        txtUpcaption.setTypeface(FontsStyle.getRegulor(this));
        txtDowncaption = (TextView) findViewById(R.id.txtDowncaption);
        txtDowncaption.setTypeface(FontsStyle.getRegulor(this));

        txtL = (TextView) findViewById(R.id.txtL);
        txtL.setTypeface(FontsStyle.getRegulor(this));
        txtM = (TextView) findViewById(R.id.txtM);
        txtM.setTypeface(FontsStyle.getRegulor(this));
        txtH = (TextView) findViewById(R.id.txtH);
        txtH.setTypeface(FontsStyle.getRegulor(this));
        txtC = (TextView) findViewById(R.id.txtC);
        txtC.setTypeface(FontsStyle.getRegulor(this));

        txtNone = (TextView) findViewById(R.id.txtNone);
        txtNone.setTypeface(FontsStyle.getRegulor(this));
        txtSpeed = (TextView) findViewById(R.id.txtSpeed);
        txtSpeed.setTypeface(FontsStyle.getRegulor(this));
        txtTilt = (TextView) findViewById(R.id.txtTilt);
        txtTilt.setTypeface(FontsStyle.getRegulor(this));
        txtFlux = (TextView) findViewById(R.id.txtFlux);
        txtFlux.setTypeface(FontsStyle.getRegulor(this));
        txtNone.setOnClickListener(this);
        txtSpeed.setOnClickListener(this);
        txtTilt.setOnClickListener(this);
        txtFlux.setOnClickListener(this);
        txtType = (TextView) findViewById(R.id.txtType);
        txtType.setTypeface(FontsStyle.getRegulor(this));
        txtDescription = (TextView) findViewById(R.id.txtDescription);
        txtDescription.setTypeface(FontsStyle.getRegulor(this));

        txtUp = (TextView) findViewById(R.id.txtUp);
        txtUp.setTypeface(FontsStyle.getRegulor(this));
        txtUMinus = (TextView) findViewById(R.id.txtUMinus);
        txtUMinus.setTypeface(FontsStyle.getRegulor(this));
        txtUPlus = (TextView) findViewById(R.id.txtUPlus);
        txtUPlus.setTypeface(FontsStyle.getRegulor(this));

        txtDown = (TextView) findViewById(R.id.txtDown);
        txtDown.setTypeface(FontsStyle.getRegulor(this));
        txtDMinus = (TextView) findViewById(R.id.txtDMinus);
        txtDMinus.setTypeface(FontsStyle.getRegulor(this));
        txtDPlus = (TextView) findViewById(R.id.txtDPlus);
        txtDPlus.setTypeface(FontsStyle.getRegulor(this));

        txtUPlus.setOnClickListener(this);
        txtDPlus.setOnClickListener(this);
        txtUMinus.setOnClickListener(this);
        txtDMinus.setOnClickListener(this);
        /*Speed*/
        leySpeedSeek = (LinearLayout) findViewById(R.id.leySpeedSeek);
        leyThreshold = (LinearLayout) findViewById(R.id.leyThreshold);
        // The speed range bar is created in code rather than inflated, and it is added to
        // leySpeedSeek only after its scale, orientation and rotation are set.
        seekBarSpeed = new RangeSeekBar(this);
        seekBarSpeed.setListener(new RangeSeekBar.RangeSeekBarListener() {
            @Override
            public void onCreate(RangeSeekBar rSeekBar, int id, float value) {
            }

            // Any thumb movement checks the custom circle C and clears L, M and H, because the
            // bounds no longer match a preset. The stored values change only when the drag stops.
            @Override
            public void onSeek(RangeSeekBar rSeekBar, int id, float value) {
                imgL.setImageResource(R.drawable.circle_uncheck);
                imgM.setImageResource(R.drawable.circle_uncheck);
                imgH.setImageResource(R.drawable.circle_uncheck);
                imgC.setImageResource(R.drawable.circle_check);
            }

            @Override
            public void onSeekStart(RangeSeekBar rSeekBar, int id, float value) {

            }

            // id 0 is the low thumb and id 1 the high thumb. The float is truncated on the cast,
            // so 127.9 is stored as 127. The threshold becomes 3 (custom) for either thumb, so C
            // is restored the next time this type opens first.
            @Override
            public void onSeekStop(RangeSeekBar rSeekBar, int id, float value) {
                if (id == 0) {
                    motionMasters.setSpeedLow((int) value);
                } else if (id == 1) {
                    motionMasters.setSpeedHigh((int) value);
                }
                motionMasters.setSpeedThreshold(3);
            }
        });
        // Both thumbs run over 0 to 255, the same scale as the tilt sliders and the preset values
        // in onClick.
        seekBarSpeed.setScaleRangeMin(0);
        seekBarSpeed.setScaleRangeMax(255);
        seekBarSpeed.setLimitThumbRange(true);
        seekBarSpeed.setOrientation(1);
        seekBarSpeed.setRotation(180);
        leySpeedSeek.addView(seekBarSpeed);

        /*FLUX*/
        leyFluxSeek = (LinearLayout) findViewById(R.id.leyFluxSeek);
        seekBarFlux = new RangeSeekBar(this);
        // Mirrors the speed listener, but writes fluxLow, fluxHigh and the flux threshold.
        seekBarFlux.setListener(new RangeSeekBar.RangeSeekBarListener() {
            @Override
            public void onCreate(RangeSeekBar rSeekBar, int id, float value) {
            }

            @Override
            public void onSeek(RangeSeekBar rSeekBar, int id, float value) {
                imgL.setImageResource(R.drawable.circle_uncheck);
                imgM.setImageResource(R.drawable.circle_uncheck);
                imgH.setImageResource(R.drawable.circle_uncheck);
                imgC.setImageResource(R.drawable.circle_check);
            }

            @Override
            public void onSeekStart(RangeSeekBar rSeekBar, int id, float value) {

            }

            @Override
            public void onSeekStop(RangeSeekBar rSeekBar, int id, float value) {
                if (id == 0) {
                    motionMasters.setFluxLow((int) value);
                } else if (id == 1) {
                    motionMasters.setFluxHigh((int) value);
                }
                motionMasters.setFluxThreshold(3);
            }
        });

        // Before each draw, the flux bar's height is reset to imgFlux's measured height minus a
        // quarter, so it follows the image once layout has measured it. For example, a 400 px
        // image gives 400 - getHeight(400) = 400 - 100 = 300 px.
        ViewTreeObserver vto = imgFlux.getViewTreeObserver();

        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                imgFlux.getMeasuredHeight();
                imgFlux.getMeasuredWidth();

                LinearLayout.LayoutParams rl = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, imgFlux.getMeasuredHeight() - getHeight(imgFlux.getMeasuredHeight()));
                seekBarFlux.setLayoutParams(rl);
                // Returning true lets the pending draw go ahead.
                return true;
            }
        });

        // The flux bar uses the same 0 to 255 scale, orientation and rotation as the speed bar.
        seekBarFlux.setScaleRangeMin(0);
        seekBarFlux.setScaleRangeMax(255);
        seekBarFlux.setLimitThumbRange(true);
        seekBarFlux.setOrientation(1);
        seekBarFlux.setRotation(180);
        leyFluxSeek.addView(seekBarFlux);

        // The starting look matches the none tab: only txtNone is highlighted, and all three
        // settings panels and the threshold row are hidden.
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
        // seekBarUp edits tiltLow. onClick clears changeSeek while it sets progress for a preset,
        // so those programmatic changes leave the label and circles to that branch. With
        // changeSeek true, any change, including one from the plus and minus buttons, updates
        // txtUp and checks C.
        seekBarUp.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                if (changeSeek) {
                    txtUp.setText(i + "");
                    imgL.setImageResource(R.drawable.circle_uncheck);
                    imgM.setImageResource(R.drawable.circle_uncheck);
                    imgH.setImageResource(R.drawable.circle_uncheck);
                    imgC.setImageResource(R.drawable.circle_check);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // The bound is stored only when a drag ends. The plus and minus branches in onClick
            // store it themselves, since they involve no drag.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                motionMasters.setTiltLow(seekBar.getProgress());
                motionMasters.setTiltThreshold(3);
            }
        });
        // A max of 255, with the SeekBar's default minimum of 0, gives the same 0 to 255 scale as
        // the range bars.
        seekBarUp.setMax(255);
        // seekBarDown follows the same pattern as seekBarUp, but writes tiltHigh and updates
        // txtDown.
        seekBarDown.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                if (changeSeek) {
                    txtDown.setText(i + "");
                    imgL.setImageResource(R.drawable.circle_uncheck);
                    imgM.setImageResource(R.drawable.circle_uncheck);
                    imgH.setImageResource(R.drawable.circle_uncheck);
                    imgC.setImageResource(R.drawable.circle_check);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                motionMasters.setTiltHigh(seekBar.getProgress());
                motionMasters.setTiltThreshold(3);
            }
        });
        seekBarDown.setMax(255);
    }

    /**
     * Maps a motion status to its tab by passing that tab to onClick. Values outside 0 to 3 do
     * nothing, which leaves currentTab at -1 and keeps the none look from init.
     */
    public void setMotionType(int motionType) {
        if (motionType == 0) {
            onClick(txtNone);
        } else if (motionType == 1) {
            onClick(txtSpeed);
        } else if (motionType == 2) {
            onClick(txtTilt);
        } else if (motionType == 3) {
            onClick(txtFlux);
        }
    }

    /**
     * Returns 25% of height using integer division, which truncates: 399 gives 9975 / 100 = 99.
     * Callers subtract it so the flux bar is about three quarters of imgFlux's height.
     */
    int getHeight(int height) {
        return (height * 25) / 100;
    }

    /**
     * Index of the shown tab, from 0 (none) to 3 (flux), matching the motion status values. A tab
     * branch runs only when this differs, so tapping the active tab again changes nothing,
     * including its threshold.
     */
    private int currentTab;
    private String category;

    /**
     * Dispatches on view id. The L, M, H and C branches change only the speed, tilt or flux panel
     * that is currently visible. Each tab branch therefore sets panel visibility before it calls
     * setThresholdByIndex; swapping that order would apply the preset to the wrong panel or to
     * none.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.imgBack:
                sendBackStatus();
                break;
            case R.id.txtNone:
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
                    // Choosing none first still ends the initial phase, so a later switch to any
                    // other type starts from the M preset rather than the stored threshold.
                    if (isInitial) {
                        isInitial = false;
                    }
                    // The motion status written here, 0 to 3, is what the caller receives back and
                    // what setMotionType reads on the next visit.
                    modesMaster.setMotionStatus(0);
                }
                break;
            case R.id.txtSpeed:
                if (currentTab != 1) {
                    currentTab = 1;
                    // The middle tabs use a plain white colour as their highlight, while the outer
                    // tabs use the rounded left and right drawables.
                    txtSpeed.setBackgroundResource(R.color.white);
                    txtSpeed.setTextColor(Color.parseColor("#000000"));
                    txtNone.setTextColor(Color.parseColor("#FFFFFF"));
                    txtTilt.setTextColor(Color.parseColor("#FFFFFF"));
                    txtFlux.setTextColor(Color.parseColor("#FFFFFF"));
                    txtNone.setBackgroundResource(0);
                    txtTilt.setBackgroundResource(0);
                    txtFlux.setBackgroundResource(0);
                    reySpeed.setVisibility(View.VISIBLE);
                    reyTilt.setVisibility(View.GONE);
                    reyFlux.setVisibility(View.GONE);
                    leyThreshold.setVisibility(View.VISIBLE);
                    txtType.setText(getResources().getString(R.string.motion_speed_spash));
                    txtDescription.setText(getResources().getString(R.string.motion_speed_discription));
                    imgTypeImage.setImageResource(R.drawable.speed_title);
                    // Only the first tab selection restores the saved threshold. Any later switch
                    // applies index 1 (M), which overwrites the speed bounds in motionMasters with
                    // 100 and 200.
                    if (isInitial) {
                        setThresholdByIndex(motionMasters.getSpeedThreshold());
                        isInitial = false;
                    } else {
                        setThresholdByIndex(1);
                    }
                    modesMaster.setMotionStatus(1);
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
                    if (isInitial) {
                        setThresholdByIndex(motionMasters.getTiltThreshold());
                        isInitial = false;
                    } else {
                        setThresholdByIndex(1);
                    }
                    modesMaster.setMotionStatus(2);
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
                    // The flux bar is sized here as well. When this runs from onCreate, before any
                    // layout pass, the measured height is still 0, so the bar gets height 0 until
                    // the pre-draw listener applies the real value.
                    LinearLayout.LayoutParams rl = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, imgFlux.getMeasuredHeight() - getHeight(imgFlux.getMeasuredHeight()));
                    seekBarFlux.setLayoutParams(rl);
                    leyThreshold.setVisibility(View.VISIBLE);
                    txtType.setText(getResources().getString(R.string.motion_flux_spash));
                    txtDescription.setText(getResources().getString(R.string.motion_flux_discription));
                    imgTypeImage.setImageResource(R.drawable.flux_title);
                    if (isInitial) {
                        setThresholdByIndex(motionMasters.getFluxThreshold());
                        isInitial = false;
                    } else {
                        setThresholdByIndex(1);
                    }
                    modesMaster.setMotionStatus(3);
                }
                break;
            // L preset, threshold 0: speed and flux get 20 to 220, and tilt gets 20 up and 50
            // down. With the none tab open, no panel is visible, so only the circle images change.
            case R.id.imgL:
                imgL.setImageResource(R.drawable.circle_check);
                imgM.setImageResource(R.drawable.circle_uncheck);
                imgH.setImageResource(R.drawable.circle_uncheck);
                imgC.setImageResource(R.drawable.circle_uncheck);
                if (reySpeed.getVisibility() == View.VISIBLE) {
                    motionMasters.setSpeedHigh(220);
                    motionMasters.setSpeedLow(20);
                    motionMasters.setSpeedThreshold(0);

                    seekBarSpeed.setThumbValue(1, 220);
                    seekBarSpeed.setThumbValue(0, 20);
                }
                if (reyTilt.getVisibility() == View.VISIBLE) {
                    // changeSeek is cleared so the setProgress calls do not mark the values as
                    // custom through the listener. The labels are set by hand instead, and the
                    // flag is restored right after.
                    changeSeek = false;
                    seekBarUp.setProgress(20);
                    motionMasters.setTiltLow(20);
                    txtUp.setText("20");
                    seekBarDown.setProgress(50);
                    motionMasters.setTiltHigh(50);
                    txtDown.setText("50");
                    changeSeek = true;
                    motionMasters.setTiltThreshold(0);
                }
                if (reyFlux.getVisibility() == View.VISIBLE) {
                    motionMasters.setFluxHigh(220);
                    motionMasters.setFluxLow(20);
                    motionMasters.setFluxThreshold(0);
                    // The flux model values are written at once, but the thumbs are placed through
                    // a 50 ms post.
                    Handler handler = new Handler();
                    Runnable r = new Runnable() {
                        @Override
                        public void run() {
                            seekBarFlux.setThumbValue(1, 220);
                            seekBarFlux.setThumbValue(0, 20);
                        }
                    };
                    handler.postDelayed(r, 50);
                }
                break;
            // M preset, threshold 1: 100 to 200 for speed and flux, and 100 up and 150 down for
            // tilt. It is also the preset applied on every tab switch after the first.
            case R.id.imgM:
                imgM.setImageResource(R.drawable.circle_check);
                imgL.setImageResource(R.drawable.circle_uncheck);
                imgH.setImageResource(R.drawable.circle_uncheck);
                imgC.setImageResource(R.drawable.circle_uncheck);
                if (reySpeed.getVisibility() == View.VISIBLE) {
                    motionMasters.setSpeedHigh(200);
                    motionMasters.setSpeedLow(100);
                    motionMasters.setSpeedThreshold(1);
                    Handler handler = new Handler();
                    Runnable r = new Runnable() {
                        @Override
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
                    motionMasters.setTiltLow(100);
                    txtUp.setText("100");
                    seekBarDown.setProgress(150);
                    motionMasters.setTiltHigh(150);
                    txtDown.setText("150");
                    changeSeek = true;
                    motionMasters.setTiltThreshold(1);
                }
                if (reyFlux.getVisibility() == View.VISIBLE) {
                    motionMasters.setFluxLow(100);
                    motionMasters.setFluxHigh(200);
                    motionMasters.setFluxThreshold(1);
                    Handler handler = new Handler();
                    Runnable r = new Runnable() {
                        @Override
                        public void run() {
                            seekBarFlux.setThumbValue(1, 200);
                            seekBarFlux.setThumbValue(0, 100);
                        }
                    };
                    handler.postDelayed(r, 50);
                }
                break;
            // H preset, threshold 2: 200 to 250 for speed and flux, and 200 up and 250 down for
            // tilt.
            case R.id.imgH:
                imgH.setImageResource(R.drawable.circle_check);
                imgL.setImageResource(R.drawable.circle_uncheck);
                imgM.setImageResource(R.drawable.circle_uncheck);
                imgC.setImageResource(R.drawable.circle_uncheck);
                if (reySpeed.getVisibility() == View.VISIBLE) {
                    motionMasters.setSpeedHigh(250);
                    motionMasters.setSpeedLow(200);
                    motionMasters.setSpeedThreshold(2);

                    seekBarSpeed.setThumbValue(1, 250);
                    seekBarSpeed.setThumbValue(0, 200);
                }
                if (reyTilt.getVisibility() == View.VISIBLE) {
                    changeSeek = false;
                    seekBarUp.setProgress(200);
                    motionMasters.setTiltLow(200);
                    txtUp.setText("200");
                    seekBarDown.setProgress(250);
                    motionMasters.setTiltHigh(250);
                    txtDown.setText("250");
                    changeSeek = true;
                    motionMasters.setTiltThreshold(2);
                }
                if (reyFlux.getVisibility() == View.VISIBLE) {
                    motionMasters.setFluxLow(200);
                    motionMasters.setFluxHigh(250);
                    motionMasters.setFluxThreshold(2);
                    Handler handler = new Handler();
                    Runnable r = new Runnable() {
                        @Override
                        public void run() {
                            seekBarFlux.setThumbValue(1, 250);
                            seekBarFlux.setThumbValue(0, 200);

                        }
                    };
                    handler.postDelayed(r, 50);
                }
                break;
            // C, threshold 3, writes no bounds; it puts the stored custom values back on the
            // visible controls. Speed and flux values are copied into final locals, so the delayed
            // runnable uses the values read at click time.
            case R.id.imgC:
                imgC.setImageResource(R.drawable.circle_check);
                imgL.setImageResource(R.drawable.circle_uncheck);
                imgM.setImageResource(R.drawable.circle_uncheck);
                imgH.setImageResource(R.drawable.circle_uncheck);
                if (reySpeed.getVisibility() == View.VISIBLE) {
                    final int low = motionMasters.getSpeedLow();
                    final int high = motionMasters.getSpeedHigh();
                    motionMasters.setSpeedThreshold(3);
                    Handler handler = new Handler();
                    Runnable r = new Runnable() {
                        @Override
                        public void run() {
                            seekBarSpeed.setThumbValue(1, high);
                            seekBarSpeed.setThumbValue(0, low);
                        }
                    };
                    handler.postDelayed(r, 10);
                }
                if (reyTilt.getVisibility() == View.VISIBLE) {
                    // Tilt values are reapplied with changeSeek off, so the labels are set here
                    // rather than by the listener.
                    changeSeek = false;
                    seekBarUp.setProgress(motionMasters.getTiltLow());
                    txtUp.setText("" + motionMasters.getTiltLow());
                    seekBarDown.setProgress(motionMasters.getTiltHigh());
                    txtDown.setText("" + motionMasters.getTiltHigh());
                    changeSeek = true;
                    motionMasters.setTiltThreshold(3);
                }
                if (reyFlux.getVisibility() == View.VISIBLE) {
                    final int low = motionMasters.getFluxLow();
                    final int high = motionMasters.getFluxHigh();
                    motionMasters.setFluxThreshold(3);
                    Handler handler = new Handler();
                    Runnable r = new Runnable() {
                        @Override
                        public void run() {
                            seekBarFlux.setThumbValue(1, high);
                            seekBarFlux.setThumbValue(0, low);
                        }
                    };
                    handler.postDelayed(r, 50);
                }
                break;
            // Each minus or plus tap steps a tilt slider by one, within 0 to 255; at the limit the
            // tap does nothing. setProgress fires onProgressChanged with changeSeek true, which
            // updates the label and checks C, and this branch then stores the new value as custom.
            case R.id.txtUMinus:
                if (seekBarUp.getProgress() > 0) {
                    seekBarUp.setProgress(seekBarUp.getProgress() - 1);
                    motionMasters.setTiltLow(seekBarUp.getProgress());
                    motionMasters.setTiltThreshold(3);
                    imgL.setImageResource(R.drawable.circle_uncheck);
                    imgM.setImageResource(R.drawable.circle_uncheck);
                    imgH.setImageResource(R.drawable.circle_uncheck);
                    imgC.setImageResource(R.drawable.circle_check);
                }
                break;
            case R.id.txtUPlus:
                if (seekBarUp.getProgress() < 255) {
                    seekBarUp.setProgress(seekBarUp.getProgress() + 1);
                    motionMasters.setTiltLow(seekBarUp.getProgress());
                    motionMasters.setTiltThreshold(3);
                    imgL.setImageResource(R.drawable.circle_uncheck);
                    imgM.setImageResource(R.drawable.circle_uncheck);
                    imgH.setImageResource(R.drawable.circle_uncheck);
                    imgC.setImageResource(R.drawable.circle_check);
                }
                break;
            // The same stepping applied to seekBarDown, which writes tiltHigh.
            case R.id.txtDMinus:
                if (seekBarDown.getProgress() > 0) {
                    seekBarDown.setProgress(seekBarDown.getProgress() - 1);
                    motionMasters.setTiltHigh(seekBarDown.getProgress());
                    motionMasters.setTiltThreshold(3);
                    imgL.setImageResource(R.drawable.circle_uncheck);
                    imgM.setImageResource(R.drawable.circle_uncheck);
                    imgH.setImageResource(R.drawable.circle_uncheck);
                    imgC.setImageResource(R.drawable.circle_check);
                }
                break;
            case R.id.txtDPlus:
                if (seekBarDown.getProgress() < 255) {
                    seekBarDown.setProgress(seekBarDown.getProgress() + 1);
                    motionMasters.setTiltHigh(seekBarDown.getProgress());
                    motionMasters.setTiltThreshold(3);
                    imgL.setImageResource(R.drawable.circle_uncheck);
                    imgM.setImageResource(R.drawable.circle_uncheck);
                    imgH.setImageResource(R.drawable.circle_uncheck);
                    imgC.setImageResource(R.drawable.circle_check);
                }
                break;
            default:

                break;
        }
    }

    /**
     * Turns a stored threshold index into a click on its circle: 0 is L, 1 is M, 2 is H and 3 is
     * C. Any other value leaves all circles and bounds as they are.
     */
    public void setThresholdByIndex(int threshold) {
        if (threshold == 0) {
            onClick(imgL);
        } else if (threshold == 1) {
            onClick(imgM);
        } else if (threshold == 2) {
            onClick(imgH);
        } else if (threshold == 3) {
            onClick(imgC);
        }
    }

    /**
     * Gate read by both tilt slider listeners. onClick sets it false around its programmatic
     * setProgress calls and back to true right after them.
     */
    boolean changeSeek = true;

    /**
     * Divides by the density scale, densityDpi / 160: for example, 300 px at 480 dpi is 300 / 3 =
     * 100 dp.
     */
    public static float convertPixelsToDp(float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float dp = px / (metrics.densityDpi / 160f);
        return dp;
    }

    /**
     * Replaces the default back handling without calling super, so leaving by the back key also
     * goes through sendBackStatus and sets the result.
     */
    @Override
    public void onBackPressed() {
        sendBackStatus();
    }

    /**
     * Packs both edited objects into the result Intent under the keys modesMaster and
     * motionMasters with result code 100, then leaves through Utils.BackActivity. setResult has to
     * come before the activity finishes for the caller to receive the data.
     */
    void sendBackStatus() {
        Intent data = new Intent();
        data.putExtra("modesMaster", modesMaster);
        data.putExtra("motionMasters", motionMasters);
        setResult(100, data);
        Utils.BackActivity(MotionSettings.this);
    }
}
