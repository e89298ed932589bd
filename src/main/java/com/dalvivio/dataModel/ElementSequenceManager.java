/*
 * Builds twelve Sequence objects, two per element mode, each pairing a flashing pattern from
 * FlashingPatternManager with an ordered Colorr list from ColorManager. The constructor delegates
 * to generateElementSequence, which creates each sequence, stores it in its own field and also
 * appends it to sequenceList in creation order. In several modes S1 and S2 differ in pattern, in
 * colours, or in both. The getters return the stored objects directly.
 */
package com.dalvivio.dataModel;

import java.util.ArrayList;

public class ElementSequenceManager {

    private FlashingPatternManager fpm = new FlashingPatternManager();
    private ColorManager cm = new ColorManager();

    /**
     * Gets twelve entries in order: index 2k is S1 and index 2k+1 is S2 of mode k+1, so for
     * example index 5 is elementM3S2.
     */
    private ArrayList<Sequence> sequenceList = new ArrayList<Sequence>();

    /**
     * These fields have no access modifier, so other classes in this package can read or replace
     * them directly; each is null until generateElementSequence runs.
     */
    Sequence elementM1S1;
    Sequence elementM1S2;
    Sequence elementM2S1;
    Sequence elementM2S2;
    Sequence elementM3S1;
    Sequence elementM3S2;
    Sequence elementM4S1;
    Sequence elementM4S2;
    Sequence elementM5S1;
    Sequence elementM5S2;
    Sequence elementM6S1;
    Sequence elementM6S2;

    /**
     * Scratch list reassigned to a fresh ArrayList before each sequence, so each sequence is
     * handed its own list object.
     */
    private ArrayList<Colorr> colorSet;

    public ElementSequenceManager() {
        // Runs once per instance; a second call would append another twelve entries to
        // sequenceList while the fields point only to the newest ones.
        generateElementSequence();
    }

    private void generateElementSequence() {

        //Element Sequence # 1 => Element mode # 1
        this.colorSet = new ArrayList<Colorr>();
        // Here the colour list is filled before the Sequence is created; the order of these steps
        // does not change the result, because the list is only attached afterwards.
        this.colorSet.add(cm.getSilver());
        this.colorSet.add(cm.getTombstone());
        this.colorSet.add(cm.getWhite());

        this.elementM1S1 = new Sequence();
        this.elementM1S1.setFlashingPattern(fpm.getFp2());
        this.elementM1S1.setColorSet(colorSet);
        this.sequenceList.add(elementM1S1);


        //Element Sequence # 2 => Element mode # 1
        this.colorSet = new ArrayList<Colorr>();
        this.colorSet.add(cm.getCyan());
        this.colorSet.add(cm.getLavender());
        this.colorSet.add(cm.getTombstone());
        this.colorSet.add(cm.getOrange());
        this.colorSet.add(cm.getLime());
        this.colorSet.add(cm.getLimegreen());

        this.elementM1S2 = new Sequence();
        // Mode 1 S2 differs from S1 in both ways: pattern fp5 with six colours, against fp2 with
        // three.
        this.elementM1S2.setFlashingPattern(fpm.getFp5());
        this.elementM1S2.setColorSet(colorSet);
        this.sequenceList.add(elementM1S2);


        //Element Sequence # 1 => Element mode # 2
        this.colorSet = new ArrayList<Colorr>();
        this.colorSet.add(cm.getCosmicowl());
        this.colorSet.add(cm.getLensflare());
        this.colorSet.add(cm.getCyan());

        this.elementM2S1 = new Sequence();
        this.elementM2S1.setFlashingPattern(fpm.getFp1());
        this.elementM2S1.setColorSet(colorSet);
        this.sequenceList.add(elementM2S1);

        //Element Sequence # 2 => Element mode # 2
        this.colorSet = new ArrayList<Colorr>();
        this.colorSet.add(cm.getCosmicowl());
        this.colorSet.add(cm.getLensflare());
        this.colorSet.add(cm.getCyan());

        this.elementM2S2 = new Sequence();
        this.elementM2S2.setFlashingPattern(fpm.getFp1());
        this.elementM2S2.setColorSet(colorSet);
        this.sequenceList.add(elementM2S2);


        //Element Sequence # 1 => Element mode # 3
        this.colorSet = new ArrayList<Colorr>();
        this.colorSet.add(cm.getLime());
        this.colorSet.add(cm.getLightpink());
        this.colorSet.add(cm.getLightblue());

        // Four blank entries pad the set to seven, with the three colours at indexes 0 to 2 and
        // blanks at 3 to 6.
        this.colorSet.add(cm.getBlank());
        this.colorSet.add(cm.getBlank());
        this.colorSet.add(cm.getBlank());
        this.colorSet.add(cm.getBlank());

        this.elementM3S1 = new Sequence();
        this.elementM3S1.setFlashingPattern(fpm.getFp7());
        this.elementM3S1.setColorSet(colorSet);
        this.sequenceList.add(elementM3S1);

        //Element Sequence # 2 => Element mode # 3
        this.colorSet = new ArrayList<Colorr>();
        // S2 swaps the first two colours, putting lightpink before lime, and uses fp11 instead of
        // fp7.
        this.colorSet.add(cm.getLightpink());
        this.colorSet.add(cm.getLime());
        this.colorSet.add(cm.getLightblue());

        this.colorSet.add(cm.getBlank());
        this.colorSet.add(cm.getBlank());
        this.colorSet.add(cm.getBlank());
        this.colorSet.add(cm.getBlank());

        this.elementM3S2 = new Sequence();
        this.elementM3S2.setFlashingPattern(fpm.getFp11());
        this.elementM3S2.setColorSet(colorSet);
        this.sequenceList.add(elementM3S2);


        //Element Sequence # 1 => Element mode # 4
        this.colorSet = new ArrayList<Colorr>();
        this.colorSet.add(cm.getLightblue());
        this.colorSet.add(cm.getTombstone());
        this.colorSet.add(cm.getSnarf());
        this.colorSet.add(cm.getCosmicowl());

        this.elementM4S1 = new Sequence();
        this.elementM4S1.setFlashingPattern(fpm.getFp10());
        this.elementM4S1.setColorSet(colorSet);
        this.sequenceList.add(elementM4S1);

        //Element Sequence # 2 => Element mode # 4
        this.colorSet = new ArrayList<Colorr>();
        this.colorSet.add(cm.getLightblue());
        this.colorSet.add(cm.getTombstone());
        this.colorSet.add(cm.getSnarf());
        this.colorSet.add(cm.getCosmicowl());

        this.elementM4S2 = new Sequence();
        // Same four colours as S1, but pattern fp1 instead of fp10.
        this.elementM4S2.setFlashingPattern(fpm.getFp1());
        this.elementM4S2.setColorSet(colorSet);
        this.sequenceList.add(elementM4S2);


        //Element Sequence # 1 => Element mode # 5
        this.colorSet = new ArrayList<Colorr>();
        this.colorSet.add(cm.getLensflare());
        this.colorSet.add(cm.getTombstone());
        this.colorSet.add(cm.getBlank());

        this.elementM5S1 = new Sequence();
        this.elementM5S1.setFlashingPattern(fpm.getFp5());
        this.elementM5S1.setColorSet(colorSet);
        this.sequenceList.add(elementM5S1);


        //Element Sequence # 2 => Element mode # 5
        this.colorSet = new ArrayList<Colorr>();
        // With only two entries, this is the shortest colour list in this class.
        this.colorSet.add(cm.getLime());
        this.colorSet.add(cm.getWhite());

        this.elementM5S2 = new Sequence();
        this.elementM5S2.setFlashingPattern(fpm.getFp1());
        this.elementM5S2.setColorSet(colorSet);
        this.sequenceList.add(elementM5S2);


        //Element Sequence # 1 => Element mode # 6
        this.colorSet = new ArrayList<Colorr>();
        // Each colour appears twice in a row; S2 below repeats this list exactly but uses fp3
        // instead of fp5.
        this.colorSet.add(cm.getMint());
        this.colorSet.add(cm.getMint());

        this.colorSet.add(cm.getCyan());
        this.colorSet.add(cm.getCyan());

        this.colorSet.add(cm.getTombstone());
        this.colorSet.add(cm.getTombstone());

        this.elementM6S1 = new Sequence();
        this.elementM6S1.setFlashingPattern(fpm.getFp5());
        this.elementM6S1.setColorSet(colorSet);
        this.sequenceList.add(elementM6S1);


        //Element Sequence # 2 => Element mode # 6
        this.colorSet = new ArrayList<Colorr>();
        this.colorSet.add(cm.getMint());
        this.colorSet.add(cm.getMint());

        this.colorSet.add(cm.getCyan());
        this.colorSet.add(cm.getCyan());

        this.colorSet.add(cm.getTombstone());
        this.colorSet.add(cm.getTombstone());

        this.elementM6S2 = new Sequence();
        this.elementM6S2.setFlashingPattern(fpm.getFp3());
        this.elementM6S2.setColorSet(colorSet);
        this.sequenceList.add(elementM6S2);


    }

    /**
     * @return the elementM1S1
     */
    public Sequence getElementM1S1() {
        return elementM1S1;
    }

    /**
     * @return the elementM1S2
     */
    public Sequence getElementM1S2() {
        return elementM1S2;
    }

    /**
     * @return the elementM2S1
     */
    public Sequence getElementM2S1() {
        return elementM2S1;
    }

    /**
     * @return the elementM2S2
     */
    public Sequence getElementM2S2() {
        return elementM2S2;
    }

    /**
     * @return the elementM3S1
     */
    public Sequence getElementM3S1() {
        return elementM3S1;
    }

    /**
     * @return the elementM3S2
     */
    public Sequence getElementM3S2() {
        return elementM3S2;
    }

    /**
     * @return the elementM4S1
     */
    public Sequence getElementM4S1() {
        return elementM4S1;
    }

    /**
     * @return the elementM4S2
     */
    public Sequence getElementM4S2() {
        return elementM4S2;
    }

    /**
     * @return the elementM5S1
     */
    public Sequence getElementM5S1() {
        return elementM5S1;
    }

    /**
     * @return the elementM5S2
     */
    public Sequence getElementM5S2() {
        return elementM5S2;
    }

    /**
     * @return the elementM6S1
     */
    public Sequence getElementM6S1() {
        return elementM6S1;
    }

    /**
     * @return the elementM6S2
     */
    public Sequence getElementM6S2() {
        return elementM6S2;
    }

}
