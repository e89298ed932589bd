/*
 * Persisted DBFlow model that stores one set of motion limits, a low, a high and a threshold for
 * each of speed, tilt and flux, under an auto-incremented key. Its helper methods fill all nine
 * values from a fixed preset, another instance, a MotionShare, a MotionMaster or a restore clone,
 * then write the row. The insert helpers call insert() and the save helpers call save(), which in
 * DBFlow updates an existing row and inserts otherwise. Serializable lets instances travel through
 * Java serialization.
 */
package com.dalvivio.datastorage.database;

import com.dalvivio.datastorage.database.restore.GloveSetMotionMasterClone;
import com.dalvivio.share.modal.MotionShare;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

@Table(database = AppDatabase.class)
public class GloveSetMotionMaster extends BaseModel implements Serializable {
    /**
     * Stays 0 on a new instance until DBFlow writes the assigned row id back after an insert.
     */
    @PrimaryKey(autoincrement = true)
    private int gloveSetMotionId;
    /*control Glove Modes parameter*/
    private int gloveSetSpeedLow;
    private int gloveSetSpeedHigh;
    private int gloveSetSpeedThreshold;

    /**
     * Each axis keeps the same three values as speed; no code here checks that low is at most
     * high.
     */
    private int gloveSetTiltLow;
    private int gloveSetTiltHigh;
    private int gloveSetTiltThreshold;

    private int gloveSetFluxLow;
    private int gloveSetFluxHigh;
    private int gloveSetFluxThreshold;

    public void setGloveSetMotionId(int gloveSetMotionId) {
        this.gloveSetMotionId = gloveSetMotionId;
    }

    public void setGloveSetSpeedLow(int gloveSetSpeedLow) {
        this.gloveSetSpeedLow = gloveSetSpeedLow;
    }

    public void setGloveSetSpeedHigh(int gloveSetSpeedHigh) {
        this.gloveSetSpeedHigh = gloveSetSpeedHigh;
    }

    public void setGloveSetSpeedThreshold(int gloveSetSpeedThreshold) {
        this.gloveSetSpeedThreshold = gloveSetSpeedThreshold;
    }

    public void setGloveSetTiltLow(int gloveSetTiltLow) {
        this.gloveSetTiltLow = gloveSetTiltLow;
    }

    public void setGloveSetTiltHigh(int gloveSetTiltHigh) {
        this.gloveSetTiltHigh = gloveSetTiltHigh;
    }

    public void setGloveSetTiltThreshold(int gloveSetTiltThreshold) {
        this.gloveSetTiltThreshold = gloveSetTiltThreshold;
    }

    public void setGloveSetFluxLow(int gloveSetFluxLow) {
        this.gloveSetFluxLow = gloveSetFluxLow;
    }

    public void setGloveSetFluxHigh(int gloveSetFluxHigh) {
        this.gloveSetFluxHigh = gloveSetFluxHigh;
    }

    public void setGloveSetFluxThreshold(int gloveSetFluxThreshold) {
        this.gloveSetFluxThreshold = gloveSetFluxThreshold;
    }

    public int getGloveSetMotionId() {
        return gloveSetMotionId;
    }

    public int getGloveSetSpeedLow() {
        return gloveSetSpeedLow;
    }

    public int getGloveSetSpeedHigh() {
        return gloveSetSpeedHigh;
    }

    public int getGloveSetSpeedThreshold() {
        return gloveSetSpeedThreshold;
    }

    public int getGloveSetTiltLow() {
        return gloveSetTiltLow;
    }

    public int getGloveSetTiltHigh() {
        return gloveSetTiltHigh;
    }

    public int getGloveSetTiltThreshold() {
        return gloveSetTiltThreshold;
    }

    public int getGloveSetFluxLow() {
        return gloveSetFluxLow;
    }

    public int getGloveSetFluxHigh() {
        return gloveSetFluxHigh;
    }

    public int getGloveSetFluxThreshold() {
        return gloveSetFluxThreshold;
    }

    /**
     * Fills the fixed preset and uses one threshold for all three axes. With threshold 5, speed
     * becomes 20 to 220, tilt and flux become 20 to 50, and every threshold is 5. insert() runs
     * only after all nine setters, so the new row holds them all.
     */
    public void insertGloveSetMotion(int threshold) {
        setGloveSetSpeedLow(20);
        setGloveSetSpeedHigh(220);
        setGloveSetSpeedThreshold(threshold);
        setGloveSetTiltLow(20);
        setGloveSetTiltHigh(50);
        setGloveSetTiltThreshold(threshold);
        setGloveSetFluxLow(20);
        setGloveSetFluxHigh(50);
        setGloveSetFluxThreshold(threshold);

        insert();
    }

    /**
     * Copies the nine limits but not the id, so the row inserted from this instance is separate
     * from gmm's row. Getters and direct field reads on gmm give the same values here, and a null
     * gmm throws NullPointerException.
     */
    public void insertGloveSetMotion(GloveSetMotionMaster gmm) {
        setGloveSetSpeedLow(gmm.getGloveSetSpeedLow());
        setGloveSetSpeedHigh(gmm.getGloveSetSpeedHigh());
        setGloveSetSpeedThreshold(gmm.gloveSetSpeedThreshold);
        setGloveSetTiltLow(gmm.getGloveSetTiltLow());
        setGloveSetTiltHigh(gmm.gloveSetTiltHigh);
        setGloveSetTiltThreshold(gmm.gloveSetTiltThreshold);
        setGloveSetFluxLow(gmm.gloveSetFluxLow);
        setGloveSetFluxHigh(gmm.gloveSetFluxHigh);
        setGloveSetFluxThreshold(gmm.gloveSetFluxThreshold);

        insert();
    }

    /**
     * Maps each MotionShare getter to the matching field one for one and inserts a new row.
     */
    public void insertGloveSetMotion(MotionShare gmm) {
        setGloveSetSpeedLow(gmm.getSpeedLow());
        setGloveSetSpeedHigh(gmm.getSpeedHigh());
        setGloveSetSpeedThreshold(gmm.getSpeedThreshold());
        setGloveSetTiltLow(gmm.getTiltLow());
        setGloveSetTiltHigh(gmm.getTiltHigh());
        setGloveSetTiltThreshold(gmm.getTiltThreshold());
        setGloveSetFluxLow(gmm.getFluxLow());
        setGloveSetFluxHigh(gmm.getFluxHigh());
        setGloveSetFluxThreshold(gmm.getFluxThreshold());

        insert();
    }

    /**
     * Uses save() rather than insert(), so an instance already loaded with a stored id has its own
     * row overwritten in place. An unsaved instance gets a new row.
     */
    public void saveGloveSetMotion(MotionMaster gmm) {
        setGloveSetSpeedLow(gmm.getSpeedLow());
        setGloveSetSpeedHigh(gmm.getSpeedHigh());
        setGloveSetSpeedThreshold(gmm.getSpeedThreshold());
        setGloveSetTiltLow(gmm.getTiltLow());
        setGloveSetTiltHigh(gmm.getTiltHigh());
        setGloveSetTiltThreshold(gmm.getTiltThreshold());
        setGloveSetFluxLow(gmm.getFluxLow());
        setGloveSetFluxHigh(gmm.getFluxHigh());
        setGloveSetFluxThreshold(gmm.getFluxThreshold());

        save();
    }

    /**
     * The clone's values are copied but no id is, so this instance's current id decides whether
     * save() updates a row or adds one.
     */
    public void saveGloveSetMotion(GloveSetMotionMasterClone gloveSetMotionMasterClone) {
        setGloveSetSpeedLow(gloveSetMotionMasterClone.getGloveSetSpeedLow());
        setGloveSetSpeedHigh(gloveSetMotionMasterClone.getGloveSetSpeedHigh());
        setGloveSetSpeedThreshold(gloveSetMotionMasterClone.getGloveSetSpeedThreshold());
        setGloveSetTiltLow(gloveSetMotionMasterClone.getGloveSetTiltLow());
        setGloveSetTiltHigh(gloveSetMotionMasterClone.getGloveSetTiltHigh());
        setGloveSetTiltThreshold(gloveSetMotionMasterClone.getGloveSetTiltThreshold());
        setGloveSetFluxLow(gloveSetMotionMasterClone.getGloveSetFluxLow());
        setGloveSetFluxHigh(gloveSetMotionMasterClone.getGloveSetFluxHigh());
        setGloveSetFluxThreshold(gloveSetMotionMasterClone.getGloveSetFluxThreshold());

        save();
    }
}
