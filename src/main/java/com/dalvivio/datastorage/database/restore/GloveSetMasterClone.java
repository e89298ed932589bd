/*
 * Holds one glove-set row as plain mutable state: an int primary key, two nullable strings and
 * nine ints, each read and written through getters and setters. The DBFlow adapter in this package
 * fills instances from cursors and reads them back when binding statements, so each getter it
 * calls feeds one SQL column. Extending BaseModel ties it into DBFlow, and Serializable lets an
 * instance be passed whole between components.
 */
package com.dalvivio.datastorage.database.restore;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class GloveSetMasterClone extends BaseModel implements Serializable{
    /**
     * Primary key; stays 0 until an id is assigned, and the adapter treats any value not above 0
     * as a row that does not exist yet.
     */
    private int gloveSetId;

    /**
     * May be null; the adapter then binds SQL NULL instead of a string.
     */
    private String gloveSetName;
    private int gloveSetCategory;
    private int gloveSetImg;
    private int gloveSetActiveTab;
    private int bannerImg;
    private int chipDetailImg;
    private int gloveSetColorPaletteId;
    private String gloveSetColorPaletteName;
    private int gloveSetDemo;
    private int gloveSetiNova;

    public int getBannerImg() {
        return bannerImg;
    }

    public void setBannerImg(int bannerImg) {
        this.bannerImg = bannerImg;
    }

    public int getChipDetailImg() {
        return chipDetailImg;
    }

    public void setChipDetailImg(int chipDetailImg) {
        this.chipDetailImg = chipDetailImg;
    }

    /**
     * Writes the same field as setGloveSetColorpaletteId below, so either spelling sets the one
     * value the adapter binds.
     */
    public void setGloveSetColorPaletteId(int gloveSetColorPaletteId) {
        this.gloveSetColorPaletteId = gloveSetColorPaletteId;
    }

    public void setGloveSetColorPaletteName(String gloveSetColorPaletteName) {
        this.gloveSetColorPaletteName = gloveSetColorPaletteName;
    }

    public int getGloveSetColorPaletteId() {
        return gloveSetColorPaletteId;
    }

    public String getGloveSetColorPaletteName() {
        return gloveSetColorPaletteName;
    }

    public void setGloveSetName(String gloveSetName) {
        this.gloveSetName = gloveSetName;
    }

    public void setGloveSetId(int gloveSetId) {
        this.gloveSetId = gloveSetId;
    }

    public void setGloveSetActiveTab(int gloveSetActiveTab) {
        this.gloveSetActiveTab = gloveSetActiveTab;
    }


    public void setGloveSetImg(int gloveSetImg) {
        this.gloveSetImg = gloveSetImg;
    }

    /**
     * Alias of setGloveSetColorPaletteId; both spellings share gloveSetColorPaletteId.
     */
    public void setGloveSetColorpaletteId(int gloveSetColorpaletteId) {
        this.gloveSetColorPaletteId = gloveSetColorpaletteId;
    }

    public void setGloveSetColorpaletteName(String gloveSetColorpaletteName) {
        this.gloveSetColorPaletteName = gloveSetColorpaletteName;
    }

    public void setGloveSetCategory(int gloveSetCategory) {
        this.gloveSetCategory = gloveSetCategory;
    }

    public void setGloveSetDemo(int gloveSetDemo) {
        this.gloveSetDemo = gloveSetDemo;
    }

    public void setGloveSetiNova(int gloveSetiNova) {
        this.gloveSetiNova = gloveSetiNova;
    }

    public int getGloveSetId() {
        return gloveSetId;
    }

    public String getGloveSetName() {
        return gloveSetName;
    }

    public int getGloveSetCategory() {
        return gloveSetCategory;
    }

    public int getGloveSetImg() {
        return gloveSetImg;
    }

    public int getGloveSetActiveTab() {
        return gloveSetActiveTab;
    }

    /**
     * Returns the same value as getGloveSetColorPaletteId; the adapter reads only the camel-cased
     * getter.
     */
    public int getGloveSetColorpaletteId() {
        return gloveSetColorPaletteId;
    }

    public String getGloveSetColorpaletteName() {
        return gloveSetColorPaletteName;
    }

    public int getGloveSetDemo() {
        return gloveSetDemo;
    }

    public int getGloveSetiNova() {
        return gloveSetiNova;
    }
}
