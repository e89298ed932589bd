package com.dalvivio.dataModel;

import java.util.ArrayList;

/**
 * This class manages all the Ezlite modes.
 * */
public class EzliteModeManager
{

    //reference to the EzliteSequenceManager class
    private EzliteSequenceManager esm = new EzliteSequenceManager();

    //for storing all the 6 modes
    private Mode ezliteMode1 = new Mode();
    /**
     * Only mode 1 is created at declaration; modes 2 to 6 are created in the constructor.
     */
    private Mode ezliteMode2;
    private Mode ezliteMode3;
    private Mode ezliteMode4;
    private Mode ezliteMode5;
    private Mode ezliteMode6;

    //modeList is the list of all the modes
    private ArrayList<Mode> ezliteModeList = new ArrayList<Mode>();

    //for storing the sequences for any mode
    private ArrayList<Sequence> sequences;

    /**
     * Each mode gets its own new sequences list; reusing one list for all modes would leave every
     * mode holding the same sequences.
     */
    public EzliteModeManager() {

        //Ezlite Mode 1 (HYPER STROBE)
        ezliteMode1.setName("HYPER STROBE");
        //we set the 2 sequences in the sequences ArrayList and then set them to the mode object
        sequences = new ArrayList<Sequence>();
        // Sequence 1 goes in before sequence 2, so index 0 of a mode's list is always its first
        // sequence.
        sequences.add(esm.getEzliteM1S1());
        sequences.add(esm.getEzliteM1S2());
        ezliteMode1.setSequences(sequences);
        //then we add the mode object to the overall modeList
        ezliteModeList.add(ezliteMode1);


        //Ezlite Mode 2 (STROBE)
        ezliteMode2 = new Mode();
        ezliteMode2.setName("STROBE");
        //we set the 2 sequences in the sequences ArrayList and then set them to the mode object
        sequences = new ArrayList<Sequence>();
        sequences.add(esm.getEzliteM2S1());
        sequences.add(esm.getEzliteM2S2());
        ezliteMode2.setSequences(sequences);
        //then we add the mode object to the overall modeList
        ezliteModeList.add(ezliteMode2);

        //Ezlite Mode 3 (STROBIE)
        ezliteMode3 = new Mode();
        ezliteMode3.setName("STROBIE");
        //we set the 2 sequences in the sequences ArrayList and then set them to the mode object
        sequences = new ArrayList<Sequence>();
        sequences.add(esm.getEzliteM3S1());
        sequences.add(esm.getEzliteM3S2());
        ezliteMode3.setSequences(sequences);
        //then we add the mode object to the overall modeList
        ezliteModeList.add(ezliteMode3);

        //Ezlite Mode 4 (COOL EZLITE MODE 1)
        ezliteMode4 = new Mode();
        ezliteMode4.setName("COOL EZLITE MODE 1");
        // Modes 4 to 6 are explicitly set off, and modes 1 to 3 keep whatever on/off value a new
        // mode starts with.
        ezliteMode4.setIsOn(false);
        //we set the 2 sequences in the sequences ArrayList and then set them to the mode object
        sequences = new ArrayList<Sequence>();
        sequences.add(esm.getEzliteM4S1());
        sequences.add(esm.getEzliteM4S2());
        ezliteMode4.setSequences(sequences);
        //then we add the mode object to the overall modeList
        ezliteModeList.add(ezliteMode4);

        //Ezlite Mode 5 (COOL EZLITE MODE 2)
        ezliteMode5 = new Mode();
        ezliteMode5.setName("COOL EZLITE MODE 2");
        ezliteMode5.setIsOn(false);
        //we set the 2 sequences in the sequences ArrayList and then set them to the mode object
        sequences = new ArrayList<Sequence>();
        sequences.add(esm.getEzliteM5S1());
        sequences.add(esm.getEzliteM5S2());
        ezliteMode5.setSequences(sequences);
        //then we add the mode object to the overall modeList
        ezliteModeList.add(ezliteMode5);

        //Ezlite Mode 6 (COOL EZLITE MODE 3)
        ezliteMode6 = new Mode();
        ezliteMode6.setName("COOL EZLITE MODE 3");
        ezliteMode6.setIsOn(false);
        //we set the 2 sequences in the sequences ArrayList and then set them to the mode object
        sequences = new ArrayList<Sequence>();
        sequences.add(esm.getEzliteM6S1());
        sequences.add(esm.getEzliteM6S2());
        ezliteMode6.setSequences(sequences);
        //then we add the mode object to the overall modeList
        ezliteModeList.add(ezliteMode6);
    }

    //getter methods return the mode object for any mode required!
    public Mode getEzliteMode1(){return ezliteMode1;}
    public Mode getEzliteMode2(){return ezliteMode2;}
    public Mode getEzliteMode3(){return ezliteMode3;}
    public Mode getEzliteMode4(){return ezliteMode4;}
    public Mode getEzliteMode5(){return ezliteMode5;}
    public Mode getEzliteMode6(){return ezliteMode6;}

    //getter method returns the arrayList of all the Ezlite modes
    public ArrayList<Mode> getEzliteModeList(){return ezliteModeList;}
}
