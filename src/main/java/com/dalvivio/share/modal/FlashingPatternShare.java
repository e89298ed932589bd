/*
 * Serializable holder for one flash pattern's settings: a name, an image name and eighteen int
 * parameters, each with a plain getter and setter. Only the name is transformed. It passes through
 * Utils.getEncode on write and Utils.removeWith on read. Every other field is stored and returned
 * unchanged, with no range checks.
 */
package com.dalvivio.share.modal;

import com.dalvivio.utility.Utils;

import java.io.Serializable;

public class FlashingPatternShare implements Serializable {

    /**
     * Holds whatever Utils.getEncode returned, not the caller's raw text, so Java serialization
     * and any field-based serializer write this stored form; null until setName is called.
     */
    private String name;
    /**
     * Every int setting starts at 0 on a new instance and the setters accept any int, negatives
     * included, so callers must validate values before use.
     */
    private int category;
    private int code;
    private String imageName;
    private int strobeLength;
    private int gapLength;
    private int firstColorStrobeLength;
    private int firstColorGapLength;
    private int firstColorRepeat;
    private int firstColorPosition;
    private int colorRepeat;
    private int groupingNumber;
    private int groupGapLength;
    private int groupRepeat;
    private int faderOption;
    private int faderSpeed;
    private int rampTargetLength;
    private int brightnessSpeed;
    private int rampOption;
    private int gapUpDown;

    /**
     * The result is computed from the stored encoded form through Utils.removeWith on each call
     * rather than returned as the field.
     */
    public String getName() {
        return Utils.removeWith(name);
    }

    /**
     * Encodes on write, so set the name through this method rather than assigning the field;
     * otherwise getName would run Utils.removeWith on a value that never went through
     * Utils.getEncode.
     */
    public void setName(String name) {
        this.name = Utils.getEncode(name);
    }

    public int getCode() {
        return code;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getStrobeLength() {
        return strobeLength;
    }

    public void setStrobeLength(int strobeLength) {
        this.strobeLength = strobeLength;
    }

    public int getGapLength() {
        return gapLength;
    }

    public void setGapLength(int gapLength) {
        this.gapLength = gapLength;
    }

    public int getGroupGapLength() {
        return groupGapLength;
    }

    public void setGroupGapLength(int groupGapLength) {
        this.groupGapLength = groupGapLength;
    }

    public int getFaderOption() {
        return faderOption;
    }

    public void setFaderOption(int faderOption) {
        this.faderOption = faderOption;
    }

    public int getFaderSpeed() {
        return faderSpeed;
    }

    public void setFaderSpeed(int faderSpeed) {
        this.faderSpeed = faderSpeed;
    }

    public int getBrightnessSpeed() {
        return brightnessSpeed;
    }

    public void setBrightnessSpeed(int brightnessSpeed) {
        this.brightnessSpeed = brightnessSpeed;
    }

    public int getColorRepeat() {
        return colorRepeat;
    }

    public void setColorRepeat(int colorRepeat) {
        this.colorRepeat = colorRepeat;
    }

    public int getGroupRepeat() {
        return groupRepeat;
    }

    public void setGroupRepeat(int groupRepeat) {
        this.groupRepeat = groupRepeat;
    }

    public int getGroupingNumber() {
        return groupingNumber;
    }

    public void setGroupingNumber(int groupingNumber) {
        this.groupingNumber = groupingNumber;
    }

    public int getFirstColorStrobeLength() {
        return firstColorStrobeLength;
    }

    public void setFirstColorStrobeLength(int firstColorStrobeLength) {
        this.firstColorStrobeLength = firstColorStrobeLength;
    }

    public int getFirstColorGapLength() {
        return firstColorGapLength;
    }

    public void setFirstColorGapLength(int firstColorGapLength) {
        this.firstColorGapLength = firstColorGapLength;
    }

    public int getFirstColorRepeat() {
        return firstColorRepeat;
    }

    public void setFirstColorRepeat(int firstColorRepeat) {
        this.firstColorRepeat = firstColorRepeat;
    }

    public int getFirstColorPosition() {
        return firstColorPosition;
    }

    public void setFirstColorPosition(int firstColorPosition) {
        this.firstColorPosition = firstColorPosition;
    }

    public int getRampOption() {
        return rampOption;
    }

    public void setRampOption(int rampOption) {
        this.rampOption = rampOption;
    }

    public int getRampTargetLength() {
        return rampTargetLength;
    }

    public void setRampTargetLength(int rampTargetLength) {
        this.rampTargetLength = rampTargetLength;
    }

    public int getGapUpDown() {
        return gapUpDown;
    }

    public void setGapUpDown(int gapUpDown) {
        this.gapUpDown = gapUpDown;
    }

    /**
     * Unlike the pattern name, the image name is stored and returned exactly as given, with no
     * encoding step.
     */
    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }
}
