/*
 * Holds one flashing pattern's settings as a plain mutable record: a name, an int imageName and
 * code, a category, and a set of int timing and option values. Each field has a setter that stores
 * its argument unchanged and a getter that returns the current value, with no checks, so any int,
 * including negatives, and a null name are accepted. A new instance starts from the defaults
 * written on the fields.
 */
package com.dalvivio.dataModel;

/**
 * This class manages all the information of a flashing pattern.
 * */
public class FlashingPattern
{

    //data members/variables of a flashing pattern!
    private String name = "";
    /**
     * Both start at -1 and keep that value until their setter runs; name starts as an empty
     * string, not null.
     */
    private int imageName = -1;
    private int code = -1;

    //category of the flashing pattern
    private int category = 1;

    //default values
    private int strobeLength = 15;
    /**
     * Defaults: strobeLength and gapLength start at 15, category at 1, and every field from
     * groupGapLength down to gapUpDown at 0.
     */
    private int gapLength = 15;
    private int groupGapLength = 0;
    private int faderOption = 0;
    private int faderSpeed = 0;
    private int brightnessSpeed = 0;
    private int colorRepeat = 0;
    private int groupRepeat = 0;
    private int groupingNumber = 0;
    private int firstColorStrobeLength = 0;
    private int firstColorGapLength = 0;
    private int firstColorRepeat = 0;
    private int firstColorPosition = 0;
    private int rampOption = 0;
    private int rampTargetLength = 0;
    private int gapUpDown = 0;

    //all the different setter methods to set values of the different data members of the class
    public void setName(String name){this.name = name;}
    /**
     * Setters perform no range or null checks; a value stays until the next call to the same
     * setter overwrites it.
     */
    public void setCategory(int category){this.category = category;}
    public void setImageName(int imageName){this.imageName = imageName;}
    public void setCode(int code){this.code = code;}
    /**
     * No setter ties fields together: changing strobeLength leaves gapLength and the firstColor
     * values as they were.
     */
    public void setStrobeLength(int strobeLength){this.strobeLength = strobeLength;}
    public void setGapLength(int gapLength){this.gapLength = gapLength;}
    public void setGroupGapLength(int groupGapLength){this.groupGapLength = groupGapLength;}
    public void setFaderOption(int faderOption){this.faderOption = faderOption;}
    public void setFaderSpeed(int faderSpeed){this.faderSpeed = faderSpeed;}
    public void setBrightnessSpeed(int brightnessSpeed){this.brightnessSpeed = brightnessSpeed;}
    public void setColorRepeat(int colorRepeat){this.colorRepeat = colorRepeat;}
    public void setGroupRepeat(int groupRepeat){this.groupRepeat = groupRepeat;}
    public void setGroupingNumber(int groupingNumber){this.groupingNumber = groupingNumber;}
    public void setFirstColorStrobeLength(int firstColorStrobeLength){this.firstColorStrobeLength = firstColorStrobeLength;}
    public void setFirstColorGapLength(int firstColorGapLength){this.firstColorGapLength = firstColorGapLength;}
    public void setFirstColorRepeat(int firstColorRepeat){this.firstColorRepeat = firstColorRepeat;}
    public void setFirstColorPosition(int firstColorPosition){this.firstColorPosition = firstColorPosition;}
    public void setRampOption(int rampOption){this.rampOption = rampOption;}
    public void setRampTargetLength(int rampTargetLength){this.rampTargetLength = rampTargetLength;}
    public void setGapUpDown(int gapUpDown){this.gapUpDown = gapUpDown;}

    //all the different getter methods to return the values of all the data members of the class
    public String getName(){return this.name;}
    /**
     * Getters only read fields, so calling them in any order or repeatedly returns the same values
     * until a setter runs.
     */
    public int getCategory(){return this.category;}
    public int getImageName(){return this.imageName;}
    public int getCode(){return this.code;}
    public int getStrobeLength(){return this.strobeLength;}
    public int getGapLength(){return this.gapLength;}
    public int getGroupGapLength(){return this.groupGapLength;}
    public int getFaderOption(){return this.faderOption;}
    public int getFaderSpeed(){return this.faderSpeed;}
    public int getBrightnessSpeed(){return this.brightnessSpeed;}
    public int getColorRepeat(){return this.colorRepeat;}
    public int getGroupRepeat(){return this.groupRepeat;}
    public int getGroupingNumber(){return this.groupingNumber;}
    public int getFirstColorStrobeLength(){return this.firstColorStrobeLength;}
    public int getFirstColorGapLength(){return this.firstColorGapLength;}
    public int getFirstColorRepeat(){return this.firstColorRepeat;}
    public int getFirstColorPosition(){return this.firstColorPosition;}
    public int getRampOption(){return this.rampOption;}
    public int getRampTargetLength(){return this.rampTargetLength;}
    public int getGapUpDown(){return this.gapUpDown;}

}
