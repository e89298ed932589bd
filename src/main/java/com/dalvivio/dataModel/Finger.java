package com.dalvivio.dataModel;

import java.util.ArrayList;

/**
 * This class manages a Mode page for any product.
 * */
public class Finger
{
    //data variables of the Finger class
    private ArrayList<Mode> modes;
    /**
     * The palette is held by reference, and copies of this finger share it.
     */
    private Palette defaultPalette;
    /**
     * This list has one entry per mode at the same index, where true means that mode is disabled.
     */
    public ArrayList<Boolean> disabledModes;
    private int timerOption = 0;
    private int timerValue = 0;

    /**
     * The mode list is kept as passed, not copied, so later changes to that list show up here; a
     * null list throws when its size is read.
     */
    public Finger(ArrayList<Mode> modes, Palette defaultPalette, int timerOption, int timerValue)
    {
        //setting the values to the finger class data variables
        this.modes = modes;
        disabledModes = new ArrayList<Boolean>();

        //initializing all modes as enabled
        for(int i = 0; i < modes.size(); i++)
        {
            // Every mode starts enabled, so the flag list size equals the mode count at build
            // time.
            disabledModes.add(false);
        }

        this.defaultPalette = defaultPalette;
        this.timerOption = timerOption;
        this.timerValue = timerValue;
    }

    /**
     * Builds a copy with each mode copied, but the palette is shared, and the disabled flags are
     * reset to all enabled rather than copied.
     */
    public Finger copyFingerObject()
    {
        ArrayList<Mode> newArray = new ArrayList<Mode>();

        for(int i = 0; i < this.modes.size(); i++)
        {
            newArray.add(this.modes.get(i).copyModeObject());
        }

        Finger newFinger = new Finger(newArray, this.defaultPalette, this.timerOption, this.timerValue);

        return newFinger;
    }

    //getter methods for all the data members
    public ArrayList<Boolean> getDisabledModes(){return  disabledModes;}
    public ArrayList<Mode> getModes(){return modes;}
    public Palette getDefaultPalette(){return defaultPalette;}
    public int getTimerOption(){return timerOption;}
    public int getTimerValue(){return timerValue;}
}
