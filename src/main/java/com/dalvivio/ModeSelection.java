/*
 * Shows the modes of one stored glove set and lets the user switch each of up to six modes on or
 * off, edit or replace a mode, start a sync, and share the whole set to a server after a Facebook
 * sign-in. onResume loads the glove set row and its mode rows from the local DBFlow database into
 * fields that the inner ModeAdapter renders. Results from the edit, mode-list and settings screens
 * arrive in onActivityResult and update those rows and the list. Sharing starts in the share
 * button's click handler, goes through uploadGloveSet, which may register the user and checks for
 * an earlier upload record, then shareCopy, which turns each mode's motion, two sequences, eight
 * colours and flashing pattern into share objects and posts them as JSON. The progress dialog is
 * kept in a field so the network callbacks can close it, and isForceUpload tells the upload
 * callback whether to record a new upload entry.
 */
package com.dalvivio;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvivio.bluetoothlegatt.NotifyResultReceiver;
import com.dalvivio.bluetoothlegatt.ReceiverState;
import com.dalvivio.datastorage.database.FlashingPatternMaster;
import com.dalvivio.datastorage.database.FlashingPatternMaster_Table;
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
import com.dalvivio.datastorage.database.ModesMaster;
import com.dalvivio.datastorage.database.ModesMaster_Table;
import com.dalvivio.datastorage.database.MotionMaster;
import com.dalvivio.datastorage.database.MotionMaster_Table;
import com.dalvivio.datastorage.database.SequenceColorModeMaster;
import com.dalvivio.datastorage.database.SequenceColorModeMaster_Table;
import com.dalvivio.datastorage.database.SequenceModeMaster;
import com.dalvivio.datastorage.database.SequenceModeMaster_Table;
import com.dalvivio.datastorage.database.share.UploadEntry;
import com.dalvivio.datastorage.database.share.UploadEntry_Table;
import com.dalvivio.gloveSets.GloveEditMode;
import com.dalvivio.retrofit.ApiClient;
import com.dalvivio.retrofit.ApiInterface;
import com.dalvivio.retrofit.modal.ServerResponse;
import com.dalvivio.share.modal.ColorShare;
import com.dalvivio.share.modal.FlashingPatternShare;
import com.dalvivio.share.modal.GloveSetShare;
import com.dalvivio.share.modal.ModeShare;
import com.dalvivio.share.modal.MotionShare;
import com.dalvivio.share.modal.SequenceShare;
import com.dalvivio.stickyViews.ModeListActivity;
import com.dalvivio.utility.FontsStyle;
import com.dalvivio.utility.ImageFinder;
import com.dalvivio.utility.PrefManager;
import com.dalvivio.utility.Utils;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.MultipartBody;

import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Expects the launching intent to carry an int extra "gloveSetId"; wherever it is read and
 * missing, id 1 is used instead.
 */
public class ModeSelection extends Activity {
    TextView txtGloveName, txtModeSpreset, txtHeader, txtSync;
    ImageButton imgBack, imgSetting;
    RelativeLayout relCustomGlove;
    ImageView imgGloveImg, btnLoginFb, imgBanner;
    /**
     * Default shared preferences, read for the cached Facebook profile (fbId, username, firstName,
     * lastName, email) and for the one-time "isShareSet" flag.
     */
    SharedPreferences spRead;
    LinearLayout laySync;
    /**
     * Editor on the same default preferences; writes made through it persist only once commit() is
     * called, as the share flow does after each batch.
     */
    SharedPreferences.Editor spWrite;
    /**
     * Sent unchanged as the platform parameter of both the register and the upload request.
     */
    public static String plateform = "0";
    LoginManager loginManager;
    /**
     * Profile values sent with both requests; uploadGloveSet refills them from preferences, and
     * gloveSetUploadAlert reuses whatever they hold when it forces an upload.
     */
    String id, email, firstName, username, lastName, osVersion, androidId;

    /**
     * Mode rows of the current glove set, read by ModeAdapter; fillMySpectraSets and shareCopy
     * replace the list, while the toggle, chnageMode and onActivityResult change entries in place.
     */
    List<GloveSetModesMaster> gloveSetModesMasters;

    /**
     * Header row of the current glove set; the banner, mode editing, upload naming and duplicate
     * check all read it, so it must be loaded (by fillMySpectraSets) before any of them run.
     */
    GloveSetMaster gloveSetMaster;
    /**
     * Set from the intent in fillMySpectraSets and then passed to SyncScreen, shareCopy and the
     * forced upload.
     */
    int gloveSetId;
    ListView lstModes;
    ModeAdapter adpt;
    /**
     * Holds the progress dialog created by showProcessDialog so dissmissDialog can close it later;
     * the other dialogs use local variables and never touch this field.
     */
    Dialog dialog;
    public static String TAG = "Mode Selection";
    /**
     * Guards the sync button against a second tap launching SyncScreen twice; onResume clears it
     * when the user comes back.
     */
    boolean isClicked = false;

    @Override
    public void onBackPressed() {

        // Leaves through Utils.BackActivity, the same call the on-screen back button makes, so
        // both exits behave alike.
        Utils.BackActivity(ModeSelection.this);
    }

    private boolean isLoggedIn() {
        // Counts the user as signed in only when a current token exists and it grants at least one
        // permission; a token with an empty permission set sends the user through login again.
        AccessToken accesstoken = AccessToken.getCurrentAccessToken();
        return !(accesstoken == null || accesstoken.getPermissions().isEmpty());
    }

    /**
     * Collects the Facebook login result; it receives that result only because onActivityResult
     * forwards every activity result to it.
     */
    CallbackManager callbackManager;
    /**
     * Record marking that this Facebook user has shared a glove set with this name; created just
     * before shareCopy when none exists and inserted after a successful non-forced upload.
     */
    UploadEntry uploadEntry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mode_selection);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        spRead = PreferenceManager.getDefaultSharedPreferences(this);
        // A separate editor from the same preferences as spRead, so values committed here are
        // visible to later spRead reads.
        spWrite = PreferenceManager.getDefaultSharedPreferences(this).edit();
        loginManager = LoginManager.getInstance();
        // Must exist before init wires the share button, whose login path registers its callback
        // on this manager.
        callbackManager = CallbackManager.Factory.create();
        // Cleared on every creation so a new screen starts with normal (recording) uploads; only
        // the overwrite prompt sets it to true.
        isForceUpload = false;
        // init binds laySync and the other views, so it has to run before the listener below is
        // attached.
        init();
        laySync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap sets the guard; on the success path it stays set until onResume,
                // which covers the moment while SyncScreen is starting.
                if (!isClicked) {
                    isClicked = true;

                    boolean isModeOn = false;
                    // Stops at the first enabled mode; an empty list leaves isModeOn false and
                    // leads to the alert.
                    for (int i = 0; i < gloveSetModesMasters.size(); i++) {
                        if (gloveSetModesMasters.get(i).getIsOn()) {
                            isModeOn = true;
                            break;
                        }
                    }
                    // SyncScreen receives the glove set id and no mode data, so it depends on the
                    // mode state already saved by the toggle listener.
                    if (isModeOn) {
                        Intent intent = new Intent(ModeSelection.this, SyncScreen.class);
                        intent.putExtra("gloveSetId", gloveSetId);
                        startActivity(intent);
                    } else {
                        modeSelectionAlert();
                        // Without this reset the button would stay locked after the alert, because
                        // onResume does not run when a dialog closes.
                        isClicked = false;
                    }
                }
            }
        });

        // Registers a result callback on the shared ReceiverState.mReceiver so results delivered
        // there reach this screen while it is set up.
        ReceiverState.mReceiver.setReceiver(new NotifyResultReceiver.Receiver() {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                // Only result code 3 produces feedback here, a short "Connected" toast; every
                // other code is ignored.
                switch (resultCode) {
                    case 3:

                        Toast.makeText(ModeSelection.this, "Connected", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * True while an upload overwrites an earlier share; the upload callback then skips inserting
     * uploadEntry, because a matching record already exists.
     */
    boolean isForceUpload;

    //region Upload gloveSet

    String modalName;

    /**
     * Collects device and profile details, then either registers the user with the server first
     * (regNeeded true, used right after a fresh Facebook login) or checks locally at once. In both
     * paths an existing UploadEntry for the same Facebook id and glove set name leads to the
     * overwrite prompt instead of an upload. The progress dialog must already be showing, since
     * the paths end by dismissing it or by calling shareCopy, whose callbacks dismiss it.
     */
    public void uploadGloveSet(final boolean regNeeded) {
        PrefManager prefManager = new PrefManager(this);
        // Device id, model and SDK level go into the register and upload requests; they are kept
        // in fields because shareCopy reads them later without going through this method again.
        androidId = prefManager.getAndroidDeviceid();
        modalName = Build.MODEL;
        osVersion = "" + Build.VERSION.SDK_INT;
        // Empty strings are the defaults; on the fresh-login path these keys were just committed
        // by the Graph callback, so the reads return the new profile.
        id = spRead.getString("fbId", "");
        username = spRead.getString("username", "");
        firstName = spRead.getString("firstName", "");
        lastName = spRead.getString("lastName", "");
        email = spRead.getString("email", "");
        Log.e("id", id);
        Log.e("username", username);
        Log.e("firstName", firstName);
        Log.e("lastName", lastName);
        Log.e("email", email);
        String api_key = "YOUR_API_KEY";
        // The server method name travels as a request parameter along with the key and version,
        // not as part of the path.
        String apiMethod = "registerUser";
        String api_version = "v1";


        // Registration is asynchronous, so the duplicate check and the upload happen inside its
        // callback rather than after this if.
        if (regNeeded) {
            ApiInterface mApiInterface = ApiClient.getInterfaceService();
            Call<ServerResponse> registerService = mApiInterface.registerUser(api_key, apiMethod, id, email, username, firstName, lastName, plateform, androidId, modalName, osVersion, Utils.getAppVersion(this), api_version);
            registerService.enqueue(new Callback<ServerResponse>() {
                @Override
                public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                    Log.e("url", call.request().url().toString());

                    ServerResponse ugr = response.body();
                    // Success means a parsed body whose error field is 0; a null body (for example
                    // an HTTP error status) counts as failure.
                    if (ugr != null && ugr.getError() == 0) {
                        // The pair of Facebook id and glove set name identifies an earlier share,
                        // so a renamed set finds no record and is uploaded as a new one.
                        uploadEntry = SQLite.select().from(UploadEntry.class).where(UploadEntry_Table.facebookUserId.eq(id), UploadEntry_Table.glovesetName.eq(gloveSetMaster.getGloveSetName())).querySingle();
                        // The progress dialog stays open here because shareCopy's callbacks close
                        // it.
                        if (uploadEntry == null) {
                            uploadEntry = new UploadEntry();
                            shareCopy(gloveSetId, id, email, username, firstName, lastName);
                        } else {
                            // The progress dialog is closed before the overwrite prompt appears;
                            // choosing Share there opens a new one.
                            dissmissDialog();
                            gloveSetUploadAlert();

                        }
                    } else {

                        // A failed registration only closes the dialog; the user gets no message
                        // and can tap share again.
                        dissmissDialog();
                    }
                }

                @Override
                public void onFailure(Call<ServerResponse> call, Throwable t) {

                    // Network failure during registration ends the same way, with the dialog
                    // closed and no upload.
                    dissmissDialog();
                }

            });
        } else {

            // Same duplicate check as the registration path, done synchronously and counted
            // instead of reading one row.
            int rowCnt = SQLite.select().from(UploadEntry.class).where(UploadEntry_Table.facebookUserId.eq(id), UploadEntry_Table.glovesetName.eq(gloveSetMaster.getGloveSetName())).queryList().size();

            if (rowCnt == 0) {
                uploadEntry = new UploadEntry();
                shareCopy(gloveSetId, id, email, username, firstName, lastName);
            } else {
                dissmissDialog();

                gloveSetUploadAlert();

            }


        }
    }

    /**
     * Rebuilds the glove set from the database into GloveSetShare objects, serialises it to JSON
     * and posts it as a multipart form. Each mode reads one motion row, then two sequences, and
     * each sequence reads eight colour rows and one flashing pattern row, so one upload costs up
     * to 6 × (1 + 2 × 9) = 114 single-row queries. On success the activity returns RESULT_OK and
     * closes; on failure it shows a toast and stays open.
     */
    public void shareCopy(final int gloveSetId, final String fbId, final String email, final String username, final String firstname, final String lastname) {

        GloveSetShare gloveSetShare = new GloveSetShare();
        ArrayList<ModeShare> modeShares = new ArrayList<>();

        // Re-reads the header row by id so the name and image sent match what is stored, not what
        // may be cached in the field.
        gloveSetMaster = SQLite.select().from(GloveSetMaster.class).where(GloveSetMaster_Table.gloveSetId.is(gloveSetId)).querySingle();
        // Replaces the list the adapter reads with freshly queried rows; limit(6) keeps the same
        // six-row cap that fillMySpectraSets uses.
        gloveSetModesMasters = SQLite.select().from(GloveSetModesMaster.class).where(GloveSetModesMaster_Table.gloveSetId.is(gloveSetId)).limit(6).queryList();
        GloveSetSequenceModeMaster gloveSetSequenceModeMaster;
        GloveSetSequenceColorModeMaster seqColorMode = null;
        // Holds the sequence id picked for the current pass of the two-sequence loop below.
        int gloveSetSeqId = 0;

        int gsImgId = gloveSetMaster.getGloveSetImg();
        // The server receives an image name resolved by ImageFinder from the stored resource id,
        // rather than the id itself.
        String gsImgName = ImageFinder.getGloveSetImageName(gsImgId);
        // Names pass through Utils.replaceWith before being placed in the JSON; the mode name gets
        // the same treatment once its mode is built.
        gloveSetShare.setGloveSetName(Utils.replaceWith(gloveSetMaster.getGloveSetName()));
        gloveSetShare.setGloveSetImageName(gsImgName);

        gloveSetShare.setGloveSetActiveTab(gloveSetMaster.getGloveSetActiveTab());
        gloveSetShare.setGloveSetCategory(gloveSetMaster.getGloveSetCategory());
        gloveSetShare.setGloveSetDemo(gloveSetMaster.getGloveSetDemo());
        gloveSetShare.setGloveSetiNova(gloveSetMaster.getGloveSetiNova());
        gloveSetShare.setFacebookId(fbId);
        // Builds one ModeShare per mode row, in the order the query returned them.
        for (int i = 0; i < gloveSetModesMasters.size(); i++) {
            GloveSetModesMaster gmm = gloveSetModesMasters.get(i);
            ModeShare modeShare = new ModeShare();
            modeShare.setModeName(gmm.getGloveSetModeName());
            // Disabled modes are still uploaded, with their on/off state carried in the modeOn
            // flag.
            modeShare.setModeOn(gmm.isOn());
            modeShare.setMotionStatus(gmm.getGloveSetMotionStatus());
            int motionId = gmm.getGloveSetMotionId();
            // Each mode owns its own motion row, found by the id stored on the mode.
            GloveSetMotionMaster gloveSetMotion = SQLite.select().from(GloveSetMotionMaster.class).where(GloveSetMotionMaster_Table.gloveSetMotionId.is(motionId)).querySingle();
            MotionShare motionShare = new MotionShare();
            motionShare.setSpeedHigh(gloveSetMotion.getGloveSetSpeedHigh());
            motionShare.setSpeedLow(gloveSetMotion.getGloveSetSpeedLow());
            motionShare.setSpeedThreshold(gloveSetMotion.getGloveSetSpeedThreshold());
            motionShare.setFluxHigh(gloveSetMotion.getGloveSetFluxHigh());
            motionShare.setFluxLow(gloveSetMotion.getGloveSetFluxLow());
            motionShare.setFluxThreshold(gloveSetMotion.getGloveSetFluxThreshold());
            motionShare.setTiltHigh(gloveSetMotion.getGloveSetTiltHigh());
            motionShare.setTiltLow(gloveSetMotion.getGloveSetTiltLow());
            motionShare.setTiltThreshold(gloveSetMotion.getGloveSetTiltThreshold());
            modeShare.setMotionShare(motionShare);
            ArrayList<SequenceShare> sequenceShares = new ArrayList<>();
            // Pass 0 takes the mode's first sequence and pass 1 its second, so each ModeShare ends
            // up with exactly two SequenceShares in that order.
            for (int j = 0; j < 2; j++) {
                if (j == 0) {
                    gloveSetSeqId = gloveSetModesMasters.get(i).getGloveSetSequenceId1();
                } else if (j == 1) {
                    gloveSetSeqId = gloveSetModesMasters.get(i).getGloveSetSequenceId2();
                }
                gloveSetSequenceModeMaster = SQLite.select().from(GloveSetSequenceModeMaster.class).where(GloveSetSequenceModeMaster_Table.gloveSetSequenceId.is(gloveSetSeqId)).querySingle();
                SequenceShare sequenceShare = new SequenceShare();
                ArrayList<ColorShare> colorShares = new ArrayList<>();
                // Pass k picks colour slot k + 1 of the sequence; the k range 0 to 7 matches the
                // eight branches, so seqColorMode is reassigned on every pass.
                for (int k = 0; k < 8; k++) {
                    if (k == 0) {
                        seqColorMode = SQLite.select().from(GloveSetSequenceColorModeMaster.class).where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(gloveSetSequenceModeMaster.getGloveSetColor1())).querySingle();
                    } else if (k == 1) {
                        seqColorMode = SQLite.select().from(GloveSetSequenceColorModeMaster.class).where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(gloveSetSequenceModeMaster.getGloveSetColor2())).querySingle();
                    } else if (k == 2) {
                        seqColorMode = SQLite.select().from(GloveSetSequenceColorModeMaster.class).where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(gloveSetSequenceModeMaster.getGloveSetColor3())).querySingle();
                    } else if (k == 3) {
                        seqColorMode = SQLite.select().from(GloveSetSequenceColorModeMaster.class).where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(gloveSetSequenceModeMaster.getGloveSetColor4())).querySingle();
                    } else if (k == 4) {
                        seqColorMode = SQLite.select().from(GloveSetSequenceColorModeMaster.class).where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(gloveSetSequenceModeMaster.getGloveSetColor5())).querySingle();
                    } else if (k == 5) {
                        seqColorMode = SQLite.select().from(GloveSetSequenceColorModeMaster.class).where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(gloveSetSequenceModeMaster.getGloveSetColor6())).querySingle();
                    } else if (k == 6) {
                        seqColorMode = SQLite.select().from(GloveSetSequenceColorModeMaster.class).where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(gloveSetSequenceModeMaster.getGloveSetColor7())).querySingle();
                    } else if (k == 7) {
                        seqColorMode = SQLite.select().from(GloveSetSequenceColorModeMaster.class).where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(gloveSetSequenceModeMaster.getGloveSetColor8())).querySingle();
                    }
                    ColorShare colorShare = new ColorShare();
                    colorShare.setColorCode(seqColorMode.getGloveSetColorCode());
                    colorShare.setColorCodeForName(seqColorMode.getGloveSetColorCodeForName());
                    // Every "N" in the stored colour mode string is sent as "H"; the stored row
                    // itself is left as it is.
                    colorShare.setColorMode(seqColorMode.getGloveSetColorMode().replace("N", "H"));
                    colorShare.setColorName(seqColorMode.getGloveSetColorName());
                    colorShare.setColorNameForiOS(seqColorMode.getGloveSetColorNameForiOS());
                    colorShares.add(colorShare);
                }
                // The eight colours are reordered by sortSeq before being attached, so the upload
                // order can differ from slot order.
                sequenceShare.setColorShares(sortSeq(colorShares));

                int fpId = gloveSetSequenceModeMaster.getGloveSetFpId();
                // The flashing pattern is looked up by the fpId stored on the sequence row, giving
                // one pattern per sequence.
                GloveSetFlashingPatternMaster gfp = SQLite.select().from(GloveSetFlashingPatternMaster.class).where(GloveSetFlashingPatternMaster_Table.fpId.is(fpId)).querySingle();


                int fpImgId = gfp.getImageName();
                // As with the glove set image, the server gets a name resolved from the stored
                // image id.
                String fpImageName = ImageFinder.getFpImageName(fpImgId);

                FlashingPatternShare fpShare = new FlashingPatternShare();
                fpShare.setImageName(fpImageName);
                fpShare.setBrightnessSpeed(gfp.getBrightnessSpeed());
                fpShare.setCode(gfp.getCode());
                fpShare.setCategory(gfp.getCategory());
                fpShare.setColorRepeat(gfp.getColorRepeat());
                fpShare.setFaderOption(gfp.getFaderOption());
                fpShare.setFaderSpeed(gfp.getFaderSpeed());
                fpShare.setFirstColorGapLength(gfp.getFirstColorGapLength());
                fpShare.setFirstColorPosition(gfp.getFirstColorPosition());

                fpShare.setFirstColorRepeat(gfp.getFirstColorRepeat());
                fpShare.setFirstColorStrobeLength(gfp.getFirstColorStrobeLength());
                fpShare.setGapLength(gfp.getGapLength());
                fpShare.setGapUpDown(gfp.getGapUpDown());
                fpShare.setGroupGapLength(gfp.getGroupGapLength());
                fpShare.setGroupingNumber(gfp.getGroupingNumber());
                fpShare.setGroupRepeat(gfp.getGroupRepeat());
                fpShare.setName(Utils.replaceWith(gfp.getName()));
                fpShare.setRampOption(gfp.getRampOption());
                fpShare.setRampTargetLength(gfp.getRampTargetLength());
                fpShare.setStrobeLength(gfp.getStrobeLength());
                sequenceShare.setFlashingPatternShare(fpShare);
                sequenceShares.add(sequenceShare);
            }
            modeShare.setSequenceShares(sequenceShares);
            // The mode name is set raw at the top of the loop and replaced here once the whole
            // ModeShare is built.
            modeShare.setModeName(Utils.replaceWith(modeShare.getModeName()));
            modeShares.add(modeShare);
        }
        gloveSetShare.setModes(modeShares);


        Gson gson = new GsonBuilder()
                .disableHtmlEscaping()
                .create();

        String json = gson.toJson(gloveSetShare);
        // The raw stored name travels as its own request parameter, while the JSON carries the
        // version passed through Utils.replaceWith.
        String gloveSetName = gloveSetMaster.getGloveSetName();

        String api_key = "YOUR_API_KEY";
        String apiMethod = "uploadGloves";
        String api_version = "v1";

        Log.v(TAG, "Glovesetdata : " + gloveSetShare.toString());
        Log.v(TAG, "Glovesetdata : " + json);

        Log.v(TAG, "Glovesetdata 1: " + json);
        // The JSON goes as a single form part named "glove_data"; the profile and device values
        // travel as separate parameters on the call.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("glove_data", json);
        MultipartBody requestBody = builder.build();
        Log.v("glove name", gloveSetName + " - " + gloveSetMaster.getGloveSetName());
        ApiInterface mApiInterface = ApiClient.getInterfaceService();
        Call<ServerResponse> uploadService = mApiInterface.uploadGloves(api_key, apiMethod, fbId, email, username, firstname, lastname, gloveSetName, gsImgName, requestBody, plateform, androidId, modalName, osVersion, Utils.getAppVersion(this), api_version);
        uploadService.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                // The progress dialog closes before the body is checked, so it also closes when
                // the server reports an error.
                dissmissDialog();
                Log.e("url", call.request().url().toString());
                Log.e("response", call.request().headers().toString());
                ServerResponse ugr = response.body();
                if (ugr != null && ugr.getError() == 0) {
                    // On a normal upload the upload record is written now, so the next share of
                    // the same name prompts for overwrite; a forced overwrite already has one.
                    if (!isForceUpload) {
                        uploadEntry.setGlovesetName(gloveSetMaster.getGloveSetName());
                        uploadEntry.setFacebookUserId(fbId);
                        uploadEntry.insert();
                        Log.e("Glove entry", "inserted");
                    } else {
                        Log.e("Glove entry", "not inserted");
                    }
                    // Cleared so a later normal upload from this screen records its entry again.
                    isForceUpload = false;
                    // The caller sees RESULT_OK, and this screen closes once the set is shared.
                    ModeSelection.this.setResult(RESULT_OK);
                    ModeSelection.this.finish();
                } else {
                    // A server-side error leaves the screen open, and the user can retry through
                    // the share button.
                    Toast.makeText(ModeSelection.this, "GloveSet sharing failed. Please try again", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                // Transport failures show the same message as server errors and close the progress
                // dialog.
                Toast.makeText(ModeSelection.this, "GloveSet sharing failed. Please try again", Toast.LENGTH_SHORT).show();
                dissmissDialog();
                t.printStackTrace();
                Log.e("error", "" + t.getMessage());
                Log.e("error", t.toString());
            }
        });

    }

    // "1" is temporarily renamed to "#1" so that it sorts ahead of the other colour names
    public ArrayList<ColorShare> sortSeq(ArrayList<ColorShare> seqColorSet1) {
        // Entries whose trimmed code is "1" become "#1", because '#' (character 35) sorts ahead of
        // digits (48 and up) and letters (65 and up). A padded " 1" is written back as a plain "1"
        // at the end.
        for (int i = 0; i < seqColorSet1.size(); i++) {
            if (seqColorSet1.get(i).getColorCodeForName().trim().equals("1")) {
                seqColorSet1.get(i).setColorCodeForName("#1");
            }
        }

        // Collections.sort is stable, so colours whose codes share a first character keep the
        // order they had.
        Collections.sort(seqColorSet1, new Comparator<ColorShare>() {
            @Override
            public int compare(ColorShare lhs, ColorShare rhs) {
                // Only the first character of each code decides the order, case-insensitively; for
                // example "g", "1", "B" becomes "#1", "B", "g", and the final loop turns that into
                // "1", "B", "g".
                return lhs.getColorCodeForName().substring(0, 1).compareToIgnoreCase(rhs.getColorCodeForName().substring(0, 1));
            }
        });


        // Restores the marker so the uploaded code reads "1" again; the list is sorted in place,
        // so the returned list is the same object that was passed in.
        for (int i = 0; i < seqColorSet1.size(); i++) {
            if (seqColorSet1.get(i).getColorCodeForName().trim().equals("#1")) {
                seqColorSet1.get(i).setColorCodeForName("1");
            }
        }
        return seqColorSet1;

    }

    //endregion

    //region Processing Dialog

    public void showProcessDialog() {
        // Builds the full-screen, non-cancelable "Uploading..." dialog shown while a register or
        // upload request is running.
        String msg = "Uploading...";
        // The field now points at this dialog, so a dialog created by an earlier call can no
        // longer be closed through dissmissDialog.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_dialog_process);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT);
        // The user cannot dismiss this dialog with back or an outside tap; it closes only through
        // dissmissDialog.
        dialog.setCancelable(false);
        GifImageView target = (GifImageView) dialog.findViewById(R.id.daimajia_slider_image);

        // If the loading GIF cannot be decoded, the exception is printed and the dialog is shown
        // without the animation.
        try {
            GifDrawable gifFromResource = new GifDrawable(getResources(), R.drawable.loading);
            target.setImageDrawable(gifFromResource);
        } catch (Exception e) {

            e.printStackTrace();
        }

        TextView tvMsg = (TextView) dialog.findViewById(R.id.txtMsg);
        tvMsg.setTypeface(FontsStyle.getRegulor(this));
        tvMsg.setText(msg);
        // The layout's divider and cancel label are hidden and blanked, since this dialog offers
        // no way to cancel.
        dialog.findViewById(R.id.view).setVisibility(View.INVISIBLE);

        TextView tvCancel = (TextView) dialog.findViewById(R.id.txtCancel);
        tvCancel.setText("");
        tvCancel.setTypeface(FontsStyle.getBold(this));

        if (this != null) {
            dialog.show();
        }
    }

    public void dissmissDialog() {
        // Safe to call when no progress dialog was ever created or when it is already closed; both
        // checks make repeat calls harmless.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    //endregion

    //region Dialog for warning message

    public void showDialog() {

        // Warning shown when the share button is tapped without a connection; it uses a local
        // dialog and leaves the progress dialog field untouched.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_dialog_warning);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT);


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
        if (this != null) {
            dialog.show();
        }


    }
    //endregion

    void init() {

        // Binds views and click handlers only; the glove set data is filled in later by
        // fillMySpectraSets from onResume.
        imgBanner = (ImageView) findViewById(R.id.imgBanner);
        imgBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ModeSelection.this, LearnGloveSet.class);
                // gloveSetMaster is read when the banner is tapped, by which time onResume has
                // loaded it.
                intent.putExtra("chipDetailImg", gloveSetMaster.getChipDetailImg());
                startActivity(intent);
            }
        });
        relCustomGlove = (RelativeLayout) findViewById(R.id.relCustomGlove);
        imgGloveImg = (ImageView) findViewById(R.id.imgGloveImg);
        txtGloveName = (TextView) findViewById(R.id.txtGloveName);
        txtModeSpreset = (TextView) findViewById(R.id.txtModeSpreset);
        txtHeader = (TextView) findViewById(R.id.txtHeader);
        txtSync = (TextView) findViewById(R.id.txtSync);
        laySync = (LinearLayout) findViewById(R.id.laySync);
        txtHeader.setTypeface(FontsStyle.getBold(this));
        txtModeSpreset.setTypeface(FontsStyle.getRegulor(this));
        txtSync.setTypeface(FontsStyle.getRegulor(this));
        imgBack = (ImageButton) findViewById(R.id.imgBack);
        imgSetting = (ImageButton) findViewById(R.id.imgSetting);

        imgSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ModeSelection.this, GloveSetSettingActivity.class);

                // The settings screen receives the id from the intent (default 1) and is started
                // for request code 101.
                intent.putExtra("gloveSetId", getIntent().getIntExtra("gloveSetId", 1));
                startActivityForResult(intent, 101);
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same exit path as onBackPressed.
                Utils.BackActivity(ModeSelection.this);
            }
        });
        btnLoginFb = (ImageView) findViewById(R.id.btnLoginFb);

        // Share flow: connectivity check, then a one-time explanation, then either a direct upload
        // with the existing Facebook session or a login followed by a profile request and
        // registration.
        btnLoginFb.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Offline taps show the warning and go no further.
                if (!Utils.isOnline(ModeSelection.this)) {
                    showDialog();
                } else {
                    // The flag defaults to true, so the first tap on any install shows the
                    // explanation and writes false; shareAlert's OK then taps this button again,
                    // and the second pass takes the else branch.
                    if (spRead.getBoolean("isShareSet", true)) {
                        spWrite.putBoolean("isShareSet", false);
                        spWrite.commit();
                        shareAlert();
                    } else {
                        // With a usable session, the cached profile in preferences is used and
                        // registration is skipped.
                        if (isLoggedIn()) {
                            showProcessDialog();
                            // Passing false skips registration and goes straight to the local
                            // duplicate check.
                            uploadGloveSet(false);
                        } else {
                            // Starts the Facebook login screen; its result comes back through
                            // onActivityResult to callbackManager.
                            loginManager.logInWithReadPermissions(ModeSelection.this, Arrays.asList("basic_info", "email", "user_status"));
                            // The callback is registered on the manager after the login call but
                            // before any result can be delivered, since delivery happens only when
                            // onActivityResult forwards the result.
                            loginManager.registerCallback(callbackManager,
                                    new FacebookCallback<LoginResult>() {
                                        @Override
                                        public void onSuccess(LoginResult loginResult) {
                                            // The progress dialog opens before the profile
                                            // request, so each exit path below has to close it.
                                            showProcessDialog();
                                            // Asks the Graph API for the signed-in user's profile;
                                            // the fields requested are set in the parameters
                                            // below.
                                            GraphRequest request = GraphRequest.newMeRequest(
                                                    AccessToken.getCurrentAccessToken(),
                                                    new GraphRequest.GraphJSONObjectCallback() {
                                                        @Override
                                                        public void onCompleted(
                                                                JSONObject object,
                                                                GraphResponse response) {

                                                            Log.e("Facebook", "" + response.toString());
                                                            try {
                                                                // The id is required; if it is absent, getString
                                                                // throws and the catch below closes the dialog
                                                                // without uploading.
                                                                id = object.getString("id");
                                                                // Optional fields are copied only when present and
                                                                // not null; a missing one keeps whatever value the
                                                                // field already held.
                                                                if (!object.isNull("name")) {
                                                                    username = object.getString("name");
                                                                }
                                                                if (!object.isNull("first_name")) {
                                                                    firstName = object.getString("first_name");
                                                                }
                                                                if (!object.isNull("last_name")) {
                                                                    lastName = object.getString("last_name");
                                                                }
                                                                if (!object.isNull("email")) {
                                                                    email = object.getString("email");
                                                                }
                                                                // Committed before uploadGloveSet runs, because that
                                                                // method reads the profile back from preferences.
                                                                spWrite.putString("fbId", id);
                                                                spWrite.putString("username", username);
                                                                spWrite.putString("firstName", firstName);
                                                                spWrite.putString("lastName", lastName);
                                                                spWrite.putString("email", email);
                                                                spWrite.commit();
                                                                // A fresh login registers the user with the server
                                                                // before uploading.
                                                                uploadGloveSet(true);
                                                            } catch (Exception e) {
                                                                // Any parse failure ends the flow quietly with the
                                                                // dialog closed.
                                                                Log.e("entry", "error catch");
                                                                dissmissDialog();

                                                            }


                                                        }
                                                    });
                                            Bundle parameters = new Bundle();
                                            // Without an explicit field list the response would
                                            // not include every profile field read in the callback
                                            // above.
                                            parameters.putString("fields", "id,name,email,first_name,last_name");
                                            request.setParameters(parameters);
                                            // Runs in the background; the upload continues from
                                            // onCompleted.
                                            request.executeAsync();
                                        }

                                        @Override
                                        public void onCancel() {
                                            // A cancelled login closes the progress dialog;
                                            // nothing is uploaded or stored.
                                            dissmissDialog();
                                            Log.e("Facebook", "onCancel");
                                        }

                                        @Override
                                        public void onError(FacebookException error) {
                                            // A login error behaves like a cancel apart from
                                            // printing the stack trace.
                                            dissmissDialog();
                                            error.printStackTrace();

                                            Log.e("Facebook", "onError");
                                        }
                                    });
                        }
                    }
                }
            }
        });

    }

    //region Fill UI
    void fillMySpectraSets() {

        // Called from onResume and after a mode replacement; reloads everything from the database
        // so the screen reflects stored state.
        gloveSetId = getIntent().getIntExtra("gloveSetId", 1);
        Log.e("id", "" + gloveSetId);

        gloveSetMaster = SQLite.select().from(GloveSetMaster.class).where(GloveSetMaster_Table.gloveSetId.is(gloveSetId)).querySingle();
        // Category 0 shows the banner image and hides the custom header; any other category hides
        // the banner and shows the glove set's own image and name.
        if (gloveSetMaster.getGloveSetCategory() == 0) {

            imgBanner.setImageResource(gloveSetMaster.getBannerImg());
            relCustomGlove.setVisibility(View.GONE);
        } else {
            // Category 2 also hides the share button, so those sets cannot start an upload from
            // this screen.
            if (gloveSetMaster.getGloveSetCategory() == 2) {
                btnLoginFb.setVisibility(View.GONE);
            }
            imgBanner.setVisibility(View.GONE);
            imgGloveImg.setImageResource(gloveSetMaster.getGloveSetImg());
            txtGloveName.setText(gloveSetMaster.getGloveSetName());

        }

        // At most six rows, matching the six number icons in ModeAdapter.logos; a seventh row
        // would have no icon at that position.
        gloveSetModesMasters = SQLite.select().from(GloveSetModesMaster.class).where(GloveSetModesMaster_Table.gloveSetId.is(gloveSetId)).limit(6).queryList();

        lstModes = (ListView) findViewById(R.id.lstModes);
        // A new adapter is attached on each reload, so the ListView redraws from the freshly
        // queried list.
        adpt = new ModeAdapter(this);
        lstModes.setAdapter(adpt);
    }

    //endregion

    //region ActivityResult
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Runs before onResume, which then calls fillMySpectraSets and re-reads the rows from the
        // database.
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result so the Facebook login callback registered in the share flow gets
        // its answer.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        // Result code 108 comes back from the edit screen and carries the edited mode row and its
        // list position.
        if (resultCode == 108) {
            // The position travels as a string (set with position + "" when the edit screen is
            // started) and is parsed back here.
            int position = Integer.valueOf(data.getStringExtra("position"));
            GloveSetModesMaster gloveSetModesMaster = (GloveSetModesMaster) data.getSerializableExtra("modeMaster");
            // Replaces the entry in place so the list shows the edited row without a database
            // read.
            gloveSetModesMasters.set(position, gloveSetModesMaster);

            adpt.notifyDataSetChanged();

        } else if (resultCode == 109) {
            // The key is spelled "postion", matching the extra the change button sends; the
            // default is 0.
            int pos = data.getIntExtra("postion", 0);
            // chnageMode writes the chosen mode into this glove set's rows, and the reload then
            // shows the stored result.
            chnageMode(pos, data.getIntExtra("modeId", 0));
            fillMySpectraSets();
        } else if (resultCode == 102) {
            // Result code 102 leaves this screen as well, through the same back path.
            Utils.BackActivity(this);
        } else if (resultCode == 101) {
            // Result code 101 reloads only the header row, so later banner taps, edits and uploads
            // use the stored values.
            gloveSetMaster = SQLite.select().from(GloveSetMaster.class).where(GloveSetMaster_Table.gloveSetId.is(gloveSetId)).querySingle();
        }

    }
    //endregion

    //region Custom adapter
    public class ModeAdapter extends BaseAdapter {
        /**
         * Renders one row per entry of the activity's gloveSetModesMasters and writes toggles
         * straight to the database; it shares that list with the activity rather than holding its
         * own copy.
         */
        private Context context;
        /**
         * Number icons one to six, indexed by list position, so row 0 shows icon 1.
         */
        ArrayList<Integer> logos;
        /**
         * Reassigned on every getView call; it only carries the holder of the row being bound.
         */
        ViewHolder viewHolder;
        LayoutInflater inflater;

        public ModeAdapter(Context context) {

            this.context = context;
            logos = new ArrayList<>();
            logos.add(R.drawable.numbericons_1);
            logos.add(R.drawable.numbericons_2);
            logos.add(R.drawable.numbericons_3);
            logos.add(R.drawable.numbericons_4);
            logos.add(R.drawable.numbericons_5);
            logos.add(R.drawable.numbericons_6);
            // Inflater taken from the context passed in, which is this activity.
            inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Recycled rows reuse their stored ViewHolder, so findViewById runs only when a row is
            // first inflated.
            if (convertView == null) {
                // Inflated with no parent, so the list sizes the row itself.
                convertView = inflater.inflate(R.layout.row_mode_selection, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.txtModeName.setText(gloveSetModesMasters.get(position).getGloveSetModeName());
            viewHolder.imgCounter.setImageResource(logos.get(position));
            // Enabled modes draw at full opacity in black; disabled modes drop to alpha 25 of 255
            // and turn gray.
            if (gloveSetModesMasters.get(position).getIsOn()) {
                viewHolder.imgOnoff.setImageResource(R.drawable.on_icon);
                viewHolder.imgCounter.setAlpha(255);
                viewHolder.imgChange.setAlpha(255);
                viewHolder.txtChange.setTextColor(context.getResources().getColor(R.color.black));
                viewHolder.txtModeName.setTextColor(context.getResources().getColor(R.color.black));
                viewHolder.relMode.setEnabled(true);
                viewHolder.layChnage.setEnabled(true);
            } else {
                viewHolder.imgOnoff.setImageResource(R.drawable.off_icon);
                viewHolder.imgCounter.setAlpha(25);
                viewHolder.imgChange.setAlpha(25);
                viewHolder.txtChange.setTextColor(context.getResources().getColor(R.color.gray_bar));
                viewHolder.txtModeName.setTextColor(context.getResources().getColor(R.color.gray_bar));
                // Disabling the row and its change area means a switched-off mode can be neither
                // edited nor replaced until it is switched back on.
                viewHolder.relMode.setEnabled(false);
                viewHolder.layChnage.setEnabled(false);


            }
            viewHolder.txtModeName.setTypeface(FontsStyle.getRegulor(context));
            viewHolder.txtChange.setTypeface(FontsStyle.getRegulor(context));
            viewHolder.txtOnoff.setTypeface(FontsStyle.getRegulor(context));
            // Listeners are set on every bind because recycled views may now stand for a different
            // position.
            viewHolder.layOnoff.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the flag, saves the row at once and redraws, so the sync button and
                    // any later reload see the new state.
                    boolean isOn = !gloveSetModesMasters.get(position).getIsOn();
                    gloveSetModesMasters.get(position).setIsOn(isOn);
                    gloveSetModesMasters.get(position).save();
                    adpt.notifyDataSetChanged();
                }
            });
            // Opens the mode list to pick a replacement; the pick returns with result code 109.
            viewHolder.layChnage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ModeSelection.this, ModeListActivity.class);
                    intent.putExtra("isFromGloveset", true);
                    // The receiving screen reads this key as "postion", and onActivityResult reads
                    // it back under the same spelling.
                    intent.putExtra("postion", position);
                    startActivityForResult(intent, 109);

                }
            });
            // Tapping the mode row opens the editor with the row itself and the glove set's colour
            // palette id.
            viewHolder.relMode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ModeSelection.this, GloveEditMode.class);
                    // The mode row is passed as a Serializable extra, and the edited version comes
                    // back in "modeMaster".
                    intent.putExtra("modesMaster", gloveSetModesMasters.get(position));
                    intent.putExtra("position", position + "");
                    intent.putExtra("GloveSetColorPaletteId", gloveSetMaster.getGloveSetColorPaletteId());
                    // The editor's answer arrives in onActivityResult under result code 108.
                    startActivityForResult(intent, 108);
                }
            });
            return convertView;
        }

        @Override
        public int getCount() {
            // Row count follows the shared list, so replacing that list and calling
            // notifyDataSetChanged updates the view.
            return gloveSetModesMasters.size();
        }

        @Override
        public Object getItem(int position) {
            return gloveSetModesMasters.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id; rows have no other stable id here.
            return position;
        }

        /**
         * Caches the row's child views so binding does not search the layout each time.
         */
        private class ViewHolder {
            TextView txtModeName, txtChange, txtOnoff;
            ImageView imgCounter, imgOnoff, imgChange;
            LinearLayout layChnage, layOnoff;
            RelativeLayout relMode;

            public ViewHolder(View view) {

                txtModeName = (TextView) view.findViewById(R.id.txtModeName);
                txtChange = (TextView) view.findViewById(R.id.txtChange);
                txtOnoff = (TextView) view.findViewById(R.id.txtOnoff);
                imgCounter = (ImageView) view.findViewById(R.id.imgCounter);
                imgOnoff = (ImageView) view.findViewById(R.id.imgOnoff);
                imgChange = (ImageView) view.findViewById(R.id.imgChange);
                layChnage = (LinearLayout) view.findViewById(R.id.layChnage);
                layOnoff = (LinearLayout) view.findViewById(R.id.layOnoff);
                relMode = (RelativeLayout) view.findViewById(R.id.relMode);
            }
        }
    }
    //endregion

    //region Change Mode
    void chnageMode(final int pos, int modeId) {

        // Copies a template mode into the glove set's own copies: name and motion status on the
        // mode row, motion values, then the eight colours and flashing pattern of each sequence.
        // The glove set keeps its own row ids, and only their contents are overwritten.
        ModesMaster modesMaster = SQLite.select().from(ModesMaster.class).where(ModesMaster_Table.modeId.is(modeId)).querySingle();
        // The template's motion row, found through the motion id stored on the template mode.
        MotionMaster motionMaster = SQLite.select().from(MotionMaster.class).where(MotionMaster_Table.motionId.is(modesMaster.getMotionId())).querySingle();

        // Name and motion status are saved on the glove set's mode row before its child rows are
        // updated.
        gloveSetModesMasters.get(pos).setGloveSetModeName(modesMaster.getModeName());
        gloveSetModesMasters.get(pos).setGloveSetMotionStatus(modesMaster.getMotionStatus());
        gloveSetModesMasters.get(pos).save();

        // The glove set's own motion row receives the template's motion values through
        // saveGloveSetMotion.
        GloveSetMotionMaster gloveSetMotionMaster = SQLite.select().from(GloveSetMotionMaster.class).where(GloveSetMotionMaster_Table.gloveSetMotionId.is(gloveSetModesMasters.get(pos).getGloveSetMotionId())).querySingle();
        gloveSetMotionMaster.saveGloveSetMotion(motionMaster);

        // Ids of this mode's two glove-set sequences, which receive the template's two sequences.
        int sequenceId1 = gloveSetModesMasters.get(pos).getGloveSetSequenceId1();
        int sequenceId2 = gloveSetModesMasters.get(pos).getGloveSetSequenceId2();

        // Both lists are read with IN queries, and the k-th row of one list is paired with the
        // k-th row of the other in whatever order each query returns them.
        List<GloveSetSequenceModeMaster> gloveSetSequenceModeMasterList = SQLite.select().from(GloveSetSequenceModeMaster.class).where(GloveSetSequenceModeMaster_Table.gloveSetSequenceId.in(sequenceId1, sequenceId2)).queryList();
        List<SequenceModeMaster> sequenceModeMasterList = SQLite.select().from(SequenceModeMaster.class).where(SequenceModeMaster_Table.sequenceId.in(modesMaster.getSequenceId1(), modesMaster.getSequenceId2())).queryList();

        // Runs once per template sequence found, so up to two passes; each pass also indexes the
        // glove-set list at k.
        for (int k = 0; k < sequenceModeMasterList.size(); k++) {
            // Slot l + 1 of the template sequence is copied into slot l + 1 of the glove-set
            // sequence, for all eight slots.
            for (int l = 0; l < 8; l++) {
                if (l == 0) {
                    GloveSetSequenceColorModeMaster gloveSetSequenceColorModeMaster = SQLite.select().from(GloveSetSequenceColorModeMaster.class).where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(gloveSetSequenceModeMasterList.get(k).getGloveSetColor1())).querySingle();
                    SequenceColorModeMaster sequenceColorModeMaster = SQLite.select().from(SequenceColorModeMaster.class).where(SequenceColorModeMaster_Table.seqColorId.is(sequenceModeMasterList.get(k).getColor1())).querySingle();
                    // The glove-set colour row takes its values from the template colour row
                    // through save(SequenceColorModeMaster).
                    gloveSetSequenceColorModeMaster.save(sequenceColorModeMaster);
                } else if (l == 1) {
                    GloveSetSequenceColorModeMaster gloveSetSequenceColorModeMaster = SQLite.select().from(GloveSetSequenceColorModeMaster.class).where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(gloveSetSequenceModeMasterList.get(k).getGloveSetColor2())).querySingle();
                    SequenceColorModeMaster sequenceColorModeMaster = SQLite.select().from(SequenceColorModeMaster.class).where(SequenceColorModeMaster_Table.seqColorId.is(sequenceModeMasterList.get(k).getColor2())).querySingle();
                    gloveSetSequenceColorModeMaster.save(sequenceColorModeMaster);
                } else if (l == 2) {
                    GloveSetSequenceColorModeMaster gloveSetSequenceColorModeMaster = SQLite.select().from(GloveSetSequenceColorModeMaster.class).where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(gloveSetSequenceModeMasterList.get(k).getGloveSetColor3())).querySingle();
                    SequenceColorModeMaster sequenceColorModeMaster = SQLite.select().from(SequenceColorModeMaster.class).where(SequenceColorModeMaster_Table.seqColorId.is(sequenceModeMasterList.get(k).getColor3())).querySingle();
                    gloveSetSequenceColorModeMaster.save(sequenceColorModeMaster);
                } else if (l == 3) {
                    GloveSetSequenceColorModeMaster gloveSetSequenceColorModeMaster = SQLite.select().from(GloveSetSequenceColorModeMaster.class).where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(gloveSetSequenceModeMasterList.get(k).getGloveSetColor4())).querySingle();
                    SequenceColorModeMaster sequenceColorModeMaster = SQLite.select().from(SequenceColorModeMaster.class).where(SequenceColorModeMaster_Table.seqColorId.is(sequenceModeMasterList.get(k).getColor4())).querySingle();
                    gloveSetSequenceColorModeMaster.save(sequenceColorModeMaster);
                } else if (l == 4) {
                    GloveSetSequenceColorModeMaster gloveSetSequenceColorModeMaster = SQLite.select().from(GloveSetSequenceColorModeMaster.class).where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(gloveSetSequenceModeMasterList.get(k).getGloveSetColor5())).querySingle();
                    SequenceColorModeMaster sequenceColorModeMaster = SQLite.select().from(SequenceColorModeMaster.class).where(SequenceColorModeMaster_Table.seqColorId.is(sequenceModeMasterList.get(k).getColor5())).querySingle();
                    gloveSetSequenceColorModeMaster.save(sequenceColorModeMaster);
                } else if (l == 5) {
                    GloveSetSequenceColorModeMaster gloveSetSequenceColorModeMaster = SQLite.select().from(GloveSetSequenceColorModeMaster.class).where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(gloveSetSequenceModeMasterList.get(k).getGloveSetColor6())).querySingle();
                    SequenceColorModeMaster sequenceColorModeMaster = SQLite.select().from(SequenceColorModeMaster.class).where(SequenceColorModeMaster_Table.seqColorId.is(sequenceModeMasterList.get(k).getColor6())).querySingle();
                    gloveSetSequenceColorModeMaster.save(sequenceColorModeMaster);
                } else if (l == 6) {
                    GloveSetSequenceColorModeMaster gloveSetSequenceColorModeMaster = SQLite.select().from(GloveSetSequenceColorModeMaster.class).where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(gloveSetSequenceModeMasterList.get(k).getGloveSetColor7())).querySingle();
                    SequenceColorModeMaster sequenceColorModeMaster = SQLite.select().from(SequenceColorModeMaster.class).where(SequenceColorModeMaster_Table.seqColorId.is(sequenceModeMasterList.get(k).getColor7())).querySingle();
                    gloveSetSequenceColorModeMaster.save(sequenceColorModeMaster);
                } else if (l == 7) {
                    GloveSetSequenceColorModeMaster gloveSetSequenceColorModeMaster = SQLite.select().from(GloveSetSequenceColorModeMaster.class).where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(gloveSetSequenceModeMasterList.get(k).getGloveSetColor8())).querySingle();
                    SequenceColorModeMaster sequenceColorModeMaster = SQLite.select().from(SequenceColorModeMaster.class).where(SequenceColorModeMaster_Table.seqColorId.is(sequenceModeMasterList.get(k).getColor8())).querySingle();
                    gloveSetSequenceColorModeMaster.save(sequenceColorModeMaster);
                }
            }
            // Each sequence's flashing pattern is copied the same way, from the template pattern
            // into the glove set's pattern row.
            GloveSetFlashingPatternMaster gloveSetFlashingPatternMaster = SQLite.select().from(GloveSetFlashingPatternMaster.class).where(GloveSetFlashingPatternMaster_Table.fpId.is(gloveSetSequenceModeMasterList.get(k).getGloveSetFpId())).querySingle();
            FlashingPatternMaster flashingPatternMaster = SQLite.select().from(FlashingPatternMaster.class).where(FlashingPatternMaster_Table.fpId.is(sequenceModeMasterList.get(k).getFpId())).querySingle();
            gloveSetFlashingPatternMaster.saveGloveFlashing(flashingPatternMaster);
            // The sequence row is saved after its colours and pattern, with the ids it already
            // held.
            gloveSetSequenceModeMasterList.get(k).save();
        }
    }
    //endregion

    //region Dailog mode Alert

    public void gloveSetUploadAlert() {
        // Shown when an upload record already exists for this user and glove set name; Share
        // overwrites the earlier upload, Cancel stops the flow.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_dialog_yes_no);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT);


        TextView tvTitle = (TextView) dialog.findViewById(R.id.txtHeaderDialog);
        tvTitle.setTypeface(FontsStyle.getBold(this));
        tvTitle.setText("Alert");

        TextView tvTitleDiscription = (TextView) dialog.findViewById(R.id.txtDiscriptionDialog);
        tvTitleDiscription.setTypeface(FontsStyle.getRegulor(this));
        // The text tells the user that renaming the set is how to share it separately, which works
        // because the duplicate check keys on the name.
        tvTitleDiscription.setText("This glove set has already been shared. If you proceed, this will overwrite the glove set you shared before. Please, rename the glove set if you wish to share it as a different set.");


        TextView tvYes = (TextView) dialog.findViewById(R.id.txtYes);
        tvYes.setText("Share");
        tvYes.setTypeface(FontsStyle.getBold(this));
        tvYes.setTextColor(Color.parseColor("#1081FB"));

        TextView txtNo = (TextView) dialog.findViewById(R.id.txtNo);
        txtNo.setText("Cancel");
        txtNo.setTypeface(FontsStyle.getBold(this));
        // Share skips registration and the duplicate check and calls shareCopy directly with the
        // profile fields uploadGloveSet filled.
        tvYes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
                showProcessDialog();
                // Set before shareCopy so its success callback skips inserting a second upload
                // record.
                isForceUpload = true;
                shareCopy(gloveSetId, id, email, username, firstName, lastName);
            }
        });
        txtNo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Cancel only closes the prompt; the progress dialog was already dismissed before
                // it appeared.
                dialog.dismiss();
            }
        });
        if (this != null) {
            dialog.show();
        }

    }

    /**
     * OK-only dialog telling the user that sync needs at least one enabled mode; the sync listener
     * clears isClicked right after showing it.
     */
    void modeSelectionAlert() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_dialog_ok);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT);


        TextView tvTitle = (TextView) dialog.findViewById(R.id.txtHeaderDialog);
        tvTitle.setTypeface(FontsStyle.getBold(this));
        tvTitle.setText("No Enabled Modes");

        TextView tvTitleDiscription = (TextView) dialog.findViewById(R.id.txtDiscriptionDialog);
        tvTitleDiscription.setTypeface(FontsStyle.getRegulor(this));
        tvTitleDiscription.setText("At least one mode must be enabled in order to sync to your hub.");


        TextView tvYes = (TextView) dialog.findViewById(R.id.txtYes);

        tvYes.setTypeface(FontsStyle.getBold(this));


        tvYes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        if (this != null) {
            dialog.show();
        }


    }
    //endregion

    //region Alert about sharing
    public void shareAlert() {
        // One-time explanation shown on the first share tap; confirming continues the share flow.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_dialog_ok);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT);


        TextView tvTitle = (TextView) dialog.findViewById(R.id.txtHeaderDialog);
        tvTitle.setTypeface(FontsStyle.getBold(this));
        tvTitle.setText("Alert");

        TextView tvTitleDiscription = (TextView) dialog.findViewById(R.id.txtDiscriptionDialog);
        tvTitleDiscription.setTypeface(FontsStyle.getRegulor(this));
        tvTitleDiscription.setText("You're about to share your glove set to the Community Glove Sets. There, you'll be able to find custom glove sets created by other members of the community!");


        TextView tvYes = (TextView) dialog.findViewById(R.id.txtYes);

        tvYes.setTypeface(FontsStyle.getBold(this));


        tvYes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Taps the share button again in code; because "isShareSet" was committed as
                // false, this pass checks connectivity again and then goes to upload or login.
                btnLoginFb.callOnClick();
            }
        });

        if (this != null) {
            dialog.show();
        }


    }
    //endregion

    @Override
    protected void onResume() {
        // Runs on first start and on every return from another screen.
        super.onResume();
        // Unlocks the sync button after returning from SyncScreen or any other screen.
        isClicked = false;
        // Reloads the glove set and modes and replaces the adapter, so changes saved by the other
        // screens show up.
        fillMySpectraSets();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
