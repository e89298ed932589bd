/*
 * Builds twelve Sequence objects, two per Enova mode for six modes, and hands them out through
 * getters. The constructor takes a flashing pattern from its own FlashingPatternManager and colors
 * from its own ColorManager, then gives each sequence a newly built color list. Within each mode,
 * both sequences get the same pattern getter and the same colors in the same order. The class has
 * no setters, and every getter returns the stored object itself, so a caller that changes a
 * returned sequence changes it for every other holder.
 */
package com.dalvivio.dataModel;

import java.util.ArrayList;

/**
 * This class manages/stores all the sequences for the Enova modes.
 * */
public class EnovaSequenceManager
{

    //references to the other manager classes
    private FlashingPatternManager fpm = new FlashingPatternManager();
    /**
     * Both managers are created per instance as field initializers, so they exist before the
     * constructor body starts reading patterns and colors from them.
     */
    private ColorManager cm = new ColorManager();

    /**
     * Only this sequence is created at its declaration; the other eleven are created in the
     * constructor, so all twelve fields are non-null once construction finishes.
     */
    private Sequence enovaM1S1 = new Sequence();
    private Sequence enovaM1S2;

    private Sequence enovaM2S1;
    private Sequence enovaM2S2;

    private Sequence enovaM3S1;
    private Sequence enovaM3S2;

    private Sequence enovaM4S1;
    private Sequence enovaM4S2;

    private Sequence enovaM5S1;
    private Sequence enovaM5S2;

    private Sequence enovaM6S1;
    private Sequence enovaM6S2;

    /**
     * Scratch reference reused while building: it is pointed at a new list before each sequence,
     * and after the constructor it still refers to the list given to enovaM6S2.
     */
    private ArrayList<Colorr> colorrs;

    public EnovaSequenceManager()
    {
        //for Enova Mode 1
        enovaM1S1.setFlashingPattern(fpm.getFp7());
        // A fresh list per sequence means no two sequences are handed the same list object;
        // reusing one list would tie the sequences together if Sequence keeps the reference it is
        // given.
        colorrs = new ArrayList<Colorr>();
        // The order of addition is the color order in the list: red sits at index 0, green at 1
        // and blue at 2.
        colorrs.add(cm.getRed());
        colorrs.add(cm.getGreen());
        colorrs.add(cm.getBlue());
        enovaM1S1.setColorSet(colorrs);

        enovaM1S2 = new Sequence();
        enovaM1S2.setFlashingPattern(fpm.getFp7());
        colorrs = new ArrayList<Colorr>();
        colorrs.add(cm.getRed());
        colorrs.add(cm.getGreen());
        colorrs.add(cm.getBlue());
        enovaM1S2.setColorSet(colorrs);


        //for Enova Mode 2
        enovaM2S1 = new Sequence();
        // Modes 1 to 3 all get red, green and blue in that order and differ only in the pattern
        // getter used: fp7, then fp3, then fp12.
        enovaM2S1.setFlashingPattern(fpm.getFp3());
        colorrs = new ArrayList<Colorr>();
        colorrs.add(cm.getRed());
        colorrs.add(cm.getGreen());
        colorrs.add(cm.getBlue());
        enovaM2S1.setColorSet(colorrs);

        enovaM2S2 = new Sequence();
        enovaM2S2.setFlashingPattern(fpm.getFp3());
        colorrs = new ArrayList<Colorr>();
        colorrs.add(cm.getRed());
        colorrs.add(cm.getGreen());
        colorrs.add(cm.getBlue());
        enovaM2S2.setColorSet(colorrs);


        //for Enova Mode 3
        enovaM3S1 = new Sequence();
        enovaM3S1.setFlashingPattern(fpm.getFp12());
        colorrs = new ArrayList<Colorr>();
        colorrs.add(cm.getRed());
        colorrs.add(cm.getGreen());
        colorrs.add(cm.getBlue());
        enovaM3S1.setColorSet(colorrs);

        enovaM3S2 = new Sequence();
        enovaM3S2.setFlashingPattern(fpm.getFp12());
        colorrs = new ArrayList<Colorr>();
        colorrs.add(cm.getRed());
        colorrs.add(cm.getGreen());
        colorrs.add(cm.getBlue());
        enovaM3S2.setColorSet(colorrs);


        //for Enova Mode 4
        enovaM4S1 = new Sequence();
        enovaM4S1.setFlashingPattern(fpm.getFp5());
        colorrs = new ArrayList<Colorr>();
        // Mode 4 uses seven colors, indices 0 to 6 from red to purple, the longest list built
        // here.
        colorrs.add(cm.getRed());
        colorrs.add(cm.getOrange());
        colorrs.add(cm.getBanyellow());
        colorrs.add(cm.getLimegreen());
        colorrs.add(cm.getSeafoam());
        colorrs.add(cm.getSkyblue());
        colorrs.add(cm.getPurple());
        enovaM4S1.setColorSet(colorrs);

        enovaM4S2 = new Sequence();
        enovaM4S2.setFlashingPattern(fpm.getFp5());
        colorrs = new ArrayList<Colorr>();
        colorrs.add(cm.getRed());
        colorrs.add(cm.getOrange());
        colorrs.add(cm.getBanyellow());
        colorrs.add(cm.getLimegreen());
        colorrs.add(cm.getSeafoam());
        colorrs.add(cm.getSkyblue());
        colorrs.add(cm.getPurple());
        enovaM4S2.setColorSet(colorrs);


        //for mode 5
        enovaM5S1 = new Sequence();
        // Mode 5 reuses fp7, the same pattern getter as mode 1, but with a different color list.
        enovaM5S1.setFlashingPattern(fpm.getFp7());
        colorrs = new ArrayList<Colorr>();
        // Repeated colors are kept: this list holds six entries, blue at indices 1 and 2 and
        // orange at 4 and 5, since an ArrayList does not drop duplicates.
        colorrs.add(cm.getBanyellow());
        colorrs.add(cm.getBlue());
        colorrs.add(cm.getBlue());
        colorrs.add(cm.getSilver());
        colorrs.add(cm.getOrange());
        colorrs.add(cm.getOrange());
        enovaM5S1.setColorSet(colorrs);

        enovaM5S2 = new Sequence();
        enovaM5S2.setFlashingPattern(fpm.getFp7());
        colorrs = new ArrayList<Colorr>();
        colorrs.add(cm.getBanyellow());
        colorrs.add(cm.getBlue());
        colorrs.add(cm.getBlue());
        colorrs.add(cm.getSilver());
        colorrs.add(cm.getOrange());
        colorrs.add(cm.getOrange());
        enovaM5S2.setColorSet(colorrs);


        //for mode 6
        enovaM6S1 = new Sequence();
        enovaM6S1.setFlashingPattern(fpm.getFp1());
        colorrs = new ArrayList<Colorr>();
        // Mode 6 pairs fp1 with mint, cyan and tombstone, each added twice in a row, giving six
        // entries.
        colorrs.add(cm.getMint());
        colorrs.add(cm.getMint());
        colorrs.add(cm.getCyan());
        colorrs.add(cm.getCyan());
        colorrs.add(cm.getTombstone());
        colorrs.add(cm.getTombstone());
        enovaM6S1.setColorSet(colorrs);

        enovaM6S2 = new Sequence();
        enovaM6S2.setFlashingPattern(fpm.getFp1());
        colorrs = new ArrayList<Colorr>();
        colorrs.add(cm.getMint());
        colorrs.add(cm.getMint());
        colorrs.add(cm.getCyan());
        colorrs.add(cm.getCyan());
        colorrs.add(cm.getTombstone());
        colorrs.add(cm.getTombstone());
        enovaM6S2.setColorSet(colorrs);
    }

    //getter methods to return the sequences for any mode
    public Sequence getEnovaM1S1(){return enovaM1S1;}
    /**
     * Each getter returns the same stored instance on every call, so an edit a caller makes to a
     * returned sequence is seen by everyone else holding it.
     */
    public Sequence getEnovaM1S2(){return enovaM1S2;}

    public Sequence getEnovaM2S1(){return enovaM2S1;}
    public Sequence getEnovaM2S2(){return enovaM2S2;}

    public Sequence getEnovaM3S1(){return enovaM3S1;}
    public Sequence getEnovaM3S2(){return enovaM3S2;}

    public Sequence getEnovaM4S1(){return enovaM4S1;}
    public Sequence getEnovaM4S2(){return enovaM4S2;}

    public Sequence getEnovaM5S1(){return enovaM5S1;}
    public Sequence getEnovaM5S2(){return enovaM5S2;}

    public Sequence getEnovaM6S1(){return enovaM6S1;}
    public Sequence getEnovaM6S2(){return enovaM6S2;}
}
