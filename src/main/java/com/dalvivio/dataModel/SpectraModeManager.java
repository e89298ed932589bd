/*
 * Builds a fixed set of six named spectra modes. Each holds two sequences from a
 * SpectraSequenceManager created along with this object, plus an emotion effect code and a speed
 * option. The modes are appended in order 1 to 6, so list index i holds the mode returned by
 * getSpectraMode(i+1), and the getters and the list share the same objects. Unlike the flow modes,
 * these set emotion values, which Mode.getEmotionEffectName turns into names.
 */
package com.dalvivio.dataModel;

import java.util.ArrayList;

public class SpectraModeManager {

    //Managers
    private SpectraSequenceManager ssm = new SpectraSequenceManager();

    //Lists
    private ArrayList<Mode> spectraModeList;

    //Modes
    private Mode spectraMode1;
    private Mode spectraMode2;
    private Mode spectraMode3;
    private Mode spectraMode4;
    private Mode spectraMode5;
    private Mode spectraMode6;

    //Sequences
    private ArrayList<Sequence> sequences;

    public SpectraModeManager () {

        //Instantiations
        spectraModeList = new ArrayList<>();
        spectraMode1 = new Mode();

        //SPECTRA - MODE 1
        spectraMode1.setName("HERO MODE");
        // A fresh list is made for each mode because Mode keeps the list it is given. Sharing one
        // list would give all six modes the same twelve sequences.
        sequences = new ArrayList<>();
        sequences.add(ssm.getSpectraM1S1());
        sequences.add(ssm.getSpectraM1S2());
        spectraMode1.setSequences(sequences);
        // Setting 0 here matches Mode's defaults, so the result is the same as leaving these calls
        // out; with effect 0, the effect name reads NONE.
        spectraMode1.setEmotionEffect(0);
        spectraMode1.setEmotionSpeedOption(0);
        // The three emotion parameters are never set for any spectra mode, so they stay 0.
        spectraModeList.add(spectraMode1);

        //SPECTRA - MODE 2
        spectraMode2 = new Mode();
        spectraMode2.setName("HIGH NOON");
        sequences = new ArrayList<>();
        sequences.add(ssm.getSpectraM2S1());
        sequences.add(ssm.getSpectraM2S2());
        spectraMode2.setSequences(sequences);
        // Effect 3 reads as FLUX through getEmotionEffectName. Modes 3 and 4 use 1 (SPEED) and
        // mode 5 uses 2 (TILT), so a speed option of 1 appears only on modes 2 and 3.
        spectraMode2.setEmotionEffect(3);
        spectraMode2.setEmotionSpeedOption(1);
        spectraModeList.add(spectraMode2);

        //SPECTRA - MODE 3
        spectraMode3 = new Mode();
        spectraMode3.setName("DEATH BLOSSOM");
        sequences = new ArrayList<>();
        sequences.add(ssm.getSpectraM3S1());
        sequences.add(ssm.getSpectraM3S2());
        spectraMode3.setSequences(sequences);
        spectraMode3.setEmotionEffect(1);
        spectraMode3.setEmotionSpeedOption(1);
        spectraModeList.add(spectraMode3);

        //SPECTRA - MODE 4
        spectraMode4 = new Mode();
        spectraMode4.setName("FIGHT CLUB");
        sequences = new ArrayList<>();
        sequences.add(ssm.getSpectraM4S1());
        sequences.add(ssm.getSpectraM4S2());
        spectraMode4.setSequences(sequences);
        spectraMode4.setEmotionEffect(1);
        spectraMode4.setEmotionSpeedOption(0);
        spectraModeList.add(spectraMode4);

        //SPECTRA - MODE 5
        spectraMode5 = new Mode();
        spectraMode5.setName("MACH 5");
        sequences = new ArrayList<>();
        sequences.add(ssm.getSpectraM5S1());
        sequences.add(ssm.getSpectraM5S2());
        spectraMode5.setSequences(sequences);
        spectraMode5.setEmotionEffect(2);
        spectraMode5.setEmotionSpeedOption(0);
        spectraModeList.add(spectraMode5);

        //SPECTRA - MODE 6
        spectraMode6 = new Mode();
        spectraMode6.setName("MATERIA");
        sequences = new ArrayList<>();
        sequences.add(ssm.getSpectraM6S1());
        sequences.add(ssm.getSpectraM6S2());
        spectraMode6.setSequences(sequences);
        spectraMode6.setEmotionEffect(0);
        spectraMode6.setEmotionSpeedOption(0);
        spectraModeList.add(spectraMode6);
    }

    public Mode getSpectraMode1 () { return spectraMode1; }
    public Mode getSpectraMode2 () { return spectraMode2; }
    public Mode getSpectraMode3 () { return spectraMode3; }
    public Mode getSpectraMode4 () { return spectraMode4; }
    public Mode getSpectraMode5 () { return spectraMode5; }
    public Mode getSpectraMode6 () { return spectraMode6; }

    public ArrayList<Mode> getSpectraModeList () { return spectraModeList; }
}
