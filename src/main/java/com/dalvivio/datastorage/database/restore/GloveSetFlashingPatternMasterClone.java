/*
 * Holds one flashing-pattern row as a DBFlow model: a reference to a master pattern, a category,
 * and the strobe, gap, repeat, fader and ramp settings. Each insert overload copies every setting
 * from a source object into this instance and writes it with BaseModel.insert(). Three overloads
 * then run a raw query for the largest fpId in this table and return that as the new row's id.
 * saveGloveFlashing copies the same way from a master but writes with save() and returns nothing.
 */
package com.dalvivio.datastorage.database.restore;

import com.dalvivio.dataModel.FlashingPattern;
import com.dalvivio.datastorage.database.FlashingPatternMaster;
import com.dalvivio.datastorage.database.FlashingPatternMaster_Table;
import com.dalvivio.share.modal.FlashingPatternShare;
import com.dalvivio.utility.ImageFinder;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.queriable.StringQuery;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class GloveSetFlashingPatternMasterClone extends BaseModel implements Serializable {

    /**
     * Points to the source pattern. The master and clone overloads copy it from the source.
     * insert(FlashingPattern) always sets it to 1, and insert(FlashingPatternShare) falls back to
     * 1 when no master has the same name.
     */
    private int refFPId;
    /**
     * None of the copy methods assign this field; only setFpId does. The id that the int-returning
     * overloads give back comes from a query on the table, not from this field.
     */
    private int fpId;
    private int category;
    private int faderOption;
    private int faderSpeed;
    private int brightnessSpeed;
    private int groupRepeat;
    private int groupingNumber;
    private int rampOption;
    private int rampTargetLength;
    private int gapUpDown;
    private String name;
    /**
     * This is an int, not text. insert(FlashingPatternShare) therefore passes the share's image
     * name through ImageFinder.getFpImageFromName, while the other overloads copy the int
     * directly.
     */
    private int imageName;
    private int code;
    private int strobeLength;
    private int gapLength;
    private int groupGapLength;
    private int colorRepeat;
    private int firstColorStrobeLength;
    private int firstColorGapLength;
    private int firstColorRepeat;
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
        return this.name;
    }

    public int getImageName() {
        return this.imageName;
    }

    public int getCode() {
        return this.code;
    }

    public int getStrobeLength() {
        return this.strobeLength;
    }

    public int getGapLength() {
        return this.gapLength;
    }

    public int getGroupGapLength() {
        return this.groupGapLength;
    }

    public int getColorRepeat() {
        return this.colorRepeat;
    }

    public int getFirstColorStrobeLength() {
        return this.firstColorStrobeLength;
    }

    public int getFirstColorGapLength() {
        return this.firstColorGapLength;
    }

    public int getFirstColorRepeat() {
        return this.firstColorRepeat;
    }

    public int getFirstColorPosition() {
        return this.firstColorPosition;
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
     * Copies all settings from a FlashingPattern but not its id. refFPId is fixed at 1 and
     * category comes from the pattern. Unlike the other insert overloads, it does not query back
     * or return an id.
     */
    public void insert(FlashingPattern fp) {
        this.setRefFPId(1);
        this.setCategory(fp.getCategory());
        this.setFaderOption(fp.getFaderOption());
        this.setFaderSpeed(fp.getFaderSpeed());
        this.setBrightnessSpeed(fp.getBrightnessSpeed());
        this.setGroupRepeat(fp.getGroupRepeat());
        this.setGroupingNumber(fp.getGroupingNumber());
        this.setRampOption(fp.getRampOption());
        this.setRampTargetLength(fp.getRampTargetLength());
        this.setGapUpDown(fp.getGapUpDown());
        this.setName(fp.getName());
        this.setImageName(fp.getImageName());
        this.setCode(fp.getCode());
        this.setStrobeLength(fp.getStrobeLength());
        this.setGapLength(fp.getGapLength());
        this.setGroupGapLength(fp.getGroupGapLength());
        this.setColorRepeat(fp.getColorRepeat());
        this.setFirstColorStrobeLength(fp.getFirstColorStrobeLength());
        this.setFirstColorGapLength(fp.getFirstColorGapLength());
        this.setFirstColorRepeat(fp.getFirstColorRepeat());
        this.setFirstColorPosition(fp.getFirstColorPosition());

        // The row is written only after all fields are set. Moving this call above the setters
        // would store the instance's previous values.
        this.insert();
    }

    /**
     * Copies every setting from another clone, including its refFPId but not its fpId. This
     * duplicates a stored row's settings into a new row that points at the same source.
     */
    public int insert(GloveSetFlashingPatternMasterClone fp) {
        this.setRefFPId(fp.getRefFPId());
        this.setCategory(fp.getCategory());
        this.setFaderOption(fp.getFaderOption());
        this.setFaderSpeed(fp.getFaderSpeed());
        this.setBrightnessSpeed(fp.getBrightnessSpeed());
        this.setGroupRepeat(fp.getGroupRepeat());
        this.setGroupingNumber(fp.getGroupingNumber());
        this.setRampOption(fp.getRampOption());
        this.setRampTargetLength(fp.getRampTargetLength());
        this.setGapUpDown(fp.getGapUpDown());
        this.setName(fp.getName());
        this.setImageName(fp.getImageName());
        this.setCode(fp.getCode());
        this.setStrobeLength(fp.getStrobeLength());
        this.setGapLength(fp.getGapLength());
        this.setGroupGapLength(fp.getGroupGapLength());
        this.setColorRepeat(fp.getColorRepeat());
        this.setFirstColorStrobeLength(fp.getFirstColorStrobeLength());
        this.setFirstColorGapLength(fp.getFirstColorGapLength());
        this.setFirstColorRepeat(fp.getFirstColorRepeat());
        this.setFirstColorPosition(fp.getFirstColorPosition());
        // This insert must run before the query below. Otherwise the query would return the
        // largest id from before the new row existed.
        this.insert();

        // Selects only fpId, sorted descending and limited to one row, so the result is the
        // highest fpId in the whole table. For example, if rows with fpId 4, 9 and 12 exist after
        // the insert, this returns 12. That matches the row just written only while the newest row
        // carries the highest fpId.
        StringQuery<GloveSetFlashingPatternMasterClone> query = new StringQuery<GloveSetFlashingPatternMasterClone>(GloveSetFlashingPatternMasterClone.class,
                "SELECT fpId FROM GloveSetFlashingPatternMasterClone ORDER BY fpId DESC LIMIT 1;"
        );
        // querySingle yields a model whose only loaded column is fpId. getFpId reads that value.
        // The other fields of the returned object are not filled by this query.
        int fpId = query.querySingle().getFpId();
        return fpId;
    }

    /**
     * Builds a clone from a shared pattern. It first looks for a FlashingPatternMaster whose name
     * equals the share's name. Example: if a master named the same has fpId 7 and category 3, the
     * row gets refFPId 7 and category 3. If no master matches, both stay at 1.
     */
    public int insert(FlashingPatternShare fp) {
        int fprefid = 1;
        int category = 1;
        // Matches by exact name equality. If several masters share a name, querySingle returns
        // just one of them, and that master's id and category are used.
        FlashingPatternMaster flashingPatternMaster = SQLite.select()
                .from(FlashingPatternMaster.class)
                .where(FlashingPatternMaster_Table.name.eq(fp.getName().toString()))
                .querySingle();
        // querySingle gives null when no master row matches. In that case the defaults set above
        // are kept rather than read from a master.
        if (flashingPatternMaster != null) {
            fprefid = flashingPatternMaster.getFpId();
            category = flashingPatternMaster.getCategory();
        }
        this.setRefFPId(fprefid);
        this.setCategory(category);
        this.setFaderOption(fp.getFaderOption());
        this.setFaderSpeed(fp.getFaderSpeed());
        this.setBrightnessSpeed(fp.getBrightnessSpeed());
        this.setGroupRepeat(fp.getGroupRepeat());
        this.setGroupingNumber(fp.getGroupingNumber());
        this.setRampOption(fp.getRampOption());
        this.setRampTargetLength(fp.getRampTargetLength());
        this.setGapUpDown(fp.getGapUpDown());
        // The name comes from the share itself, not from the matched master. So the stored name is
        // the share's even when the lookup used it.
        this.setName(fp.getName());
        // The share carries the image as a name, and this field is an int. The value is converted
        // before storing.
        this.setImageName(ImageFinder.getFpImageFromName(fp.getImageName()));
        this.setCode(fp.getCode());
        this.setStrobeLength(fp.getStrobeLength());
        this.setGapLength(fp.getGapLength());
        this.setGroupGapLength(fp.getGroupGapLength());
        this.setColorRepeat(fp.getColorRepeat());
        this.setFirstColorStrobeLength(fp.getFirstColorStrobeLength());
        this.setFirstColorGapLength(fp.getFirstColorGapLength());
        this.setFirstColorRepeat(fp.getFirstColorRepeat());
        this.setFirstColorPosition(fp.getFirstColorPosition());
        this.insert();

        // Runs the same highest-fpId query as the clone overload, after the insert above. It
        // returns that id to the caller.
        StringQuery<GloveSetFlashingPatternMasterClone> query = new StringQuery<GloveSetFlashingPatternMasterClone>(GloveSetFlashingPatternMasterClone.class,
                "SELECT fpId FROM GloveSetFlashingPatternMasterClone ORDER BY fpId DESC LIMIT 1;"
        );
        int fpId = query.querySingle().getFpId();
        return fpId;
    }

    /**
     * Copies a master pattern into a new row. refFPId takes the master's own fpId, so the row can
     * be traced back to the master it came from. Every other setting, including the category and
     * the int image name, is copied unchanged.
     */
    public int insert(FlashingPatternMaster fp) {
        this.setRefFPId(fp.getFpId());
        this.setCategory(fp.getCategory());
        this.setFaderOption(fp.getFaderOption());
        this.setFaderSpeed(fp.getFaderSpeed());
        this.setBrightnessSpeed(fp.getBrightnessSpeed());
        this.setGroupRepeat(fp.getGroupRepeat());
        this.setGroupingNumber(fp.getGroupingNumber());
        this.setRampOption(fp.getRampOption());
        this.setRampTargetLength(fp.getRampTargetLength());
        this.setGapUpDown(fp.getGapUpDown());
        this.setName(fp.getName());
        this.setImageName(fp.getImageName());
        this.setCode(fp.getCode());
        this.setStrobeLength(fp.getStrobeLength());
        this.setGapLength(fp.getGapLength());
        this.setGroupGapLength(fp.getGroupGapLength());
        this.setColorRepeat(fp.getColorRepeat());
        this.setFirstColorStrobeLength(fp.getFirstColorStrobeLength());
        this.setFirstColorGapLength(fp.getFirstColorGapLength());
        this.setFirstColorRepeat(fp.getFirstColorRepeat());
        this.setFirstColorPosition(fp.getFirstColorPosition());
        this.insert();

        // Same id read-back as the other overloads. It relies on the insert just above having
        // completed on this table.
        StringQuery<GloveSetFlashingPatternMasterClone> query = new StringQuery<GloveSetFlashingPatternMasterClone>(GloveSetFlashingPatternMasterClone.class,
                "SELECT fpId FROM GloveSetFlashingPatternMasterClone ORDER BY fpId DESC LIMIT 1;"
        );
        int fpId = query.querySingle().getFpId();
        return fpId;
    }
    /**
     * Fills fields the same way as insert(FlashingPatternMaster) but persists with save().
     * DBFlow's save updates the row when one with this instance's primary key already exists and
     * inserts otherwise. No id is queried or returned.
     */
    public void saveGloveFlashing(FlashingPatternMaster fp) {
        this.setRefFPId(fp.getFpId());
        this.setCategory(fp.getCategory());
        this.setFaderOption(fp.getFaderOption());
        this.setFaderSpeed(fp.getFaderSpeed());
        this.setBrightnessSpeed(fp.getBrightnessSpeed());
        this.setGroupRepeat(fp.getGroupRepeat());
        this.setGroupingNumber(fp.getGroupingNumber());
        this.setRampOption(fp.getRampOption());
        this.setRampTargetLength(fp.getRampTargetLength());
        this.setGapUpDown(fp.getGapUpDown());
        this.setName(fp.getName());
        this.setImageName(fp.getImageName());
        this.setCode(fp.getCode());
        this.setStrobeLength(fp.getStrobeLength());
        this.setGapLength(fp.getGapLength());
        this.setGroupGapLength(fp.getGroupGapLength());
        this.setColorRepeat(fp.getColorRepeat());
        this.setFirstColorStrobeLength(fp.getFirstColorStrobeLength());
        this.setFirstColorGapLength(fp.getFirstColorGapLength());
        this.setFirstColorRepeat(fp.getFirstColorRepeat());
        this.setFirstColorPosition(fp.getFirstColorPosition());
        // Because save can update an existing row, calling this repeatedly on the same instance
        // keeps rewriting that row. The insert overloads instead add a new row each time.
        this.save();
    }


}
