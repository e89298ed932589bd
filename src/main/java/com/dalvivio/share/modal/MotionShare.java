/*
 * Nine int motion settings in three matching groups, speed, flux and tilt, each holding a low, a
 * high and a threshold value, exposed through plain getters and setters with no logic.
 */
package com.dalvivio.share.modal;

import java.io.Serializable;

public class MotionShare implements Serializable {
    /**
     * Nothing ties low below high or keeps the threshold between them; each value defaults to 0
     * and any int is accepted, so callers must check ranges themselves.
     */
    private int speedLow, speedHigh, speedThreshold;
    private int fluxLow, fluxHigh, fluxThreshold;
    private int tiltLow, tiltHigh, tiltThreshold;

    public int getSpeedLow() {
        return speedLow;
    }

    public void setSpeedLow(int speedLow) {
        this.speedLow = speedLow;
    }

    public int getSpeedHigh() {
        return speedHigh;
    }

    public void setSpeedHigh(int speedHigh) {
        this.speedHigh = speedHigh;
    }

    public int getSpeedThreshold() {
        return speedThreshold;
    }

    public void setSpeedThreshold(int speedThreshold) {
        this.speedThreshold = speedThreshold;
    }

    /**
     * The accessors run speed, tilt, then flux, unlike the field order; each pair reads or writes
     * only its own field.
     */
    public int getTiltLow() {
        return tiltLow;
    }

    public void setTiltLow(int tiltLow) {
        this.tiltLow = tiltLow;
    }

    public int getTiltHigh() {
        return tiltHigh;
    }

    public void setTiltHigh(int tiltHigh) {
        this.tiltHigh = tiltHigh;
    }

    public int getTiltThreshold() {
        return tiltThreshold;
    }

    public void setTiltThreshold(int tiltThreshold) {
        this.tiltThreshold = tiltThreshold;
    }

    public int getFluxLow() {
        return fluxLow;
    }

    public void setFluxLow(int fluxLow) {
        this.fluxLow = fluxLow;
    }

    public int getFluxHigh() {
        return fluxHigh;
    }

    public void setFluxHigh(int fluxHigh) {
        this.fluxHigh = fluxHigh;
    }

    public int getFluxThreshold() {
        return fluxThreshold;
    }

    public void setFluxThreshold(int fluxThreshold) {
        this.fluxThreshold = fluxThreshold;
    }
}
