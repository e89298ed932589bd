package com.dalvivio.dataModel;

import java.util.ArrayList;

/**
 * One step of a mode: a flashing pattern, colours with one tint string per colour, up to
 * maxColors, plus a threshold and a custom-pattern flag.
 */
public class Sequence {

    private FlashingPattern flashingPattern;
    private ArrayList<Colorr> colorSet = new ArrayList<>();
    private ArrayList<String> colorTints = new ArrayList<>();
    private int maxColors = 8;
    private int threshold = 0;
    private boolean customFP = false;

    //Copy a seq object
    public Sequence copySequenceObject () {

        //Duplicate the colors and tints lists
        ArrayList<Colorr> newColorArray = new ArrayList<>();
        ArrayList<String> newTintArray = new ArrayList<>();
        // Tints are read at the same index as colours; a colour with no tint at its index
        // gets no tint in the copy.
        for (int i = 0; i < colorSet.size(); i++) {
            // Colour and pattern objects are shared with the source; only the lists are new.
            newColorArray.add(colorSet.get(i));
            if (i < colorTints.size()) newTintArray.add(colorTints.get(i));
        }

        //Set new sequence object attributes to current attributes
        Sequence sq = new Sequence();
        sq.setFlashingPattern(flashingPattern);
        sq.setColorSet(newColorArray);
        sq.setColorTints(newTintArray);
        // maxColors is not copied and resets to 8 in the copy.
        sq.setThreshold(threshold);
        sq.setCustomFP(customFP);
        return sq;
    }

    //Setters
    public void setFlashingPattern (FlashingPattern flashingPattern) { this.flashingPattern = flashingPattern; }
    public void setColorSet (ArrayList<Colorr> colorSet) { this.colorSet = colorSet; }
    public void setColorTints (ArrayList<String> colorTints) {
        // A non-null list replaces the current one; null instead appends maxColors "H" entries to
        // the existing list, so with the default of 8 an empty list becomes eight entries, and
        // calling it twice gives sixteen.
        if (colorTints != null) this.colorTints = colorTints;
        else {
            for (int i = 0; i < maxColors; i++) {
                this.colorTints.add("H");
            }
        }
    }
    public void setMaxColors (int maxColors) { this.maxColors = maxColors; }
    public void setThreshold (int threshold) { this.threshold = threshold; }
    public void setCustomFP (boolean customFP) { this.customFP = customFP; }

    //Getters
    public FlashingPattern getFlashingPattern () { return flashingPattern; }
    public ArrayList<Colorr> getColorSet () { return colorSet; }
    public ArrayList<String> getColorTints () { return colorTints; }
    public int getMaxColors () { return maxColors; }
    public int getThreshold () { return threshold; }
    public boolean isCustomFP () { return customFP; }
}
