/*
 * Builds six named colour palettes from ColorManager colours and keeps them in one list in a fixed
 * order: Classic, Basic, Vivid, White-Tinted, Pastel, Split. Each Palette wraps its own list of
 * Colorr values, and the same Palette objects are reachable through the per-palette getters and
 * through getPaletteList. Palette sizes follow from the add calls: 37 classic, 7 basic, 15 vivid,
 * 17 white-tinted, 7 pastel and 17 split, giving 100 colour entries across the list.
 */
package com.dalvivio.dataModel;

import java.util.ArrayList;

public class PaletteManager {

    //Managers
    private ColorManager cm;

    //Lists
    private ArrayList<Palette> paletteList;
    /**
     * Scratch list reused while building; once the constructor finishes, it points at the Split
     * palette's list.
     */
    private ArrayList<Colorr> colorrs;

    //special cases
    private Palette spectraPalette;

    //Palettes
    private Palette classicPalette;
    private Palette basicPalette;
    private Palette vividPalette;
    private Palette whitetintPalette;
    private Palette pastelPalette;
    private Palette splitPalette;

    public PaletteManager () {

        //Instantiations
        cm = new ColorManager();
        paletteList = new ArrayList<>();
        colorrs = new ArrayList<>();

        //CLASSIC COLORS
        colorrs.add(cm.getDisabled());
        colorrs.add(cm.getBlank());
        colorrs.add(cm.getWhite());
        colorrs.add(cm.getRed());
        colorrs.add(cm.getOrange());
        colorrs.add(cm.getBanyellow());
        colorrs.add(cm.getYellow());
        colorrs.add(cm.getLime());
        colorrs.add(cm.getCosmicowl());
        colorrs.add(cm.getSpaceghost());
        colorrs.add(cm.getChartreuse());
        colorrs.add(cm.getLimegreen());
        colorrs.add(cm.getGreen());
        colorrs.add(cm.getMint());
        colorrs.add(cm.getSeafoam());
        colorrs.add(cm.getTurquoise());
        colorrs.add(cm.getCyan());
        colorrs.add(cm.getNeonblue());
        colorrs.add(cm.getLightblue());
        colorrs.add(cm.getSkyblue());
        colorrs.add(cm.getBlue());
        colorrs.add(cm.getLensflare());
        colorrs.add(cm.getPurple());
        colorrs.add(cm.getLavender());
        colorrs.add(cm.getHotpurple());
        colorrs.add(cm.getBlush());
        colorrs.add(cm.getBarneypurple());
        colorrs.add(cm.getPink());
        colorrs.add(cm.getHotpink());
        colorrs.add(cm.getLightpink());
        colorrs.add(cm.getPeach());
        colorrs.add(cm.getSnarf());
        colorrs.add(cm.getWarmwhite());
        colorrs.add(cm.getSilver());
        colorrs.add(cm.getLuna());
        colorrs.add(cm.getSoftblue());
        colorrs.add(cm.getTombstone());
        // Palette keeps this exact list, which is why each later block assigns a new ArrayList
        // before adding. Without that step, the Basic colours and every block after them would be
        // appended to Classic's list as well.
        classicPalette = new Palette("Classic Colors", colorrs);
        paletteList.add(classicPalette);


        //Basic Colors
        colorrs = new ArrayList<>();
        colorrs.add(cm.getBasicred());
        colorrs.add(cm.getBasicorange());
        colorrs.add(cm.getBasicyellow());
        colorrs.add(cm.getBasicgreen());
        colorrs.add(cm.getBasicblue());
        colorrs.add(cm.getBasicpurple());
        colorrs.add(cm.getBasicpink());
        basicPalette = new Palette("Basic Colors", colorrs);
        paletteList.add(basicPalette);


        //Vivid Colors
        colorrs = new ArrayList<>();
        colorrs.add(cm.getVividcherryred());
        colorrs.add(cm.getVividbloodorange());
        colorrs.add(cm.getVividbrightyellow());
        colorrs.add(cm.getVividflurogreen());
        colorrs.add(cm.getVividvibrantblue());
        colorrs.add(cm.getVividbarney());
        colorrs.add(cm.getVividhotmagenta());
        colorrs.add(cm.getVividtomatored());
        colorrs.add(cm.getVividrustyorange());
        colorrs.add(cm.getVividpoisongreen());
        colorrs.add(cm.getVividvomityellow());
        colorrs.add(cm.getVividdeepskyblue());
        colorrs.add(cm.getVividelectricpurple());
        colorrs.add(cm.getVividraspberry());
        colorrs.add(cm.getVividbrightpink());
        vividPalette = new Palette("Vivid Colors", colorrs);
        paletteList.add(vividPalette);


        //White-Tinted Colors
        colorrs = new ArrayList<>();
        colorrs.add(cm.getWtperiwinkleblue());
        colorrs.add(cm.getWteasterpurple());
        colorrs.add(cm.getWtbutter());
        colorrs.add(cm.getWtpeachypink());
        colorrs.add(cm.getWtwheat());
        colorrs.add(cm.getWtlightgrassgreen());
        colorrs.add(cm.getWtlightaquamarine());
        colorrs.add(cm.getWtsky());
        colorrs.add(cm.getWtsoftblue());
        colorrs.add(cm.getWtblueberry());
        colorrs.add(cm.getWtgunmetal());
        colorrs.add(cm.getWtpurplebrown());
        colorrs.add(cm.getWtlightindigo());
        colorrs.add(cm.getWtdark());
        colorrs.add(cm.getWtlemonyellow());
        colorrs.add(cm.getWtspringgreen());
        colorrs.add(cm.getWtrosepink());
        whitetintPalette = new Palette("White-Tinted Colors", colorrs);
        paletteList.add(whitetintPalette);


        //Pastel Colors
        colorrs = new ArrayList<>();
        colorrs.add(cm.getPastelred());
        colorrs.add(cm.getPastelblue());
        colorrs.add(cm.getPastelgreen());
        colorrs.add(cm.getPastelyellow());
        colorrs.add(cm.getPastelpurple());
        colorrs.add(cm.getPastelorange());
        colorrs.add(cm.getPastelpink());
        pastelPalette = new Palette("Pastel Colors", colorrs);
        paletteList.add(pastelPalette);


        //Split Colors
        colorrs = new ArrayList<>();
        colorrs.add(cm.getSplitredorange());
        colorrs.add(cm.getSplitorangepink());
        colorrs.add(cm.getSplitorangeyyellow());
        colorrs.add(cm.getSplityellowishorange());
        colorrs.add(cm.getSplityellowgreen());
        colorrs.add(cm.getSplitgreenblue());
        colorrs.add(cm.getSplitgreenishcyan());
        colorrs.add(cm.getSplitbluishpurple());
        colorrs.add(cm.getSplitpurplishblue());
        colorrs.add(cm.getSplitbluepurple());
        colorrs.add(cm.getSplitvioletblue());
        colorrs.add(cm.getSplitblueviolet());
        colorrs.add(cm.getSplitvioletred());
        colorrs.add(cm.getSplitpurplered());
        colorrs.add(cm.getSplitpinkpurple());
        colorrs.add(cm.getSplitpinkred());
        colorrs.add(cm.getSplitbrownorange());
        // This name is hyphenated, unlike the other five, so anything that looks up palettes by
        // name must match Split-Colors exactly.
        splitPalette = new Palette("Split-Colors", colorrs);
        paletteList.add(splitPalette);
    }

    public Palette getSpectraPalette () { return spectraPalette; }
    /**
     * The classic palette is reached as getPaletteList().get(0). These getters and the list return
     * the same Palette objects.
     */
    public Palette getBasicPalette () { return basicPalette; }
    public Palette getVividPalette () { return vividPalette; }
    public Palette getWhitetintPalette () { return whitetintPalette; }
    public Palette getPastelPalette () { return pastelPalette; }
    public Palette getSplitPalette () { return splitPalette; }

    /**
     * Returns the live list, so adding, removing or reordering entries changes the indices every
     * caller relies on.
     */
    public ArrayList<Palette> getPaletteList () { return paletteList; }
}
