/*
 * Pairs one FlashingPatternShare with an ordered list of ColorShares, both serialized with the
 * enclosing mode.
 */
package com.dalvivio.share.modal;

import java.io.Serializable;
import java.util.ArrayList;

public class SequenceShare implements Serializable {

    /**
     * Null until set, whereas the colour list starts empty and getColorShares returns it directly,
     * not a copy.
     */
    private FlashingPatternShare flashingPatternShare;

    ArrayList<ColorShare> colorShares = new ArrayList<>();

    public FlashingPatternShare getFlashingPatternShare() {
        return flashingPatternShare;
    }

    public void setFlashingPatternShare(FlashingPatternShare flashingPatternShare) {
        this.flashingPatternShare = flashingPatternShare;
    }

    public ArrayList<ColorShare> getColorShares() {
        return colorShares;
    }

    public void setColorShares(ArrayList<ColorShare> colorShares) {
        this.colorShares = colorShares;
    }

}
