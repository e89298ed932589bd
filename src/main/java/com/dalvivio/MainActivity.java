/*
 * Home screen with a one-image banner slider sized to the screen width, four tiles and a settings
 * button, each routed to another screen based on stored hub preferences. onCreate sizes and fills
 * the slider, wires the tiles, applies fonts and offers to turn Bluetooth on when the adapter is
 * off. When the shared BLE service object already exists, onCreate also reconnects it to the saved
 * hub address. The shared click listener reads "hubName", "hubAddress" and "isTroubleshootShowed"
 * from the default shared preferences to choose between a setup dialog, a one-time sync guide and
 * the menu. The slider auto-cycles between onResume and onStop, and a final onDestroy that is not
 * a configuration change stops the app's service and exits the process.
 */
package com.dalvivio;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.dalvivio.utility.BluetoothHelper;
import com.dalvivio.utility.FontsStyle;
import com.dalvivio.utility.Utils;
import com.dalvivio.wizards.HowToSyncGlovesetActivity;

import java.util.HashMap;

public class MainActivity extends Activity implements BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener {

    private SliderLayout mDemoSlider;
    LinearLayout laySpecta, layCommunity, layLearn, layShop;
    SharedPreferences spRead;

    RelativeLayout layparent;
    /**
     * Set by showSlider: screen and drawable sizes in pixels, and the slider height derived from
     * them.
     */
    int screenHeight, screenWidth, imageHeight, imageWidth, sliderHeight;

    ImageButton btnSetting;
    int c = 0;

    @Override
    public void onBackPressed() {
        // Back navigation is handed to Utils.BackActivity; super is not called, so the default
        // finish does not run here.
        Utils.BackActivity(this);
    }

    /**
     * Intent extra keys used when opening SettingsActivityHub with the saved hub's name and
     * address.
     */
    public static final String
            EXTRAS_DEVICE_NAME = "DEVICE_NAME",
            EXTRAS_DEVICE_ADDRESS = "DEVICE_ADDRESS";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        spRead = PreferenceManager.getDefaultSharedPreferences(this);

        // showSlider assigns mDemoSlider, which onResume and onStop use, so it has to run here
        // before those callbacks fire.
        showSlider();
        init();
        setFonts();
        checkBluetooth();

        // Reconnect only when the shared service object exists and a hub address was saved; the
        // empty string is the default that means none is stored.
        if (BluetoothHelper.mBluetoothLeService != null) {
            String mDeviceAddress = spRead.getString("hubAddress", "");
            if (!mDeviceAddress.equals("")) {
                BluetoothHelper.mBluetoothLeService.connect(mDeviceAddress);
            }
        }
    }

    void init() {
        laySpecta = (LinearLayout) findViewById(R.id.laySpect);
        layCommunity = (LinearLayout) findViewById(R.id.layCommunity);
        layLearn = (LinearLayout) findViewById(R.id.layLearn);
        layShop = (LinearLayout) findViewById(R.id.layShop);

        // All four tiles start with the same gray bar background.
        laySpecta.setBackgroundResource(R.drawable.bar_gray);
        layCommunity.setBackgroundResource(R.drawable.bar_gray);
        layLearn.setBackgroundResource(R.drawable.bar_gray);
        layShop.setBackgroundResource(R.drawable.bar_gray);

        // One listener serves the four tiles and the settings button and tells them apart by view
        // id.
        laySpecta.setOnClickListener(allbtnClick);
        layCommunity.setOnClickListener(allbtnClick);
        layLearn.setOnClickListener(allbtnClick);
        layShop.setOnClickListener(allbtnClick);

        btnSetting = (ImageButton) findViewById(R.id.btnSetting);
        btnSetting.setOnClickListener(allbtnClick);
    }

    View.OnClickListener allbtnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Spectra tile: with no saved hub name the user is asked to configure one; otherwise
            // the first tap shows the sync guide and later taps open SpectraMenu.
            if (v.getId() == laySpecta.getId()) {

                if (spRead.getString("hubName", "").equals("")) {

                    checkHub();

                } else {

                    if (spRead.getBoolean("isTroubleshootShowed", false)) {

                        startActivity(new Intent(MainActivity.this, SpectraMenu.class));

                    } else {

                        // The flag is committed synchronously before the guide starts, so the next
                        // tap goes straight to SpectraMenu even if this screen is recreated
                        // meanwhile.
                        SharedPreferences.Editor share = PreferenceManager.getDefaultSharedPreferences(MainActivity.this).edit();
                        share.putBoolean("isTroubleshootShowed", true);
                        share.commit();

                        Intent intent = new Intent(MainActivity.this, HowToSyncGlovesetActivity.class);
                        intent.putExtra("howToAdd", false);
                        startActivity(intent);
                    }
                }
            } else if (v.getId() == layCommunity.getId()) {
                startActivity(new Intent(MainActivity.this, Community.class));
            } else if (v.getId() == layLearn.getId()) {
                startActivity(new Intent(MainActivity.this, Learn.class));
            } else if (v.getId() == layShop.getId()) {
                startActivity(new Intent(MainActivity.this, Shop.class));
            } else if (v.getId() == btnSetting.getId()) {
                // The settings screen depends on whether a hub is saved; the hub variant gets the
                // stored name and address under the EXTRAS_ keys plus two false flags.
                if (spRead.getString("hubName", "").equals("")) {
                    startActivity(new Intent(MainActivity.this, SettingsActivity.class));
                } else {
                    Intent intent = new Intent(MainActivity.this, SettingsActivityHub.class);
                    intent.putExtra(EXTRAS_DEVICE_NAME, spRead.getString("hubName", ""));
                    intent.putExtra(EXTRAS_DEVICE_ADDRESS, spRead.getString("hubAddress", ""));
                    intent.putExtra("exitPairRequired", false);
                    intent.putExtra("changeHubName", false);
                    startActivity(intent);
                }
            }
        }
    };

    /**
     * Modal prompt for a Spectra tap with no hub saved: "Yes" opens SettingsActivity to configure
     * one, while "No" still opens SpectraMenu without a hub. Each choice starts its screen and
     * then dismisses the dialog.
     */
    void checkHub() {
        final Dialog dialog = new Dialog(MainActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_dialog_yes_no);
        // A transparent window background at fill-parent size leaves only the dialog layout's own
        // views drawn over the screen.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);

        TextView tvTitle = (TextView) dialog.findViewById(R.id.txtHeaderDialog);
        tvTitle.setTypeface(FontsStyle.getBold(MainActivity.this));
        tvTitle.setText("No Hub Configured");

        TextView tvTitleDiscription = (TextView) dialog.findViewById(R.id.txtDiscriptionDialog);
        tvTitleDiscription.setTypeface(FontsStyle.getRegulor(this));
        tvTitleDiscription.setText("Would you like to configure one in Settings?");

        TextView tvNo = (TextView) dialog.findViewById(R.id.txtNo);
        tvNo.setTypeface(FontsStyle.getBold(this));

        TextView tvYes = (TextView) dialog.findViewById(R.id.txtYes);
        tvYes.setTypeface(FontsStyle.getBold(this));
        tvYes.setTextColor(Color.parseColor("#1081FB"));

        tvNo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, SpectraMenu.class));
                dialog.dismiss();
            }
        });

        tvYes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, SettingsActivity.class));
                dialog.dismiss();
            }
        });

        if (this != null)
            dialog.show();
    }

    /**
     * Applies the regular typeface to the title and description labels of each of the four tiles.
     */
    void setFonts() {
        TextView txtLable, txtLable1, txtLable2, txtLable3, txtLable4, txtLable5, txtLable6, txtLable7;
        txtLable = (TextView) findViewById(R.id.txtSpectra);
        txtLable.setTypeface(FontsStyle.getRegulor(MainActivity.this));

        txtLable1 = (TextView) findViewById(R.id.txtSpectraDes);
        txtLable1.setTypeface(FontsStyle.getRegulor(MainActivity.this));

        txtLable2 = (TextView) findViewById(R.id.txtCommunity);
        txtLable2.setTypeface(FontsStyle.getRegulor(MainActivity.this));

        txtLable3 = (TextView) findViewById(R.id.txtCommunityDes);
        txtLable3.setTypeface(FontsStyle.getRegulor(MainActivity.this));

        txtLable4 = (TextView) findViewById(R.id.txtLearn);
        txtLable4.setTypeface(FontsStyle.getRegulor(MainActivity.this));

        txtLable5 = (TextView) findViewById(R.id.txtLearnDes);
        txtLable5.setTypeface(FontsStyle.getRegulor(MainActivity.this));

        txtLable6 = (TextView) findViewById(R.id.txtShop);
        txtLable6.setTypeface(FontsStyle.getRegulor(MainActivity.this));

        txtLable7 = (TextView) findViewById(R.id.txtShopDes);
        txtLable7.setTypeface(FontsStyle.getRegulor(MainActivity.this));
    }

    /**
     * Sizes the banner from the intrinsic size of the slider11 drawable, then fills it with the
     * home_slider1 image.
     */
    void showSlider() {
        layparent = (RelativeLayout) findViewById(R.id.layparent);
        mDemoSlider = (SliderLayout) findViewById(R.id.slider);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenHeight = displaymetrics.heightPixels;
        screenWidth = displaymetrics.widthPixels;

        Drawable d = getResources().getDrawable(R.drawable.slider11);
        imageHeight = d.getIntrinsicHeight();
        imageWidth = d.getIntrinsicWidth();

        // scale the slider height so the image fills the screen width
        float resize_ratio = screenWidth / (float) imageWidth;

        // Worked example: a 1080 px wide screen and a 720 by 360 px drawable give a ratio of 1.5
        // and a slider height of 540 px; the int cast drops any fraction.
        sliderHeight = (int) (imageHeight * resize_ratio);

        // The outer container and the slider get the same computed height so the banner and its
        // parent match.
        LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, sliderHeight);
        layparent.setLayoutParams(lp);

        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, sliderHeight);
        mDemoSlider.setLayoutParams(lp1);

        HashMap<String, Integer> file_maps = new HashMap<String, Integer>();
        file_maps.put("Slide 1", R.drawable.home_slider1);

        // The map holds one entry, so exactly one slide is added; its key serves as both the
        // caption and the "extra" bundle value.
        for (String name : file_maps.keySet()) {
            TextSliderView textSliderView = new TextSliderView(this);
            textSliderView
                    .description(name)
                    .image(file_maps.get(name))
                    .setOnSliderClickListener(this);
            //add your extra information
            textSliderView.bundle(new Bundle());
            textSliderView.getBundle()
                    .putString("extra", name);
            mDemoSlider.addSlider(textSliderView);
        }
        mDemoSlider.setPresetTransformer(SliderLayout.Transformer.Default);
        mDemoSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        // Slides advance every 4000 ms, but only once startAutoCycle runs in onResume.
        mDemoSlider.setDuration(4000);
        mDemoSlider.addOnPageChangeListener(this);
    }

    @Override
    protected void onStop() {
        // Auto-cycling stops when the screen is hidden and restarts in onResume, so it runs only
        // between onResume and onStop.
        mDemoSlider.stopAutoCycle();
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mDemoSlider.startAutoCycle();
    }

    /**
     * With no Bluetooth adapter, getDefaultAdapter returns null and nothing is shown; with an
     * adapter that is off, a dialog appears. "Enable" calls the adapter's enable() directly, and
     * "OK" only closes the dialog.
     */
    void checkBluetooth() {
        final BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter != null) {
            if (!mBluetoothAdapter.isEnabled()) {
                final Dialog dialog = new Dialog(MainActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.activity_dialog_bluetooth);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setLayout(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);

                TextView tvTitleDiscription = (TextView) dialog.findViewById(R.id.txtDiscriptionDialog);
                tvTitleDiscription.setTypeface(FontsStyle.getRegulor(this));
                tvTitleDiscription.setText("Turn on Bluetooth to Allow \"DalviVio\" to Connect to Accesories");

                TextView tvNo = (TextView) dialog.findViewById(R.id.txtNo);
                tvNo.setTypeface(FontsStyle.getBold(this));
                tvNo.setText("OK");

                TextView tvYes = (TextView) dialog.findViewById(R.id.txtYes);
                tvYes.setTypeface(FontsStyle.getBold(this));
                tvYes.setText("Enable");

                tvNo.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                tvYes.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        mBluetoothAdapter.enable();
                        dialog.dismiss();
                    }
                });

                if (this != null)
                    dialog.show();
            }
        }
    }

    /**
     * The slider and page callbacks are required by the implemented interfaces and do nothing
     * here.
     */
    @Override
    public void onSliderClick(BaseSliderView slider) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A configuration change only recreates the home screen; the app goes on.
        if (isChangingConfigurations()) {
            return;
        }
        // The application context is cast to App to reach its stopService.
        App app = ((App)getApplicationContext());
        app.stopService();
        // Leaving the home screen stops the app's service and then ends the whole process. Any
        // other activities in the task are lost, and there is no later lifecycle.
        moveTaskToBack(true);
        System.exit(0);
    }
}
