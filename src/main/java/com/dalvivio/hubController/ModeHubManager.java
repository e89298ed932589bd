/*
 * Turns a lighting mode, its colors, flashing pattern and motion settings into an ordered list of
 * command packets, then writes them to a connected Bluetooth LE device one every 200 ms. A
 * setMotionParams method first stores the motion type and its high, low, medium and threshold
 * values in fields. A generate method then builds the payload list from those fields and the given
 * colors, and starts the task with execute. The background step only posts a message to
 * syncHandler, whose CountDownTimer does the timed writes and sets
 * BluetoothHelper.batteryCheckingState to 0 while sending and back to 1 afterwards. Colors marked
 * M or L are dimmed through an HSV round trip before being split into red, green and blue.
 */
package com.dalvivio.hubController;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.dalvivio.datastorage.database.FlashingPatternMaster;
import com.dalvivio.datastorage.database.GloveSetFlashingPatternMaster;
import com.dalvivio.datastorage.database.GloveSetModesMaster;
import com.dalvivio.datastorage.database.GloveSetMotionMaster;
import com.dalvivio.datastorage.database.GloveSetMotionMaster_Table;
import com.dalvivio.datastorage.database.GloveSetSequenceColorModeMaster;
import com.dalvivio.datastorage.database.ModesMaster;
import com.dalvivio.datastorage.database.MotionMaster;
import com.dalvivio.datastorage.database.MotionMaster_Table;
import com.dalvivio.datastorage.database.SequenceColorModeMaster;
import com.dalvivio.share.modal.ColorShare;
import com.dalvivio.share.modal.FlashingPatternShare;
import com.dalvivio.share.modal.ModeShare;
import com.dalvivio.share.modal.MotionShare;
import com.dalvivio.utility.BluetoothHelper;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Each instance can send once: AsyncTask allows execute only once, so a second generate call on
 * the same object throws IllegalStateException. Create a new instance for each send.
 */
public class ModeHubManager extends AsyncTask<String, Void, String> implements Serializable, Runnable 
{
    public static String TAG = "Mode Hub";

    /**
     * Only sendDataToHub increments this, and nothing in the class resets it, so it accumulates
     * over the instance's life.
     */
    private int failCount; // This variable denotes number of failures hub settings in either of the mode.
    private int flashingPId;// Flashing pattern ID

    private int motionId;// Motion ID

    /**
     * The motion type and the four values below start at 0 and keep whatever the last
     * setMotionParams call stored. A generate call made without one sends motion type 0 and all
     * zeros.
     */
    private int motionType; // Motion type
    private int high = 0;// Speed high value
    private int low = 0;// Speed low value
    private int medium = 0;// Medium value
    private int threshold = 0;// Speed threshold value

    /**
     * Rebuilt from scratch by each generate method; the list order is the order in which packets
     * are written.
     */
    private ArrayList<String> payload;// ArrayList to keep payloads

    /**
     * Position of the next packet to write. It is reset to 0 before each timer starts and advances
     * on every counted tick, including ticks past the end of the list.
     */
    int payloadIndex = 0;// Index of payload
    /**
     * Kept in a field so onTick can compute the elapsed time as millisInFuture minus
     * millisUntilFinished.
     */
    long millisInFuture;// Duration of the countdown timer used to send the payloads

    /**
     * Builds every packet; all writes go to SyncManager.gloveCommandService and
     * SyncManager.gloveCommand.
     */
    private SyncManager syncManager = new SyncManager();

    public ModeHubManager()
    {
        // Reset to 0 on construction, and again in syncHandler and sendDataToHub before writing.
        BluetoothHelper.lastOperationColor = 0;
    }

    @Override
    protected String doInBackground(String... params) {
        // No Bluetooth work happens on the background thread itself: run only posts a message, and
        // the writes happen on syncHandler's looper thread.
        run();
        return null;
    }

    //For hub settings through handler and counter timer
    Handler syncHandler = new Handler() {
        // The no-argument Handler binds to the looper of the thread that constructs this object,
        // so the instance must be created on a thread with a looper, normally the main thread.
        // handleMessage and the CountDownTimer both run there.
        public void handleMessage(android.os.Message msg) {
            BluetoothHelper.lastOperationColor = 0;
            // If the device is not connected or its services are not yet discovered, the message
            // is dropped and nothing is sent or retried.
            if (BluetoothHelper.mConnected && BluetoothHelper.isDiscoverd) {
                // Held at 0 while packets go out, and set back to 1 in onFinish.
                BluetoothHelper.batteryCheckingState = 0;
                int payloadSize = payload.size();
                // Allows one 200 ms slot per packet plus two spare slots and a 100 ms lead: for 5
                // packets, (5 + 2) * 200 + 100 = 1500 ms.
                payloadSize += 2;
                //Millisinfuture set
                millisInFuture = payloadSize*200+100;
                // Logs every packet, at error level, before any is sent.
                for (int k = 0; k < payload.size(); k++)
                {
                    Log.e(TAG, "onTick: " + payload.get(k));
                }
                //Setting payloadIndex to zero
                payloadIndex = 0;
                // Ticks every 200 ms; each counted tick writes at most one packet, so packets go
                // out about 200 ms apart.
                new CountDownTimer(millisInFuture, 200) {
                    public void onTick(long millisUntilFinished) {
                        // Skips any tick that comes less than 100 ms after start, such as one
                        // fired at start, so the first write comes about 200 ms in. Ticks after
                        // the last packet only advance payloadIndex.
                        if((millisInFuture - millisUntilFinished)>=100){
                            //Writing payload
                            if (payloadIndex < payload.size()) {
                                // The boolean result of the write is ignored on this path, so
                                // failCount does not change here.
                                BluetoothHelper.mBluetoothLeService.writeCustomCharacteristicMode(SyncManager.gloveCommandService, SyncManager.gloveCommand, payload.get(payloadIndex));
                            }
                            //Incrementing index of payload
                            payloadIndex++;
                        }
                    }
                    public void onFinish() {
                        //On finish of timer
                        BluetoothHelper.batteryCheckingState = 1;
                    }
                }.start();
            }
        }
    };

    public void run() {
        // Posts an empty message; handleMessage then runs on the handler's looper thread, not on
        // the caller's thread.
        syncHandler.sendMessage(syncHandler.obtainMessage());
    }

    /**
     * Synchronous way to send: it blocks the calling thread for 200 ms before each write and adds
     * one to failCount for each write that returns false. It writes nothing if the device is not
     * connected or not discovered.
     */
    private void sendDataToHub(ArrayList<String> payload) {
        BluetoothHelper.lastOperationColor = 0;
        if (BluetoothHelper.mConnected && BluetoothHelper.isDiscoverd) {
			/* Sends data to Mode Hub */
            for (int i = 0; i < payload.size(); i++) {
                try {
                    // An interrupt is only logged, and the write still happens.
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                boolean written = BluetoothHelper.mBluetoothLeService.writeCustomCharacteristicMode(SyncManager.gloveCommandService, SyncManager.gloveCommand,
                        payload.get(i));
                if (!written)
                    failCount++;
            }
        }
    }

    /**
     * Payload order is one mode-settings packet, one block packet per color, the flashing-pattern
     * packet only for category 1, then the display-mode and run-mode packets. For example, 3
     * colors with category 1 give 7 packets. Motion values come from the fields, so
     * setMotionParams should run first.
     */
    public void generateData(FlashingPatternMaster flashingPatternMaster, ArrayList<SequenceColorModeMaster>
            tempSeColorMode) {
        payload = new ArrayList<String>();

        // Category 0 sends the pattern's own code. Any other category sends 255 here, and only
        // category 1 is followed by the full pattern settings.
        int flashingPId = 255;
        if(flashingPatternMaster.getCategory()==0)
            flashingPId = flashingPatternMaster.getCode();
        // The second argument is the color count, which matches the number of block packets that
        // follow.
        String packet = syncManager.writeModeSettings(0, tempSeColorMode.size(), flashingPId, 0,
                motionType, 1, threshold, low, medium, high).getPacket();
        Log.e("ModeHub manager", "flashingPId : " + flashingPId);
        payload.add(packet);

        // Block numbers are 1-based: the first color goes to block 1.
        for (int l = 0; l < tempSeColorMode.size(); l++) {
            // After trimming, the mode must be M, L, NN or N; any other value leaves colorCode
            // null, and the parse below throws NullPointerException.
            String colorMode = tempSeColorMode.get(l).getColorMode().trim();
            String colorCode=null;
            if(colorMode.equals("M")){
                // M and L colors are dimmed through getColorForMode; NN and N colors are sent
                // unchanged.
                colorCode = getColorForMode(tempSeColorMode.get(l).getColorCode(), "M");
            } else if(colorMode.equals("L")){
                colorCode = getColorForMode(tempSeColorMode.get(l).getColorCode(), "L");
            } else if(colorMode.equals("NN")){
                colorCode = tempSeColorMode.get(l).getColorCode();
            } else if(colorMode.equals("N")){
                colorCode = tempSeColorMode.get(l).getColorCode();
            }

            // A leading # is optional. For #FF8000 the parse gives 0xFF8000, so r = 255, g = 128
            // and b = 0; any alpha byte is ignored.
            int rgb;
            //Getting R,G,B value from color code
            rgb = Integer.parseInt(colorCode.replaceFirst("^#", ""), 16);
            int r, g, b;
            r = Color.red(rgb);
            g = Color.green(rgb);
            b = Color.blue(rgb);
            //Sync string for colors
            packet = syncManager.writeBlockSettings(0, l + 1, r, g, b, 0, 1).getPacket();
            payload.add(packet);
        }

        //if cat. is 1, write flashing pattern settings
        if(flashingPatternMaster.getCategory() == 1) {
            // The fourteen values are passed in a different order from the reads: groupGapLength
            // comes before brightnessSpeed, and faderValue before colorRepeat. Check the
            // writeFlashingPatternSettings parameters when editing.
            int strobeLength = flashingPatternMaster.getStrobeLength();
            int gapLength = flashingPatternMaster.getGapLength();
            int brightnessSpeed = flashingPatternMaster.getBrightnessSpeed();
            int groupGapLength = flashingPatternMaster.getGroupGapLength();
            int colorRepeat = flashingPatternMaster.getColorRepeat();
            int faderValue = flashingPatternMaster.getFaderSpeed();
            int groupRepeat = flashingPatternMaster.getGroupRepeat();
            int groupingNo = flashingPatternMaster.getGroupingNumber();
            int firstColorStrobeLength = flashingPatternMaster.getFirstColorStrobeLength();
            int firstColorGapLength = flashingPatternMaster.getFirstColorGapLength();
            int firstColorRepeat = flashingPatternMaster.getFirstColorRepeat();
            int firstColorPosition = flashingPatternMaster.getFirstColorPosition();
            int rampTargetLength = flashingPatternMaster.getRampTargetLength();
            int gapUpDown=flashingPatternMaster.getGapUpDown();

            // Sync strings for flashing pattern settings
            packet = syncManager.writeFlashingPatternSettings(255,strobeLength, gapLength,
                    groupGapLength, brightnessSpeed, faderValue, colorRepeat, groupRepeat,
                    groupingNo, firstColorStrobeLength,
                    firstColorGapLength, firstColorRepeat, firstColorPosition, rampTargetLength,gapUpDown)
                    .getPacket();
            payload.add(packet);
        }
        // Display mode and then run mode close every full payload, after all the settings packets.
        packet = syncManager.changeDisplayMode(0, 1).getPacket();
        payload.add(packet);
        packet = syncManager.changeRunMode(1, 0,0).getPacket();
        payload.add(packet);
        // AsyncTask requires execute to be called on the main thread and allows it only once per
        // instance.
        execute("");

    }


    /**
     * Same payload layout as generateData, built from glove-set records.
     */
    public void generateDataGloveSet(GloveSetFlashingPatternMaster flashingPatternMaster, ArrayList<GloveSetSequenceColorModeMaster>
            tempSeColorMode) {
        payload = new ArrayList<String>();

        int flashingPId = 255;
        if(flashingPatternMaster.getCategory()==0)
            flashingPId = flashingPatternMaster.getCode();
        String packet = syncManager.writeModeSettings(0, tempSeColorMode.size(), flashingPId, 0,
                motionType, 1, threshold, low, medium, high).getPacket();
        payload.add(packet);

        for (int l = 0; l < tempSeColorMode.size(); l++) {
            // Reads the glove-set mode and code fields; the mode is trimmed, and the same four
            // modes are accepted.
            String colorMode = tempSeColorMode.get(l).getGloveSetColorMode().trim();
            String colorCode=null;
            if(colorMode.equals("M")){
                colorCode = getColorForMode(tempSeColorMode.get(l).getGloveSetColorCode(), "M");
            } else if(colorMode.equals("L")){
                colorCode = getColorForMode(tempSeColorMode.get(l).getGloveSetColorCode(), "L");
            } else if(colorMode.equals("NN")){
                colorCode = tempSeColorMode.get(l).getGloveSetColorCode();
            } else if(colorMode.equals("N")){
                colorCode = tempSeColorMode.get(l).getGloveSetColorCode();
            }

            int rgb;
            //Getting R,G,B value from color code
            rgb = Integer.parseInt(colorCode.replaceFirst("^#", ""), 16);
            int r, g, b;
            r = Color.red(rgb);
            g = Color.green(rgb);
            b = Color.blue(rgb);
            //Sync string for colors
            packet = syncManager.writeBlockSettings(0, l + 1, r, g, b, 0, 1).getPacket();
            payload.add(packet);
        }

        //if cat. is 1, write flashing pattern settings
        if(flashingPatternMaster.getCategory() == 1) {
            int strobeLength = flashingPatternMaster.getStrobeLength();
            int gapLength = flashingPatternMaster.getGapLength();
            int brightnessSpeed = flashingPatternMaster.getBrightnessSpeed();
            int groupGapLength = flashingPatternMaster.getGroupGapLength();
            int colorRepeat = flashingPatternMaster.getColorRepeat();
            int faderValue = flashingPatternMaster.getFaderSpeed();
            int groupRepeat = flashingPatternMaster.getGroupRepeat();
            int groupingNo = flashingPatternMaster.getGroupingNumber();
            int firstColorStrobeLength = flashingPatternMaster.getFirstColorStrobeLength();
            int firstColorGapLength = flashingPatternMaster.getFirstColorGapLength();
            int firstColorRepeat = flashingPatternMaster.getFirstColorRepeat();
            int firstColorPosition = flashingPatternMaster.getFirstColorPosition();
            int rampTargetLength = flashingPatternMaster.getRampTargetLength();
            int gapUpDown=flashingPatternMaster.getGapUpDown();

            // Sync strings for flashing pattern settings
            packet = syncManager.writeFlashingPatternSettings(255,strobeLength, gapLength,
                    groupGapLength, brightnessSpeed, faderValue, colorRepeat, groupRepeat,
                    groupingNo, firstColorStrobeLength,
                    firstColorGapLength, firstColorRepeat, firstColorPosition, rampTargetLength,gapUpDown)
                    .getPacket();
            payload.add(packet);
        }
        packet = syncManager.changeDisplayMode(0, 1).getPacket();
        payload.add(packet);
        packet = syncManager.changeRunMode(1, 0,0).getPacket();
        payload.add(packet);
        execute("");

    }



    /**
     * Same layout again, built from shared records; here mode H is also accepted and sent
     * unchanged, like N.
     */
    public void generateDataGloveSet(FlashingPatternShare flashingPatternShare, ArrayList<ColorShare>
            tempSeColorMode) {
        payload = new ArrayList<String>();

        int flashingPId = 255;
        if(flashingPatternShare.getCategory()==0)
            flashingPId = flashingPatternShare.getCode();
        String packet = syncManager.writeModeSettings(0, tempSeColorMode.size(), flashingPId, 0,
                motionType, 1, threshold, low, medium, high).getPacket();
        payload.add(packet);

        for (int l = 0; l < tempSeColorMode.size(); l++) {
            String colorMode = tempSeColorMode.get(l).getColorMode().trim();
            String colorCode=null;
            if(colorMode.equals("M")){
                colorCode = getColorForMode(tempSeColorMode.get(l).getColorCode(), "M");
            } else if(colorMode.equals("L")){
                colorCode = getColorForMode(tempSeColorMode.get(l).getColorCode(), "L");
            } else if(colorMode.equals("NN")){
                colorCode = tempSeColorMode.get(l).getColorCode();
            } else if(colorMode.equals("N") || colorMode.equals("H")){
                colorCode = tempSeColorMode.get(l).getColorCode();
            }

            int rgb;
            //Getting R,G,B value from color code
            rgb = Integer.parseInt(colorCode.replaceFirst("^#", ""), 16);
            int r, g, b;
            r = Color.red(rgb);
            g = Color.green(rgb);
            b = Color.blue(rgb);
            //Sync string for colors
            packet = syncManager.writeBlockSettings(0, l + 1, r, g, b, 0, 1).getPacket();
            payload.add(packet);
        }

        //if cat. is 1, write flashing pattern settings
        if(flashingPatternShare.getCategory() == 1) {
            int strobeLength = flashingPatternShare.getStrobeLength();
            int gapLength = flashingPatternShare.getGapLength();
            int brightnessSpeed = flashingPatternShare.getBrightnessSpeed();
            int groupGapLength = flashingPatternShare.getGroupGapLength();
            int colorRepeat = flashingPatternShare.getColorRepeat();
            int faderValue = flashingPatternShare.getFaderSpeed();
            int groupRepeat = flashingPatternShare.getGroupRepeat();
            int groupingNo = flashingPatternShare.getGroupingNumber();
            int firstColorStrobeLength = flashingPatternShare.getFirstColorStrobeLength();
            int firstColorGapLength = flashingPatternShare.getFirstColorGapLength();
            int firstColorRepeat = flashingPatternShare.getFirstColorRepeat();
            int firstColorPosition = flashingPatternShare.getFirstColorPosition();
            int rampTargetLength = flashingPatternShare.getRampTargetLength();
            int gapUpDown=flashingPatternShare.getGapUpDown();

            // Sync strings for flashing pattern settings
            packet = syncManager.writeFlashingPatternSettings(255,strobeLength, gapLength,
                    groupGapLength, brightnessSpeed, faderValue, colorRepeat, groupRepeat,
                    groupingNo, firstColorStrobeLength,
                    firstColorGapLength, firstColorRepeat, firstColorPosition, rampTargetLength,gapUpDown)
                    .getPacket();
            payload.add(packet);
        }
        packet = syncManager.changeDisplayMode(0, 1).getPacket();
        payload.add(packet);
        packet = syncManager.changeRunMode(1, 0,0).getPacket();
        payload.add(packet);
        execute("");

    }

    /**
     * Sends one color to a single block: a block packet for blockNo followed by a display-mode
     * packet, with no mode-settings or run-mode packet.
     */
    public void generateDataColor(int blockNo, SequenceColorModeMaster tempSeColorMode)
    {
        payload = new ArrayList<String>();

        // The mode is trimmed here, as in the list versions, so a padded value such as "M "
        // still matches its branch.
        String colorMode = tempSeColorMode.getColorMode().trim();
        String colorCode=null;
        if(colorMode.equals("M")){
            colorCode = getColorForMode(tempSeColorMode.getColorCode(), "M");
        } else if(colorMode.equals("L")){
            colorCode = getColorForMode(tempSeColorMode.getColorCode(), "L");
        } else if(colorMode.equals("NN")){
            colorCode = tempSeColorMode.getColorCode();
        } else if(colorMode.equals("N")){
            colorCode = tempSeColorMode.getColorCode();
        }

        int rgb;

        //Getting R,G,B value from color code
        rgb = Integer.parseInt(colorCode.replaceFirst("^#", ""), 16);
        int r,g,b;
        r = Color.red(rgb);
        g = Color.green(rgb);
        b = Color.blue(rgb);
        //Sync string for colors
        String packet = syncManager.writeBlockSettings(0, blockNo, r, g, b, 0,1).getPacket();
        payload.add(packet);

        //Changing hub to dispaly mode
        packet =syncManager.changeDisplayMode(0,1).getPacket();
        payload.add(packet);

        execute("");
    }

    /**
     * Glove-set form of generateDataColor, with the same two-packet payload.
     */
    public void generateDataColorGloveSet(int blockNo, GloveSetSequenceColorModeMaster tempSeColorMode)
    {
        payload = new ArrayList<String>();

        // Unlike the other methods, this one does not trim the mode, so it must equal M, L, NN or
        // N exactly. Otherwise colorCode stays null and the parse throws.
        String colorMode = tempSeColorMode.getGloveSetColorMode();
        String colorCode=null;
        if(colorMode.equals("M")){
            colorCode = getColorForMode(tempSeColorMode.getGloveSetColorCode(), "M");
        } else if(colorMode.equals("L")){
            colorCode = getColorForMode(tempSeColorMode.getGloveSetColorCode(), "L");
        } else if(colorMode.equals("NN")){
            colorCode = tempSeColorMode.getGloveSetColorCode();
        } else if(colorMode.equals("N")){
            colorCode = tempSeColorMode.getGloveSetColorCode();
        }

        int rgb;

        //Getting R,G,B value from color code
        rgb = Integer.parseInt(colorCode.replaceFirst("^#", ""), 16);
        int r,g,b;
        r = Color.red(rgb);
        g = Color.green(rgb);
        b = Color.blue(rgb);
        //Sync string for colors
        String packet = syncManager.writeBlockSettings(0, blockNo, r, g, b, 0,1).getPacket();
        payload.add(packet);

        //Changing hub to dispaly mode
        packet =syncManager.changeDisplayMode(0,1).getPacket();
        payload.add(packet);

        execute("");
    }


    /**
     * Stores motionType and the four motion values for the next generate call, looking up the
     * glove-set motion row by the mode's motion id.
     */
    public void setMotionParamsGloveSet(GloveSetModesMaster modesMaster)
    {
        motionId = modesMaster.getGloveSetMotionId();
        // A motion type outside 0 to 3 is still stored and sent, but leaves the four values from
        // the previous call unchanged.
        motionType = modesMaster.getGloveSetMotionStatus();
        // The row is read only for types 1 to 3; type 0 zeroes everything without using it.
        GloveSetMotionMaster gloveSetMotionMaster = SQLite.select()
                .from(GloveSetMotionMaster.class)
                .where(GloveSetMotionMaster_Table.gloveSetMotionId.is(motionId))
                .querySingle();

        //Speed settings
        if(motionType==0)
        {
            // Type 0 means no motion: all four values are sent as 0.
            high=0;
            low=0;
            medium=0;
            threshold=0;
        }
        else if(motionType==1)
        {
            // Speed uses high, low and threshold, with medium set to 0.
            high=gloveSetMotionMaster.getGloveSetSpeedHigh();
            low=gloveSetMotionMaster.getGloveSetSpeedLow();
            medium=0;
            threshold=gloveSetMotionMaster.getGloveSetSpeedThreshold();
        }
        //Tilt settings
        else if(motionType==2)
        {
            high=0;
            // Tilt puts its low value in low and its high value in medium, leaving high at 0.
            low=gloveSetMotionMaster.getGloveSetTiltLow();
            medium=gloveSetMotionMaster.getGloveSetTiltHigh();
            threshold=gloveSetMotionMaster.getGloveSetTiltThreshold();
        }
        //Flux settings
        else if(motionType==3)
        {
            // Flux maps its values the same way as speed.
            high=gloveSetMotionMaster.getGloveSetFluxHigh();
            low=gloveSetMotionMaster.getGloveSetFluxLow();
            medium=0;
            threshold=gloveSetMotionMaster.getGloveSetFluxThreshold();
        }

    }


    /**
     * Same mapping, read from the shared mode's own motion settings; motionId is not used.
     */
    public void setMotionParamsGloveSet(ModeShare modeShare)
    {
        motionType = modeShare.getMotionStatus();
        // Values come from the mode's embedded MotionShare, so no database query runs.
        MotionShare motionShare = modeShare.getMotionShare();

        //Speed settings
        if(motionType==0)
        {
            high=0;
            low=0;
            medium=0;
            threshold=0;
        }
        else if(motionType==1)
        {
            high=motionShare.getSpeedHigh();
            low=motionShare.getSpeedLow();
            medium=0;
            threshold=motionShare.getSpeedThreshold();
        }
        //Tilt settings
        else if(motionType==2)
        {
            high=0;
            low=motionShare.getTiltLow();
            // As in the other overloads, tilt high goes into medium.
            medium=motionShare.getTiltHigh();
            threshold=motionShare.getTiltThreshold();
        }
        //Flux settings
        else if(motionType==3)
        {
            high=motionShare.getFluxHigh();
            low=motionShare.getFluxLow();
            medium=0;
            threshold=motionShare.getFluxThreshold();
        }

    }

    /**
     * Same mapping for standard modes, reading MotionMaster by the mode's motion id.
     */
    public void setMotionParams(ModesMaster modesMaster)
    {
        motionId = modesMaster.getMotionId();
        motionType = modesMaster.getMotionStatus();
        MotionMaster motionMaster = SQLite.select()
                .from(MotionMaster.class)
                .where(MotionMaster_Table.motionId.is(motionId))
                .querySingle();

        //Speed settings
        if(motionType==0)
        {
            high=0;
            low=0;
            medium=0;
            threshold=0;
        }
        else if(motionType==1)
        {
            high=motionMaster.getSpeedHigh();
            low=motionMaster.getSpeedLow();
            medium=0;
            threshold=motionMaster.getSpeedThreshold();
        }
        //Tilt settings
        else if(motionType==2)
        {
            high=0;
            low=motionMaster.getTiltLow();
            medium=motionMaster.getTiltHigh();
            threshold=motionMaster.getTiltThreshold();
        }
        //Flux settings
        else if(motionType==3)
        {
            high=motionMaster.getFluxHigh();
            low=motionMaster.getFluxLow();
            medium=0;
            threshold=motionMaster.getFluxThreshold();
        }

    }


    /**
     * Dims a color for modes M and L: it converts to HSV, keeps hue and saturation, and scales
     * brightness to 20% for M or 5% for L, rounding each value. For #FF0000 the HSV is (0, 1, 1),
     * so M passes (0, 100, 20) to hsvToRgb and returns #330000, while L passes (0, 100, 5) and
     * returns #0c0000. Any other mode returns null.
     */
    public String getColorForMode(String colorCode, String mode) {
        String colorCodeFinal=null;
        float[] hsv = new float[3];
        int r,g,b,enteredColorCode;
        enteredColorCode = Integer.parseInt(colorCode.replaceFirst("^#", ""), 16);

        r = Color.red(enteredColorCode);
        g = Color.green(enteredColorCode);
        b = Color.blue(enteredColorCode);

        // RGBToHSV gives hue in 0 to 360, with saturation and value in 0 to 1; they are scaled
        // below to the 0 to 100 ranges that hsvToRgb expects.
        Color.RGBToHSV(r, g, b, hsv);
        if (mode.equals("M")) {
            colorCodeFinal = hsvToRgb(Math.round(hsv[0]), Math.round(hsv[1] * 100),Math.round((hsv[2] * 100)*0.2));
        } else if (mode.equals("L")) {
            colorCodeFinal = hsvToRgb(Math.round(hsv[0]), Math.round(hsv[1] * 100),Math.round((hsv[2] * 100)*0.05));
        }
        return colorCodeFinal;
    }

    /**
     * Converts hue in degrees (0 to 360) and saturation and value (0 to 100) to a #rrggbb string
     * with lowercase hex. Each channel is truncated, not rounded: v = 0.05 gives 12.75, written as
     * 0c.
     */
    public String hsvToRgb(float H, float S, float V) {
        float h;
        float s;
        float v;

        float R, G, B;
        h = H / 360;
        s = S / 100;
        v = V / 100;
        // Zero saturation gives grey: all three channels equal v times 255.
        if (s == 0) {
            R = v * 255;
            G = v * 255;
            B = v * 255;
        } else {
            // Splits the hue circle into six 60-degree sectors; var_i picks the sector, and var_h
            // - var_i is the position within it. For H = 120, var_h = 2, so sector 2 gives green
            // at full v.
            float var_h = h * 6;
            if (var_h == 6) var_h = 0;      //H must be < 1
            int var_i = (int) Math.floor((var_h));
            // var_1 is the lowest channel, var_2 falls across the sector and var_3 rises across
            // it.
            float var_1 = v * (1 - s);
            float var_2 = v * (1 - s * (var_h - var_i));
            float var_3 = v * (1 - s * (1 - (var_h - var_i)));
            float var_r;
            float var_g;
            float var_b;
            if (var_i == 0) {
                var_r = v;
                var_g = var_3;
                var_b = var_1;
            } else if (var_i == 1) {
                var_r = var_2;
                var_g = v;
                var_b = var_1;
            } else if (var_i == 2) {
                var_r = var_1;
                var_g = v;
                var_b = var_3;
            } else if (var_i == 3) {
                var_r = var_1;
                var_g = var_2;
                var_b = v;
            } else if (var_i == 4) {
                var_r = var_3;
                var_g = var_1;
                var_b = v;
            } else {
                // Sector 5 and any other index land here.
                var_r = v;
                var_g = var_1;
                var_b = var_2;
            }
            R = (var_r * 255); //RGB results from 0 to 255
            G = (var_g * 255);
            B = (var_b * 255);
        }
        // A single-digit hex value gets a leading 0 so that each channel is two characters.
        String rs = Integer.toHexString((int) R);
        String gs = Integer.toHexString((int) G);
        String bs = Integer.toHexString((int) B);
        if (rs.length() == 1) {
            rs = "0" + rs;
        }
        if (gs.length() == 1) {
            gs = "0" + gs;
        }
        if (bs.length() == 1) {
            bs = "0" + bs;
        }

        return "#"+rs+gs+bs;
    }


}
