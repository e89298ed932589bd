/*
 * Shows a glove set shared by another user, fetched from the server by the id in the incoming
 * GloveItem, and lets the user save it to the phone's local database. onCreate binds the views and
 * calls sendRequest. A successful response fills gloveSetShare, modeShares and modesOn, and only
 * then is the ModeAdapter list built and the download button shown. A tap on download looks in
 * DownloadEntry for an earlier copy with the same facebookId and glove name; if one exists,
 * deleteDialog asks first and arms replaceStored. downloadGloveSet reports the download to the
 * server and on success runs replaceStored, then calls download, which writes a master tree and a
 * clone tree of rows and records both new ids in DownloadEntry.
 */
package com.dalvivio.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvivio.R;
import com.dalvivio.bluetoothlegatt.NotifyResultReceiver;
import com.dalvivio.bluetoothlegatt.ReceiverState;
import com.dalvivio.datastorage.database.ColorPalettes;
import com.dalvivio.datastorage.database.ColorPalettes_Table;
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
import com.dalvivio.datastorage.database.restore.GloveSetFlashingPatternMasterClone;
import com.dalvivio.datastorage.database.restore.GloveSetFlashingPatternMasterClone_Table;
import com.dalvivio.datastorage.database.restore.GloveSetMasterClone;
import com.dalvivio.datastorage.database.restore.GloveSetMasterClone_Table;
import com.dalvivio.datastorage.database.restore.GloveSetModesMasterClone;
import com.dalvivio.datastorage.database.restore.GloveSetModesMasterClone_Table;
import com.dalvivio.datastorage.database.restore.GloveSetMotionMasterClone;
import com.dalvivio.datastorage.database.restore.GloveSetMotionMasterClone_Table;
import com.dalvivio.datastorage.database.restore.GloveSetSequenceColorModeMasterClone;
import com.dalvivio.datastorage.database.restore.GloveSetSequenceColorModeMasterClone_Table;
import com.dalvivio.datastorage.database.restore.GloveSetSequenceModeMasterClone;
import com.dalvivio.datastorage.database.restore.GloveSetSequenceModeMasterClone_Table;
import com.dalvivio.datastorage.database.share.DownloadEntry;
import com.dalvivio.datastorage.database.share.DownloadEntry_Table;
import com.dalvivio.retrofit.ApiClient;
import com.dalvivio.retrofit.ApiInterface;
import com.dalvivio.retrofit.modal.Downloads;
import com.dalvivio.share.modal.GloveItem;
import com.dalvivio.share.modal.GloveSetDownloadManager;
import com.dalvivio.share.modal.GloveSetShare;
import com.dalvivio.share.modal.ModeShare;
import com.dalvivio.share.modal.SequenceShare;
import com.dalvivio.utility.FontsStyle;
import com.dalvivio.utility.ImageFinder;
import com.dalvivio.utility.PrefManager;
import com.dalvivio.utility.Utils;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.queriable.StringQuery;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Started with the extras position, glove and sharedBy, and finishes with RESULT_OK carrying
 * position and glove back, so the caller gets the same GloveItem, including any download count
 * updated here.
 */
public class ModeSelectionShare extends Activity {

    /**
     * Log tag used for the request URLs and the ids written to DownloadEntry.
     */
    public static String TAG = "Preview Glove Set";
    ImageButton imgBack;
    ListView lstModes;
    TextView txtHeader;
    ImageView imgGloveImg;
    TextView txtModeSpreset;
    ModeAdapter adpt;
    boolean isClicked = false;
    /**
     * Opaque string taken from the launching intent and handed back unchanged in sendBackData, so
     * the caller can tell which of its items this screen was opened for.
     */
    String position;
    GloveItem glove;
    TextView txtGloveName;
    /**
     * Default shared preferences; only the "fbId" key is read, for the user id sent with both
     * server calls.
     */
    SharedPreferences spRead;
    TextView txtSync;
    TextView txtGloveBy;
    Context context;
    /**
     * The progress dialog opened most recently by showProcessDialog; each call replaces it, so
     * dissmissDialog can close only the latest one.
     */
    Dialog dialog;
    /**
     * True from showProcessDialog until dissmissDialog closes a showing dialog; the download click
     * handler checks it so a second tap while the progress dialog is up opens no second replace
     * prompt.
     */
    boolean isDialogShowing;
    LinearLayout layDownload;
    private boolean isDownloading;
    int gloveSetId;
    /**
     * Set by the download click from the fetched gloveSetShare, and used with gloveSetName as the
     * key of the DownloadEntry lookup.
     */
    String facebookId;
    RelativeLayout relCustomGlove;
    List<Boolean> modesOn;
    /** Removes the set that the download in progress replaces; null when it replaces none. */
    Runnable replaceStored;
    /**
     * Glove name captured at the moment of the download click; with facebookId it identifies an
     * earlier download of the same set.
     */
    String gloveSetName;

    @Override
    public void onBackPressed() {
        sendBackData();
    }

    /**
     * Packs position and the possibly updated glove into the result, finishes and plays the
     * reverse of the slide animation used on entry in onCreate.
     */
    public void sendBackData() {
        Intent intent = new Intent();
        intent.putExtra("position", position);
        intent.putExtra("glove", glove);
        setResult(RESULT_OK,intent);
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Null until sendRequest gets a successful response; the download click and download both read
     * it.
     */
    GloveSetShare gloveSetShare;
    /**
     * The mode list of gloveSetShare; the adapter reads it for names, for the row count and for
     * the object passed to the mode editor.
     */
    List<ModeShare> modeShares;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mode_selection_share);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        // Read later by sendRequest and downloadGloveSet for the stored fbId.
        spRead = PreferenceManager.getDefaultSharedPreferences(this);
        context = this;
        position = getIntent().getStringExtra("position");
        glove = (GloveItem) getIntent().getSerializableExtra("glove");
        // Binds layDownload and the other views, so it has to run before the listener below is
        // attached.
        init();
        isDownloading = false;
        layDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the fetched data, so this handler depends on sendRequest having stored
                // gloveSetShare before the button can be tapped.
                facebookId = gloveSetShare.getFacebookId();
                gloveSetName = glove.getGloveName();
                // Looks for an earlier download keyed by the set's facebookId and the glove name;
                // an empty list means a first download, which needs no prompt.
                List<DownloadEntry> downloadEntry = SQLite
                        .select()
                        .from(DownloadEntry.class)
                        .where(DownloadEntry_Table.facebookUserId.eq(facebookId),DownloadEntry_Table.glovesetName.eq(gloveSetName))
                        .queryList();
                int rowcnt = downloadEntry.size();
                // Example: the first download of a set finds zero rows and downloads at once;
                // after that, download has stored an entry, so the next tap finds one row and goes
                // through the replace prompt.
                if (rowcnt == 0) {
                    downloadGloveSet();
                } else {
                    // Guards against a repeated tap while a progress dialog is already open, which
                    // would stack a second prompt.
                    if (!isDialogShowing) {
                        // This progress dialog stays behind the replace prompt; Cancel, back or OK
                        // in deleteDialog each close it.
                        showProcessDialog("Downloading...");

                        // Only the first matching entry is used, even when the query returns more
                        // than one row, and its master and clone ids become the targets of the
                        // removal.
                        DownloadEntry downEntry = downloadEntry.get(0);
                        Log.e(TAG,"gloveseMasterId :"+downEntry.getGlovesetId()+" clone :"+downEntry.getGloveCloneId());
                        deleteDialog(downEntry.getFacebookUserId(), downEntry.getGlovesetId(), downEntry.getGloveCloneId(),glove.getGloveName());
                    }
                }
            }
        });
        // Registers this screen's handler on the shared receiver held in ReceiverState; result
        // code 3 shows a Connected toast and any other code is ignored.
        ReceiverState.mReceiver.setReceiver(new NotifyResultReceiver.Receiver() {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                switch (resultCode) {
                    case 3:
                        Toast.makeText(ModeSelectionShare.this, "Connected", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
        // Runs last, after all views and listeners are ready, because its callback fills the list
        // and shows the download button.
        sendRequest();
    }


    /**
     * Opens a full-screen, transparent and non-cancelable progress dialog with an animated GIF and
     * the given message, and sets isDialogShowing. Callers close it with dissmissDialog.
     */
    public void showProcessDialog(String msg) {
        isDialogShowing = true;
        // Overwrites the field, so a progress dialog still open from an earlier call can no longer
        // be reached through dissmissDialog.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_dialog_process);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Back and outside taps cannot close it; only dissmissDialog does, after a server reply or
        // a dialog button.
        dialog.setCancelable(false);
        GifImageView target = (GifImageView) dialog.findViewById(R.id.daimajia_slider_image);
        // If the GIF cannot be loaded the stack trace is printed and the dialog is still shown
        // with its message.
        try {
            GifDrawable gifFromResource = new GifDrawable(getResources(), R.drawable.loading);

            target.setImageDrawable(gifFromResource);
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView tvMsg = (TextView) dialog.findViewById(R.id.txtMsg);
        tvMsg.setTypeface(FontsStyle.getRegulor(this));
        tvMsg.setText(msg);
        // Hides the layout's view and blanks the cancel text below, so the progress dialog shows
        // no cancel control.
        dialog.findViewById(R.id.view).setVisibility(View.INVISIBLE);

        TextView tvCancel = (TextView) dialog.findViewById(R.id.txtCancel);
        tvCancel.setText("");
        tvCancel.setTypeface(FontsStyle.getBold(this));
        if (this != null)
            dialog.show();
    }

    /**
     * Closes only the progress dialog held in the dialog field. isDialogShowing is cleared only
     * when that dialog was actually showing, so a call with nothing open changes nothing.
     */
    public void dissmissDialog() {
        if (dialog != null && dialog.isShowing()) {
            isDialogShowing = false;
            dialog.dismiss();
        }
    }

    /**
     * Warning dialog shown when Utils.isOnline reports no connection. It sets no text, so its
     * title and message come from the activity_dialog_warning layout, and OK only closes it.
     */
    public void showDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_dialog_warning);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.txtHeaderDialog);
        tvTitle.setTypeface(FontsStyle.getRegulor(this));
        TextView tvTitleDiscription = (TextView) dialog.findViewById(R.id.txtDiscriptionDialog);
        tvTitleDiscription.setTypeface(FontsStyle.getRegulor(this));
        TextView tvOk = (TextView) dialog.findViewById(R.id.txtOk);
        tvOk.setTypeface(FontsStyle.getBold(this));
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        if (this != null)
            dialog.show();
    }

    /**
     * Shown when the fetch fails or the server returns an error. Without the glove set data this
     * screen has nothing to show, so OK also finishes the activity.
     */
    public void noDataAvailableDialog() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_dialog_warning);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.txtHeaderDialog);
        tvTitle.setTypeface(FontsStyle.getRegulor(this));
        tvTitle.setText("Alert");
        TextView tvTitleDiscription = (TextView) dialog.findViewById(R.id.txtDiscriptionDialog);
        tvTitleDiscription.setTypeface(FontsStyle.getRegulor(this));
        tvTitleDiscription.setText("Request failed, please try again!!!");
        TextView tvOk = (TextView) dialog.findViewById(R.id.txtOk);
        tvOk.setTypeface(FontsStyle.getBold(this));
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
        if (this != null)
            dialog.show();
    }

    /**
     * Binds the views and sets fonts, the glove name and the "by" line; glove must already be read
     * from the intent, or getGloveName throws.
     */
    void init() {
        relCustomGlove = (RelativeLayout) findViewById(R.id.relCustomGlove);
        txtGloveName = (TextView) findViewById(R.id.txtGloveName);
        txtGloveName.setText(glove.getGloveName());
        imgGloveImg = (ImageView) findViewById(R.id.imgGloveImg);
        txtModeSpreset = (TextView) findViewById(R.id.txtModeSpreset);
        txtHeader = (TextView) findViewById(R.id.txtHeader);
        txtSync = (TextView) findViewById(R.id.txtSync);
        // Adds the underline flag to the paint flags already set, keeping the others.
        txtSync.setPaintFlags(txtSync.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txtGloveBy = (TextView) findViewById(R.id.txtGloveBy);
        // Prefixes the sharedBy extra with "by "; a missing extra would show as "by null".
        txtGloveBy.setText("by " + getIntent().getStringExtra("sharedBy"));
        layDownload = (LinearLayout) findViewById(R.id.layDownload);
        txtHeader.setTypeface(FontsStyle.getBold(this));
        txtModeSpreset.setTypeface(FontsStyle.getRegulor(this));
        txtSync.setTypeface(FontsStyle.getRegulor(this));
        imgBack = (ImageButton) findViewById(R.id.imgBack);
        // The back button in the header takes the same path as the system back key.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendBackData();
            }
        });
    }

    /**
     * Fetches the full shared glove set for glove.getId() and fills the screen. Offline it shows
     * only the warning dialog and makes no request, so the list stays empty and the download
     * button stays unrevealed.
     */
    public void sendRequest() {
        if (!Utils.isOnline(context)) {
            showDialog();
        } else {
            // An empty string is sent when no fbId has been stored yet.
            String fbId = spRead.getString("fbId", "");
            String platform = "0";
            PrefManager prefManager = new PrefManager(this);
            String androidId = prefManager.getAndroidDeviceid();
            // The numeric Android API level turned into a string for the request.
            String osVersion = "" + Build.VERSION.SDK_INT;
            String gloveSetId = glove.getId();
            // Closed as the first step of both callbacks, so it never outlives the request.
            showProcessDialog("Loading...");
            ApiInterface mApiInterface = ApiClient.getInterfaceService();
            // Retrofit call run on a background thread by enqueue; its callbacks run on the main
            // thread, so they may touch views directly.
            Call<GloveSetDownloadManager> gloveSetDownloadManagerCall = mApiInterface.downloadGlovesets("YOUR_API_KEY", "downloadGloves", fbId, gloveSetId, platform, androidId, osVersion, Utils.getAppVersion(this), "v1");
            gloveSetDownloadManagerCall.enqueue(new Callback<GloveSetDownloadManager>() {
                @Override
                public void onResponse(Call<GloveSetDownloadManager> call, Response<GloveSetDownloadManager> response) {
                    dissmissDialog();
                    Log.e(TAG, "onResponse: " + call.request().url().toString());
                    // Success needs both a body and an error field of 0; anything else, including
                    // an HTTP error with no body, falls through to the failure dialog.
                    if (response.body() != null && response.body().getError() == 0) {
                        gloveSetShare = response.body().getGloveSetShare();
                        modeShares = gloveSetShare.getModes();
                        Log.e(TAG, "onResponse: " + gloveSetShare.getFacebookId());
                        // modesOn holds only the on and off state per mode for this
                        // screen's toggles, so flipping a row changes this list and leaves
                        // modeShares untouched.
                        modesOn = new ArrayList<>(modeShares.size());
                        for (int i = 0; i < modeShares.size(); i++) {
                            modesOn.add(modeShares.get(i).isModeOn());
                        }
                        // Maps the image name sent by the server to a drawable resource id through
                        // ImageFinder.
                        imgGloveImg.setImageResource(ImageFinder.getGloveSetImageFromName(gloveSetShare.getGloveSetImageName()));// previews glove image loaded
                        txtGloveName.setText(glove.getGloveName());
                        // The list and its adapter are made only here, after modeShares and
                        // modesOn are both filled, because the adapter reads both.
                        lstModes = (ListView) findViewById(R.id.lstModes);
                        adpt = new ModeAdapter(ModeSelectionShare.this);
                        lstModes.setAdapter(adpt);
                        // The download button and the glove image are made visible only after the
                        // data they depend on has arrived.
                        layDownload.setVisibility(View.VISIBLE);
                        imgGloveImg.setVisibility(View.VISIBLE);
                    } else {
                        // The screen closes when the user presses OK on this dialog.
                        noDataAvailableDialog();
                    }
                }

                @Override
                public void onFailure(Call<GloveSetDownloadManager> call, Throwable t) {
                    dissmissDialog();
                    t.printStackTrace();
                    Log.e("error", t.toString());
                    noDataAvailableDialog();
                }
            });
        }
    }

    /**
     * Reports the download event for glove.getId() to the server and saves the set locally only
     * after the server accepts it. Offline it shows the warning and returns without touching
     * replaceStored or the database.
     */
    public void downloadGloveSet() {
        if (!Utils.isOnline(context)) {
            showDialog();
        } else {
            String fbId = spRead.getString("fbId", "");
            String platform = "0";
            PrefManager prefManager = new PrefManager(this);
            String androidId = prefManager.getAndroidDeviceid();
            String osVersion = "" + Build.VERSION.SDK_INT;
            String gloveSetId = glove.getId();

            // Stays open through the local write; download or one of the failure branches below
            // closes it.
            showProcessDialog("Downloading...");

            ApiInterface mApiInterface = ApiClient.getInterfaceService();
            // Uses a different endpoint from sendRequest: it sends the "gloveEvent" and "download"
            // action, and its response carries the new download count.
            Call<Downloads> serverResponseCall = mApiInterface.gloveEventDownload("YOUR_API_KEY", "gloveEvent", "download", fbId, gloveSetId, platform, androidId, osVersion, Utils.getAppVersion(this), "v1");
            serverResponseCall.enqueue(new Callback<Downloads>() {
                @Override
                public void onResponse(Call<Downloads> call, Response<Downloads> response) {
                    Log.e(TAG, call.request().url().toString());
                    // The same success rule as sendRequest: a body with error 0.
                    if (response.body() != null && response.body().getError() == 0) {
                        // Runs the pending removal at most once, and clears it before the new rows
                        // are written, so the old set is gone before the replacement is stored.
                        if (replaceStored != null) {
                            replaceStored.run();
                            replaceStored = null;
                        }
                        // Writes the new rows and DownloadEntry, then closes the progress dialog
                        // and shows the success alert.
                        download(facebookId, gloveSetName, true);
                        // Stores the server's count in the GloveItem as a string, and sendBackData
                        // returns it to the caller.
                        glove.setGloveDownloads(response.body().getDownloadsCout() + "");
                    } else {
                        // Server refusal: nothing is removed or written, and the user is asked to
                        // try again.
                        dissmissDialog();
                        showAlert("GloveSet Downloaded failed, please try again!!!");
                    }

                }

                @Override
                public void onFailure(Call<Downloads> call, Throwable t) {
                    dissmissDialog();
                    Log.e("url", call.request().url().toString());
                    Log.e("url", call.request().headers().toString());
                    t.printStackTrace();
                    Log.e("error", t.toString());
                    Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show();
                }
            });

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        isClicked = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Asks before replacing a glove set that was already downloaded. On OK it starts a new
     * download, which removes the stored master tree for gloveSetId and the clone tree for
     * gloveSetCloneId once the server has taken it; on Cancel or back it only closes the progress
     * dialog opened by the click handler.
     */
    private void deleteDialog(final String fbId, final int gloveSetId, final int gloveSetCloneId,final String glovesetName) {
        // custom dialog
        final Dialog dialog = new Dialog(this);
        // Full-screen yes/no layout with a transparent background; it is cancelable, so back
        // closes it through the cancel listener below.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_dialog_yes_no);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.txtHeaderDialog);
        tvTitle.setTypeface(FontsStyle.getBold(this));
        tvTitle.setText("Alert");
        TextView tvTitleDiscription = (TextView) dialog.findViewById(R.id.txtDiscriptionDialog);
        tvTitleDiscription.setTypeface(FontsStyle.getRegulor(this));
        tvTitleDiscription.setText("You've already downloaded this glove set. This will replace the version on your phone.");
        TextView tvNo = (TextView) dialog.findViewById(R.id.txtNo);
        tvNo.setTypeface(FontsStyle.getBold(this));
        TextView tvYes = (TextView) dialog.findViewById(R.id.txtYes);
        tvYes.setTypeface(FontsStyle.getBold(this));
        tvYes.setTextColor(getResources().getColor(R.color.dialog_button_blue));
        tvYes.setText("OK");
        tvNo.setText("Cancel");
        // Cancel leaves replaceStored and the database as they are and closes both the prompt and
        // the progress dialog opened by the click handler.
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmissDialog();
                dialog.dismiss();
            }
        });
        // OK only builds the removal and starts the download; the removal itself runs later,
        // inside downloadGloveSet's success callback.
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The stored set is removed only once the server has taken the new download,
                // so a failed one leaves it on the phone.
                replaceStored = new Runnable() {
                    @Override
                    public void run() {
                        // Looks up the master row by the id recorded in DownloadEntry; if it is
                        // gone, nothing is removed, clones included, and the download still goes
                        // ahead.
                        GloveSetMaster gloveSetMaster = SQLite.select().from(GloveSetMaster.class)
                                .where(GloveSetMaster_Table.gloveSetId.eq(gloveSetId))
                                .querySingle();
                        if (gloveSetMaster != null) {
                            // Only categories 1 and 2 are removed here; a master row with any other
                            // category is left in place, yet the download still goes ahead.
                            if (gloveSetMaster.getGloveSetCategory() == 1
                                    || gloveSetMaster.getGloveSetCategory() == 2) {

                                // Removes each mode of the set from the bottom up: its motion row,
                                // then each of its two sequences with their flashing pattern and
                                // up to eight colors, then the mode row itself.
                                List<GloveSetModesMaster> gloveSetModesMasterList = SQLite.select().from(GloveSetModesMaster.class)
                                        .where(GloveSetModesMaster_Table.gloveSetId.is(gloveSetMaster.getGloveSetId()))
                                        .queryList();
                                for (int i = 0; i < gloveSetModesMasterList.size(); i++) {
                                    // The motion row is found by the id stored in the mode, the
                                    // same id that download saved when it inserted it.
                                    SQLite.delete(GloveSetMotionMaster.class)
                                            .where(GloveSetMotionMaster_Table.gloveSetMotionId.is(gloveSetModesMasterList.get(i).getGloveSetMotionId()))
                                            .execute();
                                    // Sequence mode 1
                                    GloveSetSequenceModeMaster gloveSetSequenceModeMaster = SQLite.select().from(GloveSetSequenceModeMaster.class)
                                            .where(GloveSetSequenceModeMaster_Table.gloveSetSequenceId.is(gloveSetModesMasterList.get(i).getGloveSetSequenceId1()))
                                            .querySingle();
                                    // A sequence id with no matching row, for example a mode that
                                    // got only one sequence, skips this block.
                                    if (gloveSetSequenceModeMaster != null) {
                                        // The flashing pattern and the eight color rows are
                                        // addressed by the ids that download saved into the
                                        // sequence row, so they are removed before that row.
                                        SQLite.delete(GloveSetFlashingPatternMaster.class)
                                                .where(GloveSetFlashingPatternMaster_Table.fpId.is(gloveSetSequenceModeMaster.getGloveSetFpId()))
                                                .execute();

                                        SQLite.delete(GloveSetSequenceColorModeMaster.class)
                                                .where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(gloveSetSequenceModeMaster.getGloveSetColor1()))
                                                .execute();
                                        SQLite.delete(GloveSetSequenceColorModeMaster.class)
                                                .where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(gloveSetSequenceModeMaster.getGloveSetColor2()))
                                                .execute();
                                        SQLite.delete(GloveSetSequenceColorModeMaster.class)
                                                .where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(gloveSetSequenceModeMaster.getGloveSetColor3()))
                                                .execute();
                                        SQLite.delete(GloveSetSequenceColorModeMaster.class)
                                                .where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(gloveSetSequenceModeMaster.getGloveSetColor4()))
                                                .execute();
                                        SQLite.delete(GloveSetSequenceColorModeMaster.class)
                                                .where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(gloveSetSequenceModeMaster.getGloveSetColor5()))
                                                .execute();
                                        SQLite.delete(GloveSetSequenceColorModeMaster.class)
                                                .where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(gloveSetSequenceModeMaster.getGloveSetColor6()))
                                                .execute();
                                        SQLite.delete(GloveSetSequenceColorModeMaster.class)
                                                .where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(gloveSetSequenceModeMaster.getGloveSetColor7()))
                                                .execute();
                                        SQLite.delete(GloveSetSequenceColorModeMaster.class)
                                                .where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(gloveSetSequenceModeMaster.getGloveSetColor8()))
                                                .execute();
                                        // The sequence row is removed last, after the ids it holds
                                        // have been used to reach its children.
                                        gloveSetSequenceModeMaster.delete();
                                    }
                                    // Sequence mode 2
                                    GloveSetSequenceModeMaster gloveSetSequenceModeMaster2 = SQLite.select().from(GloveSetSequenceModeMaster.class)
                                            .where(GloveSetSequenceModeMaster_Table.gloveSetSequenceId.is(gloveSetModesMasterList.get(i).getGloveSetSequenceId2()))
                                            .querySingle();
                                    // The same removal for the mode's second sequence, found by
                                    // its second sequence id.
                                    if (gloveSetSequenceModeMaster2 != null) {
                                        SQLite.delete(GloveSetFlashingPatternMaster.class)
                                                .where(GloveSetFlashingPatternMaster_Table.fpId.is(gloveSetSequenceModeMaster2.getGloveSetFpId()))
                                                .execute();

                                        SQLite.delete(GloveSetSequenceColorModeMaster.class)
                                                .where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(gloveSetSequenceModeMaster2.getGloveSetColor1()))
                                                .execute();
                                        SQLite.delete(GloveSetSequenceColorModeMaster.class)
                                                .where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(gloveSetSequenceModeMaster2.getGloveSetColor2()))
                                                .execute();
                                        SQLite.delete(GloveSetSequenceColorModeMaster.class)
                                                .where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(gloveSetSequenceModeMaster2.getGloveSetColor3()))
                                                .execute();
                                        SQLite.delete(GloveSetSequenceColorModeMaster.class)
                                                .where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(gloveSetSequenceModeMaster2.getGloveSetColor4()))
                                                .execute();
                                        SQLite.delete(GloveSetSequenceColorModeMaster.class)
                                                .where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(gloveSetSequenceModeMaster2.getGloveSetColor5()))
                                                .execute();
                                        SQLite.delete(GloveSetSequenceColorModeMaster.class)
                                                .where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(gloveSetSequenceModeMaster2.getGloveSetColor6()))
                                                .execute();
                                        SQLite.delete(GloveSetSequenceColorModeMaster.class)
                                                .where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(gloveSetSequenceModeMaster2.getGloveSetColor7()))
                                                .execute();
                                        SQLite.delete(GloveSetSequenceColorModeMaster.class)
                                                .where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(gloveSetSequenceModeMaster2.getGloveSetColor8()))
                                                .execute();
                                        gloveSetSequenceModeMaster2.delete();
                                    }
                                    // The mode row is removed after both sequences, because their
                                    // ids are read from it.
                                    gloveSetModesMasterList.get(i).delete();
                                }
                                // The master row goes after all of its modes; the clone tree below
                                // is reached through the separate clone id taken from
                                // DownloadEntry, not through this row.
                                gloveSetMaster.delete();
                                //Clones
                                GloveSetMasterClone gloveSetMasterClone = SQLite.select().from(GloveSetMasterClone.class)
                                        .where(GloveSetMasterClone_Table.gloveSetId.is(gloveSetCloneId))
                                        .querySingle();
                                // A missing clone master skips the clone tree, while the master
                                // tree above has already been removed.
                                if (gloveSetMasterClone != null) {
                                    // The clone tables hold a second copy with the same shape, so
                                    // the removal mirrors the master steps: motion, the two
                                    // sequences with pattern and colors, then the mode rows.
                                    List<GloveSetModesMasterClone> gloveSetModesMasterListClone = SQLite.select().from(GloveSetModesMasterClone.class)
                                            .where(GloveSetModesMasterClone_Table.gloveSetId.is(gloveSetMasterClone.getGloveSetId()))
                                            .queryList();
                                    for (int i = 0; i < gloveSetModesMasterListClone.size(); i++) {
                                        SQLite.delete(GloveSetMotionMasterClone.class)
                                                .where(GloveSetMotionMasterClone_Table.gloveSetMotionId.is(gloveSetModesMasterListClone.get(i).getGloveSetMotionId()))
                                                .execute();
                                        // Sequence mode 1
                                        GloveSetSequenceModeMasterClone gloveSetSequenceModeMasterClone = SQLite.select().from(GloveSetSequenceModeMasterClone.class)
                                                .where(GloveSetSequenceModeMasterClone_Table.gloveSetSequenceId.is(gloveSetModesMasterListClone.get(i).getGloveSetSequenceId1()))
                                                .querySingle();
                                        if (gloveSetSequenceModeMasterClone != null) {
                                            SQLite.delete(GloveSetFlashingPatternMasterClone.class)
                                                    .where(GloveSetFlashingPatternMasterClone_Table.fpId.is(gloveSetSequenceModeMasterClone.getGloveSetFpId()))
                                                    .execute();
                                            SQLite.delete(GloveSetSequenceColorModeMasterClone.class)
                                                    .where(GloveSetSequenceColorModeMasterClone_Table.gloveSetSeqColorId.is(gloveSetSequenceModeMasterClone.getGloveSetColor1()))
                                                    .execute();
                                            SQLite.delete(GloveSetSequenceColorModeMasterClone.class)
                                                    .where(GloveSetSequenceColorModeMasterClone_Table.gloveSetSeqColorId.is(gloveSetSequenceModeMasterClone.getGloveSetColor2()))
                                                    .execute();
                                            SQLite.delete(GloveSetSequenceColorModeMasterClone.class)
                                                    .where(GloveSetSequenceColorModeMasterClone_Table.gloveSetSeqColorId.is(gloveSetSequenceModeMasterClone.getGloveSetColor3()))
                                                    .execute();
                                            SQLite.delete(GloveSetSequenceColorModeMasterClone.class)
                                                    .where(GloveSetSequenceColorModeMasterClone_Table.gloveSetSeqColorId.is(gloveSetSequenceModeMasterClone.getGloveSetColor4()))
                                                    .execute();
                                            SQLite.delete(GloveSetSequenceColorModeMasterClone.class)
                                                    .where(GloveSetSequenceColorModeMasterClone_Table.gloveSetSeqColorId.is(gloveSetSequenceModeMasterClone.getGloveSetColor5()))
                                                    .execute();
                                            SQLite.delete(GloveSetSequenceColorModeMasterClone.class)
                                                    .where(GloveSetSequenceColorModeMasterClone_Table.gloveSetSeqColorId.is(gloveSetSequenceModeMasterClone.getGloveSetColor6()))
                                                    .execute();
                                            SQLite.delete(GloveSetSequenceColorModeMasterClone.class)
                                                    .where(GloveSetSequenceColorModeMasterClone_Table.gloveSetSeqColorId.is(gloveSetSequenceModeMasterClone.getGloveSetColor7()))
                                                    .execute();
                                            SQLite.delete(GloveSetSequenceColorModeMasterClone.class)
                                                    .where(GloveSetSequenceColorModeMasterClone_Table.gloveSetSeqColorId.is(gloveSetSequenceModeMasterClone.getGloveSetColor8()))
                                                    .execute();
                                            gloveSetSequenceModeMasterClone.delete();
                                        }
                                        // Sequence mode 2
                                        GloveSetSequenceModeMasterClone gloveSetSequenceModeMaster2Clone = SQLite.select().from(GloveSetSequenceModeMasterClone.class)
                                                .where(GloveSetSequenceModeMasterClone_Table.gloveSetSequenceId.is(gloveSetModesMasterListClone.get(i).getGloveSetSequenceId2()))
                                                .querySingle();
                                        if (gloveSetSequenceModeMaster2Clone != null) {
                                            SQLite.delete(GloveSetFlashingPatternMasterClone.class)
                                                    .where(GloveSetFlashingPatternMasterClone_Table.fpId.is(gloveSetSequenceModeMaster2Clone.getGloveSetFpId()))
                                                    .execute();
                                            SQLite.delete(GloveSetSequenceColorModeMasterClone.class)
                                                    .where(GloveSetSequenceColorModeMasterClone_Table.gloveSetSeqColorId.is(gloveSetSequenceModeMaster2Clone.getGloveSetColor1()))
                                                    .execute();
                                            SQLite.delete(GloveSetSequenceColorModeMasterClone.class)
                                                    .where(GloveSetSequenceColorModeMasterClone_Table.gloveSetSeqColorId.is(gloveSetSequenceModeMaster2Clone.getGloveSetColor2()))
                                                    .execute();
                                            SQLite.delete(GloveSetSequenceColorModeMasterClone.class)
                                                    .where(GloveSetSequenceColorModeMasterClone_Table.gloveSetSeqColorId.is(gloveSetSequenceModeMaster2Clone.getGloveSetColor3()))
                                                    .execute();
                                            SQLite.delete(GloveSetSequenceColorModeMasterClone.class)
                                                    .where(GloveSetSequenceColorModeMasterClone_Table.gloveSetSeqColorId.is(gloveSetSequenceModeMaster2Clone.getGloveSetColor4()))
                                                    .execute();
                                            SQLite.delete(GloveSetSequenceColorModeMasterClone.class)
                                                    .where(GloveSetSequenceColorModeMasterClone_Table.gloveSetSeqColorId.is(gloveSetSequenceModeMaster2Clone.getGloveSetColor5()))
                                                    .execute();
                                            SQLite.delete(GloveSetSequenceColorModeMasterClone.class)
                                                    .where(GloveSetSequenceColorModeMasterClone_Table.gloveSetSeqColorId.is(gloveSetSequenceModeMaster2Clone.getGloveSetColor6()))
                                                    .execute();
                                            SQLite.delete(GloveSetSequenceColorModeMasterClone.class)
                                                    .where(GloveSetSequenceColorModeMasterClone_Table.gloveSetSeqColorId.is(gloveSetSequenceModeMaster2Clone.getGloveSetColor7()))
                                                    .execute();
                                            SQLite.delete(GloveSetSequenceColorModeMasterClone.class)
                                                    .where(GloveSetSequenceColorModeMasterClone_Table.gloveSetSeqColorId.is(gloveSetSequenceModeMaster2Clone.getGloveSetColor8()))
                                                    .execute();
                                            gloveSetSequenceModeMaster2Clone.delete();
                                        }
                                        gloveSetModesMasterListClone.get(i).delete();
                                    }
                                }
                                // The clone master row is removed after its modes, under the same
                                // null check as above.
                                if (gloveSetMasterClone != null)
                                    gloveSetMasterClone.delete();
                            }
                        }
                    }
                };
                // Closes the progress dialog opened by the click handler before downloadGloveSet
                // opens its own.
                dissmissDialog();
                downloadGloveSet();
            }
        });
        if (this != null)
            dialog.show();
        // Back on the prompt cancels it; this closes the progress dialog left under it, as Cancel
        // does.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dissmissDialog();
            }
        });
    }

    /**
     * Writes the fetched gloveSetShare into the local tables twice, once as master rows and once
     * as clone rows, then records the two new top-level ids in DownloadEntry. It closes the
     * progress dialog and shows the success alert. It runs on the main thread inside the Retrofit
     * callback.
     */
    private void download(String facebookId, String gloveSetName, boolean isAddNeeded) {
        // Both stay 0 when gloveSetShare is null, and are then written as 0 to DownloadEntry.
        int  gloveMasterId = 0;
        int  gloveCloneId = 0;
        if (gloveSetShare != null) {
            // Every downloaded set is stored with category 2, which is one of the two categories
            // the replace removal in deleteDialog accepts.
            GloveSetMaster gloveSetMaster = new GloveSetMaster();
            gloveSetMaster.setGloveSetActiveTab(gloveSetShare.getGloveSetActiveTab());
            gloveSetMaster.setGloveSetDemo(gloveSetShare.getGloveSetDemo());
            gloveSetMaster.setGloveSetiNova(gloveSetShare.getGloveSetiNova());
            // Uses the palette named "Pastel Colors" when it exists locally, else palette id 1
            // named "Classic Colors".
            ColorPalettes colorPalettesCheck = SQLite.select().from(ColorPalettes.class).where(ColorPalettes_Table.paletteName.eq("Pastel Colors")).querySingle();
            if (colorPalettesCheck != null) {
                gloveSetMaster.setGloveSetColorPaletteId(colorPalettesCheck.getPaletteId());
                gloveSetMaster.setGloveSetColorPaletteName(colorPalettesCheck.getPaletteName());
            } else {
                gloveSetMaster.setGloveSetColorPaletteId(1);
                gloveSetMaster.setGloveSetColorPaletteName("Classic Colors");
            }
            gloveSetMaster.setBannerImg(0);
            gloveSetMaster.setChipDetailImg(0);
            gloveSetMaster.setGloveSetCategory(2);
            gloveSetMaster.setGloveSetImg(ImageFinder.getGloveSetImageFromName(gloveSetShare.getGloveSetImageName()));
            gloveSetMaster.setGloveSetName(glove.getGloveName());
            // DBFlow insert; the new id is not taken from it but read back by the query below.
            gloveSetMaster.insert();
            Log.v("Glove name 1", glove.getGloveName());
            Log.v("Glove name 2", gloveSetShare.getGloveSetName());
            // Reads back the largest gloveSetId, which is the new row only while ids grow with
            // each insert and no other insert happens in between.
            StringQuery<GloveSetMaster> gloveStringQuery = new StringQuery<>(GloveSetMaster.class, "SELECT gloveSetId FROM GloveSetMaster ORDER BY gloveSetId DESC LIMIT 1;");
            // For example, if the table held ids 4 and 9, the new row gets the next id, say 10,
            // and that value is recorded in DownloadEntry.
            gloveMasterId = gloveStringQuery.querySingle().getGloveSetId();

            List<ModeShare> sharedModes = gloveSetShare.getModes();

            // One mode row per shared mode, each written after its motion, sequences and colors,
            // so the ids it stores already exist.
            for (int j = 0; j < sharedModes.size(); j++) {
                GloveSetModesMaster gloveSetModesMaster = new GloveSetModesMaster();

                gloveSetModesMaster.setGloveSetModeName(sharedModes.get(j).getModeName());
                // Every downloaded mode gets the fixed category "AAA".
                gloveSetModesMaster.seGloveSetModeCategory("AAA");
                // Runs the read-back query again instead of reusing gloveMasterId; it gives the
                // same id as long as no master row was inserted since.
                gloveSetModesMaster.setGloveSetId(gloveStringQuery.querySingle().getGloveSetId());
                gloveSetModesMaster.setGloveSetMotionStatus(sharedModes.get(j).getMotionStatus());
                // The on state comes from the shared mode as the server sent it; the modesOn
                // toggles on this screen are not read here.
                gloveSetModesMaster.setIsOn(sharedModes.get(j).isModeOn());
                GloveSetMotionMaster gloveSetMotionMaster = new GloveSetMotionMaster();
                // insertGloveSetMotion writes the shared motion settings; its row id is read back
                // by the largest-id query below, as for the master.
                gloveSetMotionMaster.insertGloveSetMotion(sharedModes.get(j).getMotionShare());
                StringQuery<GloveSetMotionMaster> gloveSetMotionMasterStringQuery = new StringQuery<>(GloveSetMotionMaster.class, "SELECT gloveSetMotionId FROM GloveSetMotionMaster ORDER BY gloveSetMotionId DESC LIMIT 1;");
                gloveSetModesMaster.setGloveSetMotionId(gloveSetMotionMasterStringQuery.querySingle().getGloveSetMotionId());
                // Each shared sequence becomes one sequence row with its own flashing pattern and
                // color rows.
                List<SequenceShare> sequenceShares = sharedModes.get(j).getSequenceShares();
                // to insert sequence mode
                for (int k = 0; k < sequenceShares.size(); k++) {
                    GloveSetSequenceModeMaster gloveSetSequenceModeMaster = new GloveSetSequenceModeMaster();
                    // generating sequence colors
                    GloveSetSequenceColorModeMaster gloveSetSequenceColorModeMaster = new GloveSetSequenceColorModeMaster();
                    // Colors fill slots 1 to 8 in order, for example three shared colors fill
                    // slots 1, 2 and 3 and leave the rest as the new object's defaults; a ninth or
                    // later color matches no branch and is not inserted.
                    for (int l = 0; l < sequenceShares.get(k).getColorShares().size(); l++) {
                        int colorId = 0;
                        if (l == 0) {
                            // The insert helper returns the new color row id, which goes straight
                            // into the matching slot of the sequence.
                            colorId = gloveSetSequenceColorModeMaster.insert(sequenceShares.get(k).getColorShares().get(l));
                            gloveSetSequenceModeMaster.setGloveSetColor1(colorId);
                        } else if (l == 1) {
                            colorId = gloveSetSequenceColorModeMaster.insert(sequenceShares.get(k).getColorShares().get(l));
                            gloveSetSequenceModeMaster.setGloveSetColor2(colorId);
                        } else if (l == 2) {
                            colorId = gloveSetSequenceColorModeMaster.insert(sequenceShares.get(k).getColorShares().get(l));
                            gloveSetSequenceModeMaster.setGloveSetColor3(colorId);
                        } else if (l == 3) {
                            colorId = gloveSetSequenceColorModeMaster.insert(sequenceShares.get(k).getColorShares().get(l));
                            gloveSetSequenceModeMaster.setGloveSetColor4(colorId);
                        } else if (l == 4) {
                            colorId = gloveSetSequenceColorModeMaster.insert(sequenceShares.get(k).getColorShares().get(l));
                            gloveSetSequenceModeMaster.setGloveSetColor5(colorId);
                        } else if (l == 5) {
                            colorId = gloveSetSequenceColorModeMaster.insert(sequenceShares.get(k).getColorShares().get(l));
                            gloveSetSequenceModeMaster.setGloveSetColor6(colorId);
                        } else if (l == 6) {
                            colorId = gloveSetSequenceColorModeMaster.insert(sequenceShares.get(k).getColorShares().get(l));
                            gloveSetSequenceModeMaster.setGloveSetColor7(colorId);
                        } else if (l == 7) {
                            colorId = gloveSetSequenceColorModeMaster.insert(sequenceShares.get(k).getColorShares().get(l));
                            gloveSetSequenceModeMaster.setGloveSetColor8(colorId);
                        }
                    }
                    GloveSetFlashingPatternMaster gloveSetFlashingPatternMaster = new GloveSetFlashingPatternMaster();
                    // Unlike the master, mode and sequence rows, the pattern insert returns its id
                    // directly.
                    int gfpId = gloveSetFlashingPatternMaster.insert(sequenceShares.get(k).getFlashingPatternShare());
                    gloveSetSequenceModeMaster.setGloveSetFpId(gfpId);

                    // Inserted after all colors and the pattern so that their ids are already set
                    // on it.
                    gloveSetSequenceModeMaster.insert();
                    // Reads back the largest gloveSetSequenceId, under the same largest-id rule as
                    // the master.
                    StringQuery<GloveSetSequenceModeMaster> gloveSetSequenceModeMasterStringQuery = new StringQuery<>(GloveSetSequenceModeMaster.class, "SELECT gloveSetSequenceId FROM GloveSetSequenceModeMaster ORDER BY gloveSetSequenceId DESC LIMIT 1;");
                    int seqId = gloveSetSequenceModeMasterStringQuery.querySingle().getGloveSetSequenceId();
                    // Only the first two sequences are linked to the mode, as sequence 1 and
                    // sequence 2; a third or later sequence row is inserted but no mode id points
                    // to it.
                    if (k == 0) {
                        gloveSetModesMaster.setGloveSetSequenceId1(seqId);
                    } else if (k == 1) {
                        gloveSetModesMaster.setGloveSetSequenceId2(seqId);
                    }

                }
                // Inserted last, after its motion id and sequence ids are set.
                gloveSetModesMaster.insert();
            }


            //Clones
            GloveSetMasterClone gloveSetMasterClone = new GloveSetMasterClone();
            // The clone master repeats the master's fields, including category 2 and the image,
            // but lives in the restore tables with its own ids.
            gloveSetMasterClone.setGloveSetActiveTab(gloveSetShare.getGloveSetActiveTab());
            gloveSetMasterClone.setGloveSetDemo(gloveSetShare.getGloveSetDemo());
            gloveSetMasterClone.setGloveSetiNova(gloveSetShare.getGloveSetiNova());
            // Looked up again for the clone; the branch below picks between this lookup and the
            // Classic Colors fallback.
            ColorPalettes colorPalettesCheck1 = SQLite.select().from(ColorPalettes.class).where(ColorPalettes_Table.paletteName.eq("Pastel Colors")).querySingle();
            if (colorPalettesCheck != null) {
                gloveSetMasterClone.setGloveSetColorPaletteId(colorPalettesCheck1.getPaletteId());
                gloveSetMasterClone.setGloveSetColorPaletteName(colorPalettesCheck1.getPaletteName());
            } else {
                gloveSetMasterClone.setGloveSetColorPaletteId(1);
                gloveSetMasterClone.setGloveSetColorPaletteName("Classic Colors");
            }
            gloveSetMasterClone.setBannerImg(0);
            gloveSetMasterClone.setChipDetailImg(0);
            gloveSetMasterClone.setGloveSetCategory(2);
            gloveSetMasterClone.setGloveSetImg(ImageFinder.getGloveSetImageFromName(gloveSetShare.getGloveSetImageName()));
            gloveSetMasterClone.setGloveSetName(glove.getGloveName());
            // Its id is read back from the clone table below and saved in DownloadEntry as the
            // clone id.
            gloveSetMasterClone.insert();
            StringQuery<GloveSetMasterClone> gloveStringQueryClone = new StringQuery<>(GloveSetMasterClone.class, "SELECT gloveSetId FROM GloveSetMasterClone ORDER BY gloveSetId DESC LIMIT 1;");
            gloveCloneId = gloveStringQueryClone.querySingle().getGloveSetId();

            List<ModeShare> sharedModesClone = gloveSetShare.getModes();

            // Mirrors the master mode loop into the clone tables, so each mode, motion, sequence,
            // pattern and color row exists twice.
            for (int j = 0; j < sharedModesClone.size(); j++) {
                GloveSetModesMasterClone gloveSetModesMasterClone = new GloveSetModesMasterClone();

                // Mode fields are read from sharedModes, the list used for the master
                // copy; both come from the same gloveSetShare.getModes() call.
                gloveSetModesMasterClone.setGloveSetModeName(sharedModes.get(j).getModeName());
                gloveSetModesMasterClone.seGloveSetModeCategory("AAA");
                // Re-reads the largest clone gloveSetId, which is gloveCloneId under the same
                // largest-id rule.
                gloveSetModesMasterClone.setGloveSetId(gloveStringQueryClone.querySingle().getGloveSetId());
                gloveSetModesMasterClone.setGloveSetMotionStatus(sharedModes.get(j).getMotionStatus());
                gloveSetModesMasterClone.setIsOn(sharedModes.get(j).isModeOn());
                GloveSetMotionMasterClone gloveSetMotionMasterClone = new GloveSetMotionMasterClone();
                gloveSetMotionMasterClone.insertGloveSetMotion(sharedModes.get(j).getMotionShare());
                StringQuery<GloveSetMotionMasterClone> gloveSetMotionMasterCloneStringQuery = new StringQuery<>(GloveSetMotionMasterClone.class, "SELECT gloveSetMotionId FROM GloveSetMotionMasterClone ORDER BY gloveSetMotionId DESC LIMIT 1;");
                gloveSetModesMasterClone.setGloveSetMotionId(gloveSetMotionMasterCloneStringQuery.querySingle().getGloveSetMotionId());
                // The clone sequences are taken from the same shared mode as the master sequences,
                // so both trees carry the same colors and patterns.
                List<SequenceShare> sequenceSharesClone = sharedModes.get(j).getSequenceShares();
                // to insert sequence mode
                for (int k = 0; k < sequenceSharesClone.size(); k++) {
                    GloveSetSequenceModeMasterClone gloveSetSequenceModeMasterClone = new GloveSetSequenceModeMasterClone();
                    // generating sequence colors
                    GloveSetSequenceColorModeMasterClone gloveSetSequenceColorModeMasterClone = new GloveSetSequenceColorModeMasterClone();
                    for (int l = 0; l < sequenceSharesClone.get(k).getColorShares().size(); l++) {
                        int colorId = 0;
                        if (l == 0) {
                            colorId = gloveSetSequenceColorModeMasterClone.insert(sequenceSharesClone.get(k).getColorShares().get(l));
                            gloveSetSequenceModeMasterClone.setGloveSetColor1(colorId);
                        } else if (l == 1) {
                            colorId = gloveSetSequenceColorModeMasterClone.insert(sequenceSharesClone.get(k).getColorShares().get(l));
                            gloveSetSequenceModeMasterClone.setGloveSetColor2(colorId);
                        } else if (l == 2) {
                            colorId = gloveSetSequenceColorModeMasterClone.insert(sequenceSharesClone.get(k).getColorShares().get(l));
                            gloveSetSequenceModeMasterClone.setGloveSetColor3(colorId);
                        } else if (l == 3) {
                            colorId = gloveSetSequenceColorModeMasterClone.insert(sequenceSharesClone.get(k).getColorShares().get(l));
                            gloveSetSequenceModeMasterClone.setGloveSetColor4(colorId);
                        } else if (l == 4) {
                            colorId = gloveSetSequenceColorModeMasterClone.insert(sequenceSharesClone.get(k).getColorShares().get(l));
                            gloveSetSequenceModeMasterClone.setGloveSetColor5(colorId);
                        } else if (l == 5) {
                            colorId = gloveSetSequenceColorModeMasterClone.insert(sequenceSharesClone.get(k).getColorShares().get(l));
                            gloveSetSequenceModeMasterClone.setGloveSetColor6(colorId);
                        } else if (l == 6) {
                            colorId = gloveSetSequenceColorModeMasterClone.insert(sequenceSharesClone.get(k).getColorShares().get(l));
                            gloveSetSequenceModeMasterClone.setGloveSetColor7(colorId);
                        } else if (l == 7) {
                            colorId = gloveSetSequenceColorModeMasterClone.insert(sequenceSharesClone.get(k).getColorShares().get(l));
                            gloveSetSequenceModeMasterClone.setGloveSetColor8(colorId);
                        }
                    }
                    GloveSetFlashingPatternMasterClone gloveSetFlashingPatternMasterClone = new GloveSetFlashingPatternMasterClone();
                    int gfpId = gloveSetFlashingPatternMasterClone.insert(sequenceSharesClone.get(k).getFlashingPatternShare());
                    gloveSetSequenceModeMasterClone.setGloveSetFpId(gfpId);

                    // As for the master, only sequences 0 and 1 are linked below, as sequence 1
                    // and sequence 2.
                    gloveSetSequenceModeMasterClone.insert();
                    StringQuery<GloveSetSequenceModeMasterClone> gloveSetSequenceModeMasterStringQuery = new StringQuery<>(GloveSetSequenceModeMasterClone.class, "SELECT gloveSetSequenceId FROM GloveSetSequenceModeMasterClone ORDER BY gloveSetSequenceId DESC LIMIT 1;");
                    int seqId = gloveSetSequenceModeMasterStringQuery.querySingle().getGloveSetSequenceId();
                    if (k == 0) {
                        gloveSetModesMasterClone.setGloveSetSequenceId1(seqId);
                    } else if (k == 1) {
                        gloveSetModesMasterClone.setGloveSetSequenceId2(seqId);
                    }

                }
                // The clone mode row, inserted after its motion and sequence ids are set.
                gloveSetModesMasterClone.insert();
            }
        }


        // Runs outside the null check, so gloveSetShare must not be null by this point.
        String facebookId1 = gloveSetShare.getFacebookId();
        String gloveName = glove.getGloveName();
        // Same key as the click handler: facebookId and glove name, so a later tap on the same set
        // finds this entry.
        DownloadEntry downloadEntry = SQLite.select()
                .from(DownloadEntry.class)
                .where(DownloadEntry_Table.facebookUserId.eq(facebookId1),DownloadEntry_Table.glovesetName.eq(gloveName))
                .querySingle();
        // A replace updates the existing entry with the new master and clone ids, for example from
        // 10 and 7 to 11 and 8, so the next replace removes the rows written now.
        if(downloadEntry!=null){
            downloadEntry.setGloveCloneId(gloveCloneId);
            downloadEntry.setGlovesetId(gloveMasterId);
            downloadEntry.save();
        }else {
            // First download of this set by this facebookId and name: a new entry holds both ids.
            DownloadEntry downloadEntry1 = new DownloadEntry();
            downloadEntry1.setGlovesetName(gloveName);
            downloadEntry1.setFacebookUserId(facebookId1);
            downloadEntry1.setGlovesetId(gloveMasterId);
            downloadEntry1.setGloveCloneId(gloveCloneId);
            downloadEntry1.insert();
            Log.e(TAG,"gloveseMasterId :"+gloveMasterId+" clone :"+gloveCloneId);
            Log.e(TAG,"facebookId:"+facebookId1+" gloveSetName:"+gloveName);
        }
        // Closes the progress dialog opened by downloadGloveSet, which stayed open through the
        // whole local write.
        dissmissDialog();
        showAlert("Successfully downloaded this set. You can find it in 'Downloaded Sets' in the 'My Glove Sets' section.");


    }

    /**
     * One-button alert with the given message, used for both the success notice and a refused
     * download; OK only closes it.
     */
    void showAlert(String msg) {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_dialog_ok);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.txtHeaderDialog);
        tvTitle.setTypeface(FontsStyle.getBold(this));
        tvTitle.setText("Alert");
        TextView tvTitleDiscription = (TextView) dialog.findViewById(R.id.txtDiscriptionDialog);
        tvTitleDiscription.setTypeface(FontsStyle.getRegulor(this));
        tvTitleDiscription.setText(msg);
        TextView tvYes = (TextView) dialog.findViewById(R.id.txtYes);
        tvYes.setTypeface(FontsStyle.getBold(this));
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        if (this != null)
            dialog.show();
    }

    /**
     * Adapter for the modes list. Row count, names and the editor's data come from modeShares, the
     * on and off look comes from modesOn, and the number badge comes from logos.
     */
    public class ModeAdapter extends BaseAdapter {
        private Context context;
        /**
         * Six number badges, one per row position from 0 to 5.
         */
        ArrayList<Integer> logos;
        LayoutInflater inflater;
        /**
         * Holder of the row most recently bound in getView, kept as a field.
         */
        ViewHolder viewHolder;

        /**
         * Loads the badge list and the inflater once; the adapter is created only after modeShares
         * and modesOn are filled.
         */
        public ModeAdapter(Context context) {
            this.context = context;
            logos = new ArrayList<Integer>();
            logos.add(R.drawable.numbericons_1);
            logos.add(R.drawable.numbericons_2);
            logos.add(R.drawable.numbericons_3);
            logos.add(R.drawable.numbericons_4);
            logos.add(R.drawable.numbericons_5);
            logos.add(R.drawable.numbericons_6);
            inflater = (LayoutInflater) this.context.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Reuses a recycled row through its holder tag when there is one, then binds name, badge
         * and on or off look, and sets fresh click listeners that capture this position.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated with a null parent and gets its holder stored as the tag for
            // later reuse.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.row_mode_selection_share, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);

            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.txtModeName.setText(modeShares.get(position).getModeName());
            // Example: row 0 shows numbericons_1 and row 5 shows numbericons_6; a seventh row
            // would be past the end of logos.
            viewHolder.imgCounter.setImageResource(logos.get(position));
            // On rows get a fully opaque badge, black text, the on icon and an enabled row; off
            // rows get a badge at alpha 25 out of 255, gray text, the off icon and a disabled row.
            if (modesOn.get(position)) {
                viewHolder.imgCounter.setAlpha(255);
                viewHolder.txtModeName.setTextColor(context.getResources().getColor(R.color.black));
                viewHolder.imgOnoff.setImageResource(R.drawable.on_icon);
                viewHolder.relMode.setEnabled(true);
            } else {
                viewHolder.imgCounter.setAlpha(25);
                viewHolder.txtModeName.setTextColor(context.getResources().getColor(R.color.gray_bar));
                viewHolder.imgOnoff.setImageResource(R.drawable.off_icon);
                // A disabled row ignores taps, so the mode editor opens only for modes that are
                // switched on.
                viewHolder.relMode.setEnabled(false);
            }
            // The toggle area keeps working on disabled rows, so an off mode can be switched back
            // on.
            viewHolder.layOnoff.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flips only this row's entry, for example false becomes true, and
                    // notifyDataSetChanged redraws the rows from the new state.
                    boolean isOn = !modesOn.get(position);
                    modesOn.set(position, isOn);
                    adpt.notifyDataSetChanged();
                }
            });
            viewHolder.relMode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The editor gets the ModeShare for this position, not the toggle state kept
                    // in modesOn.
                    Intent intent = new Intent(ModeSelectionShare.this, GloveEditModeShare.class);
                    intent.putExtra("modesMaster", modeShares.get(position));
                    startActivity(intent);
                }
            });
            return convertView;
        }

        @Override
        public int getCount() {
            // The row count follows modeShares, so modesOn and logos must have at least as
            // many entries.
            return modeShares.size();
        }

        @Override
        public Object getItem(int position) {
            return modeShares.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Caches the five child views of a row so a recycled row needs no new lookups.
         */
        private class ViewHolder {

            TextView txtModeName;
            ImageView imgCounter;
            ImageView imgOnoff;
            RelativeLayout relMode;
            LinearLayout layOnoff;

            public ViewHolder(View view) {
                txtModeName = (TextView) view.findViewById(R.id.txtModeName);
                imgCounter = (ImageView) view.findViewById(R.id.imgCounter);
                imgOnoff = (ImageView) view.findViewById(R.id.imgOnoff);
                relMode = (RelativeLayout) view.findViewById(R.id.relMode);
                layOnoff = (LinearLayout) view.findViewById(R.id.layOnoff);
                // Sets the mode name font once, when the row is created rather than on each bind.
                txtModeName.setTypeface(FontsStyle.getRegulor(context));
            }
        }

    }
}
