/*
 * Seeds the local "dalvivio" database from the in-memory palette, flashing pattern and chip
 * catalogs on first use, or updates already stored rows when the app's versionCode moves on, and
 * then opens the next screen. onCreate starts a dot animation on the main thread, may fetch
 * firmware data in an AsyncTask, and starts DataThread. DataThread does the database work off the
 * main thread and then messages DataHandler, which starts WelcomeActivity or MainActivity and
 * finishes this one. FirmwareAsynk and firmwareHandler share the response field: the background
 * run writes it and then posts the message the handler reads it in. Most inserts link parent rows
 * to child rows by reading back the highest id of the table just written.
 */
package com.dalvivio;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.dalvivio.dataModel.ChipManager;
import com.dalvivio.dataModel.ColorManager;
import com.dalvivio.dataModel.Colorr;
import com.dalvivio.dataModel.FlashingPatternManager;
import com.dalvivio.dataModel.PaletteManager;
import com.dalvivio.datastorage.database.ColorPalettes;
import com.dalvivio.datastorage.database.Colors;
import com.dalvivio.datastorage.database.FlashingPatternMaster;
import com.dalvivio.datastorage.database.FlashingPatternMaster_Table;
import com.dalvivio.datastorage.database.GloveSetFlashingPatternMaster;
import com.dalvivio.datastorage.database.GloveSetMaster;
import com.dalvivio.datastorage.database.GloveSetModesMaster;
import com.dalvivio.datastorage.database.GloveSetMotionMaster;
import com.dalvivio.datastorage.database.GloveSetSequenceColorModeMaster;
import com.dalvivio.datastorage.database.GloveSetSequenceModeMaster;
import com.dalvivio.datastorage.database.ModesMaster;
import com.dalvivio.datastorage.database.MotionMaster;
import com.dalvivio.datastorage.database.SequenceColorModeMaster;
import com.dalvivio.datastorage.database.SequenceModeMaster;
import com.dalvivio.datastorage.database.restore.GloveSetFlashingPatternMasterClone;
import com.dalvivio.datastorage.database.restore.GloveSetMasterClone;
import com.dalvivio.datastorage.database.restore.GloveSetModesMasterClone;
import com.dalvivio.datastorage.database.restore.GloveSetMotionMasterClone;
import com.dalvivio.datastorage.database.restore.GloveSetSequenceColorModeMasterClone;
import com.dalvivio.datastorage.database.restore.GloveSetSequenceModeMasterClone;
import com.dalvivio.utility.DrawCircles;
import com.dalvivio.utility.ImageFinder;
import com.dalvivio.utility.PrefManager;
import com.dalvivio.utility.Server;
import com.dalvivio.utility.Utils;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.queriable.StringQuery;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Splash activity whose layout shows only the progress text. The database work lives in updateData
 * and dataInsert, which DataThread calls on a background thread.
 */
public class SplashScreenDefault extends Activity {

    TextView txtProcessInfo;
    /**
     * Set to true only in DataThread's first-install branch. Once it is true, the status animation
     * stops posting itself again.
     */
    boolean isFinish = false;
    /**
     * Cycles 0, 1, 2, 3 and back to 0 to pick how many dots the status text shows.
     */
    int countText = 0;
    /**
     * The editor and the reader both come from the default shared preferences file.
     * firmwareHandler writes "lastVersionNum" through the editor, and onCreate reads it back on
     * the next launch.
     */
    SharedPreferences.Editor spWrite;
    SharedPreferences spRead;

    ColorManager cm;
    PrefManager prefManager;
    /**
     * Written on the AsyncTask's background thread and read in firmwareHandler on the main thread.
     */
    String response;

    /**
     * Working objects reused by dataInsert while it builds modes and glove sets. Each one is
     * overwritten on every pass, so it holds no value between calls.
     */
    SequenceColorModeMaster seqColorModeMaster;
    SequenceModeMaster seqModeMaster;
    MotionMaster motionMaster;
    FlashingPatternMaster fpmm;
    GloveSetFlashingPatternMaster gfpm;
    GloveSetFlashingPatternMasterClone gfpmClone;
    ModesMaster mm;
    /**
     * Row counts taken in dataInsert. count is reused, first for ModesMaster and then for
     * GloveSetMaster.
     */
    long fpCount,count;
    /**
     * Assigned a new ChipManager before each of the three insert passes in dataInsert.
     */
    ChipManager chipManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen_default);

        // The editor and the reader point at the same preferences, so values committed through
        // spWrite are seen by spRead.
        spWrite = PreferenceManager.getDefaultSharedPreferences(this).edit();
        spRead = PreferenceManager.getDefaultSharedPreferences(this);
        cm = new ColorManager();
        prefManager = new PrefManager(SplashScreenDefault.this);

        // The firmware fetch runs only while no firmware version is stored (the default is 0) and
        // the device is online. After firmwareHandler stores a nonzero PhotoHub version, later
        // launches skip the fetch.
        if (spRead.getInt("lastVersionNum", 0)==0) {
            if (Utils.isOnline(SplashScreenDefault.this)) {
                new FirmwareAsynk().execute("");
            }
        }

        txtProcessInfo = (TextView) findViewById(R.id.txtProcessInfo);
        // The progress text shows only before the first seeding, because only that path does the
        // long insert work.
        if (prefManager.isDataInserted()){
            txtProcessInfo.setVisibility(View.GONE);
        }else {
            txtProcessInfo.setVisibility(View.VISIBLE);
        }


        // This Handler is made on the main thread, so the runnable runs on the UI thread and may
        // change the TextView.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinish) {
                    // Each text is 25 characters: 22 for the label plus dots padded with spaces.
                    // For example, state 2 shows two dots and one space, so the text width stays
                    // the same while the dots grow.
                    if (countText == 0) {
                        txtProcessInfo.setText("Configuring Glove sets   ");
                        countText++;
                    } else if (countText == 1) {
                        txtProcessInfo.setText("Configuring Glove sets.  ");
                        countText++;
                    } else if (countText == 2) {
                        txtProcessInfo.setText("Configuring Glove sets.. ");
                        countText++;
                    } else if (countText == 3) {
                        txtProcessInfo.setText("Configuring Glove sets...");
                        countText = 0;
                    }
                    // Posts itself again every 500 ms until isFinish turns true. The first run
                    // comes 500 ms after the initial post.
                    handler.postDelayed(this, 500);
                }
            }

        }, 500);


        // Started last, so the animation and firmware fetch are already set up before the database
        // work begins.
        new DataThread().start();
    }

    /**
     * Runs all database work off the main thread, then hands navigation back to the main thread
     * through DataHandler.
     */
    private class DataThread extends Thread {
        public void run() {
            try {
                // When data was seeded before, only the version migrations run. The one-second
                // sleep keeps the splash on screen briefly before moving on.
                if (prefManager.isDataInserted()) {
                    updateData();
                    sleep(1000);
                    DataHandler.sendEmptyMessage(1);
                } else {
                    try {
                        // Resets the database so that rows left by an earlier interrupted first
                        // run are gone before dataInsert counts the tables. A failure here is only
                        // printed, and insertion goes ahead anyway.
                        FlowManager.getDatabase("dalvivio").reset(SplashScreenDefault.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dataInsert();
                    // The flags are set only after dataInsert returns. A crash midway leaves them
                    // false, so the next launch resets and inserts again. Setting the V2 flag here
                    // keeps updateData from adding patterns 48 and 49 a second time, since the
                    // full list already holds them, and storing the version keeps it from
                    // remapping image ids this build has just stored.
                    prefManager.setIsDataInserted(true);
                    prefManager.setAppV2Updated(true);
                    prefManager.setAppCurrantVersion(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
                    isFinish=true;
                    // The what value 1 is not read by DataHandler. The message only triggers
                    // navigation on the main thread.
                    DataHandler.sendEmptyMessage(1);
                }
            } catch (Exception e) {
                // Catches any exception from either branch, including those from dataInsert and
                // getPackageInfo. It only prints the exception, and DataHandler is then not
                // messaged, so no screen change happens.
                e.printStackTrace();
            }

        }
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs on the
     * UI thread, where starting an activity is allowed.
     */
    Handler DataHandler = new Handler() {
        public void handleMessage(Message msg) {
            try {

                // Replaces the field with a new PrefManager before the first-launch flag is read.
                prefManager = new PrefManager(SplashScreenDefault.this);
                // The welcome screen shows on the first launch; it opens MainActivity itself.
                Intent intent = new Intent(SplashScreenDefault.this,
                        prefManager.isFirstTimeLaunch() ? WelcomeActivity.class : MainActivity.class);
                startActivity(intent);
                // Finishing removes the splash from the back stack, so Back from the next screen
                // does not return here.
                finish();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Returns the highest paletteId. dataInsert calls it right after inserting a palette, so the
     * result is that new row's id, as long as ids only increase. On an empty table, querySingle
     * has no row to return, so it is only called after an insert.
     */
    public int getLastInsertedPaletteId(){
        String sqlQuery = "SELECT paletteId FROM ColorPalettes ORDER BY paletteId DESC LIMIT 1;";

        StringQuery<ColorPalettes> query = new StringQuery<>(ColorPalettes.class, sqlQuery);
        return query.querySingle().getPaletteId();
    }

    /**
     * Runs on every launch after seeding, inside DataThread. Both migrations need versionCode
     * above 1. The pattern additions run once, guarded by the V2 flag. The image remap runs
     * whenever the stored version differs from the current versionCode, and then stores the
     * current one, so it runs once per new version. Any exception is printed, and the steps after
     * it are skipped.
     */
    void updateData() {
        try {
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            int versioncode = info.versionCode;
            if (versioncode > 1){
                // An empty branch means the V2 patterns were already added, either here or by the
                // first-install path.
                if (prefManager.isAppV2Updated()){
                }else {
                    FlashingPatternManager flashingPatternManager = new FlashingPatternManager();
                    FlashingPatternMaster flashingPatternMaster = new FlashingPatternMaster();
                    // Adds the list entries at positions 48 and 49. The list needs at least 50
                    // entries; otherwise get throws and the rest of this method is skipped.
                    flashingPatternMaster.insert(flashingPatternManager.getFlashingPatternList().get(48));
                    flashingPatternMaster.insert(flashingPatternManager.getFlashingPatternList().get(49));
                    // Looks up the pattern with code 8. If no row has that code, querySingle gives
                    // null, the setter call throws, and the catch below ends the update.
                    FlashingPatternMaster fpId1 = SQLite.select().from(FlashingPatternMaster.class).where(FlashingPatternMaster_Table.code.eq(8)).querySingle();
                    fpId1.setFirstColorPosition(3);
                    fpId1.save();
                    FlashingPatternMaster fpId2 = SQLite.select().from(FlashingPatternMaster.class).where(FlashingPatternMaster_Table.code.eq(18)).querySingle();
                    fpId2.setGapLength(0);
                    fpId2.save();
                    // Set only after all four writes, so if any of them throws, the flag stays
                    // false and this block runs again on the next launch.
                    prefManager.setAppV2Updated(true);
                }
                // The empty branch covers a stored version equal to the current one, where no
                // remap is needed.
                if (prefManager.getAppCurrantVersion() == versioncode){

                }else {

                    // imageName holds a drawable resource id, since it is compared with R.drawable
                    // values. Each stored id is passed through ImageFinder.getNewFpImageId and
                    // saved back.
                    List<FlashingPatternMaster> flashingPatternMasterList = SQLite.select().from(FlashingPatternMaster.class).queryList();
                    for (int i=0; i<flashingPatternMasterList.size(); i++){
                        FlashingPatternMaster flashingPatternMaster =  flashingPatternMasterList.get(i);
                        flashingPatternMaster.setImageName(ImageFinder.getNewFpImageId(flashingPatternMaster.getImageName()));
                        // When the mapping yields dank_sticker, only codes 49 and 50 get their own
                        // drawables. Any other code keeps dank_sticker.
                        if (flashingPatternMaster.getImageName()==R.drawable.dank_sticker){
                            if (flashingPatternMaster.getCode()==49){
                                flashingPatternMaster.setImageName(R.drawable.z3_jest_blink_49);
                            }else if (flashingPatternMaster.getCode()==50){
                                flashingPatternMaster.setImageName(R.drawable.z4_champion_50);
                            }
                        }
                        flashingPatternMaster.save();
                    }

                    // The same remap and the same code 49 and 50 rule, applied to the clone
                    // glove-set pattern rows.
                    List<GloveSetFlashingPatternMasterClone> gloveSetFlashingPatternMasterCloneList = SQLite.select().from(GloveSetFlashingPatternMasterClone.class).queryList();
                    for (int i=0; i<gloveSetFlashingPatternMasterCloneList.size(); i++){
                        GloveSetFlashingPatternMasterClone flashingPatternMaster =  gloveSetFlashingPatternMasterCloneList.get(i);
                        flashingPatternMaster.setImageName(ImageFinder.getNewFpImageId(flashingPatternMaster.getImageName()));
                        if (flashingPatternMaster.getImageName()==R.drawable.dank_sticker){
                            if (flashingPatternMaster.getCode()==49){
                                flashingPatternMaster.setImageName(R.drawable.z3_jest_blink_49);
                            }else if (flashingPatternMaster.getCode()==50){
                                flashingPatternMaster.setImageName(R.drawable.z4_champion_50);
                            }
                        }
                        flashingPatternMaster.save();
                    }

                    // The same remap again, for the glove-set pattern rows.
                    List<GloveSetFlashingPatternMaster> gloveSetFlashingPatternMasterList = SQLite.select().from(GloveSetFlashingPatternMaster.class).queryList();
                    for (int i=0; i<gloveSetFlashingPatternMasterList.size(); i++){
                        GloveSetFlashingPatternMaster gloveSetFlashingPatternMaster =  gloveSetFlashingPatternMasterList.get(i);
                        gloveSetFlashingPatternMaster.setImageName(ImageFinder.getNewFpImageId(gloveSetFlashingPatternMasterList.get(i).getImageName()));
                        if (gloveSetFlashingPatternMaster.getImageName()==R.drawable.dank_sticker){
                            if (gloveSetFlashingPatternMaster.getCode()==49){
                                gloveSetFlashingPatternMaster.setImageName(R.drawable.z3_jest_blink_49);
                            }else if (gloveSetFlashingPatternMaster.getCode()==50){
                                gloveSetFlashingPatternMaster.setImageName(R.drawable.z4_champion_50);
                            }
                        }
                        gloveSetFlashingPatternMaster.save();
                    }


                    // Glove-set clone rows store three images: chip detail, banner and glove set.
                    // Each is remapped through its own ImageFinder method.
                    List<GloveSetMasterClone> gloveSetCloneList = SQLite.select().from(GloveSetMasterClone.class).queryList();
                    for (int i=0; i<gloveSetCloneList.size(); i++){
                        gloveSetCloneList.get(i).setChipDetailImg(ImageFinder.getNewChipDetailImageId(gloveSetCloneList.get(i).getChipDetailImg()));
                        gloveSetCloneList.get(i).setBannerImg(ImageFinder.getNewBannerImageId(gloveSetCloneList.get(i).getBannerImg()));
                        gloveSetCloneList.get(i).setGloveSetImg(ImageFinder.getNewGlovesetImageId(gloveSetCloneList.get(i).getGloveSetImg()));
                        gloveSetCloneList.get(i).save();
                    }
                    // The same three remaps for the glove-set rows.
                    List<GloveSetMaster> gloveSetList = SQLite.select().from(GloveSetMaster.class).queryList();
                    for (int i=0; i<gloveSetList.size(); i++){
                        gloveSetList.get(i).setChipDetailImg(ImageFinder.getNewChipDetailImageId(gloveSetList.get(i).getChipDetailImg()));
                        gloveSetList.get(i).setBannerImg(ImageFinder.getNewBannerImageId(gloveSetList.get(i).getBannerImg()));
                        gloveSetList.get(i).setGloveSetImg(ImageFinder.getNewGlovesetImageId(gloveSetList.get(i).getGloveSetImg()));

                        gloveSetList.get(i).save();
                    }

                    // Stored only after every table has been rewritten. If an exception occurs
                    // partway, the old version stays stored and the whole remap runs again on the
                    // next launch.
                    prefManager.setAppCurrantVersion(versioncode);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fills empty tables in dependency order: palettes and colors, flashing patterns, modes with
     * their motion, sequence and color rows, then glove sets and their clone copies. Each block is
     * guarded by a row count, so it only writes into an empty table. The mode and glove-set blocks
     * look up flashing patterns by code, so the pattern rows must exist before them.
     */
    void dataInsert(){
        // Stays null unless the palette block runs. Both glove-set passes read this manager's
        // fifth palette name, so they need the palette block to have run in the same call.
        PaletteManager paletteManager = null;



        List<ColorPalettes> colorPalettesList = SQLite.select().from(ColorPalettes.class).queryList();
        // This block also inserts every flashing pattern. After it, the later pattern count is
        // nonzero and the second pattern block is skipped.
        if (colorPalettesList.size()==0) {
            paletteManager = new PaletteManager();
            for (int i = 0; i < paletteManager.getPaletteList().size(); i++) {
                ColorPalettes colorPalettes = new ColorPalettes();
                colorPalettes.setPaletteName(paletteManager.getPaletteList().get(i).getName());
                colorPalettes.insert();
                // Read back straight after the palette insert, so each color row below points to
                // its own palette.
                int paletteId = getLastInsertedPaletteId();
                ArrayList<Colorr> color = paletteManager.getPaletteList().get(i).getColors();
                for (int j = 0; j < color.size(); j++) {
                    Colors colors = new Colors();
                    colors.setColorCode(color.get(j).getColorCode());
                    colors.setColorCodeForName(color.get(j).getColorCodeForName());
                    colors.setColorName(color.get(j).getColorName());
                    colors.setColorNameForiOS(color.get(j).getColorNameForiOS());
                    // New palette colors start in mode "N".
                    colors.setColorMode("N");
                    colors.setPaletteId(paletteId);
                    colors.insert();

                    // A circle bitmap is drawn for each color except those whose code-for-name is
                    // "0" or "1".
                    if (!color.get(j).getColorCodeForName().equals("0") && !color.get(j).getColorCodeForName().equals("1")){
                        DrawCircles.DrawCirclesBitmap.circleFile(SplashScreenDefault.this,color.get(j).getColorCodeForName());
                    }

                }
            }

            FlashingPatternManager flashingPatternManager = new FlashingPatternManager();
            // One FlashingPatternMaster instance performs every insert. Each call receives the
            // catalog pattern to store.
            FlashingPatternMaster flashingPatternMaster = new FlashingPatternMaster();

            for (int i = 0; i < flashingPatternManager.getFlashingPatternList().size(); i++){
                flashingPatternMaster.insert(flashingPatternManager.getFlashingPatternList().get(i));
            }
        }

        SQLite.select().from(ColorPalettes.class).queryList();
        SQLite.select().from(Colors.class).queryList();

        // Counts the pattern rows by loading the full list and taking its size.
        fpCount = SQLite.select().from(FlashingPatternMaster.class).queryList().size();

        // Reached with zero rows only when palettes already existed but patterns did not, because
        // the palette block inserts patterns as well.
        if (fpCount==0) {
            FlashingPatternManager fPatternManager = new FlashingPatternManager();

            for (int i = 0; i < fPatternManager.getFlashingPatternList().size(); i++) {
                fpmm = new FlashingPatternMaster();
                fpmm.insert(fPatternManager.getFlashingPattern(i));
            }

        }


        count = SQLite.select().from(ModesMaster.class).queryList().size();

        // Mode rows are built only when the modes table is empty. Each mode gets one motion row,
        // plus one sequence row per sequence with eight color rows each.
        if (count==0) {
            /* Iterating chipManager to readout its modes to insert into database*/
            chipManager = new ChipManager();


            // Chip order is kept except that positions 4 and 6 swap. For example, z values 0 to 3
            // read chips 0 to 3, z=4 reads chip 6, z=5 reads chip 5 and z=6 reads chip 4. With
            // five or six chips, z=4 would ask for a missing index and throw.
            for (int z = 0; z < chipManager.getChipList().size(); z++) {
                int modePosition = z;
                if (modePosition==4){ modePosition=6; } else if (modePosition==6){ modePosition=4; }
                int modeListSize = chipManager.getChipList().get(modePosition).getFinger().getModes().size();
                for (int j = 0; j < modeListSize; j++) {
                    String modeName = chipManager.getChipList().get(modePosition).getFinger().getModes().get(j).getName();
                    boolean isOn = chipManager.getChipList().get(modePosition).getFinger().getModes().get(j).isOn();
                    // Modes are read in order until the first one that is off; the break below
                    // ends that chip's loop. For example, modes that are on, on, off, on give two
                    // mode rows.
                    if (isOn) {
                        mm = new ModesMaster();
                        mm.setModeName(modeName);
                        mm.setModeCategory("BBB");

                        /* Inserting into Motion TABLE */
                        int motionIndex = chipManager.getChipList().get(modePosition).getFinger().getModes().get(j).getEmotionEffect();
                        int motionThreshold = chipManager.getChipList().get(modePosition).getFinger().getModes().get(j).getEmotionSpeedOption();
                        motionMaster = new MotionMaster();
                        // The motion row is inserted with the speed option as its threshold. Its
                        // id is read back as the highest motionId, and the effect index becomes
                        // the mode's motion status.
                        motionMaster.insertMotion(motionThreshold);

                        StringQuery<MotionMaster> stringQuery = new StringQuery<>(MotionMaster.class,
                                "SELECT motionId FROM MotionMaster ORDER BY motionId DESC LIMIT 1;");
                        MotionMaster motionMaster = stringQuery.querySingle();
                        mm.setMotionId(motionMaster.getMotionId());
                        mm.setMotionStatus(motionIndex);

                        int seqSize = chipManager.getChipList().get(modePosition).getFinger().getModes().get(j).getSequences().size();
                        for (int k = 0; k < seqSize; k++) {
                            int code = chipManager.getChipList().get(modePosition).getFinger().getModes().get(j).getSequences().get(k).getFlashingPattern().getCode();
                            // Every pattern code used by a chip must exist in
                            // FlashingPatternMaster. Otherwise querySingle gives null, getFpId
                            // throws, and the whole insert ends in DataThread's catch.
                            fpmm = SQLite.select().from(FlashingPatternMaster.class).where(FlashingPatternMaster_Table.code.eq(code)).querySingle();

                            /* Insert into Sequence Mode table*/
                            seqModeMaster = new SequenceModeMaster();
                            seqModeMaster.setFpId(fpmm.getFpId());
                            // Every sequence always gets eight color slots. A slot past the end of
                            // the color set uses the disabled color, and a slot with no tint gets
                            // mode "N". For example, a set of three colors fills slots 0 to 2 and
                            // leaves slots 3 to 7 disabled.
                            for (int l = 0; l < 8; l++) {
                                Colorr color;
                                try {
                                    color = chipManager.getChipList().get(modePosition).getFinger().getModes().get(j).getSequences().get(k).getColorSet().get(l);
                                } catch (Exception e) {
                                    color = cm.getDisabled();

                                }
                                try {
                                    String colorMode = chipManager.getChipList().get(modePosition).getFinger().getModes().get(j).getSequences().get(k).getColorTints().get(l);
                                    // The mode is set on the Colorr object itself before it is
                                    // inserted.
                                    color.setColorMode(colorMode);

                                } catch (Exception e) {
                                    color.setColorMode("N");
                                }
                                /* Insert into Sequence color mode table*/
                                seqColorModeMaster = new SequenceColorModeMaster();
                                // Each slot's color row is inserted first and its id read back, so
                                // the sequence row can store all eight ids.
                                seqColorModeMaster.insert(color);

                                /* Retrive the last color in color mode table*/
                                StringQuery<SequenceColorModeMaster> q = new StringQuery<>(SequenceColorModeMaster.class,
                                        "SELECT seqColorId FROM SequenceColorModeMaster ORDER BY seqColorId DESC LIMIT 1;");
                                SequenceColorModeMaster seqColorIdMaster = q.querySingle();
                                int id = seqColorIdMaster.getSeqColorId();
                                /* Updating into Sequence Mode table*/
                                if (l == 0) {
                                    seqModeMaster.setColor1(id);
                                } else if (l == 1) {
                                    seqModeMaster.setColor2(id);
                                } else if (l == 2) {
                                    seqModeMaster.setColor3(id);
                                } else if (l == 3) {
                                    seqModeMaster.setColor4(id);
                                } else if (l == 4) {
                                    seqModeMaster.setColor5(id);
                                } else if (l == 5) {
                                    seqModeMaster.setColor6(id);
                                } else if (l == 6) {
                                    seqModeMaster.setColor7(id);
                                } else if (l == 7) {
                                    seqModeMaster.setColor8(id);
                                }

                            }

                            // The sequence row is inserted only after all eight color ids are set,
                            // and its id is then read back.
                            seqModeMaster.insert();
                            StringQuery<SequenceModeMaster> stringQuerySeq = new StringQuery<>(SequenceModeMaster.class,
                                    "SELECT sequenceId FROM SequenceModeMaster ORDER BY sequenceId DESC LIMIT 1;");
                            SequenceModeMaster seqModeMaster = stringQuerySeq.querySingle();
                            int sequenceId = seqModeMaster.getSequenceId();

                            // Only the first two sequences are referenced from the mode row. Any
                            // later sequence is inserted but not linked to it.
                            if (k == 0) {
                                mm.setSequenceId1(sequenceId);
                            } else if (k == 1) {
                                mm.setSequenceId2(sequenceId);
                            }

                        }
                        // Inserted last, because the mode row stores the ids of its motion and
                        // sequence rows.
                        mm.insert();

                    } else {
                        break;
                    }


                }
            }
        }

        count = SQLite.select().from(GloveSetMaster.class).queryList().size();

        // Unlike the modes pass, chips keep their list order and every mode is stored, with its on
        // flag recorded in isOn.
        if (count==0) {
        /* Iterating chipManager to readout its modes to insert into database*/
            chipManager = new ChipManager();


            for (int k = 0; k < chipManager.getChipList().size(); k++) {
                int modeListSize = chipManager.getChipList().get(k).getFinger().getModes().size();
                GloveSetMaster gloveSetMaster = new GloveSetMaster();
                // Every glove set starts with the same fixed tab, demo, category and palette
                // settings.
                gloveSetMaster.setGloveSetActiveTab(0);
                gloveSetMaster.setGloveSetDemo(8);
                gloveSetMaster.setGloveSetiNova(3);
                gloveSetMaster.setGloveSetCategory(0);
                // Palette id 5 is paired with the name of list entry 4. These match when palette
                // ids start at 1 and follow list order, as the palette block produces on a freshly
                // reset table.
                gloveSetMaster.setGloveSetColorPaletteId(5);
                gloveSetMaster.setBannerImg(chipManager.getChipList().get(k).getBannerImage());
                gloveSetMaster.setChipDetailImg(chipManager.getChipList().get(k).getChipDetaiImg());
                gloveSetMaster.setGloveSetColorPaletteName(paletteManager.getPaletteList().get(4).getName());
                gloveSetMaster.setGloveSetImg(chipManager.getChipList().get(k).getBaseName());
                gloveSetMaster.setGloveSetName(chipManager.getChipList().get(k).getName());

                gloveSetMaster.insert();

                StringQuery<GloveSetMaster> stringGloveQuery = new StringQuery<>(GloveSetMaster.class,
                        "SELECT gloveSetId FROM GloveSetMaster ORDER BY gloveSetId DESC LIMIT 1;");
                // The new glove set's id is read back so that each of its modes can point to it.
                GloveSetMaster gloveSetMaster1 = stringGloveQuery.querySingle();

                for (int j = 0; j < modeListSize; j++) {
                    String modeName = chipManager.getChipList().get(k).getFinger().getModes().get(j).getName();
                    boolean isOn = chipManager.getChipList().get(k).getFinger().getModes().get(j).isOn();

                    GloveSetModesMaster gloveSetModesMaster = new GloveSetModesMaster();
                    gloveSetModesMaster.setGloveSetModeName(modeName);
                    gloveSetModesMaster.setIsOn(isOn);
                    gloveSetModesMaster.seGloveSetModeCategory("BBB");
                    gloveSetModesMaster.setGloveSetId(gloveSetMaster1.getGloveSetId());

                    /* Inserting into Motion TABLE */
                    int motionIndex = chipManager.getChipList().get(k).getFinger().getModes().get(j).getEmotionEffect();
                    int motionThreshold = chipManager.getChipList().get(k).getFinger().getModes().get(j).getEmotionSpeedOption();
                    GloveSetMotionMaster gloveSetMotionMaster = new GloveSetMotionMaster();
                    gloveSetMotionMaster.insertGloveSetMotion(motionThreshold);

                    StringQuery<GloveSetMotionMaster> stringQuerymotion = new StringQuery<>(GloveSetMotionMaster.class,
                            "SELECT gloveSetMotionId FROM GloveSetMotionMaster ORDER BY gloveSetMotionId DESC LIMIT 1;");
                    GloveSetMotionMaster gloveSetMotionMaster1 = stringQuerymotion.querySingle();
                    gloveSetModesMaster.setGloveSetMotionId(gloveSetMotionMaster1.getGloveSetMotionId());
                    gloveSetModesMaster.setGloveSetMotionStatus(motionIndex);

                    int seqSize = chipManager.getChipList().get(k).getFinger().getModes().get(j).getSequences().size();
                    for (int l = 0; l < seqSize; l++) {
                        int code = chipManager.getChipList().get(k).getFinger().getModes().get(j).getSequences().get(l).getFlashingPattern().getCode();
                        fpmm = SQLite.select().from(FlashingPatternMaster.class).where(FlashingPatternMaster_Table.code.eq(code)).querySingle();

                        gfpm = new GloveSetFlashingPatternMaster();
                        // A glove-set pattern row is inserted from the master pattern. Its insert
                        // returns the new id directly instead of needing a read-back query.
                        int gloveSetFpId = gfpm.insert(fpmm);

                        GloveSetSequenceModeMaster gloveSetSequenceModeMaster = new GloveSetSequenceModeMaster();
                        gloveSetSequenceModeMaster.setGloveSetFpId(gloveSetFpId);
                        // The same eight-slot fill as the modes pass: the disabled color for
                        // missing entries and "N" for missing tints.
                        for (int m = 0; m < 8; m++) {

                            Colorr color;
                            try {
                                color = chipManager.getChipList().get(k).getFinger().getModes().get(j).getSequences().get(l).getColorSet().get(m);
                            } catch (Exception e) {
                                color = cm.getDisabled();
                            }
                            try {
                                String colorMode = chipManager.getChipList().get(k).getFinger().getModes().get(j).getSequences().get(l).getColorTints().get(m);
                                color.setColorMode(colorMode);

                            } catch (Exception e) {
                                color.setColorMode("N");
                            }

                            GloveSetSequenceColorModeMaster gloveSetSequenceColorModeMaster = new GloveSetSequenceColorModeMaster();
                            gloveSetSequenceColorModeMaster.insert(color);
                            StringQuery<GloveSetSequenceColorModeMaster> stringQuerySeqColor = new StringQuery<>(GloveSetSequenceColorModeMaster.class,
                                    "SELECT gloveSetSeqColorId FROM GloveSetSequenceColorModeMaster ORDER BY gloveSetSeqColorId DESC LIMIT 1;");
                            GloveSetSequenceColorModeMaster gloveSetSequenceColorModeMaster1 = stringQuerySeqColor.querySingle();
                            int seqColorId = gloveSetSequenceColorModeMaster1.getGloveSetSeqColorId();

                            if (m == 0) {
                                gloveSetSequenceModeMaster.setGloveSetColor1(seqColorId);
                            } else if (m == 1) {
                                gloveSetSequenceModeMaster.setGloveSetColor2(seqColorId);
                            } else if (m == 2) {
                                gloveSetSequenceModeMaster.setGloveSetColor3(seqColorId);
                            } else if (m == 3) {
                                gloveSetSequenceModeMaster.setGloveSetColor4(seqColorId);
                            } else if (m == 4) {
                                gloveSetSequenceModeMaster.setGloveSetColor5(seqColorId);
                            } else if (m == 5) {
                                gloveSetSequenceModeMaster.setGloveSetColor6(seqColorId);
                            } else if (m == 6) {
                                gloveSetSequenceModeMaster.setGloveSetColor7(seqColorId);
                            } else if (m == 7) {
                                gloveSetSequenceModeMaster.setGloveSetColor8(seqColorId);
                            }

                        }
                        gloveSetSequenceModeMaster.insert();
                        StringQuery<GloveSetSequenceModeMaster> stringQuerySeqMode = new StringQuery<>(GloveSetSequenceModeMaster.class,
                                "SELECT gloveSetSequenceId FROM GloveSetSequenceModeMaster ORDER BY gloveSetSequenceId DESC LIMIT 1;");
                        GloveSetSequenceModeMaster gloveSetSequenceModeMaster2 = stringQuerySeqMode.querySingle();
                        int seqId = gloveSetSequenceModeMaster2.getGloveSetSequenceId();
                        // Only sequences 0 and 1 are linked into the glove-set mode, as in the
                        // modes pass.
                        if (l == 0) {
                            gloveSetModesMaster.setGloveSetSequenceId1(seqId);
                        } else if (l == 1) {
                            gloveSetModesMaster.setGloveSetSequenceId2(seqId);
                        }

                    }

                    // The mode row is inserted after its motion and sequences exist, so their ids
                    // are already set.
                    gloveSetModesMaster.insert();

                }

            }

            // A second pass writes the same glove sets, modes, motions, patterns, sequences and
            // colors into the Clone tables, with the same values and order but their own ids.
            // updateData later remaps the images in both sets of tables.
            chipManager = new ChipManager();
            for (int k = 0; k < chipManager.getChipList().size(); k++) {
                int modeListSize = chipManager.getChipList().get(k).getFinger().getModes().size();
                GloveSetMasterClone gloveSetMaster = new GloveSetMasterClone();
                gloveSetMaster.setGloveSetActiveTab(0);
                gloveSetMaster.setGloveSetDemo(8);
                gloveSetMaster.setGloveSetiNova(3);
                gloveSetMaster.setGloveSetCategory(0);
                gloveSetMaster.setGloveSetColorPaletteId(5);
                gloveSetMaster.setBannerImg(chipManager.getChipList().get(k).getBannerImage());
                gloveSetMaster.setChipDetailImg(chipManager.getChipList().get(k).getChipDetaiImg());
                // This pass also reads paletteManager, so it depends on the palette block having
                // run in this call.
                gloveSetMaster.setGloveSetColorPaletteName(paletteManager.getPaletteList().get(4).getName());
                gloveSetMaster.setGloveSetImg(chipManager.getChipList().get(k).getBaseName());
                gloveSetMaster.setGloveSetName(chipManager.getChipList().get(k).getName());

                gloveSetMaster.insert();

                StringQuery<GloveSetMasterClone> stringGloveQuery = new StringQuery<>(GloveSetMasterClone.class,
                        "SELECT gloveSetId FROM GloveSetMasterClone ORDER BY gloveSetId DESC LIMIT 1;");
                GloveSetMasterClone gloveSetMaster1 = stringGloveQuery.querySingle();

                for (int j = 0; j < modeListSize; j++) {
                    String modeName = chipManager.getChipList().get(k).getFinger().getModes().get(j).getName();
                    boolean isOn = chipManager.getChipList().get(k).getFinger().getModes().get(j).isOn();

                    GloveSetModesMasterClone gloveSetModesMaster = new GloveSetModesMasterClone();
                    gloveSetModesMaster.setGloveSetModeName(modeName);
                    gloveSetModesMaster.setIsOn(isOn);
                    gloveSetModesMaster.seGloveSetModeCategory("BBB");
                    gloveSetModesMaster.setGloveSetId(gloveSetMaster1.getGloveSetId());

                    /* Inserting into Motion TABLE */
                    int motionIndex = chipManager.getChipList().get(k).getFinger().getModes().get(j).getEmotionEffect();
                    int motionThreshold = chipManager.getChipList().get(k).getFinger().getModes().get(j).getEmotionSpeedOption();
                    GloveSetMotionMasterClone gloveSetMotionMaster = new GloveSetMotionMasterClone();
                    gloveSetMotionMaster.insertGloveSetMotion(motionThreshold);

                    StringQuery<GloveSetMotionMasterClone> stringQuerymotion = new StringQuery<>(GloveSetMotionMasterClone.class,
                            "SELECT gloveSetMotionId FROM GloveSetMotionMasterClone ORDER BY gloveSetMotionId DESC LIMIT 1;");
                    GloveSetMotionMasterClone gloveSetMotionMaster1 = stringQuerymotion.querySingle();
                    gloveSetModesMaster.setGloveSetMotionId(gloveSetMotionMaster1.getGloveSetMotionId());
                    gloveSetModesMaster.setGloveSetMotionStatus(motionIndex);

                    int seqSize = chipManager.getChipList().get(k).getFinger().getModes().get(j).getSequences().size();
                    for (int l = 0; l < seqSize; l++) {
                        int code = chipManager.getChipList().get(k).getFinger().getModes().get(j).getSequences().get(l).getFlashingPattern().getCode();
                        fpmm = SQLite.select().from(FlashingPatternMaster.class).where(FlashingPatternMaster_Table.code.eq(code)).querySingle();

                        gfpmClone = new GloveSetFlashingPatternMasterClone();
                        // The clone pattern row is copied from the same master pattern, and its
                        // returned id links the clone sequence to it.
                        int gloveSetFpId = gfpmClone.insert(fpmm);

                        GloveSetSequenceModeMasterClone gloveSetSequenceModeMaster = new GloveSetSequenceModeMasterClone();
                        gloveSetSequenceModeMaster.setGloveSetFpId(gloveSetFpId);
                        // Fills the same eight slots with the same fallbacks as the glove-set pass
                        // above.
                        for (int m = 0; m < 8; m++) {

                            Colorr color;
                            try {
                                color = chipManager.getChipList().get(k).getFinger().getModes().get(j).getSequences().get(l).getColorSet().get(m);
                            } catch (Exception e) {
                                color = cm.getDisabled();
                            }
                            try {
                                String colorMode = chipManager.getChipList().get(k).getFinger().getModes().get(j).getSequences().get(l).getColorTints().get(m);
                                color.setColorMode(colorMode);

                            } catch (Exception e) {
                                color.setColorMode("N");
                            }

                            GloveSetSequenceColorModeMasterClone gloveSetSequenceColorModeMaster = new GloveSetSequenceColorModeMasterClone();
                            gloveSetSequenceColorModeMaster.insert(color);
                            StringQuery<GloveSetSequenceColorModeMasterClone> stringQuerySeqColor = new StringQuery<>(GloveSetSequenceColorModeMasterClone.class,
                                    "SELECT gloveSetSeqColorId FROM GloveSetSequenceColorModeMasterClone ORDER BY gloveSetSeqColorId DESC LIMIT 1;");
                            GloveSetSequenceColorModeMasterClone gloveSetSequenceColorModeMaster1 = stringQuerySeqColor.querySingle();
                            int seqColorId = gloveSetSequenceColorModeMaster1.getGloveSetSeqColorId();

                            if (m == 0) {
                                gloveSetSequenceModeMaster.setGloveSetColor1(seqColorId);
                            } else if (m == 1) {
                                gloveSetSequenceModeMaster.setGloveSetColor2(seqColorId);
                            } else if (m == 2) {
                                gloveSetSequenceModeMaster.setGloveSetColor3(seqColorId);
                            } else if (m == 3) {
                                gloveSetSequenceModeMaster.setGloveSetColor4(seqColorId);
                            } else if (m == 4) {
                                gloveSetSequenceModeMaster.setGloveSetColor5(seqColorId);
                            } else if (m == 5) {
                                gloveSetSequenceModeMaster.setGloveSetColor6(seqColorId);
                            } else if (m == 6) {
                                gloveSetSequenceModeMaster.setGloveSetColor7(seqColorId);
                            } else if (m == 7) {
                                gloveSetSequenceModeMaster.setGloveSetColor8(seqColorId);
                            }

                        }
                        // The clone sequence is inserted after its eight clone color rows. Its id
                        // is read back and linked to the clone mode as sequence 1 or 2.
                        gloveSetSequenceModeMaster.insert();
                        StringQuery<GloveSetSequenceModeMasterClone> stringQuerySeqMode = new StringQuery<>(GloveSetSequenceModeMasterClone.class,
                                "SELECT gloveSetSequenceId FROM GloveSetSequenceModeMasterClone ORDER BY gloveSetSequenceId DESC LIMIT 1;");
                        GloveSetSequenceModeMasterClone gloveSetSequenceModeMaster2 = stringQuerySeqMode.querySingle();
                        int seqId = gloveSetSequenceModeMaster2.getGloveSetSequenceId();
                        if (l == 0) {
                            gloveSetModesMaster.setGloveSetSequenceId1(seqId);
                        } else if (l == 1) {
                            gloveSetModesMaster.setGloveSetSequenceId2(seqId);
                        }

                    }

                    // Each clone mode row is inserted last, with its clone glove set, motion and
                    // sequence ids already set.
                    gloveSetModesMaster.insert();

                }

            }
        }
    }

    @Override
    public void onBackPressed(){
        new AlertDialog.Builder(this)
                .setTitle("Exit?")
                .setMessage("Are you sure you want to exit?")
                .setNegativeButton(android.R.string.no, null)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener(){

                    public void onClick(DialogInterface arg0, int arg1) {
                        // Runs Activity's default back handling first, then ends the app's own
                        // process, which also stops DataThread.
                        SplashScreenDefault.super.onBackPressed();
                        int p = android.os.Process.myPid();
                        android.os.Process.killProcess(p);

                    }
                }).create().show();
    }

    /**
     * An AsyncTask whose background step calls its own run method. The result is always null, so
     * the outcome reaches the main thread only through firmwareHandler.
     */
    private class FirmwareAsynk extends AsyncTask<String, Void, String> implements Runnable {
        @Override
        protected String doInBackground(String... params) {
            this.run();
            return null;
        }

        @Override
        public void run() {
            Server server = new Server(SplashScreenDefault.this);
            // The response is assigned before the message is posted, so firmwareHandler reads the
            // value from this fetch.
            response = server.getFirmwareData();
            firmwareHandler.sendMessage(firmwareHandler.obtainMessage());
        }
    }

    /**
     * Created during activity construction on the main thread, so parsing and the preference write
     * run on the UI thread.
     */
    Handler firmwareHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                JSONArray jsonArray = jsonObject.getJSONArray("firmware");
                // Only the first firmware entry is examined
                int i = 0;
                // An empty firmware array skips the write, so lastVersionNum stays 0 and the next
                // online launch fetches again.
                if (i < jsonArray.length()) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    String typeName = object.getString("deviceType");
                    String version = object.getString("versionNum");
                    // A versionNum that is not a number throws NumberFormatException, which is
                    // logged and ignored like a JSONException.
                    int value = Integer.parseInt(version);
                    // Only a "PhotoHub" entry is stored. For example,
                    // {"firmware":[{"deviceType":"PhotoHub","versionNum":"12"}]} stores 12, and a
                    // nonzero value stops the fetch on later launches.
                    if (typeName.equals("PhotoHub")){
                        spWrite.putInt("lastVersionNum", value);
                        // commit writes the value to disk synchronously, before handleMessage
                        // returns.
                        spWrite.commit();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    };
}
