/*
 * Holds one record of ten int values, a sequence id, an FpId and eight color slots, each with a
 * plain getter and setter. It extends DBFlow's BaseModel, so it inherits that library's model
 * operations. The setters do no validation, and every field reads 0 until it is set.
 */
package com.dalvivio.datastorage.database;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class GloveSetSequenceModeMaster extends BaseModel
{
    /**
     * Accepts any int. Zero and negative values pass through unchanged.
     */
    private int gloveSetSequenceId;

    private int gloveSetFpId;

    /**
     * The colors are eight separate fields, not a collection, so adding a slot takes a new field
     * plus its own getter and setter.
     */
    private int gloveSetColor1;

    private int gloveSetColor2;

    private int gloveSetColor3;

    private int gloveSetColor4;

    private int gloveSetColor5;

    private int gloveSetColor6;

    private int gloveSetColor7;

    private int gloveSetColor8;

    public void setGloveSetSequenceId(int gloveSetSequenceId)
    {
        this.gloveSetSequenceId = gloveSetSequenceId;
    }

    public void setGloveSetFpId(int gloveSetFpId)
    {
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

    public int getGloveSetSequenceId()
    {
        return gloveSetSequenceId;
    }

    public int getGloveSetFpId()
    {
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
