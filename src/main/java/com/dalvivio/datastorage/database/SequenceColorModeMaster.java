/*
 * Holds one row of color data, an int seqColorId and five strings, and stores it through DBFlow's
 * BaseModel. Each insert overload copies the four color strings and the mode from a Colorr,
 * another SequenceColorModeMaster or a GloveSetSequenceColorModeMaster. It substitutes "N" for a
 * null mode and then calls the inherited no-argument insert() to write the row.
 */
package com.dalvivio.datastorage.database;

import com.dalvivio.dataModel.Colorr;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class SequenceColorModeMaster extends BaseModel implements Serializable {

    public void setSeqColorId(int seqColorId) {
        this.seqColorId = seqColorId;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public void setColorCodeForName(String colorCodeForName) {
        this.colorCodeForName = colorCodeForName;
    }

    public void setColorNameForiOS(String colorNameForiOS) {
        this.colorNameForiOS = colorNameForiOS;
    }

    public void setColorMode(String colorMode) {
        this.colorMode = colorMode;
    }
    public int getSeqColorId() {
        return seqColorId;
    }

    public String getColorName() {
        return colorName;
    }

    public String getColorCode() {
        return colorCode;
    }

    public String getColorCodeForName() {
        return colorCodeForName;
    }

    public String getColorNameForiOS() {
        return colorNameForiOS;
    }

    public String getColorMode() {
        return colorMode;
    }


    /**
     * No insert overload copies this field, so it keeps whatever value this instance already had.
     */
    private int seqColorId;

    private String colorName;
    private String colorCode;
    private String colorCodeForName;
    private String colorNameForiOS;
    private String colorMode;

    public void insert(Colorr info) {
        setColorCode(info.getColorCode());
        setColorCodeForName(info.getColorCodeForName());
        setColorName(info.getColorName());
        setColorNameForiOS(info.getColorNameForiOS());
        // A null mode is stored as "N", so colorMode is not null after any of these inserts. The
        // other four strings are copied as given, null included.
        if (info.getColorMode() == null)
            setColorMode("N");
        else
            setColorMode(info.getColorMode());
        insert();

    }
    /**
     * Copies only info's four color strings and its mode; info's seqColorId is not copied.
     */
    public void insert(SequenceColorModeMaster info) {
        setColorCode(info.getColorCode());
        setColorCodeForName(info.getColorCodeForName());
        setColorName(info.getColorName());
        setColorNameForiOS(info.getColorNameForiOS());
        if (info.getColorMode() == null)
            setColorMode("N");
        else
            setColorMode(info.getColorMode());
        insert();

    }
    /**
     * Reads the same five values through the GloveSet getters and applies the same "N" default.
     */
    public void insert(GloveSetSequenceColorModeMaster info) {
        setColorCode(info.getGloveSetColorCode());
        setColorCodeForName(info.getGloveSetColorCodeForName());
        setColorName(info.getGloveSetColorName());
        setColorNameForiOS(info.getGloveSetColorNameForiOS());
        if (info.getGloveSetColorMode() == null)
            setColorMode("N");
        else
            setColorMode(info.getGloveSetColorMode());
        insert();
    }

}
