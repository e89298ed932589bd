/*
 * Holds one glove-set mode row as mutable state: its own id, a glove-set id, two strings, four
 * ints and a public on/off flag. Several members come in pairs that touch the same field, so
 * callers may use either name.
 */
package com.dalvivio.datastorage.database.restore;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class GloveSetModesMasterClone extends BaseModel implements Serializable{
    private int gloveSetModeId;
    private int gloveSetId;

    /**
     * Both strings stay null until set.
     */
    private String gloveSetModeName;
    private String gloveSetModeCategory;
    private int gloveSetMotionId;
    private int gloveSetMotionStatus;
    private int gloveSetSequenceId1;
    private int gloveSetSequenceId2;

    public void setGloveSetModeId(int gloveSetModeId) {
        this.gloveSetModeId = gloveSetModeId;
    }

    public void setGloveSetId(int gloveSetId) {
        this.gloveSetId = gloveSetId;
    }

    /**
     * setOn and setIsOn both write isOn, and isOn() and getIsOn() both read it, so each pair is
     * interchangeable.
     */
    public void setOn(boolean on) {
        isOn = on;
    }

    public void setGloveSetModeName(String gloveSetModeName) {
        this.gloveSetModeName = gloveSetModeName;
    }

    /**
     * Writes the same field as setGloveSetModeCategory further down.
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
    /**
     * Public and initialised to true, so a new instance starts on and other code can change it
     * without a setter.
     */
    public boolean isOn = true;
}
