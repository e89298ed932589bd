/*
 * Holds one row of the MotionMaster table, a motionId key plus low, high and threshold ints for
 * speed, tilt and flux, and saves it through DBFlow's BaseModel. Each insert helper fills the nine
 * value fields, either from defaults or from another record, then calls the inherited no-argument
 * insert() to write the row. Two of the helpers then read back the id of the newest row. None of
 * them sets motionId; MotionMaster_Adapter.updateAutoIncrement writes the database-assigned key
 * back onto the model.
 */
package com.dalvivio.datastorage.database;

import com.raizlabs.android.dbflow.sql.queriable.StringQuery;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class MotionMaster extends BaseModel implements Serializable {
    /**
     * Primary key; it stays 0 until the row is inserted, and MotionMaster_Adapter.exists treats 0
     * as not stored.
     */
    private int motionId;

    public void setMotionId(int motionId) {
        this.motionId = motionId;
    }

    public void setSpeedLow(int speedLow) {
        this.speedLow = speedLow;
    }

    public void setSpeedHigh(int speedHigh) {
        this.speedHigh = speedHigh;
    }

    public void setSpeedThreshold(int speedThreshold) {
        this.speedThreshold = speedThreshold;
    }

    public void setTiltLow(int tiltLow) {
        this.tiltLow = tiltLow;
    }

    public void setTiltHigh(int tiltHigh) {
        this.tiltHigh = tiltHigh;
    }

    public void setTiltThreshold(int tiltThreshold) {
        this.tiltThreshold = tiltThreshold;
    }

    public void setFluxLow(int fluxLow) {
        this.fluxLow = fluxLow;
    }

    public void setFluxHigh(int fluxHigh) {
        this.fluxHigh = fluxHigh;
    }

    public void setFluxThreshold(int fluxThreshold) {
        this.fluxThreshold = fluxThreshold;
    }

    public int getMotionId() {
        return motionId;
    }

    public int getSpeedLow() {
        return speedLow;
    }

    public int getSpeedHigh() {
        return speedHigh;
    }

    public int getSpeedThreshold() {
        return speedThreshold;
    }

    public int getTiltLow() {
        return tiltLow;
    }

    public int getTiltHigh() {
        return tiltHigh;
    }

    public int getTiltThreshold() {
        return tiltThreshold;
    }

    public int getFluxLow() {
        return fluxLow;
    }

    public int getFluxHigh() {
        return fluxHigh;
    }

    public int getFluxThreshold() {
        return fluxThreshold;
    }

    private int speedLow;
    private int speedHigh;
    private int speedThreshold;
    private int tiltLow;
    private int tiltHigh;
    private int tiltThreshold;
    private int fluxLow;
    private int fluxHigh;
    private int fluxThreshold;

    /**
     * Uses fixed ranges, 20 to 220 for speed and 20 to 50 for tilt and flux, with one threshold
     * shared by all three. For example, insertMotion(5) stores 20, 220, 5 for speed and 20, 50, 5
     * for both tilt and flux.
     */
    public void insertMotion(int threshold) {
        setSpeedLow(20);
        setSpeedHigh(220);
        setSpeedThreshold(threshold);
        setTiltLow(20);
        setTiltHigh(50);
        setTiltThreshold(threshold);
        setFluxLow(20);
        setFluxHigh(50);
        setFluxThreshold(threshold);
        insert();
    }

    /**
     * Copies every value field of info but not its motionId, so info's key is not reused and a new
     * row is added. The returned id comes from a separate query for the largest motionId. Because
     * the column is AUTOINCREMENT, this is the row just written as long as no other insert runs
     * between the two steps.
     */
    public int insert(MotionMaster info) {
        setSpeedLow(info.speedLow);
        setSpeedHigh(info.speedHigh);
        setSpeedThreshold(info.speedThreshold);
        setTiltLow(info.tiltLow);
        setTiltHigh(info.tiltHigh);
        setTiltThreshold(info.tiltThreshold);
        setFluxLow(info.fluxLow);
        setFluxHigh(info.fluxHigh);
        setFluxThreshold(info.fluxThreshold);
        insert();
        StringQuery<MotionMaster> motionLastRecord = new StringQuery<>(
                MotionMaster.class,
                "SELECT motionId FROM MotionMaster ORDER BY motionId DESC LIMIT 1;" //query to get motionId
        );
        return motionLastRecord.querySingle().getMotionId();
    }


    /**
     * Same flow as the MotionMaster overload, but the nine values come through the
     * GloveSetMotionMaster getters.
     */
    public int insert(GloveSetMotionMaster info) {
        setSpeedLow(info.getGloveSetSpeedLow());
        setSpeedHigh(info.getGloveSetSpeedHigh());
        setSpeedThreshold(info.getGloveSetSpeedThreshold());
        setTiltLow(info.getGloveSetTiltLow());
        setTiltHigh(info.getGloveSetTiltHigh());
        setTiltThreshold(info.getGloveSetTiltThreshold());
        setFluxLow(info.getGloveSetFluxLow());
        setFluxHigh(info.getGloveSetFluxHigh());
        setFluxThreshold(info.getGloveSetFluxThreshold());
        insert();
        StringQuery<MotionMaster> motionLastRecord = new StringQuery<>(
                MotionMaster.class,
                "SELECT motionId FROM MotionMaster ORDER BY motionId DESC LIMIT 1;" //query to get motionId
        );
        return motionLastRecord.querySingle().getMotionId();
    }
}
