/*
 * Holds one row's values: a sequence id, an fp id and eight integer color slots, each with a plain
 * getter and setter. It extends DBFlow's BaseModel, which gives it that library's model behaviour
 * for saving and loading. No method here checks or derives anything, so values come back exactly
 * as they were set.
 */
package com.dalvivio.datastorage.database.restore;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class GloveSetSequenceModeMasterClone extends BaseModel {

    private int gloveSetSequenceId;

    private int gloveSetFpId;

    /**
     * The eight color slots are separate int fields rather than an array, so each slot is read and
     * written only through its own getter and setter.
     */
    private int gloveSetColor1;

    private int gloveSetColor2;

    private int gloveSetColor3;

    private int gloveSetColor4;

    private int gloveSetColor5;

    private int gloveSetColor6;

    private int gloveSetColor7;

    private int gloveSetColor8;

    /**
     * Each setter stores its argument as given, with no range check, so negative or out-of-range
     * values are kept.
     */
    public void setGloveSetSequenceId(int gloveSetSequenceId) {
        this.gloveSetSequenceId = gloveSetSequenceId;
    }

    public void setGloveSetFpId(int gloveSetFpId) {
        this.gloveSetFpId = gloveSetFpId;
    }

    public void setGloveSetColor1(int gloveSetColor1) {
        this.gloveSetColor1 = gloveSetColor1;
    }

    public void setGloveSetColor2(int gloveSetColor2) {
        this.gloveSetColor2 = gloveSetColor2;
    }

    public void setGloveSetColor3(int gloveSetColor3) {
        this.gloveSetColor3 = gloveSetColor3;
    }

    public void setGloveSetColor4(int gloveSetColor4) {
        this.gloveSetColor4 = gloveSetColor4;
    }

    public void setGloveSetColor5(int gloveSetColor5) {
        this.gloveSetColor5 = gloveSetColor5;
    }

    public void setGloveSetColor6(int gloveSetColor6) {
        this.gloveSetColor6 = gloveSetColor6;
    }

    public void setGloveSetColor7(int gloveSetColor7) {
        this.gloveSetColor7 = gloveSetColor7;
    }

    public void setGloveSetColor8(int gloveSetColor8) {
        this.gloveSetColor8 = gloveSetColor8;
    }

    /**
     * Any field never set reads as 0, the Java default for int fields, so 0 cannot be told apart
     * from "not set".
     */
    public int getGloveSetSequenceId() {
        return gloveSetSequenceId;
    }

    public int getGloveSetFpId() {
        return gloveSetFpId;
    }

    public int getGloveSetColor1() {
        return gloveSetColor1;
    }

    public int getGloveSetColor2() {
        return gloveSetColor2;
    }

    public int getGloveSetColor3() {
        return gloveSetColor3;
    }

    public int getGloveSetColor4() {
        return gloveSetColor4;
    }

    public int getGloveSetColor5() {
        return gloveSetColor5;
    }

    public int getGloveSetColor6() {
        return gloveSetColor6;
    }

    public int getGloveSetColor7() {
        return gloveSetColor7;
    }

    public int getGloveSetColor8() {
        return gloveSetColor8;
    }
}
