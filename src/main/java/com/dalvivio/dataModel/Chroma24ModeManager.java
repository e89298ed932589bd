/*
 * Builds six Chroma24 modes in its constructor and lists them in chroma24ModeList in order 1 to 6.
 * Each mode gets a name and a two-item sequence list holding that mode's S1 then S2 from one
 * Chroma24SequenceManager. The individual getters and the list return the same Mode objects.
 */
package com.dalvivio.dataModel;

import java.util.ArrayList;

public class Chroma24ModeManager {

    private Chroma24SequenceManager c24sm;
    //Chroma 24 Mode Data
    private ArrayList<Sequence> sequences;
    /**
     * Filled once in the constructor; index 0 holds mode 1 and index 5 holds mode 6.
     */
    private  ArrayList <Mode> chroma24ModeList ;
    private Mode chroma24Mode1 ;

    private Mode chroma24Mode2 ;

    private Mode chroma24Mode3 ;

    private Mode chroma24Mode4;

    private Mode chroma24Mode5;

    private Mode chroma24Mode6 ;

    public Chroma24ModeManager()
    {
    	chroma24ModeList = new ArrayList <Mode>();
    	// Created before the first mode, since every mode's sequences come from it.
    	c24sm = new Chroma24SequenceManager();
    	chroma24Mode1 = new Mode();
        chroma24Mode1.setName("RAV'N REMAKE");
        // A new list is made for each mode, so no two modes are handed the same list object.
        sequences = new ArrayList<Sequence>();
        sequences.add(c24sm.getChroma24M1S1());
        sequences.add(c24sm.getChroma24M1S2());
        chroma24Mode1.setSequences(sequences);
        chroma24ModeList.add(chroma24Mode1);

        chroma24Mode2 = new Mode();
        chroma24Mode2.setName("iMORPH UNITY REMAKE");
        sequences = new ArrayList<Sequence>();
        sequences.add(c24sm.getChroma24M2S1());
        sequences.add(c24sm.getChroma24M2S2());
        chroma24Mode2.setSequences(sequences);
        chroma24ModeList.add(chroma24Mode2);

        chroma24Mode3 = new Mode();
        chroma24Mode3.setName("STARRY NIGHT");
        sequences = new ArrayList<Sequence>();
        sequences.add(c24sm.getChroma24M3S1());
        sequences.add(c24sm.getChroma24M3S2());
        chroma24Mode3.setSequences(sequences);
        chroma24ModeList.add(chroma24Mode3);

        chroma24Mode4 = new Mode();
        chroma24Mode4.setName("COLOR WHEEL");
        sequences = new ArrayList<Sequence>();
        sequences.add(c24sm.getChroma24M4S1());
        sequences.add(c24sm.getChroma24M4S2());
        chroma24Mode4.setSequences(sequences);
        chroma24ModeList.add(chroma24Mode4);

        chroma24Mode5 = new Mode();
        chroma24Mode5.setName("FACEMELT CHROMA");
        sequences = new ArrayList<Sequence>();
        sequences.add(c24sm.getChroma24M5S1());
        sequences.add(c24sm.getChroma24M5S2());
        chroma24Mode5.setSequences(sequences);
        chroma24ModeList.add(chroma24Mode5);

        chroma24Mode6 = new Mode();
        chroma24Mode6.setName("COOL 24 MODE");
        // Only the sixth mode has its on state set here; the other five keep whatever a new Mode
        // starts with.
        chroma24Mode6.setIsOn(false);
        sequences = new ArrayList<Sequence>();
        sequences.add(c24sm.getChroma24M6S1());
        sequences.add(c24sm.getChroma24M6S2());
        chroma24Mode6.setSequences(sequences);
        chroma24ModeList.add(chroma24Mode6);
    }


    public Mode getChroma24Mode1() {
		return chroma24Mode1;
	}


	public Mode getChroma24Mode2() {
		return chroma24Mode2;
	}


	public Mode getChroma24Mode3() {
		return chroma24Mode3;
	}


	public Mode getChroma24Mode4() {
		return chroma24Mode4;
	}


	public Mode getChroma24Mode5() {
		return chroma24Mode5;
	}


	public Mode getChroma24Mode6() {
		return chroma24Mode6;
	}
    
    /**
     * Returns the live list, not a copy; it holds the same objects the six getters return.
     */
    public ArrayList<Mode> getChroma24ModeList() {
		return chroma24ModeList;
	}

}
