/*
 * Holds one glove-set mode as plain fields with getters and setters. It carries a gloveSetId of
 * the same name and type as GloveSetMaster's key, along with a motion id and status and two
 * sequence ids. The public isOn flag is true on construction and can be set or read through
 * several differently named methods, or directly. The mode category also has two setters that do
 * the same thing.
 */
package com.dalvivio.datastorage.database;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class GloveSetModesMaster extends BaseModel implements Serializable {
    private int gloveSetModeId;
    private int gloveSetId;
    private String gloveSetModeName;
    private String gloveSetModeCategory;
    /**
     * Public and true by default, so a new mode is on unless it is changed. Code can write it
     * directly and bypass the setters.
     */
    public boolean isOn = true;

    private int gloveSetMotionId;

    private int gloveSetMotionStatus;

    private int gloveSetSequenceId1;

    private int gloveSetSequenceId2;

    /**
     * Leaves every int at 0, both strings null and isOn true.
     */
    public GloveSetModesMaster() {

    }

    public void setGloveSetModeId(int gloveSetModeId) {
        this.gloveSetModeId = gloveSetModeId;
    }

    public void setGloveSetId(int gloveSetId) {
        this.gloveSetId = gloveSetId;
    }

    /**
     * Same effect as setIsOn below.
     */
    public void setOn(boolean on) {
        isOn = on;
    }

    public void setGloveSetModeName(String gloveSetModeName) {
        this.gloveSetModeName = gloveSetModeName;
    }

    /**
     * Same effect as setGloveSetModeCategory below.
     */
    public void seGloveSetModeCategory(String gloveSetModeCategory) {
        this.gloveSetModeCategory = gloveSetModeCategory;
    }

    public void setGloveSetMotionId(int gloveSetMotionId) {
        this.gloveSetMotionId = gloveSetMotionId;
    }

    public void setGloveSetMotionStatus(int gloveSetMotionStatus) {
        this.gloveSetMotionStatus = gloveSetMotionStatus;
    }

    public void setGloveSetSequenceId1(int gloveSetSequenceId1) {
        this.gloveSetSequenceId1 = gloveSetSequenceId1;
    }

    public void setGloveSetSequenceId2(int gloveSetSequenceId2) {
        this.gloveSetSequenceId2 = gloveSetSequenceId2;
    }



    public int getGloveSetModeId() {
        return gloveSetModeId;
    }

    public int getGloveSetId() {
        return gloveSetId;
    }

    public void setIsOn(boolean isOn) {
        this.isOn = isOn;
    }

    public void setGloveSetModeCategory(String gloveSetModeCategory) {
        this.gloveSetModeCategory = gloveSetModeCategory;
    }

    public boolean isOn() {
        return isOn;
    }

    /**
     * Returns the same flag as isOn(); both forms read one field.
     */
    public boolean getIsOn() {
        return isOn;
    }

    public String getGloveSetModeName() {
        return gloveSetModeName;
    }

    public String getGloveSetModeCategory() {
        return gloveSetModeCategory;
    }

    public int getGloveSetMotionId() {
        return gloveSetMotionId;
    }

    public int getGloveSetMotionStatus() {
        return gloveSetMotionStatus;
    }

    public int getGloveSetSequenceId1() {
        return gloveSetSequenceId1;
    }

    public int getGloveSetSequenceId2() {
        return gloveSetSequenceId2;
    }
}
