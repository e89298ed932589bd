/*
 * Builds a fixed catalogue of six named flow modes, each holding two sequences taken from a
 * FlowSequenceManager that this object creates for itself. The constructor fills the six mode
 * fields and appends them to one list in order. As a result, getFlowModeList().get(0) is the same
 * object as getFlowMode1(), and a change made through either shows in both. Emotion settings stay
 * at Mode's defaults, so getEmotionEffectName reports NONE for all six modes.
 */
package com.dalvivio.dataModel;

import java.util.ArrayList;

public class FlowModeManager {

    //Managers
    private FlowSequenceManager fsm = new FlowSequenceManager();

    //Lists
    private ArrayList<Mode> flowModeList;

    //Modes
    private Mode flowMode1;
    private Mode flowMode2;
    private Mode flowMode3;
    private Mode flowMode4;
    private Mode flowMode5;
    private Mode flowMode6;

    //Sequences
    private ArrayList<Sequence> sequences;

    public FlowModeManager () {

        //Instantiations
        flowModeList = new ArrayList<>();
        flowMode1 = new Mode();

        //MODE 1
        flowMode1.setName("CHROMA");
        // A new list is made for each mode because Mode.setSequences keeps the list itself.
        // Reusing one list would give every mode the same list, ending with all twelve sequences.
        sequences = new ArrayList<>();
        sequences.add(fsm.getFlowM1S1());
        sequences.add(fsm.getFlowM1S2());
        flowMode1.setSequences(sequences);
        flowModeList.add(flowMode1);

        //MODE 2
        flowMode2 = new Mode();
        flowMode2.setName("PULSE");
        sequences = new ArrayList<>();
        sequences.add(fsm.getFlowM2S1());
        sequences.add(fsm.getFlowM2S2());
        flowMode2.setSequences(sequences);
        flowModeList.add(flowMode2);

        //MODE 3
        flowMode3 = new Mode();
        flowMode3.setName("DASH MORPH");
        sequences = new ArrayList<>();
        sequences.add(fsm.getFlowM3S1());
        sequences.add(fsm.getFlowM3S2());
        flowMode3.setSequences(sequences);
        flowModeList.add(flowMode3);

        //MODE 4
        flowMode4 = new Mode();
        flowMode4.setName("STROBE FADE");
        sequences = new ArrayList<>();
        sequences.add(fsm.getFlowM4S1());
        sequences.add(fsm.getFlowM4S2());
        flowMode4.setSequences(sequences);
        flowModeList.add(flowMode4);

        //MODE 5
        flowMode5 = new Mode();
        flowMode5.setName("STROBE MORPH");
        sequences = new ArrayList<>();
        sequences.add(fsm.getFlowM5S1());
        sequences.add(fsm.getFlowM5S2());
        flowMode5.setSequences(sequences);
        flowModeList.add(flowMode5);

        //MODE 6
        flowMode6 = new Mode();
        flowMode6.setName("SHAPESHIFTER");
        sequences = new ArrayList<>();
        sequences.add(fsm.getFlowM6S1());
        sequences.add(fsm.getFlowM6S2());
        flowMode6.setSequences(sequences);
        flowModeList.add(flowMode6);
    }

    public Mode getFlowMode1 () { return flowMode1; }
    public Mode getFlowMode2 () { return flowMode2; }
    public Mode getFlowMode3 () { return flowMode3; }
    public Mode getFlowMode4 () { return flowMode4; }
    public Mode getFlowMode5 () { return flowMode5; }
    public Mode getFlowMode6 () { return flowMode6; }

    /**
     * Returns the live list, not a copy, with modes 1 to 6 at indices 0 to 5. Adding, removing or
     * reordering entries here changes what every caller sees.
     */
    public ArrayList<Mode> getFlowModeList () { return flowModeList; }

}
