/*
 * Builds a fixed catalogue of six named modes when constructed, each holding two Sequence objects
 * taken from this instance's own CtrlSequenceManager. The constructor handles the modes in order:
 * it names each one, attaches a new two-element sequence list, and appends the mode to
 * ctrlModeList. As a result, list index 0 to 5 matches ctrlMode1 to ctrlMode6. The getters return
 * the stored Mode objects and the list itself rather than copies, so a change made through one
 * view shows up in the other.
 */
package com.dalvivio.dataModel;

import java.util.ArrayList;

public class CtrlModeManager {
    private ArrayList<Mode> ctrlModeList = new ArrayList<Mode>();

    /**
     * Field initializers run before the constructor body, so all twelve sequences already exist
     * when the constructor reads them; each CtrlModeManager gets its own set of Sequence objects.
     */
    private CtrlSequenceManager csm = new CtrlSequenceManager();

    private Mode ctrlMode1 = new Mode();
    private Mode ctrlMode2;
    private Mode ctrlMode3;
    private Mode ctrlMode4;
    private Mode ctrlMode5;
    private Mode ctrlMode6;

    /**
     * Scratch field that is reassigned to a fresh list before each mode, so no two modes are
     * handed the same list object.
     */
    private ArrayList<Sequence> sequences;

    public CtrlModeManager() {
        //Ctrl Mode # 1
        this.ctrlMode1.setName("TOXIC FUSION");
        sequences = new ArrayList<Sequence>();
        sequences.add(csm.getCtrlM1S1());
        sequences.add(csm.getCtrlM1S2());
        this.ctrlMode1.setSequences(sequences);
        // Append order fixes list position, so ctrlMode1 is index 0.
        this.ctrlModeList.add(ctrlMode1);

        //Ctrl Mode # 2
        ctrlMode2 = new Mode();
        this.ctrlMode2.setName("OVERCLOCKED");
        sequences = new ArrayList<Sequence>();
        sequences.add(csm.getCtrlM2S1());
        sequences.add(csm.getCtrlM2S2());
        this.ctrlMode2.setSequences(sequences);
        this.ctrlModeList.add(ctrlMode2);

        //Ctrl Mode # 3
        ctrlMode3 = new Mode();
        this.ctrlMode3.setName("FRAG MODE");
        sequences = new ArrayList<Sequence>();
        sequences.add(csm.getCtrlM3S1());
        sequences.add(csm.getCtrlM3S2());
        this.ctrlMode3.setSequences(sequences);
        this.ctrlModeList.add(ctrlMode3);

        //Ctrl Mode # 4
        ctrlMode4 = new Mode();
        this.ctrlMode4.setName("CRYO DREAMS");
        sequences = new ArrayList<Sequence>();
        sequences.add(csm.getCtrlM4S1());
        sequences.add(csm.getCtrlM4S2());
        this.ctrlMode4.setSequences(sequences);
        this.ctrlModeList.add(ctrlMode4);

        //Ctrl Mode # 5
        ctrlMode5 = new Mode();
        this.ctrlMode5.setName("CHROMATECH");
        sequences = new ArrayList<Sequence>();
        sequences.add(csm.getCtrlM5S1());
        sequences.add(csm.getCtrlM5S2());
        this.ctrlMode5.setSequences(sequences);
        this.ctrlModeList.add(ctrlMode5);

        //Ctrl Mode # 6
        ctrlMode6 = new Mode();
        this.ctrlMode6.setName("COOL CTRL MODE");
        // Only mode 6 is explicitly switched off here; the other modes keep whatever isOn value a
        // new Mode starts with.
        this.ctrlMode6.setIsOn(false);
        sequences = new ArrayList<Sequence>();
        sequences.add(csm.getCtrlM6S1());
        sequences.add(csm.getCtrlM6S2());
        this.ctrlMode6.setSequences(sequences);
        this.ctrlModeList.add(ctrlMode6);
    }

    /**
     * @return the ctrlModeList
     */
    public ArrayList<Mode> getCtrlModeList() {
        // Returns the live list, so adding or removing entries changes the catalogue for every
        // holder of this manager.
        return ctrlModeList;
    }

    /**
     * @return the ctrlMode1
     */
    public Mode getCtrlMode1() {
        return ctrlMode1;
    }

    /**
     * @return the ctrlMode2
     */
    public Mode getCtrlMode2() {
        return ctrlMode2;
    }

    /**
     * @return the ctrlMode3
     */
    public Mode getCtrlMode3() {
        return ctrlMode3;
    }

    /**
     * @return the ctrlMode4
     */
    public Mode getCtrlMode4() {
        return ctrlMode4;
    }

    /**
     * @return the ctrlMode5
     */
    public Mode getCtrlMode5() {
        return ctrlMode5;
    }

    /**
     * @return the ctrlMode6
     */
    public Mode getCtrlMode6() {
        return ctrlMode6;
    }


}
