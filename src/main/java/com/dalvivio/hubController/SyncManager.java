package com.dalvivio.hubController;

/**
 * Builds the hex-string commands written to the glove over BLE, plus the UUID strings used to find
 * its services and characteristics.
 */
public class SyncManager {


    public static String gloveName = "CBA9B4F5-BFED-959D-5741-BF7340D19491";
    public static String gloveCommand = "58511D0A-2CD1-6188-5445-9F98C91BE785";
    public static String gloveRenameService = "0788EAD1-3899-45AC-0346-094599B058B8";
    public static String gloveCommandService = "F4DB6DA0-2FCF-D296-A741-42FF6328EF42";
    public static String otaFirmwareUpgradeService = "8A97F7C0-8506-11E3-BAA7-0800200C9A66";
    /**
     * Same UUID as gloveRenameService and bettryServ, so renaming, firmware version and battery
     * are all reached through one service.
     */
    public static String firmwareVersionService = "0788EAD1-3899-45AC-0346-094599B058B8";

    public static String otaNewImage = "210F99F0-8508-11E3-BAA7-0800200C9A66";
    public static String otaNewImageContent = "2691AA80-8508-11E3-BAA7-0800200C9A66";
    public static String otaExpectedSequenceNumber = "2BDC5760-8508-11E3-BAA7-0800200C9A66";
    public static String bettryChara = "E3DAF87B-ABE9-4A8F-9A42-1F27D2FAA8FD";
    public static String bettryServ = "0788EAD1-3899-45AC-0346-094599B058B8";

    public static String firmwareVersion = "B66DAC3C-DA9D-DABE-524B-32C864BBBA0E";

    /**
     * Encodes each char as at least two uppercase hex digits, e.g. "Hub" gives "487562"; chars
     * above 0xFF give more than two digits, so the output length is not always twice the name
     * length. Throws on a null name.
     */
    public static String renameHubname(String name) {
        char ch[] = name.toCharArray();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < ch.length; i++) {
            String hex = String.format("%02X", (int) ch[i]);
            sb.append(hex);
        }
        return sb.toString();
    }

    /* Exit Pairing mode cmd : 55 09 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 CRC */
    public static BLECommand writeExitPairingMode() {
        int cmdFlag = 0x55; // 85
        int cmd1 = 0x09; // 9
        int cmd2 = 0x00; // 0;
        int[] data = new int[16];
        for (int i = 0; i < data.length; i++) {
            data[i] = 0x00;
        }
        return generateBLECommand(cmdFlag, cmd1, cmd2, data);
    }

    /* PWM color cmd : 55 05 00 r g b 00 00 00 00 00 00 00 00 00 00 00 00 00 CRC */
    public static BLECommand setPWMColor(int redValue, int greenValue, int blueValue) {
        int cmdFlag = 0x55; // 85
        int cmd1 = 0x05; // 5
        int cmd2 = 0x00; // 0;
        int[] data = new int[16];
        data[0] = redValue;
        data[1] = greenValue;
        data[2] = blueValue;

        // Redundant, since a new int array starts zeroed; indices 13-15 are left to that default.
        for (int i = 3; i < 13; i++) {
            data[i] = 0x00;
        }
        return generateBLECommand(cmdFlag, cmd1, cmd2, data);
    }

    /**
     * packet data :  totalModes timerValue 0 0 0 0 0 0 0 0 0 0 0 0 0 0
     * param modeType :  mode sent as the second command byte
     * param totalModes :  Total No. of modes
     * param timer value
     */

    public BLECommand changeRunMode(int modeType, int totalModes, int timerValue) {
        int cmdFlag = 0x55; // 85
        int cmd1 = 0x04; // 4
        int cmd2 = modeType;

        int[] data = new int[16];
        data[0] = totalModes;
        data[1] = timerValue;

        // Indices 14 and 15 are not touched here and stay zero from the array default.
        for (int i = 2; i < 14; i++) {
            data[i] = 0x00;
        }
        return generateBLECommand(cmdFlag, cmd1, cmd2, data);
    }

    /**
     * packet data :  all 16 data bytes are 0x00
     * second command byte : 0x01 sync start, 0x02 sync stop
     */
    public BLECommand syncStarted(boolean isSyncStart) {
        int cmdFlag = 0x55; // 85
        int cmd1 = 0x0A; // 10
        int cmd2 = isSyncStart ? 0x01 : 0x02; // 1 for sync start
        int[] data = new int[16];
        for (int i = 0; i < data.length; i++) {
            data[i] = 0x00;
        }
        return generateBLECommand(cmdFlag, cmd1, cmd2, data);
    }

    /**
     * packet data :   TotalBlks  flash_patID   spacingBwBlocks  cumulative_time   movementChannel   movementThreshold  dispType  dispLimit dispSpacing
     * param TotoalBlks
     * param flash_patID
     * param spacingBwBlocks
     * param cumulative_time
     * param movementChannel
     * param movementThreshold
     * param dispType
     * param dispLimit
     * param dispSpacing
     */
    public BLECommand writeModeSettings(int modeType, int totoalBlks, int flash_patID, int spacingBwBlocks,
                                        int cumulative_time, int movementChannel, int movementThreshold, int dispType, int dispLimit, int dispSpacing) {
        int cmdFlag = 0x55; // 85
        int cmd1 = 0x01; // 1
        int cmd2 = modeType;

        int[] data = new int[16];

        data[0] = totoalBlks;
        data[1] = flash_patID;
        data[2] = spacingBwBlocks;
        data[3] = cumulative_time;
        data[4] = movementChannel;
        data[5] = movementThreshold;
        data[6] = dispType;
        data[7] = dispLimit;
        data[8] = dispSpacing;


        for (int i = 9; i < 16; i++) {
            data[i] = 0x00;
        }
        return generateBLECommand(cmdFlag, cmd1, cmd2, data);
    }


    /**
     * packet data :   Block Id  R G B Duration Seq-num 0 0 0 0 0 0 0 0 0 0
     * param Block Id
     * param R
     * param G
     * param B
     * param Duration
     * param Seq-num
     */
    public BLECommand writeBlockSettings(int modeType, int blockId, int r, int g, int b, int duration, int seq) {
        int cmdFlag = 0x55; // 85
        int cmd1 = 0x02; // 2
        int cmd2 = modeType;

        int[] data = new int[16];

        data[0] = blockId;
        data[1] = r;
        data[2] = g;
        data[3] = b;
        data[4] = duration;
        data[5] = seq;

        for (int i = 6; i < 16; i++) {
            data[i] = 0x00;
        }
        return generateBLECommand(cmdFlag, cmd1, cmd2, data);
    }


    /**
     * packet data :   _SBF _SRL _CRL _BL _POL _RCL _RRL _RP _RSTL _RSTLOF2 _RampTL _RampSTL _RSTLOF1 _RampOF 0 0
     * patternId is sent as the second command byte.
     */

    public BLECommand writeFlashingPatternSettings(int patternId,
                                                   int _SBF,
                                                   int _SRL,
                                                   int _CRL,
                                                   int _BL,
                                                   int _POL,
                                                   int _RCL,
                                                   int _RRL,
                                                   int _RP,
                                                   int _RSTL,
                                                   int _RSTLOF1,
                                                   int _RSTLOF2,
                                                   int _RampTL,
                                                   int _RampSTL,
                                                   int _RampOF) {
        int cmdFlag = 0x55; // 85
        int cmd1 = 0x07; // 7
        int cmd2 = patternId;


        int[] data = new int[16];

        data[0] = _SBF;
        data[1] = _SRL;
        data[2] = _CRL;
        data[3] = _BL;
        data[4] = _POL;
        data[5] = _RCL;
        data[6] = _RRL;
        data[7] = _RP;
        data[8] = _RSTL;
        data[9] = _RSTLOF2;
        data[10] = _RampTL;
        data[11] = _RampSTL;
        data[12] = _RSTLOF1;
        data[13] = _RampOF;


        for (int i = 14; i < 16; i++) {
            data[i] = 0x00;
        }
        return generateBLECommand(cmdFlag, cmd1, cmd2, data);
    }

    /**
     * packet data :   patternId 0x00 0x00 0x00 0x00 0x00 0x00 0x00 0x00 0x00 0x00 0x00 0x00 0x00 0x00 0x00
     */
    public BLECommand changeDisplayMode(int modeType, int patternId) {
        int cmdFlag = 0x55; // 85
        int cmd1 = 0x03; // 3
        int cmd2 = modeType;

        int[] data = new int[16];

        data[0] = patternId;

        for (int i = 1; i < 16; i++) {
            data[i] = 0x00;
        }
        return generateBLECommand(cmdFlag, cmd1, cmd2, data);
    }


    public static BLECommand generateBLECommand(int cmdFlag, int cmd1, int cmd2, int data[]) {

        StringBuffer data2 = new StringBuffer(20);
        data2.append(getHexaValue(cmdFlag));
        data2.append(getHexaValue(cmd1));
        data2.append(getHexaValue(cmd2));

        for (int i = 0; i < data.length; i++) {
            data2.append(getHexaValue(data[i]));
        }

        // CRC is the XOR of all data bytes and the three header bytes
        int crc = 0;

        for (int j = 0; j < data.length; j++) {
            crc ^= data[j];
        }
        crc = crc ^ cmdFlag ^ cmd1 ^ cmd2;
        data2.append(getHexaValue(crc));
        return new BLECommand(data2.toString());
    }

    private static String getHexaValue(int value) {
        return String.format("%02X", value);
    }

}
