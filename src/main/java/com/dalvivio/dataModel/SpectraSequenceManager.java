/*
 * Builds twelve fixed Sequence objects in its constructor and hands them out through getters, one
 * S1 and one S2 for each of M1 to M6. Each sequence gets a flashing pattern from a
 * FlashingPatternManager and an ordered list of Colorr values from a ColorManager; some also get a
 * parallel list of tint letters "N", "M" or "L". All the work happens once, at construction, so
 * the getters only return what was built, and repeated calls on the same manager yield the same
 * objects.
 */
package com.dalvivio.dataModel;

import java.util.ArrayList;

public class SpectraSequenceManager
{
    /**
     * Both managers are created per SpectraSequenceManager and are used only inside the
     * constructor, as the source of patterns and colors.
     */
    private FlashingPatternManager fpm;
    private ColorManager cm;
    /**
     * One field per M/S pair; each is assigned once in the constructor and never reassigned, so a
     * getter's result stays the same for the life of this object.
     */
    private Sequence spectraM1S1;
    private Sequence spectraM1S2;
    private Sequence spectraM2S1;
    private Sequence spectraM2S2;
    private Sequence spectraM3S1;
    private Sequence spectraM3S2;
    private Sequence spectraM4S1;
    private Sequence spectraM4S2;
    private Sequence spectraM5S1;
    private Sequence spectraM5S2;
    private Sequence spectraM6S1;
    private Sequence spectraM6S2;

    /**
     * Working variables reused for every block; after the constructor they still point at the last
     * lists passed in, which are spectraM6S2's colors and spectraM5S2's tints.
     */
    private ArrayList<Colorr> color;
    private ArrayList<String> colorTint;

    /**
     * Builds the sequences in a fixed order; each block creates the Sequence, sets its pattern,
     * then builds and passes a fresh color list and, in some blocks, a fresh tint list.
     */
    public SpectraSequenceManager()
    {
        fpm = new FlashingPatternManager();
        cm = new ColorManager();

        spectraM1S1 = new Sequence();
        spectraM1S1.setFlashingPattern(fpm.getFp27());
        // A new list is created before every setColorSet call, so no two sequences are handed the
        // same list object even when their contents match, as with M1S1 and M1S2.
        color = new ArrayList<>();
        color.add(cm.getWtpeachypink());
        color.add(cm.getWtlemonyellow());
        color.add(cm.getWtspringgreen());
        color.add(cm.getWtlightaquamarine());
        color.add(cm.getWteasterpurple());
        color.add(cm.getWtsoftblue());
        color.add(cm.getBasicpink());
        color.add(cm.getWtrosepink());
        spectraM1S1.setColorSet(color);

        spectraM1S2 = new Sequence();
        spectraM1S2.setFlashingPattern(fpm.getFp27());
        color = new ArrayList<>();
        color.add(cm.getWtpeachypink());
        color.add(cm.getWtlemonyellow());
        color.add(cm.getWtspringgreen());
        color.add(cm.getWtlightaquamarine());
        color.add(cm.getWteasterpurple());
        color.add(cm.getWtsoftblue());
        color.add(cm.getBasicpink());
        color.add(cm.getWtrosepink());
        spectraM1S2.setColorSet(color);

        spectraM2S1 = new Sequence();
        spectraM2S1.setFlashingPattern(fpm.getFp28());
        color = new ArrayList<>();
        color.add(cm.getRed());
        color.add(cm.getChartreuse());
        color.add(cm.getHotgreen());
        spectraM2S1.setColorSet(color);
        // The tint list is built in the same order as the three colors above; sequences that never
        // call setColorTints, such as spectraM3S2, keep whatever Sequence holds by default.
        colorTint = new ArrayList<>();
        colorTint.add("N");
        colorTint.add("M");
        colorTint.add("L");
        spectraM2S1.setColorTints(colorTint);

        spectraM2S2 = new Sequence();
        spectraM2S2.setFlashingPattern(fpm.getFp28());
        color = new ArrayList<>();
        color.add(cm.getRed());
        color.add(cm.getChartreuse());
        color.add(cm.getHotgreen());
        spectraM2S2.setColorSet(color);
        colorTint = new ArrayList<>();
        colorTint.add("N");
        colorTint.add("M");
        colorTint.add("L");
        spectraM2S2.setColorTints(colorTint);

        spectraM3S1 = new Sequence();
        spectraM3S1.setFlashingPattern(fpm.getFp32());
        color = new ArrayList<>();
        color.add(cm.getWhite());
        color.add(cm.getSoftblue());
        color.add(cm.getNeonblue());
        color.add(cm.getPurple());
        spectraM3S1.setColorSet(color);
        colorTint = new ArrayList<>();
        colorTint.add("N");
        colorTint.add("M");
        colorTint.add("L");
        colorTint.add("M");
        spectraM3S1.setColorTints(colorTint);

        spectraM3S2 = new Sequence();
        // M3S2 does not mirror M3S1: it takes pattern fp26 instead of fp32, repeats hot purple and
        // purple, and sets no tints.
        spectraM3S2.setFlashingPattern(fpm.getFp26());
        color = new ArrayList<>();
        color.add(cm.getHotpurple());
        color.add(cm.getHotpurple());
        color.add(cm.getSoftblue());
        color.add(cm.getPurple());
        color.add(cm.getPurple());
        color.add(cm.getGreen());
        color.add(cm.getHotpurple());
        spectraM3S2.setColorSet(color);

        spectraM4S1 = new Sequence();
        spectraM4S1.setFlashingPattern(fpm.getFp33());
        color = new ArrayList<>();
        color.add(cm.getRed());
        color.add(cm.getSplitredorange());
        color.add(cm.getYellow());
        color.add(cm.getSeafoam());
        color.add(cm.getBlue());
        color.add(cm.getSkyblue());
        color.add(cm.getLavender());
        color.add(cm.getPink());
        spectraM4S1.setColorSet(color);
        colorTint = new ArrayList<>();
        colorTint.add("N");
        colorTint.add("N");
        colorTint.add("N");
        colorTint.add("N");
        colorTint.add("N");
        colorTint.add("N");
        colorTint.add("N");
        // Only the last of the eight positions, pink, gets "M"; the first seven get "N".
        colorTint.add("M");
        spectraM4S1.setColorTints(colorTint);

        spectraM4S2 = new Sequence();
        spectraM4S2.setFlashingPattern(fpm.getFp1());
        color = new ArrayList<>();
        // Blank entries sit at positions 3, 5 and 8 of this eight-entry list, between the named
        // colors, and this sequence uses pattern fp1 rather than M4S1's fp33.
        color.add(cm.getBanyellow());
        color.add(cm.getLuna());
        color.add(cm.getBlank());
        color.add(cm.getSeafoam());
        color.add(cm.getBlank());
        color.add(cm.getLavender());
        color.add(cm.getSpaceghost());
        color.add(cm.getBlank());
        spectraM4S2.setColorSet(color);

        spectraM5S1 = new Sequence();
        spectraM5S1.setFlashingPattern(fpm.getFp31());
        color = new ArrayList<>();
        color.add(cm.getCyan());
        color.add(cm.getTombstone());
        color.add(cm.getWhite());
        color.add(cm.getRed());
        spectraM5S1.setColorSet(color);
        colorTint = new ArrayList<>();
        colorTint.add("L");
        colorTint.add("N");
        colorTint.add("N");
        colorTint.add("N");
        colorTint.add("N");
        spectraM5S1.setColorTints(colorTint);

        spectraM5S2 = new Sequence();
        spectraM5S2.setFlashingPattern(fpm.getFp31());
        color = new ArrayList<>();
        // M5S2 lists the same four colors as M5S1 in reverse order (red, white, tombstone, cyan
        // against cyan, tombstone, white, red) and reuses pattern fp31 and the same tint letters.
        color.add(cm.getRed());
        color.add(cm.getWhite());
        color.add(cm.getTombstone());
        color.add(cm.getCyan());
        spectraM5S2.setColorSet(color);
        colorTint = new ArrayList<>();
        colorTint.add("L");
        colorTint.add("N");
        colorTint.add("N");
        colorTint.add("N");
        colorTint.add("N");
        spectraM5S2.setColorTints(colorTint);

        spectraM6S1 = new Sequence();
        spectraM6S1.setFlashingPattern(fpm.getFp24());
        color = new ArrayList<>();
        // Barney purple appears at positions 1 and 3 with a blank between them; M6S2 below repeats
        // this list and pattern exactly.
        color.add(cm.getBarneypurple());
        color.add(cm.getBlank());
        color.add(cm.getBarneypurple());
        color.add(cm.getHotpink());
        color.add(cm.getBlue());
        color.add(cm.getTurquoise());
        color.add(cm.getYellow());
        spectraM6S1.setColorSet(color);

        spectraM6S2 = new Sequence();
        spectraM6S2.setFlashingPattern(fpm.getFp24());
        color = new ArrayList<>();
        color.add(cm.getBarneypurple());
        color.add(cm.getBlank());
        color.add(cm.getBarneypurple());
        color.add(cm.getHotpink());
        color.add(cm.getBlue());
        color.add(cm.getTurquoise());
        color.add(cm.getYellow());
        spectraM6S2.setColorSet(color);
    }

    /**
     * Returns the stored object itself, not a copy, so changes a caller makes through Sequence's
     * setters are seen by every later caller of this getter on the same manager.
     */
    public Sequence getSpectraM1S1()
    {
        return spectraM1S1;
    }

    public Sequence getSpectraM1S2()
    {
        return spectraM1S2;
    }

    public Sequence getSpectraM2S1()
    {
        return spectraM2S1;
    }

    public Sequence getSpectraM2S2()
    {
        return spectraM2S2;
    }

    public Sequence getSpectraM3S1()
    {
        return spectraM3S1;
    }

    public Sequence getSpectraM3S2()
    {
        return spectraM3S2;
    }

    public Sequence getSpectraM4S1()
    {
        return spectraM4S1;
    }

    public Sequence getSpectraM4S2()
    {
        return spectraM4S2;
    }

    public Sequence getSpectraM5S1()
    {
        return spectraM5S1;
    }

    public Sequence getSpectraM5S2()
    {
        return spectraM5S2;
    }

    public Sequence getSpectraM6S1()
    {
        return spectraM6S1;
    }

    public Sequence getSpectraM6S2()
    {
        return spectraM6S2;
    }
}
