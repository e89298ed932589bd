/*
 * Plain Serializable holder, so it can be put into an Intent extra or a Bundle together with the
 * shared sequence. Every value is kept as a String, including the codes and the mode, and a field
 * that is never set stays null.
 */
package com.dalvivio.share.modal;

import java.io.Serializable;

/**
 * One colour of a shared sequence, as the community server stores it.
 */
public class ColorShare implements Serializable {

    private String colorName;
    private String colorNameForiOS;
    private String colorCode;
    /**
     * This code is already a String here, and ColorSelectionPalletesAdapter compares the same kind
     * of code as a string against "0" and "1".
     */
    private String colorCodeForName;
    private String colorMode;

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public String getColorNameForiOS() {
        return colorNameForiOS;
    }

    public void setColorNameForiOS(String colorNameForiOS) {
        this.colorNameForiOS = colorNameForiOS;
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public String getColorCodeForName() {
        return colorCodeForName;
    }

    public void setColorCodeForName(String colorCodeForName) {
        this.colorCodeForName = colorCodeForName;
    }

    public String getColorMode() {
        return colorMode;
    }

    public void setColorMode(String colorMode) {
        this.colorMode = colorMode;
    }
}
