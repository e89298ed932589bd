/*
 * Builds six named modes from the sequences of its own EnovaSequenceManager, two per mode, and
 * appends them to enovaModeList so that index 0 to 5 matches enovaMode1 to enovaMode6. Modes 4, 5
 * and 6 are explicitly switched off with setIsOn(false); modes 1 to 3 keep whatever default a new
 * Mode supplies. The getters expose the stored Mode objects and the live list, not copies.
 */
package com.dalvivio.dataModel;

import java.util.ArrayList;

public class EnovaModeManager {

    /**
     * The field initializer runs before the constructor body, so the sequences exist before the
     * constructor reads them.
     */
    private EnovaSequenceManager esm = new EnovaSequenceManager();
    private ArrayList<Mode> enovaModeList = new ArrayList<Mode>();

    private Mode enovaMode1 = new Mode();
    private Mode enovaMode2;
    private Mode enovaMode3;
    private Mode enovaMode4;
    private Mode enovaMode5;
    private Mode enovaMode6;

    /**
     * Scratch field given a fresh list before each mode, so no two modes are handed the same list
     * object.
     */
    private ArrayList<Sequence> sequences;

    public EnovaModeManager() {

        //Enova Mode # 1
        this.enovaMode1.setName("CHROMA");
        sequences = new ArrayList<Sequence>();
        sequences.add(esm.getEnovaM1S1());
        sequences.add(esm.getEnovaM1S2());
        this.enovaMode1.setSequences(sequences);
        // Append order fixes list position, so enovaMode1 is index 0.
        this.enovaModeList.add(enovaMode1);

        //Enova Mode # 2
        this.enovaMode2 = new Mode();
        this.enovaMode2.setName("DOPS");
        sequences = new ArrayList<Sequence>();
        sequences.add(esm.getEnovaM2S1());
        sequences.add(esm.getEnovaM2S2());
        this.enovaMode2.setSequences(sequences);
        this.enovaModeList.add(enovaMode2);

        //Enova Mode # 3
        this.enovaMode3 = new Mode();
        this.enovaMode3.setName("iNOVA BLINK");
        sequences = new ArrayList<Sequence>();
        sequences.add(esm.getEnovaM3S1());
        sequences.add(esm.getEnovaM3S2());
        this.enovaMode3.setSequences(sequences);
        this.enovaModeList.add(enovaMode3);

        //Enova Mode # 4
        this.enovaMode4 = new Mode();
        this.enovaMode4.setName("COOL ENOVA MODE 1");
        // Switched-off modes are still added to the list, so it holds six entries whatever their
        // on state.
        this.enovaMode4.setIsOn(false);
        sequences = new ArrayList<Sequence>();
        sequences.add(esm.getEnovaM4S1());
        sequences.add(esm.getEnovaM4S2());
        this.enovaMode4.setSequences(sequences);
        this.enovaModeList.add(enovaMode4);

        //Enova Mode # 5
        this.enovaMode5 = new Mode();
        this.enovaMode5.setName("COOL ENOVA MODE 2");
        this.enovaMode5.setIsOn(false);
        sequences = new ArrayList<Sequence>();
        sequences.add(esm.getEnovaM5S1());
        sequences.add(esm.getEnovaM5S2());
        this.enovaMode5.setSequences(sequences);

        this.enovaModeList.add(enovaMode5);


        //Enova Mode # 6
        this.enovaMode6 = new Mode();
        this.enovaMode6.setName("COOL ENOVA MODE 3");
        this.enovaMode6.setIsOn(false);
        sequences = new ArrayList<Sequence>();
        sequences.add(esm.getEnovaM6S1());
        sequences.add(esm.getEnovaM6S2());
        this.enovaMode6.setSequences(sequences);
        this.enovaModeList.add(enovaMode6);

    }

    /**
     * @return the enovaMode1
     */
    public Mode getEnovaMode1() {
        return enovaMode1;
    }

    /**
     * @return the enovaMode2
     */
    public Mode getEnovaMode2() {
        return enovaMode2;
    }

    /**
     * @return the enovaMode3
     */
    public Mode getEnovaMode3() {
        return enovaMode3;
    }

    /**
     * @return the enovaMode4
     */
    public Mode getEnovaMode4() {
        return enovaMode4;
    }

    /**
     * @return the enovaMode5
     */
    public Mode getEnovaMode5() {
        return enovaMode5;
    }

    /**
     * @return the enovaMode6
     */
    public Mode getEnovaMode6() {
        return enovaMode6;
    }

    /**
     * @return the enovaModeList
     */
    public ArrayList<Mode> getEnovaModeList() {
        // Returns the live list, so changes to it are seen by every holder of this manager.
        return enovaModeList;
    }

}
