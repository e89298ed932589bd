/*
 * Maps one row of the GloveSetFlashingPatternMaster table through DBFlow and fills it from other
 * pattern objects. Each copy method loads the pattern columns from its source into this instance,
 * then either inserts a new row or calls BaseModel.save(). The three int-returning insert
 * overloads then read back the largest fpId in the table and return it as the new row's key. No
 * copy method touches fpId, so the value the instance already holds decides which row save()
 * writes.
 */
package com.dalvivio.datastorage.database;

import com.dalvivio.dataModel.FlashingPattern;
import com.dalvivio.datastorage.database.restore.GloveSetFlashingPatternMasterClone;
import com.dalvivio.share.modal.FlashingPatternShare;
import com.dalvivio.utility.ImageFinder;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.queriable.StringQuery;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

/**
 * Glove-set copy of a flashing pattern, stored in AppDatabase. Each row keeps its own fpId and points
 * back to its source pattern through refFPId. Every copy method sets the same 21 fields, so a new
 * column must be added to each of them.
 */
@Table(database = AppDatabase.class)
public class GloveSetFlashingPatternMaster extends BaseModel implements Serializable {

    /**
     * Autoincrement key assigned by the database. No copy method sets it, so save() chooses
     * between updating and inserting by the value already on the instance.
     */
    @PrimaryKey(autoincrement = true)
    private int fpId;

    /**
     * Set in one of four ways. It is taken from the source fpId by insert(FlashingPatternMaster)
     * and saveGloveFlashing, and copied unchanged from another glove-set row or a clone. It is
     * always 1 in insert(FlashingPattern), and falls back to 1 in insert(FlashingPatternShare)
     * when no master row has the same name.
     */
    @Column
    private int refFPId;

    @Column
    private int category;

    @Column
    private int faderOption;

    @Column
    private int faderSpeed;

    @Column
    private int brightnessSpeed;

    @Column
    private int groupRepeat;

    @Column
    private int groupingNumber;

    @Column
    private int rampOption;

    @Column
    private int rampTargetLength;

    @Column
    private int gapUpDown;


    @Column
    private String name;

    /**
     * Held as an int. Only insert(FlashingPatternShare) converts an image name into this value;
     * every other copy method passes the int through unchanged.
     */
    @Column
    private int imageName;

    @Column
    private int code;

    @Column
    private int strobeLength;

    @Column
    private int gapLength;

    @Column
    private int groupGapLength;

    @Column
    private int colorRepeat;

    @Column
    private int firstColorStrobeLength;

    @Column
    private int firstColorGapLength;

    @Column
    private int firstColorRepeat;

    @Column
    private int firstColorPosition;


    public int getRefFPId() {
        return refFPId;
    }

    public void setRefFPId(int refFPId) {
        this.refFPId = refFPId;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getFpId() {
        return fpId;
    }

    /**
     * Changing fpId before save() or saveGloveFlashing selects which existing row gets
     * overwritten. If no row has that key, save() inserts instead.
     */
    public void setFpId(int fpId) {
        this.fpId = fpId;
    }


    public void setFaderOption(int faderOption) {
        this.faderOption = faderOption;
    }

    public void setFaderSpeed(int faderSpeed) {
        this.faderSpeed = faderSpeed;
    }

    public void setBrightnessSpeed(int brightnessSpeed) {
        this.brightnessSpeed = brightnessSpeed;
    }

    public void setGroupRepeat(int groupRepeat) {
        this.groupRepeat = groupRepeat;
    }

    public void setGroupingNumber(int groupingNumber) {
        this.groupingNumber = groupingNumber;
    }

    public void setRampOption(int rampOption) {
        this.rampOption = rampOption;
    }

    public void setRampTargetLength(int rampTargetLength) {
        this.rampTargetLength = rampTargetLength;
    }

    public void setGapUpDown(int gapUpDown) {
        this.gapUpDown = gapUpDown;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setImageName(int imageName) {
        this.imageName = imageName;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setStrobeLength(int strobeLength) {
        this.strobeLength = strobeLength;
    }

    public void setGapLength(int gapLength) {
        this.gapLength = gapLength;
    }

    public void setGroupGapLength(int groupGapLength) {
        this.groupGapLength = groupGapLength;
    }

    public void setColorRepeat(int colorRepeat) {
        this.colorRepeat = colorRepeat;
    }

    public void setFirstColorStrobeLength(int firstColorStrobeLength) {
        this.firstColorStrobeLength = firstColorStrobeLength;
    }

    public void setFirstColorGapLength(int firstColorGapLength) {
        this.firstColorGapLength = firstColorGapLength;
    }

    public void setFirstColorRepeat(int firstColorRepeat) {
        this.firstColorRepeat = firstColorRepeat;
    }

    public void setFirstColorPosition(int firstColorPosition) {
        this.firstColorPosition = firstColorPosition;
    }

    public String getName() {
        return name;
    }

    public int getImageName() {
        return imageName;
    }

    public int getCode() {
        return code;
    }

    public int getStrobeLength() {
        return strobeLength;
    }

    public int getGapLength() {
        return gapLength;
    }

    public int getGroupGapLength() {
        return groupGapLength;
    }

    public int getColorRepeat() {
        return colorRepeat;
    }

    public int getFirstColorStrobeLength() {
        return firstColorStrobeLength;
    }

    public int getFirstColorGapLength() {
        return firstColorGapLength;
    }

    public int getFirstColorRepeat() {
        return firstColorRepeat;
    }

    public int getFirstColorPosition() {
        return firstColorPosition;
    }

    public int getFaderOption() {
        return faderOption;
    }

    public int getFaderSpeed() {
        return faderSpeed;
    }

    public int getBrightnessSpeed() {
        return brightnessSpeed;
    }

    public int getGroupRepeat() {
        return groupRepeat;
    }

    public int getGroupingNumber() {
        return groupingNumber;
    }

    public int getRampOption() {
        return rampOption;
    }

    public int getRampTargetLength() {
        return rampTargetLength;
    }

    public int getGapUpDown() {
        return gapUpDown;
    }

    /**
     * Copies a FlashingPattern without consulting the master table, so refFPId is always 1
     * whatever the source is. Category and the remaining fields come from fp. Unlike the other
     * insert overloads, it neither looks up nor returns the new fpId.
     */
    public void insert(FlashingPattern fp) {
        setRefFPId(1);
        setCategory(fp.getCategory());
        setFaderOption(fp.getFaderOption());
        setFaderSpeed(fp.getFaderSpeed());
        setBrightnessSpeed(fp.getBrightnessSpeed());
        setGroupRepeat(fp.getGroupRepeat());
        setGroupingNumber(fp.getGroupingNumber());
        setRampOption(fp.getRampOption());
        setRampTargetLength(fp.getRampTargetLength());
        setGapUpDown(fp.getGapUpDown());
        setName(fp.getName());
        setImageName(fp.getImageName());
        setCode(fp.getCode());
        setStrobeLength(fp.getStrobeLength());
        setGapLength(fp.getGapLength());
        setGroupGapLength(fp.getGroupGapLength());
        setColorRepeat(fp.getColorRepeat());
        setFirstColorStrobeLength(fp.getFirstColorStrobeLength());
        setFirstColorGapLength(fp.getFirstColorGapLength());
        setFirstColorRepeat(fp.getFirstColorRepeat());
        setFirstColorPosition(fp.getFirstColorPosition());
        insert();
    }

    /**
     * Duplicates another glove-set row, keeping its refFPId and category, and returns the new
     * row's key. The source's fpId is not copied, so the duplicate gets a fresh key even when fp
     * is this same instance.
     */
    public int insert(GloveSetFlashingPatternMaster fp) {
        setRefFPId(fp.getRefFPId());
        setCategory(fp.getCategory());
        setFaderOption(fp.getFaderOption());
        setFaderSpeed(fp.getFaderSpeed());
        setBrightnessSpeed(fp.getBrightnessSpeed());
        setGroupRepeat(fp.getGroupRepeat());
        setGroupingNumber(fp.getGroupingNumber());
        setRampOption(fp.getRampOption());
        setRampTargetLength(fp.getRampTargetLength());
        setGapUpDown(fp.getGapUpDown());
        setName(fp.getName());
        setImageName(fp.getImageName());
        setCode(fp.getCode());
        setStrobeLength(fp.getStrobeLength());
        setGapLength(fp.getGapLength());
        setGroupGapLength(fp.getGroupGapLength());
        setColorRepeat(fp.getColorRepeat());
        setFirstColorStrobeLength(fp.getFirstColorStrobeLength());
        setFirstColorGapLength(fp.getFirstColorGapLength());
        setFirstColorRepeat(fp.getFirstColorRepeat());
        setFirstColorPosition(fp.getFirstColorPosition());
        insert();

        // ORDER BY fpId DESC LIMIT 1 yields the largest key in the table. With an autoincrement
        // key, that is the row inserted just above, provided no other insert into this table runs
        // between the two statements. For example, if rows 5 and 6 exist and this insert creates
        // 7, the query returns 7. Only fpId is selected, so the returned object has just that
        // field filled, which is all the next line reads.
        StringQuery<GloveSetFlashingPatternMaster> query =
                new StringQuery<>(GloveSetFlashingPatternMaster.class,
                        "SELECT fpId FROM GloveSetFlashingPatternMaster ORDER BY fpId DESC LIMIT 1;");

        return query.querySingle().getFpId();
    }

    /**
     * Builds a row from shared pattern data and returns its new key. refFPId and category are
     * resolved from the FlashingPatternMaster row whose name equals the share's name. fp.getName()
     * must be non-null, because toString() is called on it for the lookup.
     */
    public int insert(FlashingPatternShare fp) {
        // Fallbacks used when no master row matches the name: refFPId and category both become 1.
        int fprefid = 1;
        int category = 1;
        FlashingPatternMaster flashingPatternMaster = SQLite.select()
                .from(FlashingPatternMaster.class)
                .where(FlashingPatternMaster_Table.name.eq(fp.getName().toString()))
                .querySingle();
        // Example: a share whose name matches a master row with fpId 7 and category 3 yields
        // refFPId 7 and category 3, while an unknown name keeps 1 and 1. The share's own category
        // is never read here.
        if (flashingPatternMaster != null) {
            fprefid = flashingPatternMaster.getFpId();
            category = flashingPatternMaster.getCategory();
        }
        setRefFPId(fprefid);
        setCategory(category);
        setFaderOption(fp.getFaderOption());
        setFaderSpeed(fp.getFaderSpeed());
        setBrightnessSpeed(fp.getBrightnessSpeed());
        setGroupRepeat(fp.getGroupRepeat());
        setGroupingNumber(fp.getGroupingNumber());
        setRampOption(fp.getRampOption());
        setRampTargetLength(fp.getRampTargetLength());
        setGapUpDown(fp.getGapUpDown());
        setName(fp.getName());
        // Only copy path that converts the image. The share supplies a name, and
        // ImageFinder.getFpImageFromName turns it into the int stored in imageName.
        setImageName(ImageFinder.getFpImageFromName(fp.getImageName()));
        setCode(fp.getCode());
        setStrobeLength(fp.getStrobeLength());
        setGapLength(fp.getGapLength());
        setGroupGapLength(fp.getGroupGapLength());
        setColorRepeat(fp.getColorRepeat());
        setFirstColorStrobeLength(fp.getFirstColorStrobeLength());
        setFirstColorGapLength(fp.getFirstColorGapLength());
        setFirstColorRepeat(fp.getFirstColorRepeat());
        setFirstColorPosition(fp.getFirstColorPosition());
        insert();

        // Same read-back as in the other int-returning inserts: the largest fpId in the table is
        // taken as this row's key.
        StringQuery<GloveSetFlashingPatternMaster> query =
                new StringQuery<>(GloveSetFlashingPatternMaster.class,
                        "SELECT fpId FROM GloveSetFlashingPatternMaster ORDER BY fpId DESC LIMIT 1;");

        return query.querySingle().getFpId();
    }

    /**
     * Copies a master pattern and records the master's fpId as refFPId, then returns the new
     * glove-set key. Unlike saveGloveFlashing, it ends in insert(), so it adds a row rather than
     * updating one chosen by fpId.
     */
    public int insert(FlashingPatternMaster fp) {
        setRefFPId(fp.getFpId());
        setCategory(fp.getCategory());
        setFaderOption(fp.getFaderOption());
        setFaderSpeed(fp.getFaderSpeed());
        setBrightnessSpeed(fp.getBrightnessSpeed());
        setGroupRepeat(fp.getGroupRepeat());
        setGroupingNumber(fp.getGroupingNumber());
        setRampOption(fp.getRampOption());
        setRampTargetLength(fp.getRampTargetLength());
        setGapUpDown(fp.getGapUpDown());
        setName(fp.getName());
        setImageName(fp.getImageName());
        setCode(fp.getCode());
        setStrobeLength(fp.getStrobeLength());
        setGapLength(fp.getGapLength());
        setGroupGapLength(fp.getGroupGapLength());
        setColorRepeat(fp.getColorRepeat());
        setFirstColorStrobeLength(fp.getFirstColorStrobeLength());
        setFirstColorGapLength(fp.getFirstColorGapLength());
        setFirstColorRepeat(fp.getFirstColorRepeat());
        setFirstColorPosition(fp.getFirstColorPosition());
        insert();

        StringQuery<GloveSetFlashingPatternMaster> query =
                new StringQuery<>(GloveSetFlashingPatternMaster.class,
                        "SELECT fpId FROM GloveSetFlashingPatternMaster ORDER BY fpId DESC LIMIT 1;");

        return query.querySingle().getFpId();
    }


    /**
     * Uses the same field mapping as insert(FlashingPatternMaster) but ends in save() and returns
     * nothing. save() updates the row matching this instance's current fpId, or inserts when no
     * row matches.
     */
    public void saveGloveFlashing(FlashingPatternMaster fp) {
        setRefFPId(fp.getFpId());
        setCategory(fp.getCategory());
        setFaderOption(fp.getFaderOption());
        setFaderSpeed(fp.getFaderSpeed());
        setBrightnessSpeed(fp.getBrightnessSpeed());
        setGroupRepeat(fp.getGroupRepeat());
        setGroupingNumber(fp.getGroupingNumber());
        setRampOption(fp.getRampOption());
        setRampTargetLength(fp.getRampTargetLength());
        setGapUpDown(fp.getGapUpDown());
        setName(fp.getName());
        setImageName(fp.getImageName());
        setCode(fp.getCode());
        setStrobeLength(fp.getStrobeLength());
        setGapLength(fp.getGapLength());
        setGroupGapLength(fp.getGroupGapLength());
        setColorRepeat(fp.getColorRepeat());
        setFirstColorStrobeLength(fp.getFirstColorStrobeLength());
        setFirstColorGapLength(fp.getFirstColorGapLength());
        setFirstColorRepeat(fp.getFirstColorRepeat());
        setFirstColorPosition(fp.getFirstColorPosition());
        save();
    }

    /**
     * Rebuilds a row from a GloveSetFlashingPatternMasterClone and saves it, copying refFPId and
     * category unchanged. The clone's fpId is not read, so a caller restoring a specific row has
     * to set fpId first for save() to target that row.
     */
    public void save(GloveSetFlashingPatternMasterClone fp) {
        setRefFPId(fp.getRefFPId());
        setCategory(fp.getCategory());
        setFaderOption(fp.getFaderOption());
        setFaderSpeed(fp.getFaderSpeed());
        setBrightnessSpeed(fp.getBrightnessSpeed());
        setGroupRepeat(fp.getGroupRepeat());
        setGroupingNumber(fp.getGroupingNumber());
        setRampOption(fp.getRampOption());
        setRampTargetLength(fp.getRampTargetLength());
        setGapUpDown(fp.getGapUpDown());
        setName(fp.getName());
        setImageName(fp.getImageName());
        setCode(fp.getCode());
        setStrobeLength(fp.getStrobeLength());
        setGapLength(fp.getGapLength());
        setGroupGapLength(fp.getGroupGapLength());
        setColorRepeat(fp.getColorRepeat());
        setFirstColorStrobeLength(fp.getFirstColorStrobeLength());
        setFirstColorGapLength(fp.getFirstColorGapLength());
        setFirstColorRepeat(fp.getFirstColorRepeat());
        setFirstColorPosition(fp.getFirstColorPosition());
        save();
    }

}
