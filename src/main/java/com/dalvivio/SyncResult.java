/*
 * Shows the outcome of a sync, chosen by the isSuccess and isFirmwareUpdate intent extras, with a
 * matching background, icon and text. On success it increments a counter in the default shared
 * preferences. At the third and twenty-fifth success, if the app is not marked as rated, it shows
 * a review dialog half a second later. The dialog's review button marks the app as rated and opens
 * the store page. onDestroy sets a flag that stops the delayed dialog from being built after the
 * screen is gone.
 */
package com.dalvivio;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvivio.utility.FontsStyle;
import com.dalvivio.utility.Utils;
import com.dalvivio.wizards.HowToChipWizardActivity;

public class SyncResult extends Activity {

    ImageView imgBack, imgSmily;
    TextView txtSynced, txtMsg, txtHowTo, txtUpdateTitle;
    Button btnOk;
    /**
     * Both handles point at the default shared preferences; reads through spRead see what spWrite
     * has committed.
     */
    SharedPreferences spRead;
    SharedPreferences.Editor spWrite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sync_result);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        // init must run before setData, which uses the views and preference handles that init
        // sets.
        init();
        setData();
    }

    void init() {
        spRead = PreferenceManager.getDefaultSharedPreferences(SyncResult.this);
        spWrite = PreferenceManager.getDefaultSharedPreferences(SyncResult.this).edit();
        imgBack = (ImageView) findViewById(R.id.imgBack);
        imgSmily = (ImageView) findViewById(R.id.imgSmily);
        txtSynced = (TextView) findViewById(R.id.txtSynced);
        txtUpdateTitle = (TextView) findViewById(R.id.txtUpdateTitle);
        txtMsg = (TextView) findViewById(R.id.txtMsg);

        txtSynced.setTypeface(FontsStyle.getRegulor(SyncResult.this));
        txtMsg.setTypeface(FontsStyle.getRegulor(SyncResult.this));

        txtHowTo = (TextView) findViewById(R.id.txtHowto);
        txtHowTo.setTypeface(FontsStyle.getRegulor(SyncResult.this));
        String udata = "Show me how to Sync The Hub To My Lights";
        SpannableString content = new SpannableString(udata);
        // The first 15 characters, "Show me how to ", stay plain, so the underline starts at
        // "Sync" and runs to the end of the string.
        content.setSpan(new UnderlineSpan(), 15, udata.length(), 0);
        txtHowTo.setText(content);
        txtHowTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SyncResult.this, HowToChipWizardActivity.class));
            }
        });
        btnOk = (Button) findViewById(R.id.btnokay);
        btnOk.setTypeface(FontsStyle.getRegulor(SyncResult.this));

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.BackActivity(SyncResult.this);
            }
        });
    }

    void setData() {
        // Both extras default to false, so an intent without them shows the plain failure screen.
        boolean isSuccess = getIntent().getBooleanExtra("isSuccess", false);
        boolean isFirmwareUpdate = getIntent().getBooleanExtra("isFirmwareUpdate", false);
        if (isSuccess) {
            // The commit comes before the check, so the check reads the new count. For example, a
            // stored 2 becomes 3 and triggers the dialog, as does 25, while 4 through 24 and
            // counts above 25 do not.
            spWrite.putInt("syncSuccessCount", spRead.getInt("syncSuccessCount", 0) + 1);
            spWrite.commit();
            if ((spRead.getInt("syncSuccessCount", 0) == 3 || spRead.getInt("syncSuccessCount", 0) == 25) && !spRead.getBoolean("isAppRated", false)) {
                // Posted with a 500 ms delay on the main thread. The activity may be destroyed
                // before it runs, and reviewDialog checks for that.
                Handler h = new Handler();
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reviewDialog();
                    }
                }, 500);
            }

            try {
                BitmapFactory.Options opt = new BitmapFactory.Options();
                // With inScaled false the bitmap is decoded at its stored pixel size instead of
                // being scaled for screen density.
                opt.inScaled = false;
                Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.syncing_success_bg, opt);
                imgBack.setImageBitmap(b);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                imgBack.setImageResource(R.drawable.syncing_success_bg_low);
            } catch (Exception e) {
                e.printStackTrace();
            }

            imgSmily.setImageResource(R.drawable.synced_icon);
            txtSynced.setText("Synced!");
            txtMsg.setVisibility(View.GONE);
            txtHowTo.setVisibility(View.VISIBLE);
        } else {
            try {
                BitmapFactory.Options opt = new BitmapFactory.Options();
                opt.inScaled = false;
                Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.syncing_failed_bg, opt);
                imgBack.setImageBitmap(b);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                imgBack.setImageResource(R.drawable.syncing_failed_bg_low);
            } catch (Exception e) {
                e.printStackTrace();
            }

            imgSmily.setImageResource(R.drawable.failed_icon);
            txtSynced.setText("Sync Failed");
            txtMsg.setVisibility(View.VISIBLE);
            txtHowTo.setVisibility(View.GONE);
        }
        // A firmware update replaces the "Synced!" headline with its own title. On success it also
        // shows txtMsg, which the success branch above hides.
        if (isFirmwareUpdate) {
            txtUpdateTitle.setVisibility(View.VISIBLE);
            txtSynced.setVisibility(View.GONE);
            if (isSuccess) {
                txtUpdateTitle.setText("Firmware Updated!");
                txtMsg.setText("Please wait while your hardware finishes updating. When it stops flashing red, it's all done.");
                txtMsg.setVisibility(View.VISIBLE);
            } else {
                txtUpdateTitle.setText("Firmware Update Failed!");
                txtMsg.setText("An error occurred downloading your firmware. Please make sure your device is connected properly and your phone is on.");
            }
        }
    }

    /**
     * Set in onDestroy and read by the delayed reviewDialog call.
     */
    boolean isActivityFinished = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isActivityFinished = true;
    }

    void reviewDialog() {
        // Skips building the dialog if onDestroy has already run before the delayed post fires.
        if (!isActivityFinished) {
            final Dialog dialog = new Dialog(SyncResult.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.review_app_dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Fills the screen with a transparent window background, so only the dialog layout's
            // own content is visible.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            TextView tvTitleDiscription = (TextView) dialog.findViewById(R.id.txtDiscriptionDialog);
            tvTitleDiscription.setTypeface(FontsStyle.getRegulor(SyncResult.this));

            Button btnReview = (Button) dialog.findViewById(R.id.btnReview);
            btnReview.setTypeface(FontsStyle.getRegulor(SyncResult.this));
            btnReview.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Once this flag is set, the count check in setData never shows the dialog
                    // again. "Not now" leaves the flag unset, so the dialog can appear again at
                    // the 25th success.
                    spWrite.putBoolean("isAppRated", true);
                    spWrite.commit();
                    String url = "https://play.google.com/store/apps/details?id=com.dalvivio";
                    // ACTION_VIEW lets the system choose an app that can open the store page
                    // address.
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                }
            });
            TextView txtNotnow = (TextView) dialog.findViewById(R.id.txtNotnow);
            txtNotnow.setTypeface(FontsStyle.getBold(SyncResult.this));
            txtNotnow.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            if (SyncResult.this != null)
                dialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        Utils.BackActivity(SyncResult.this);
    }
}
