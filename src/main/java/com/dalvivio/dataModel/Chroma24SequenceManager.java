/*
 * Builds twelve Sequence objects in the constructor, two for each of six Chroma24 modes; each
 * pairs a flashing pattern from one FlashingPatternManager with a list of colors from one
 * ColorManager. Within a mode the two sequences get the same pattern and the same colors in the
 * same order, but separate Sequence objects and separate lists. Modes 1 and 6 use getFp1, mode 2
 * getFp2, mode 3 getFp3, mode 4 getFp5 and mode 5 getFp7. The getters return the built objects,
 * which Chroma24ModeManager groups into modes.
 */
package com.dalvivio.dataModel;

import java.util.ArrayList;

public class Chroma24SequenceManager {

	/**
	 * One FlashingPatternManager and one ColorManager serve all twelve sequences, so the same
	 * managers supply every mode's pattern and colors.
	 */
	private FlashingPatternManager fpm;
	
	private ColorManager cm;
	
	private Sequence chroma24M1S1 ;
    private Sequence chroma24M1S2 ;
    private Sequence chroma24M2S1 ;
    private Sequence chroma24M2S2 ;
    private Sequence chroma24M3S1 ;
    private Sequence chroma24M3S2 ;
    private Sequence chroma24M4S1;
    private Sequence chroma24M4S2 ;
    private Sequence chroma24M5S1 ;
    private Sequence chroma24M5S2 ;
    private Sequence chroma24M6S1 ;
    private Sequence chroma24M6S2 ;

    /**
     * Scratch list reassigned to a new ArrayList before each sequence, so every sequence keeps its
     * own list; after the constructor it refers to the last one built.
     */
    private ArrayList<Colorr> color; 

	public Chroma24SequenceManager() {
		
		fpm = new FlashingPatternManager ();
		cm = new ColorManager();
		
		//mode 1 seq 1
		chroma24M1S1 = new Sequence();
        // Five colors: red, then lime green and turquoise repeated twice.
        chroma24M1S1.setFlashingPattern(fpm.getFp1());
        color = new ArrayList<Colorr>();
        color.add(cm.getRed());
        color.add(cm.getLimegreen());
        color.add(cm.getTurquoise());
        color.add(cm.getLimegreen());
        color.add(cm.getTurquoise());
        chroma24M1S1.setColorSet(color);
        
        //mode 1 seq 2
        chroma24M1S2 = new Sequence();
        // Same pattern and colors as sequence 1, rebuilt in a new list so the two sequences share
        // no list.
        chroma24M1S2.setFlashingPattern(fpm.getFp1());
        color = new ArrayList<Colorr>();
        color.add(cm.getRed());
        color.add(cm.getLimegreen());
        color.add(cm.getTurquoise());
        color.add(cm.getLimegreen());
        color.add(cm.getTurquoise());
        chroma24M1S2.setColorSet(color);

        //mode 2 seq 1
        chroma24M2S1 = new Sequence();
        // Seven colors, each appearing once.
        chroma24M2S1.setFlashingPattern(fpm.getFp2());
        color = new ArrayList<Colorr>();
        color.add(cm.getPink());
        color.add(cm.getLavender());
        color.add(cm.getLightblue());
        color.add(cm.getSeafoam());
        color.add(cm.getMint());
        color.add(cm.getLimegreen());
        color.add(cm.getBlush());
        chroma24M2S1.setColorSet(color);
        
        //mode 2 seq 2
        chroma24M2S2 = new Sequence();
        chroma24M2S2.setFlashingPattern(fpm.getFp2());
        color = new ArrayList<Colorr>();
        color.add(cm.getPink());
        color.add(cm.getLavender());
        color.add(cm.getLightblue());
        color.add(cm.getSeafoam());
        color.add(cm.getMint());
        color.add(cm.getLimegreen());
        color.add(cm.getBlush());
        chroma24M2S2.setColorSet(color);

        //mode 3 seq 1
        chroma24M3S1 = new Sequence();
        // Six colors, each appearing once, ending in red and white.
        chroma24M3S1.setFlashingPattern(fpm.getFp3());
        color = new ArrayList<Colorr>();
        color.add(cm.getPurple());
        color.add(cm.getLuna());
        color.add(cm.getSeafoam());
        color.add(cm.getPeach());
        color.add(cm.getRed());
        color.add(cm.getWhite());
        chroma24M3S1.setColorSet(color);

        //mode 3 seq 2
        chroma24M3S2 = new Sequence();
        chroma24M3S2.setFlashingPattern(fpm.getFp3());
        color = new ArrayList<Colorr>();
        color.add(cm.getPurple());
        color.add(cm.getLuna());
        color.add(cm.getSeafoam());
        color.add(cm.getPeach());
        color.add(cm.getRed());
        color.add(cm.getWhite());
        chroma24M3S2.setColorSet(color);

        //mode 4 seq 1
        chroma24M4S1 = new Sequence();
        // Seven colors running from red through orange, yellow, lime green, seafoam and sky blue
        // to purple.
        chroma24M4S1.setFlashingPattern(fpm.getFp5());
        color = new ArrayList<Colorr>();
        color.add(cm.getRed());
        color.add(cm.getOrange());
        color.add(cm.getBanyellow());
        color.add(cm.getLimegreen());
        color.add(cm.getSeafoam());
        color.add(cm.getSkyblue());
        color.add(cm.getPurple());
        chroma24M4S1.setColorSet(color);
        
       
        // Mode 4 sequence 2: same pattern and seven colors as sequence 1, in a new list.
        chroma24M4S2 = new Sequence();
        chroma24M4S2.setFlashingPattern(fpm.getFp5());
        color = new ArrayList<Colorr>();
        color.add(cm.getRed());
        color.add(cm.getOrange());
        color.add(cm.getBanyellow());
        color.add(cm.getLimegreen());
        color.add(cm.getSeafoam());
        color.add(cm.getSkyblue());
        color.add(cm.getPurple());
        chroma24M4S2.setColorSet(color);

        
        // Mode 5 sequence 1 uses getFp7 and six colors, with blue and orange each filling two
        // consecutive slots.
        chroma24M5S1 = new Sequence();
        chroma24M5S1.setFlashingPattern(fpm.getFp7());
        color = new ArrayList<Colorr>();
        color.add(cm.getBanyellow());
        color.add(cm.getBlue());
        color.add(cm.getBlue());
        color.add(cm.getSilver());
        color.add(cm.getOrange());
        color.add(cm.getOrange());
        chroma24M5S1.setColorSet(color);

        // Mode 5 sequence 2 repeats sequence 1 in a new list.
        chroma24M5S2 = new Sequence();
        chroma24M5S2.setFlashingPattern(fpm.getFp7());
        color = new ArrayList<Colorr>();
        color.add(cm.getBanyellow());
        color.add(cm.getBlue());
        color.add(cm.getBlue());
        color.add(cm.getSilver());
        color.add(cm.getOrange());
        color.add(cm.getOrange());
        chroma24M5S2.setColorSet(color);
        
        // Mode 6 sequence 1 uses the same getFp1 pattern as mode 1; its six colors come in pairs
        // of mint, cyan and tombstone.
        chroma24M6S1 = new Sequence();
        chroma24M6S1.setFlashingPattern(fpm.getFp1());
        color = new ArrayList<Colorr>();
        color.add(cm.getMint());
        color.add(cm.getMint());
        color.add(cm.getCyan());
        color.add(cm.getCyan());
        color.add(cm.getTombstone());
        color.add(cm.getTombstone());
        chroma24M6S1.setColorSet(color);
        
        // Mode 6 sequence 2 repeats sequence 1 in a new list.
        chroma24M6S2 = new Sequence();
        chroma24M6S2.setFlashingPattern(fpm.getFp1());
        color = new ArrayList<Colorr>();
        color.add(cm.getMint());
        color.add(cm.getMint());
        color.add(cm.getCyan());
        color.add(cm.getCyan());
        color.add(cm.getTombstone());
        color.add(cm.getTombstone());
        chroma24M6S2.setColorSet(color);
        
	}
	
	/**
	 * Each getter returns the object built in the constructor, not a copy, so every caller shares
	 * it.
	 */
	public Sequence getChroma24M1S1() {
		return chroma24M1S1;
	}

	public Sequence getChroma24M1S2() {
		return chroma24M1S2;
	}

	public Sequence getChroma24M2S1() {
		return chroma24M2S1;
	}

	public Sequence getChroma24M2S2() {
		return chroma24M2S2;
	}

	public Sequence getChroma24M3S1() {
		return chroma24M3S1;
	}

	public Sequence getChroma24M3S2() {
		return chroma24M3S2;
	}

	public Sequence getChroma24M4S1() {
		return chroma24M4S1;
	}

	public Sequence getChroma24M4S2() {
		return chroma24M4S2;
	}
	
	public Sequence getChroma24M5S1() {
		return chroma24M5S1;
	}

	public Sequence getChroma24M5S2() {
		return chroma24M5S2;
	}

	public Sequence getChroma24M6S1() {
		return chroma24M6S1;
	}

	public Sequence getChroma24M6S2() {
		return chroma24M6S2;
	}

		
}
