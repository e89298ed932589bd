/*
 * One mode of a glove set: an encoded name, an on flag, a motion status int, an optional
 * MotionShare and an ordered list of SequenceShares.
 */
package com.dalvivio.share.modal;

import com.dalvivio.utility.Utils;

import java.io.Serializable;
import java.util.ArrayList;

public class ModeShare implements Serializable {

    private String modeName;
    /**
     * New instances start switched on, unlike the other fields, which default to 0 or null.
     */
    private boolean isModeOn = true;
    private int motionStatus;

    /**
     * Null until setMotionShare is called, so callers must check before reading motion values.
     */
    private MotionShare motionShare;

    /**
     * Package-private and pre-filled with an empty list, so code in this package can add sequences
     * directly; getSequenceShares returns this same list.
     */
    ArrayList<SequenceShare> sequenceShares = new ArrayList<>();

    public boolean isModeOn() {
        return isModeOn;
    }

    public void setModeOn(boolean modeOn) {
        isModeOn = modeOn;
    }

    public String getModeName() {
        return Utils.removeWith(modeName);
    }

    public void setModeName(String modeName) {
        this.modeName = Utils.getEncode(modeName);
    }

    public int getMotionStatus() {
        return motionStatus;
    }

    public void setMotionStatus(int motionStatus) {
        this.motionStatus = motionStatus;
    }

    public MotionShare getMotionShare() {
        return motionShare;
    }

    public void setMotionShare(MotionShare motionShare) {
        this.motionShare = motionShare;
    }

    public ArrayList<SequenceShare> getSequenceShares() {
        return sequenceShares;
    }

    public void setSequenceShares(ArrayList<SequenceShare> sequenceShares) {
        this.sequenceShares = sequenceShares;
    }
}
