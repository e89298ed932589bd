/*
 * DBFlow model for one stored set of motion limits: speed, tilt and flux each have a low, a high
 * and a threshold, and an autoincrement id identifies the row. Each helper fills all nine limits
 * from one source (fixed defaults plus a range, another clone, a MotionShare or a MotionMaster)
 * and then writes the row. The insert helpers never set the id, so every call adds a new row and
 * DBFlow writes the new id back into this object; the MotionMaster helper saves instead.
 */
package com.dalvivio.datastorage.database.restore;

import com.dalvivio.datastorage.database.MotionMaster;
import com.dalvivio.share.modal.MotionShare;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class GloveSetMotionMasterClone extends BaseModel implements Serializable {

    /**
     * Autoincrement key: an insert writes the new id back, as the adapter and callers expect.
     */
    @Column
    @PrimaryKey(autoincrement = true)
    private int gloveSetMotionId;
    
    /**
     * Each limit below is a plain int column, so a limit never set is stored as 0.
     */
    @Column
    private int gloveSetFluxThreshold;

    @Column
    private int gloveSetFluxLow;

    @Column
    private int gloveSetFluxHigh;

    @Column
    private int gloveSetTiltThreshold;

    @Column
    private int gloveSetTiltLow;

    @Column
    private int gloveSetTiltHigh;

    @Column
    private int gloveSetSpeedThreshold;

    @Column
    private int gloveSetSpeedLow;

    @Column
    private int gloveSetSpeedHigh;


    //Setter Methods
    public void setGloveSetMotionId(int gloveSetMotionId) {
        // Changing the id by hand changes which row save() targets.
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


    //Getter Methods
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
     * Fixed defaults: speed runs from 20 to 220, and tilt and flux run from 20 to 50. The one
     * range argument becomes all three thresholds, so a range of 30 gives speed, tilt and flux
     * thresholds of 30 each.
     */
    public void insertGloveSetMotion(int range) {
        setGloveSetSpeedLow(20);
        setGloveSetSpeedHigh(220);
        setGloveSetSpeedThreshold(range);

        setGloveSetTiltLow(20);
        setGloveSetTiltHigh(50);
        setGloveSetTiltThreshold(range);

        setGloveSetFluxLow(20);
        setGloveSetFluxHigh(50);
        setGloveSetFluxThreshold(range);

        insert();
    }

    /**
     * Copies all nine limits but not the id, so the inserted copy gets its own new id; a null
     * source throws NullPointerException before anything is written.
     */
    public void insertGloveSetMotion(GloveSetMotionMasterClone gmm) {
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
     * Maps the shared speed, tilt and flux values one to one onto the local columns, then inserts
     * a new row.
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
     * Uses save() rather than insert(), which in DBFlow updates the row when this model already
     * exists and inserts it otherwise, so calling it again on the same object rewrites one row
     * instead of adding another.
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
}
