/*
 * Root of the share tree: each mode holds a MotionShare and SequenceShares, and each SequenceShare
 * holds a FlashingPatternShare and ColorShares, so serializing this object carries the whole
 * structure. The set name goes through Utils.getEncode on write and Utils.removeWith on read;
 * other fields pass through unchanged.
 */
package com.dalvivio.share.modal;

import com.dalvivio.utility.Utils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Shareable glove set holding its modes; like its parts it implements Serializable.
 */
public class GloveSetShare implements Serializable {

    private String gloveSetName;
    private String gloveSetImageName;
    private int gloveSetCategory;
    private int gloveSetActiveTab;
    private int gloveSetDemo;
    private int gloveSetiNova;
    /**
     * Stored and returned as given, like the image name; only the set name is encoded.
     */
    private String facebookId;
    /**
     * Starts as an empty list, so getModes never returns null on a new instance, but setModes
     * stores whatever is passed, including null.
     */
    private ArrayList<ModeShare> modes = new ArrayList<>();

    public String getGloveSetName() {
        return Utils.removeWith(gloveSetName);
    }

    public String getFacebookId() {
        return facebookId;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public void setGloveSetName(String gloveSetName) {
        this.gloveSetName = Utils.getEncode(gloveSetName);
    }

    public int getGloveSetCategory() {
        return gloveSetCategory;
    }

    public void setGloveSetCategory(int gloveSetCategory) {
        this.gloveSetCategory = gloveSetCategory;
    }

    public int getGloveSetActiveTab() {
        return gloveSetActiveTab;
    }

    public void setGloveSetActiveTab(int gloveSetActiveTab) {
        this.gloveSetActiveTab = gloveSetActiveTab;
    }

    public int getGloveSetDemo() {
        return gloveSetDemo;
    }

    public void setGloveSetDemo(int gloveSetDemo) {
        this.gloveSetDemo = gloveSetDemo;
    }

    public int getGloveSetiNova() {
        return gloveSetiNova;
    }

    public void setGloveSetiNova(int gloveSetiNova) {
        this.gloveSetiNova = gloveSetiNova;
    }

    /**
     * Returns the field itself, not a copy, so adding or removing modes on the result changes this
     * set directly.
     */
    public ArrayList<ModeShare> getModes() {
        return modes;
    }

    public void setModes(ArrayList<ModeShare> modes) {
        this.modes = modes;
    }

    public String getGloveSetImageName() {
        return gloveSetImageName;
    }

    public void setGloveSetImageName(String gloveSetImageName) {
        this.gloveSetImageName = gloveSetImageName;
    }
}
