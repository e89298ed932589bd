/*
 * Holds one row of the ModesMaster table as a plain bean whose seven fields mirror the table's
 * columns. Persistence methods come from BaseModel, and ModesMaster_Adapter reads and writes each
 * field through these getters and setters.
 */
package com.dalvivio.datastorage.database;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class ModesMaster extends BaseModel implements Serializable {
    /**
     * Row key; ModesMaster_Adapter sets it from the inserted row id, and a value of 0 or less
     * makes that adapter's exists check report the row as absent.
     */
    private int modeId;
    /**
     * May be null; the adapter stores a null here, or in modeCategory, as SQL NULL and loads NULL
     * back as null.
     */
    private String modeName;
    private String modeCategory;
    private int motionId;
    private int motionStatus;
    private int sequenceId1;
    private int sequenceId2;

    public void setModeId(int modeId) {
        this.modeId = modeId;
    }

    public void setModeName(String modeName) {
        this.modeName = modeName;
    }

    public void setModeCategory(String modeCategory) {
        this.modeCategory = modeCategory;
    }

    public void setMotionId(int motionId) {
        this.motionId = motionId;
    }
    public void setMotionStatus(int motionStatus) {
        this.motionStatus = motionStatus;
    }

    public void setSequenceId1(int sequenceId1) {
        this.sequenceId1 = sequenceId1;
    }

    public void setSequenceId2(int sequenceId2) {
        this.sequenceId2 = sequenceId2;
    }
    public int getModeId() {
        return modeId;
    }

    public String getModeName() {
        return modeName;
    }

    public String getModeCategory() {
        return modeCategory;
    }

    public int getMotionId() {
        return motionId;
    }
    public int getMotionStatus() {
        return motionStatus;
    }
    public int getSequenceId1() {
        return sequenceId1;
    }

    public int getSequenceId2() {
        return sequenceId2;
    }

}
