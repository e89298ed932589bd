/*
 * Builds the twelve sequences that FlowModeManager groups into its six flow modes, two per mode.
 * Each sequence gets a flashing pattern from a FlashingPatternManager and a three-colour set from
 * a ColorManager, both created by this object's constructor. The two sequences of a mode use the
 * same pattern getter and the same colours, but each gets its own list object, so editing one
 * sequence's colour set leaves its partner's list alone. Tints, threshold and the custom-pattern
 * flag are left at Sequence's defaults, so getColorTints returns an empty list for every sequence
 * built here.
 */
package com.dalvivio.dataModel;

import java.util.ArrayList;

public class FlowSequenceManager {

    //Managers
    private ColorManager cm;
    private FlashingPatternManager fpm;

    //Colors
    private ArrayList<Colorr> colorrs;

    //Sequences
    private Sequence flowM1S1;
    private Sequence flowM1S2;
    private Sequence flowM2S1;
    private Sequence flowM2S2;
    private Sequence flowM3S1;
    private Sequence flowM3S2;
    private Sequence flowM4S1;
    private Sequence flowM4S2;
    private Sequence flowM5S1;
    private Sequence flowM5S2;
    private Sequence flowM6S1;
    private Sequence flowM6S2;

    public FlowSequenceManager () {

        //Instantiations
        cm = new ColorManager();
        fpm = new FlashingPatternManager();
        // The six S1 sequences are created here, ahead of their setup blocks, while each S2 is
        // created inside its own block just before its pattern is set. Either way, every sequence
        // field is non-null once the constructor returns.
        flowM1S1 = new Sequence();
        flowM2S1 = new Sequence();
        flowM3S1 = new Sequence();
        flowM4S1 = new Sequence();
        flowM5S1 = new Sequence();
        flowM6S1 = new Sequence();

        //MODE 1 SEQUENCES
        flowM1S1.setFlashingPattern(fpm.getFp7());
        // colorrs is replaced by a fresh list before each sequence because setColorSet stores the
        // reference it is given. Reusing one list would make all twelve sequences share a single
        // list that grows to thirty-six colours.
        colorrs = new ArrayList<>();
        colorrs.add(cm.getRed());
        colorrs.add(cm.getGreen());
        colorrs.add(cm.getBlue());
        flowM1S1.setColorSet(colorrs);
        flowM1S2 = new Sequence();
        flowM1S2.setFlashingPattern(fpm.getFp7());
        colorrs = new ArrayList<>();
        colorrs.add(cm.getRed());
        colorrs.add(cm.getGreen());
        colorrs.add(cm.getBlue());
        flowM1S2.setColorSet(colorrs);

        //MODE 2 SEQUENCES
        flowM2S1.setFlashingPattern(fpm.getFp17());
        colorrs = new ArrayList<>();
        colorrs.add(cm.getRed());
        colorrs.add(cm.getGreen());
        colorrs.add(cm.getBlue());
        flowM2S1.setColorSet(colorrs);
        flowM2S2 = new Sequence();
        flowM2S2.setFlashingPattern(fpm.getFp17());
        colorrs = new ArrayList<>();
        colorrs.add(cm.getRed());
        colorrs.add(cm.getGreen());
        colorrs.add(cm.getBlue());
        flowM2S2.setColorSet(colorrs);

        //MODE 3 SEQUENCES
        flowM3S1.setFlashingPattern(fpm.getFp15());
        colorrs = new ArrayList<>();
        colorrs.add(cm.getRed());
        colorrs.add(cm.getGreen());
        colorrs.add(cm.getBlue());
        flowM3S1.setColorSet(colorrs);
        flowM3S2 = new Sequence();
        flowM3S2.setFlashingPattern(fpm.getFp15());
        colorrs = new ArrayList<>();
        colorrs.add(cm.getRed());
        colorrs.add(cm.getGreen());
        colorrs.add(cm.getBlue());
        flowM3S2.setColorSet(colorrs);

        //MODE 4 SEQUENCES
        flowM4S1.setFlashingPattern(fpm.getFp13());
        // Mode 4 is the only pair that swaps green for orange; the others use red, green, blue in
        // that order. This add order is the order getColorSet returns.
        colorrs = new ArrayList<>();
        colorrs.add(cm.getRed());
        colorrs.add(cm.getOrange());
        colorrs.add(cm.getBlue());
        flowM4S1.setColorSet(colorrs);
        flowM4S2 = new Sequence();
        flowM4S2.setFlashingPattern(fpm.getFp13());
        colorrs = new ArrayList<>();
        colorrs.add(cm.getRed());
        colorrs.add(cm.getOrange());
        colorrs.add(cm.getBlue());
        flowM4S2.setColorSet(colorrs);

        //MODE 5 SEQUENCES
        flowM5S1.setFlashingPattern(fpm.getFp14());
        colorrs = new ArrayList<>();
        colorrs.add(cm.getRed());
        colorrs.add(cm.getGreen());
        colorrs.add(cm.getBlue());
        flowM5S1.setColorSet(colorrs);
        flowM5S2 = new Sequence();
        flowM5S2.setFlashingPattern(fpm.getFp14());
        colorrs = new ArrayList<>();
        colorrs.add(cm.getRed());
        colorrs.add(cm.getGreen());
        colorrs.add(cm.getBlue());
        flowM5S2.setColorSet(colorrs);

        //MODE 6 SEQUENCES
        flowM6S1.setFlashingPattern(fpm.getFp18());
        colorrs = new ArrayList<>();
        colorrs.add(cm.getRed());
        colorrs.add(cm.getGreen());
        colorrs.add(cm.getBlue());
        flowM6S1.setColorSet(colorrs);
        flowM6S2 = new Sequence();
        flowM6S2.setFlashingPattern(fpm.getFp18());
        colorrs = new ArrayList<>();
        colorrs.add(cm.getRed());
        colorrs.add(cm.getGreen());
        colorrs.add(cm.getBlue());
        flowM6S2.setColorSet(colorrs);
    }

    /**
     * Getters hand out the stored objects. The modes a FlowModeManager builds from this instance
     * hold these same sequence objects, so an edit made through either path is visible to both.
     */
    public Sequence getFlowM1S1 () { return flowM1S1; }
    public Sequence getFlowM1S2 () { return flowM1S2; }
    public Sequence getFlowM2S1 () { return flowM2S1; }
    public Sequence getFlowM2S2 () { return flowM2S2; }
    public Sequence getFlowM3S1 () { return flowM3S1; }
    public Sequence getFlowM3S2 () { return flowM3S2; }
    public Sequence getFlowM4S1 () { return flowM4S1; }
    public Sequence getFlowM4S2 () { return flowM4S2; }
    public Sequence getFlowM5S1 () { return flowM5S1; }
    public Sequence getFlowM5S2 () { return flowM5S2; }
    public Sequence getFlowM6S1 () { return flowM6S1; }
    public Sequence getFlowM6S2 () { return flowM6S2; }

}
