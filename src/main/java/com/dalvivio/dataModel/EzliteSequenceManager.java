/*
 * Builds twelve Sequence objects, two per Ezlite mode, from its own FlashingPatternManager and
 * ColorManager, and exposes each one through a getter. EzliteModeManager reads them in pairs,
 * getEzliteMnS1 then getEzliteMnS2, into the list it passes to setSequences for mode n. Within a
 * mode, both sequences get the same pattern getter and equal color lists. Modes 4 to 6 use exactly
 * the pattern getters and color orders of Enova modes 4 to 6 in EnovaSequenceManager.
 */
package com.dalvivio.dataModel;

import java.util.ArrayList;

/**
 * This class manages/stores all the sequences for the Ezlite modes.
 * */
public class EzliteSequenceManager
{

    //references to the other manager classes
    private FlashingPatternManager fpm = new FlashingPatternManager();
    /**
     * Field initializers run before the constructor body, so both managers are ready when it
     * starts reading patterns and colors.
     */
    private ColorManager cm = new ColorManager();

    /**
     * This is the one sequence built at its declaration; the rest are built in the constructor,
     * after which none of the twelve fields is null.
     */
    private Sequence ezliteM1S1 = new Sequence();
    private Sequence ezliteM1S2;

    private Sequence ezliteM2S1;
    private Sequence ezliteM2S2;

    private Sequence ezliteM3S1;
    private Sequence ezliteM3S2;

    private Sequence ezliteM4S1;
    private Sequence ezliteM4S2;

    private Sequence ezliteM5S1;
    private Sequence ezliteM5S2;

    private Sequence ezliteM6S1;
    private Sequence ezliteM6S2;

    //for setting the colorSets to the sequence
    private ArrayList<Colorr> colorrs;

    /**
     * Each block follows the same order: create the sequence, set its pattern, build a new list,
     * add the colors, then pass the list on. The list must be replaced before adding, or the adds
     * would land in the list just handed to the previous sequence.
     */
    public EzliteSequenceManager()
    {
        //for Ezlite Mode 1, we access the corresponding colors and flashing pattern
        ezliteM1S1.setFlashingPattern(fpm.getFp2());
        // The order of addition fixes each color's index: purple at 0, orange at 1 and green at 2.
        colorrs = new ArrayList<Colorr>();
        colorrs.add(cm.getPurple());
        colorrs.add(cm.getOrange());
        colorrs.add(cm.getGreen());
        ezliteM1S1.setColorSet(colorrs);

        ezliteM1S2 = new Sequence();
        ezliteM1S2.setFlashingPattern(fpm.getFp2());
        colorrs = new ArrayList<Colorr>();
        colorrs.add(cm.getPurple());
        colorrs.add(cm.getOrange());
        colorrs.add(cm.getGreen());
        ezliteM1S2.setColorSet(colorrs);


        //for mode 2
        ezliteM2S1 = new Sequence();
        // Mode 2 uses fp1, the same getter that mode 6 uses, with a different three-color list.
        ezliteM2S1.setFlashingPattern(fpm.getFp1());
        colorrs = new ArrayList<Colorr>();
        colorrs.add(cm.getPink());
        colorrs.add(cm.getYellow());
        colorrs.add(cm.getBlue());
        ezliteM2S1.setColorSet(colorrs);

        ezliteM2S2 = new Sequence();
        ezliteM2S2.setFlashingPattern(fpm.getFp1());
        colorrs = new ArrayList<Colorr>();
        colorrs.add(cm.getPink());
        colorrs.add(cm.getYellow());
        colorrs.add(cm.getBlue());
        ezliteM2S2.setColorSet(colorrs);


        //for mode 3
        ezliteM3S1 = new Sequence();
        // Modes 3 and 4 both use fp5 and differ only in colors, with three here against seven in
        // mode 4.
        ezliteM3S1.setFlashingPattern(fpm.getFp5());
        colorrs = new ArrayList<Colorr>();
        colorrs.add(cm.getMint());
        colorrs.add(cm.getSilver());
        colorrs.add(cm.getBlue());
        ezliteM3S1.setColorSet(colorrs);

        ezliteM3S2 = new Sequence();
        ezliteM3S2.setFlashingPattern(fpm.getFp5());
        colorrs = new ArrayList<Colorr>();
        colorrs.add(cm.getMint());
        colorrs.add(cm.getSilver());
        colorrs.add(cm.getBlue());
        ezliteM3S2.setColorSet(colorrs);


        //for mode 4
        ezliteM4S1 = new Sequence();
        // Mode 4 is the first Ezlite mode that EzliteModeManager turns off with setIsOn(false),
        // and FingerManager marks index 3 disabled; its seven colors run from red at 0 to purple
        // at 6.
        ezliteM4S1.setFlashingPattern(fpm.getFp5());
        colorrs = new ArrayList<Colorr>();
        colorrs.add(cm.getRed());
        colorrs.add(cm.getOrange());
        colorrs.add(cm.getBanyellow());
        colorrs.add(cm.getLimegreen());
        colorrs.add(cm.getSeafoam());
        colorrs.add(cm.getSkyblue());
        colorrs.add(cm.getPurple());
        ezliteM4S1.setColorSet(colorrs);

        ezliteM4S2 = new Sequence();
        ezliteM4S2.setFlashingPattern(fpm.getFp5());
        colorrs = new ArrayList<Colorr>();
        colorrs.add(cm.getRed());
        colorrs.add(cm.getOrange());
        colorrs.add(cm.getBanyellow());
        colorrs.add(cm.getLimegreen());
        colorrs.add(cm.getSeafoam());
        colorrs.add(cm.getSkyblue());
        colorrs.add(cm.getPurple());
        ezliteM4S2.setColorSet(colorrs);


        //for mode 5
        ezliteM5S1 = new Sequence();
        ezliteM5S1.setFlashingPattern(fpm.getFp7());
        colorrs = new ArrayList<Colorr>();
        // Duplicates stay in the list: it has six entries, with blue at 1 and 2 and orange at 4
        // and 5.
        colorrs.add(cm.getBanyellow());
        colorrs.add(cm.getBlue());
        colorrs.add(cm.getBlue());
        colorrs.add(cm.getSilver());
        colorrs.add(cm.getOrange());
        colorrs.add(cm.getOrange());
        ezliteM5S1.setColorSet(colorrs);

        ezliteM5S2 = new Sequence();
        ezliteM5S2.setFlashingPattern(fpm.getFp7());
        colorrs = new ArrayList<Colorr>();
        colorrs.add(cm.getBanyellow());
        colorrs.add(cm.getBlue());
        colorrs.add(cm.getBlue());
        colorrs.add(cm.getSilver());
        colorrs.add(cm.getOrange());
        colorrs.add(cm.getOrange());
        ezliteM5S2.setColorSet(colorrs);


        //for mode 6
        ezliteM6S1 = new Sequence();
        ezliteM6S1.setFlashingPattern(fpm.getFp1());
        colorrs = new ArrayList<Colorr>();
        // Mint, cyan and tombstone are each added twice in a row, for six entries.
        colorrs.add(cm.getMint());
        colorrs.add(cm.getMint());
        colorrs.add(cm.getCyan());
        colorrs.add(cm.getCyan());
        colorrs.add(cm.getTombstone());
        colorrs.add(cm.getTombstone());
        ezliteM6S1.setColorSet(colorrs);

        ezliteM6S2 = new Sequence();
        ezliteM6S2.setFlashingPattern(fpm.getFp1());
        colorrs = new ArrayList<Colorr>();
        colorrs.add(cm.getMint());
        colorrs.add(cm.getMint());
        colorrs.add(cm.getCyan());
        colorrs.add(cm.getCyan());
        colorrs.add(cm.getTombstone());
        colorrs.add(cm.getTombstone());
        ezliteM6S2.setColorSet(colorrs);
    }

    //getter methods to return the sequences for any mode
    public Sequence getEzliteM1S1(){return ezliteM1S1;}
    /**
     * Getters hand back the stored instance, not a copy, so a change made through one caller
     * reaches every other holder of it.
     */
    public Sequence getEzliteM1S2(){return ezliteM1S2;}

    public Sequence getEzliteM2S1(){return ezliteM2S1;}
    public Sequence getEzliteM2S2(){return ezliteM2S2;}

    public Sequence getEzliteM3S1(){return ezliteM3S1;}
    public Sequence getEzliteM3S2(){return ezliteM3S2;}

    public Sequence getEzliteM4S1(){return ezliteM4S1;}
    public Sequence getEzliteM4S2(){return ezliteM4S2;}

    public Sequence getEzliteM5S1(){return ezliteM5S1;}
    public Sequence getEzliteM5S2(){return ezliteM5S2;}

    public Sequence getEzliteM6S1(){return ezliteM6S1;}
    public Sequence getEzliteM6S2(){return ezliteM6S2;}
}
