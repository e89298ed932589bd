/*
 * Stores one flashing-pattern row through DBFlow: each @Column field is a table column, and fpId
 * is an auto-incremented key. Each insert overload copies the same twenty pattern settings from a
 * source object onto this instance and then calls the inherited insert(). The row written
 * therefore holds whatever values the fields have at that moment. The overload taking a
 * GloveSetFlashingPatternMaster also fixes category and the save flag, then reads back the highest
 * fpId to report the new row's key. The getters and setters are plain field access with no checks.
 */
package com.dalvivio.datastorage.database;

import com.dalvivio.dataModel.FlashingPattern;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.sql.queriable.StringQuery;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class FlashingPatternMaster extends BaseModel implements Serializable {

    /**
     * Row key filled by the database's autoincrement; none of the insert overloads copy it from
     * their source object.
     */
    @Column
    @PrimaryKey(autoincrement = true)
    private int fpId;

    @Column
    private String name;

    @Column
    private int category;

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
    /**
     * Starts false. Within this class only the GloveSetFlashingPatternMaster overload sets it to
     * true, and the other two overloads never touch it, so a reused instance keeps its earlier
     * value.
     */
    @Column
    private boolean isSaveAsed = false;


    /**
     * Leaves every column at its Java default (0, null, false) until setters or an insert overload
     * fill it.
     */
    public FlashingPatternMaster() {

    }

    public int getCategory() {
        return category;
    }

    public boolean isSaveAsed() {
        return isSaveAsed;
    }

    public void setSaveAsed(boolean saveAsed) {
        isSaveAsed = saveAsed;
    }

    public void setCategory(int category) {
        this.category = category;

    }

    public int getFpId() {
        return fpId;
    }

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
     * Copies category, the strobe, gap, repeat, fader, brightness, grouping and ramp settings,
     * plus name, imageName and code, from a FlashingPattern onto this object, then writes one new
     * row. fpId and isSaveAsed are not copied, so they keep this instance's current values.
     */
    public void insert(FlashingPattern fp) {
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
        // Must come after every setter: insert() saves the fields as they stand, so calling it
        // earlier would store defaults or stale values.
        insert();
    }

    /**
     * Same field-by-field copy as the FlashingPattern overload, but the source is another
     * FlashingPatternMaster. The source's fpId and isSaveAsed are not carried over.
     */
    public void insert(FlashingPatternMaster fp) {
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
     * Stores a glove-set pattern as a saved pattern and returns the new row's fpId. Unlike the
     * other overloads it ignores any source category, always writing category 1 and isSaveAsed
     * true, before copying the remaining settings.
     */
    public int insert(GloveSetFlashingPatternMaster fp) {
        setCategory(1);
        setSaveAsed(true);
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
        // The row is written first so that the follow-up query can see it.
        insert();
        // Fetch the id of the row just inserted (highest fpId)
        StringQuery<FlashingPatternMaster> query = new StringQuery<>(FlashingPatternMaster.class, "SELECT fpId FROM FlashingPatternMaster ORDER BY fpId DESC LIMIT 1;");

        // The query selects only fpId, so the returned object has just that column filled. With
        // rows at fpId 3, 7 and 12, it returns 12. That value is this insert's key only if no
        // other row is inserted between insert() and this query; this instance's own fpId field is
        // not read here.
        return query.querySingle().getFpId();
    }
}
