/*
 * Builds twelve Sequence objects, two per control mode, each pairing a flashing pattern from a
 * FlashingPatternManager with an ordered list of Colorr values from a ColorManager. Both helpers
 * are field initializers, so they are ready before the constructor body uses them. In every mode,
 * S1 and S2 here get the same pattern and the same colour order, but each is built from its own
 * list. The getters hand out the stored Sequence objects directly.
 */
package com.dalvivio.dataModel;

import java.util.ArrayList;

public class CtrlSequenceManager {

    private FlashingPatternManager fpm = new FlashingPatternManager();
    private ColorManager cm = new ColorManager();

    /**
     * ctrlM1S1 is created at declaration, while the other eleven are created in the constructor;
     * either way all twelve exist before any getter can be called.
     */
    private Sequence ctrlM1S1 = new Sequence();
    private Sequence ctrlM1S2;
    private Sequence ctrlM2S1;
    private Sequence ctrlM2S2;
    private Sequence ctrlM3S1;
    private Sequence ctrlM3S2;
    private Sequence ctrlM4S1;
    private Sequence ctrlM4S2;
    private Sequence ctrlM5S1;
    private Sequence ctrlM5S2;
    private Sequence ctrlM6S1;
    private Sequence ctrlM6S2;

    /**
     * Scratch list reassigned to a fresh ArrayList before each sequence, so no two sequences are
     * handed the same list object; after construction it still refers to the last list built, the
     * one for mode 6 sequence 2.
     */
    private ArrayList<Colorr> color;


    public CtrlSequenceManager() {

        //Ctrl Sequence #1 = Mode # 1
        this.ctrlM1S1.setFlashingPattern(fpm.getFp20());
        this.color = new ArrayList<Colorr>();
        // The list keeps the order of the add calls, so this set has six entries, from banyellow
        // at index 0 to spaceghost at index 5.
        this.color.add(cm.getBanyellow());
        this.color.add(cm.getMint());
        this.color.add(cm.getLuna());
        this.color.add(cm.getPink());
        this.color.add(cm.getPeach());
        this.color.add(cm.getSpaceghost());
        this.ctrlM1S1.setColorSet(color);

        //Ctrl Sequence #2 = Mode # 1
        this.ctrlM1S2 = new Sequence();
        this.ctrlM1S2.setFlashingPattern(fpm.getFp20());
        this.color = new ArrayList<Colorr>();

        this.color.add(cm.getBanyellow());
        this.color.add(cm.getMint());
        this.color.add(cm.getLuna());
        this.color.add(cm.getPink());
        this.color.add(cm.getPeach());
        this.color.add(cm.getSpaceghost());
        this.ctrlM1S2.setColorSet(color);

        //Ctrl Sequence #1 = Mode # 2
        this.ctrlM2S1 = new Sequence();
        this.ctrlM2S1.setFlashingPattern(fpm.getFp1());
        this.color = new ArrayList<Colorr>();
        // Duplicates are kept as separate entries: purple sits at indexes 0 and 1, so this list
        // has four entries but only three distinct colours.
        this.color.add(cm.getPurple());
        this.color.add(cm.getPurple());
        this.color.add(cm.getLuna());
        this.color.add(cm.getRed());
        this.ctrlM2S1.setColorSet(color);

        //Ctrl Sequence #2 = Mode # 2
        this.ctrlM2S2 = new Sequence();
        this.ctrlM2S2.setFlashingPattern(fpm.getFp1());
        this.color = new ArrayList<Colorr>();
        this.color.add(cm.getPurple());
        this.color.add(cm.getPurple());
        this.color.add(cm.getLuna());
        this.color.add(cm.getRed());
        this.ctrlM2S2.setColorSet(color);

        //Ctrl Sequence #1 = Mode # 3
        this.ctrlM3S1 = new Sequence();
        this.ctrlM3S1.setFlashingPattern(fpm.getFp5());
        this.color = new ArrayList<Colorr>();
        this.color.add(cm.getSilver());
        this.color.add(cm.getLimegreen());
        this.color.add(cm.getRed());
        this.color.add(cm.getMint());
        this.ctrlM3S1.setColorSet(color);

        //Ctrl Sequence #2 = Mode # 3
        this.ctrlM3S2 = new Sequence();
        this.ctrlM3S2.setFlashingPattern(fpm.getFp5());
        this.color = new ArrayList<Colorr>();
        this.color.add(cm.getSilver());
        this.color.add(cm.getLimegreen());
        this.color.add(cm.getRed());
        this.color.add(cm.getMint());
        this.ctrlM3S2.setColorSet(color);

        //Ctrl Sequence #1 = Mode # 4
        this.ctrlM4S1 = new Sequence();
        this.ctrlM4S1.setFlashingPattern(fpm.getFp3());
        this.color = new ArrayList<Colorr>();
        // With seven entries this is one of the longest lists here, tied with the mode 5 lists.
        this.color.add(cm.getBlue());
        this.color.add(cm.getSkyblue());
        this.color.add(cm.getTurquoise());
        this.color.add(cm.getLightblue());
        this.color.add(cm.getMint());
        this.color.add(cm.getSeafoam());
        this.color.add(cm.getLuna());
        this.ctrlM4S1.setColorSet(color);

        //Ctrl Sequence #2 = Mode # 4
        this.ctrlM4S2 = new Sequence();
        this.ctrlM4S2.setFlashingPattern(fpm.getFp3());
        this.color = new ArrayList<Colorr>();
        this.color.add(cm.getBlue());
        this.color.add(cm.getSkyblue());
        this.color.add(cm.getTurquoise());
        this.color.add(cm.getLightblue());
        this.color.add(cm.getMint());
        this.color.add(cm.getSeafoam());
        this.color.add(cm.getLuna());
        this.ctrlM4S2.setColorSet(color);

        //Ctrl Sequence #1 = Mode # 5
        this.ctrlM5S1 = new Sequence();
        this.ctrlM5S1.setFlashingPattern(fpm.getFp7());
        this.color = new ArrayList<Colorr>();
        this.color.add(cm.getWarmwhite());
        this.color.add(cm.getLavender());
        // Blank entries are ordinary list items, so this set has seven entries, four of them
        // blank, at indexes 2, 3, 5 and 6.
        this.color.add(cm.getBlank());
        this.color.add(cm.getBlank());
        this.color.add(cm.getLuna());
        this.color.add(cm.getBlank());
        this.color.add(cm.getBlank());
        this.ctrlM5S1.setColorSet(color);

        //Ctrl Sequence #2 = Mode # 5
        this.ctrlM5S2 = new Sequence();
        this.ctrlM5S2.setFlashingPattern(fpm.getFp7());
        this.color = new ArrayList<Colorr>();
        this.color.add(cm.getWarmwhite());
        this.color.add(cm.getLavender());
        this.color.add(cm.getBlank());
        this.color.add(cm.getBlank());
        this.color.add(cm.getLuna());
        this.color.add(cm.getBlank());
        this.color.add(cm.getBlank());
        this.ctrlM5S2.setColorSet(color);

        //Ctrl Sequence #1 = Mode # 6
        this.ctrlM6S1 = new Sequence();
        this.ctrlM6S1.setFlashingPattern(fpm.getFp1());
        this.color = new ArrayList<Colorr>();
        // Each colour is added twice in a row: mint at 0 and 1, cyan at 2 and 3, tombstone at 4
        // and 5.
        this.color.add(cm.getMint());
        this.color.add(cm.getMint());
        this.color.add(cm.getCyan());
        this.color.add(cm.getCyan());
        this.color.add(cm.getTombstone());
        this.color.add(cm.getTombstone());
        this.ctrlM6S1.setColorSet(color);

        //Ctrl Sequence #2 = Mode # 6
        this.ctrlM6S2 = new Sequence();
        this.ctrlM6S2.setFlashingPattern(fpm.getFp1());
        this.color = new ArrayList<Colorr>();
        this.color.add(cm.getMint());
        this.color.add(cm.getMint());
        this.color.add(cm.getCyan());
        this.color.add(cm.getCyan());
        this.color.add(cm.getTombstone());
        this.color.add(cm.getTombstone());
        this.ctrlM6S2.setColorSet(color);

    }

    /**
     * @return the ctrlM1S1
     */
    public Sequence getCtrlM1S1() {
        // Returns the stored Sequence rather than a copy; CtrlModeManager puts these same objects
        // into its modes.
        return ctrlM1S1;
    }

    /**
     * @return the ctrlM1S2
     */
    public Sequence getCtrlM1S2() {
        return ctrlM1S2;
    }

    /**
     * @return the ctrlM2S1
     */
    public Sequence getCtrlM2S1() {
        return ctrlM2S1;
    }

    /**
     * @return the ctrlM2S2
     */
    public Sequence getCtrlM2S2() {
        return ctrlM2S2;
    }

    /**
     * @return the ctrlM3S1
     */
    public Sequence getCtrlM3S1() {
        return ctrlM3S1;
    }

    /**
     * @return the ctrlM3S2
     */
    public Sequence getCtrlM3S2() {
        return ctrlM3S2;
    }

    /**
     * @return the ctrlM4S1
     */
    public Sequence getCtrlM4S1() {
        return ctrlM4S1;
    }

    /**
     * @return the ctrlM4S2
     */
    public Sequence getCtrlM4S2() {
        return ctrlM4S2;
    }

    /**
     * @return the ctrlM5S1
     */
    public Sequence getCtrlM5S1() {
        return ctrlM5S1;
    }

    /**
     * @return the ctrlM5S2
     */
    public Sequence getCtrlM5S2() {
        return ctrlM5S2;
    }

    /**
     * @return the ctrlM6S1
     */
    public Sequence getCtrlM6S1() {
        return ctrlM6S1;
    }

    /**
     * @return the ctrlM6S2
     */
    public Sequence getCtrlM6S2() {
        return ctrlM6S2;
    }
}
