/*
 * Holds one mode: a display name, an ordered list of sequences, an on/off flag and five integer
 * emotion settings. copyModeObject returns a duplicate whose sequence list and sequences are new
 * objects, so editing the copy's sequences does not reach the original.
 */
package com.dalvivio.dataModel;

import java.util.ArrayList;

public class Mode {

    private String name = "";
    private ArrayList<Sequence> sequences = new ArrayList<>();
    private int emotionEffect = 0;
    private int emotionSpeedOption = 0;
    private int emotionParam1 = 0;
    private int emotionParam2 = 0;
    private int emotionParam3 = 0;
    private boolean isOn = true;

    public boolean isOn() { return isOn; }

    public void setIsOn(boolean on) {
        isOn = on;
    }

    public void setName (String name) { this.name = name; }
    /**
     * Stores the caller's list itself, not a copy. If null is passed, copyModeObject will throw
     * when it reads sequences.size().
     */
    public void setSequences (ArrayList<Sequence> sequences) { this.sequences = sequences; }
    public void setEmotionEffect (int emotionEffect) { this.emotionEffect = emotionEffect; }
    public void setEmotionSpeedOption (int emotionSpeedOption) { this.emotionSpeedOption = emotionSpeedOption; }
    public void setEmotionParam1 (int emotionParam1) { this.emotionParam1 = emotionParam1; }
    public void setEmotionParam2 (int emotionParam2) { this.emotionParam2 = emotionParam2; }
    public void setEmotionParam3 (int emotionParam3) { this.emotionParam3 = emotionParam3; }

    public String getName () { return name; }
    public ArrayList<Sequence> getSequences () { return sequences; }
    public int getEmotionEffect () { return emotionEffect; }
    public int getEmotionSpeedOption () { return emotionSpeedOption; }
    public int getEmotionParam1 () { return emotionParam1; }
    public int getEmotionParam2 () { return emotionParam2; }
    public int getEmotionParam3 () { return emotionParam3; }

    /**
     * Copies sequences one level deep: each Sequence is rebuilt through copySequenceObject, which
     * makes new colour and tint lists but reuses the same Colorr and FlashingPattern objects.
     */
    public Mode copyModeObject () {

        //Duplicate the sequence list
        ArrayList<Sequence> newArray = new ArrayList<>();
        for (int i = 0; i < sequences.size(); i++) {
            newArray.add(sequences.get(i).copySequenceObject());
        }

        //Set Mode objects attributes to current attributes
        Mode mode = new Mode();
        mode.setName(name);
        mode.setSequences(newArray);
        mode.setEmotionEffect(emotionEffect);
        mode.setEmotionSpeedOption(emotionSpeedOption);
        mode.setEmotionParam1(emotionParam1);
        mode.setEmotionParam2(emotionParam2);
        mode.setEmotionParam3(emotionParam3);
        return mode;
    }

    //Effect codes: 1 = speed, 2 = tilt, 3 = flux, anything else = none
    public String getEmotionEffectName () {
        if (emotionEffect == 1) return "SPEED";
        if (emotionEffect == 2) return "TILT";
        if (emotionEffect == 3) return "FLUX";
        return "NONE";
    }
}
