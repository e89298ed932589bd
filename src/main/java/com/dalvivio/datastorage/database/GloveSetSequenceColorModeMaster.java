/*
 * Persists one color entry (name, code, code-for-name, iOS name and mode strings) as a DBFlow
 * BaseModel row keyed by gloveSetSeqColorId. Each insert and save overload copies the five color
 * strings from a different source object onto this instance and then writes it. Only save(clone)
 * also copies the id, so the restored row keeps its key. Two insert overloads return an id by
 * reading back the highest gloveSetSeqColorId after the insert.
 */
package com.dalvivio.datastorage.database;

import com.dalvivio.dataModel.Colorr;
import com.dalvivio.datastorage.database.restore.GloveSetSequenceColorModeMasterClone;
import com.dalvivio.share.modal.ColorShare;
import com.raizlabs.android.dbflow.sql.queriable.StringQuery;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class GloveSetSequenceColorModeMaster extends BaseModel implements Serializable {

    /**
     * Row key. Of the copying methods, only save(clone) sets it.
     */
    private int gloveSetSeqColorId;
    private String gloveSetColorName;
    private String gloveSetColorCode;
    private String gloveSetColorCodeForName;
    private String gloveSetColorNameForiOS;
    private String gloveSetColorMode;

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
     * Copies the five color strings from a Colorr and inserts. The id is not copied, and nothing
     * is returned.
     */
    public void insert(Colorr colorr) {
        setGloveSetColorCode(colorr.getColorCode());
        setGloveSetColorCodeForName(colorr.getColorCodeForName());
        setGloveSetColorName(colorr.getColorName());
        setGloveSetColorNameForiOS(colorr.getColorNameForiOS());
        setGloveSetColorMode(colorr.getColorMode());
        insert();
    }

    /**
     * Copies the five color strings but not the given row's id, then inserts this instance. It
     * returns the largest gloveSetSeqColorId in the table after that insert.
     */
    public int insert(GloveSetSequenceColorModeMaster sequenceColorModeMaster) {
        setGloveSetColorCode(sequenceColorModeMaster.getGloveSetColorCode());
        setGloveSetColorCodeForName(sequenceColorModeMaster.getGloveSetColorCodeForName());
        setGloveSetColorName(sequenceColorModeMaster.getGloveSetColorName());
        setGloveSetColorNameForiOS(sequenceColorModeMaster.getGloveSetColorNameForiOS());
        setGloveSetColorMode(sequenceColorModeMaster.getGloveSetColorMode());
        insert();
        // Reads back the single row with the highest id. Only gloveSetSeqColorId is selected, so
        // only that field of the returned object is used.
        StringQuery<GloveSetSequenceColorModeMaster> queriable = new StringQuery<>(GloveSetSequenceColorModeMaster.class, "SELECT gloveSetSeqColorId FROM GloveSetSequenceColorModeMaster" + " ORDER BY gloveSetSeqColorId" + " DESC" + " LIMIT 1;");
        int id = queriable.querySingle().getGloveSetSeqColorId();
        return id;
    }

    public int insert(ColorShare colorShare) {
        setGloveSetColorCode(colorShare.getColorCode());
        setGloveSetColorCodeForName(colorShare.getColorCodeForName());
        setGloveSetColorName(colorShare.getColorName());
        setGloveSetColorNameForiOS(colorShare.getColorNameForiOS());
        // Replaces every "H" in the shared mode string with "N" before storing; for example, "HHN"
        // is stored as "NNN", and other characters are kept.
        setGloveSetColorMode(colorShare.getColorMode().replace("H", "N"));
        insert();
        // Same read-back as the overload above: returns the highest id present after the insert.
        StringQuery<GloveSetSequenceColorModeMaster> queriable = new StringQuery<>(GloveSetSequenceColorModeMaster.class, "SELECT gloveSetSeqColorId FROM GloveSetSequenceColorModeMaster" + " ORDER BY gloveSetSeqColorId" + " DESC" + " LIMIT 1;");
        int id = queriable.querySingle().getGloveSetSeqColorId();
        return id;
    }

    /**
     * Calls save rather than insert and sets no id, so this instance's current gloveSetSeqColorId
     * decides which row save writes.
     */
    public void save(SequenceColorModeMaster sequenceColorModes) {
        setGloveSetColorCode(sequenceColorModes.getColorCode());
        setGloveSetColorCodeForName(sequenceColorModes.getColorCodeForName());
        setGloveSetColorName(sequenceColorModes.getColorName());
        setGloveSetColorNameForiOS(sequenceColorModes.getColorNameForiOS());
        setGloveSetColorMode(sequenceColorModes.getColorMode());
        save();
    }

    /**
     * Restores a row with its original id, so save writes under that key instead of a newly
     * assigned one.
     */
    public void save(GloveSetSequenceColorModeMasterClone clone) {
        setGloveSetSeqColorId(clone.getGloveSetSeqColorId());
        setGloveSetColorCode(clone.getGloveSetColorCode());
        setGloveSetColorCodeForName(clone.getGloveSetColorCodeForName());
        setGloveSetColorName(clone.getGloveSetColorName());
        setGloveSetColorNameForiOS(clone.getGloveSetColorNameForiOS());
        setGloveSetColorMode(clone.getGloveSetColorMode());
        save();
    }


}
