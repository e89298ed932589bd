/*
 * Holds one row of the GloveSetMaster table as plain fields with getters and setters, and has no
 * logic of its own. GloveSetMaster_Adapter reads these getters when binding inserts and fills the
 * fields through the setters when loading a cursor row. Extending BaseModel ties the object to
 * DBFlow's save and load calls, and Serializable lets the whole object go through Java
 * serialization. Two differently spelled pairs of colour-palette accessors read and write the same
 * two fields.
 */
package com.dalvivio.datastorage.database;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class GloveSetMaster extends BaseModel implements Serializable {
    /**
     * Primary key, auto-incremented by SQLite. The adapter leaves it out of inserts and writes the
     * generated value back through setGloveSetId. While it is 0 or below, the adapter's exists
     * check reports false without running a query.
     */
    private int gloveSetId;
    /**
     * May be null; the adapter stores null as SQL NULL and loads SQL NULL back as null.
     */
    private String gloveSetName;
    private int gloveSetCategory;
    private int gloveSetImg;
    private int bannerImg;
    private int chipDetailImg;
    private int gloveSetColorPaletteId;
    /**
     * Nullable like gloveSetName. Every other field is an int and defaults to 0 when the column is
     * missing or NULL.
     */
    private String gloveSetColorPaletteName;
    private int gloveSetActiveTab;
    private int gloveSetDemo;
    private int gloveSetiNova;

    /**
     * The adapter's newInstance relies on this no-argument constructor. It leaves every int at 0
     * and both strings null.
     */
    public GloveSetMaster() {
    }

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
     * Writes the same field as setGloveSetColorPaletteId above, so either spelling has the same
     * effect.
     */
    public void setGloveSetColorpaletteId(int gloveSetColorpaletteId) {
        this.gloveSetColorPaletteId = gloveSetColorpaletteId;
    }

    /**
     * Writes the same field as setGloveSetColorPaletteName.
     */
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
     * Returns the same field as getGloveSetColorPaletteId.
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
