/*
 * Builds six named element modes when constructed, each with two Sequence objects from its own
 * ElementSequenceManager and two integer settings passed to setEmotionEffect and
 * setEmotionSpeedOption. The modes are appended to elementModeList in creation order, so index 0
 * to 5 corresponds to elementMode1 to elementMode6. None of these modes calls setIsOn. The getters
 * return the stored Mode objects and the list directly.
 */
package com.dalvivio.dataModel;

import java.util.ArrayList;

public class ElementModeManager {

    /**
     * The field initializer runs before the constructor body, so all twelve element sequences
     * exist before the constructor reads them.
     */
    private ElementSequenceManager smg = new ElementSequenceManager();
    private ArrayList<Mode> elementModeList = new ArrayList<Mode>();
    private Mode elementMode1 = new Mode();
    private Mode elementMode2;
    private Mode elementMode3;
    private Mode elementMode4;
    private Mode elementMode5;
    private Mode elementMode6;

    /**
     * Scratch field given a fresh list before each mode, so no two modes are handed the same list
     * object.
     */
    private ArrayList<Sequence> sequences;

    //Default
    public ElementModeManager() {
        //Element Mode # 1
        this.elementMode1.setName("FESTIVAL");
        sequences = new ArrayList<Sequence>();
        sequences.add(smg.getElementM1S1());
        sequences.add(smg.getElementM1S2());
        this.elementMode1.setSequences(sequences);
        // Effect values used across the modes are 1, 2 and 3: modes 1, 4, 5 and 6 get 1, mode 3
        // gets 2 and mode 2 gets 3.
        this.elementMode1.setEmotionEffect(1);
        // Speed option is 0 for modes 1 to 4, 1 for mode 5 and 2 for mode 6.
        this.elementMode1.setEmotionSpeedOption(0);
        // Append order fixes list position, so elementMode1 is index 0.
        this.elementModeList.add(elementMode1);

        //Element Mode # 2
        this.elementMode2 = new Mode();
        this.elementMode2.setName("ALL AROUND");
        sequences = new ArrayList<Sequence>();
        sequences.add(smg.getElementM2S1());
        sequences.add(smg.getElementM2S2());
        this.elementMode2.setSequences(sequences);
        this.elementMode2.setEmotionEffect(3);
        this.elementMode2.setEmotionSpeedOption(0);
        this.elementModeList.add(elementMode2);

        //Element Mode # 3
        this.elementMode3 = new Mode();
        this.elementMode3.setName("TUTTING");
        sequences = new ArrayList<Sequence>();
        sequences.add(smg.getElementM3S1());
        sequences.add(smg.getElementM3S2());
        this.elementMode3.setSequences(sequences);
        this.elementMode3.setEmotionEffect(2);
        this.elementMode3.setEmotionSpeedOption(0);
        this.elementModeList.add(elementMode3);


        //Element Mode # 4
        this.elementMode4 = new Mode();
        this.elementMode4.setName("TECH");
        sequences = new ArrayList<Sequence>();
        sequences.add(smg.getElementM4S1());
        sequences.add(smg.getElementM4S2());
        this.elementMode4.setSequences(sequences);
        this.elementMode4.setEmotionEffect(1);
        this.elementMode4.setEmotionSpeedOption(0);
        this.elementModeList.add(elementMode4);


        //Element Mode # 5
        this.elementMode5 = new Mode();
        this.elementMode5.setName("MUSICALITY");
        sequences = new ArrayList<Sequence>();
        sequences.add(smg.getElementM5S1());
        sequences.add(smg.getElementM5S2());
        this.elementMode5.setSequences(sequences);
        this.elementMode5.setEmotionEffect(1);
        this.elementMode5.setEmotionSpeedOption(1);
        this.elementModeList.add(elementMode5);

        //Element Mode # 6
        this.elementMode6 = new Mode();
        this.elementMode6.setName("FLOW");
        sequences = new ArrayList<Sequence>();
        sequences.add(smg.getElementM6S1());
        sequences.add(smg.getElementM6S2());
        this.elementMode6.setSequences(sequences);
        this.elementMode6.setEmotionEffect(1);
        this.elementMode6.setEmotionSpeedOption(2);
        this.elementModeList.add(elementMode6);

    }

    /**
     * @return the elementMode1
     */
    public Mode getElementMode1() {
        return elementMode1;
    }

    /**
     * @return the elementMode2
     */
    public Mode getElementMode2() {
        return elementMode2;
    }

    /**
     * @return the elementMode3
     */
    public Mode getElementMode3() {
        return elementMode3;
    }

    /**
     * @return the elementMode4
     */
    public Mode getElementMode4() {
        return elementMode4;
    }

    /**
     * @return the elementMode5
     */
    public Mode getElementMode5() {
        return elementMode5;
    }

    /**
     * @return the elementMode6
     */
    public Mode getElementMode6() {
        return elementMode6;
    }

    /**
     * @return the elementModeList
     */
    public ArrayList<Mode> getElementModeList() {
        // Returns the live list, so edits to it change the catalogue for every holder of this
        // manager.
        return elementModeList;
    }

}
