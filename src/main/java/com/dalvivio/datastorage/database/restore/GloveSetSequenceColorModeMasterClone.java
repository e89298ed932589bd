/*
 * Model for a table of color entries, each with an int id and five strings: name, code,
 * code-for-name, iOS name and mode. Its insert and save overloads copy those five strings from
 * another color object into this one and then write it through the BaseModel methods. The id is
 * never copied, so the stored id comes from the write itself. Two of the insert overloads then
 * query the table and return an id.
 */
package com.dalvivio.datastorage.database.restore;

import com.dalvivio.dataModel.Colorr;
import com.dalvivio.datastorage.database.SequenceColorModeMaster;
import com.dalvivio.share.modal.ColorShare;
import com.raizlabs.android.dbflow.sql.queriable.StringQuery;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class GloveSetSequenceColorModeMasterClone extends BaseModel implements Serializable {

    /**
     * Row key; none of the copy methods touch it.
     */
    private int gloveSetSeqColorId;
    private String gloveSetColorName, gloveSetColorCode, gloveSetColorCodeForName, gloveSetColorNameForiOS, gloveSetColorMode;

    public void setGloveSetSeqColorId(int gloveSetSeqColorId) {
        this.gloveSetSeqColorId = gloveSetSeqColorId;
    }

    public void setGloveSetColorName(String gloveSetColorName) {
        this.gloveSetColorName = gloveSetColorName;
    }

    public void setGloveSetColorCode(String gloveSetColorCode) {
        this.gloveSetColorCode = gloveSetColorCode;
    }

    public void setGloveSetColorCodeForName(String gloveSetColorCodeForName) {
        this.gloveSetColorCodeForName = gloveSetColorCodeForName;
    }

    public void setGloveSetColorNameForiOS(String gloveSetColorNameForiOS) {
        this.gloveSetColorNameForiOS = gloveSetColorNameForiOS;
    }

    public void setGloveSetColorMode(String gloveSetColorMode) {
        this.gloveSetColorMode = gloveSetColorMode;
    }

    public int getGloveSetSeqColorId() {
        return gloveSetSeqColorId;
    }

    public String getGloveSetColorName() {
        return gloveSetColorName;
    }

    public String getGloveSetColorCode() {
        return gloveSetColorCode;
    }

    public String getGloveSetColorCodeForName() {
        return gloveSetColorCodeForName;
    }

    public String getGloveSetColorNameForiOS() {
        return gloveSetColorNameForiOS;
    }

    public String getGloveSetColorMode() {
        return gloveSetColorMode;
    }

    /**
     * Returns nothing, unlike the other insert overloads, so a caller that needs the new id must
     * look it up separately.
     */
    public void insert(Colorr colorMode) {
        setGloveSetColorCode(colorMode.getColorCode());
        setGloveSetColorCodeForName(colorMode.getColorCodeForName());
        setGloveSetColorName(colorMode.getColorName());
        setGloveSetColorNameForiOS(colorMode.getColorNameForiOS());
        setGloveSetColorMode(colorMode.getColorMode());
        insert();

    }

    public int insert(GloveSetSequenceColorModeMasterClone colorMode) {
        setGloveSetColorCode(colorMode.getGloveSetColorCode());
        setGloveSetColorCodeForName(colorMode.getGloveSetColorCodeForName());
        setGloveSetColorName(colorMode.getGloveSetColorName());
        setGloveSetColorNameForiOS(colorMode.getGloveSetColorNameForiOS());
        setGloveSetColorMode(colorMode.getGloveSetColorMode());
        insert();

        // Reads the largest gloveSetSeqColorId in the whole table after the insert and returns it;
        // with existing rows 3 and 7 and a new row 8, the result is 8.
        StringQuery<GloveSetSequenceColorModeMasterClone> query = new StringQuery<>(GloveSetSequenceColorModeMasterClone.class,
                "SELECT gloveSetSeqColorId FROM GloveSetSequenceColorModeMasterClone ORDER BY gloveSetSeqColorId DESC LIMIT 1;");
        return query.querySingle().getGloveSetSeqColorId();

    }

    public int insert(ColorShare colorMode) {
        setGloveSetColorCode(colorMode.getColorCode());
        setGloveSetColorCodeForName(colorMode.getColorCodeForName());
        setGloveSetColorName(colorMode.getColorName());
        setGloveSetColorNameForiOS(colorMode.getColorNameForiOS());
        // Every H in the mode string is replaced by N before storing, so "H" becomes "N" and "HNH"
        // becomes "NNN"; the other four strings are copied unchanged.
        setGloveSetColorMode(colorMode.getColorMode().replace("H", "N"));
        insert();

        StringQuery<GloveSetSequenceColorModeMasterClone> query = new StringQuery<>(GloveSetSequenceColorModeMasterClone.class,
                "SELECT gloveSetSeqColorId FROM GloveSetSequenceColorModeMasterClone ORDER BY gloveSetSeqColorId DESC LIMIT 1;");
        // Same highest-id lookup as in the overload that takes another
        // GloveSetSequenceColorModeMasterClone.
        return query.querySingle().getGloveSetSeqColorId();
    }

    public void save(SequenceColorModeMaster color) {
        setGloveSetColorCode(color.getColorCode());
        setGloveSetColorCodeForName(color.getColorCodeForName());
        setGloveSetColorName(color.getColorName());
        setGloveSetColorNameForiOS(color.getColorNameForiOS());
        setGloveSetColorMode(color.getColorMode());
        // BaseModel.save updates the row when one with this object's id exists and inserts a new
        // row otherwise, so reusing an instance that already has a stored id overwrites that row.
        save();


    }
}
