/*
 * Builds a fixed palette of Colorr entries once, when a ColorManager is constructed, and hands
 * them out either one by one through getters or all together as one list. The constructor calls
 * generateStockColor. For each entry, that method creates a Colorr from three byte-sized channel
 * values and a fourth integer, then sets four strings on it: a code, a second code, a display name
 * and a lower-case key. It stores the entry in its own field and also appends it to colorrs. A
 * field and the list slot hold the same instance, so a change made through a getter's result also
 * shows in the list. Nothing in this class removes or reorders entries after construction, but
 * callers holding the list from getColorrs can.
 */
package com.dalvivio.dataModel;

import java.util.ArrayList;

/**
 * The class has no static state. Each new ColorManager builds its own set of Colorr instances, so
 * entries from two managers are never the same object, and an == comparison across managers is
 * false even for the same color.
 */
public class ColorManager {

    /**
     * Every Colorr field starts as null and is assigned in generateStockColor before the
     * constructor returns. After construction, every getter therefore returns a non-null instance
     * unless a Colorr constructor or setter throws partway through.
     */
    private Colorr warmwhite = null;
    private Colorr vividraspberry = null;
    private Colorr cosmicowl = null;
    private Colorr blue = null;
    private Colorr spaceghost = null;
    private Colorr silver = null;
    private Colorr blush = null;
    private Colorr vividbrightyellow = null;
    private Colorr luna = null;
    private Colorr orange = null;
    private Colorr vividbrightpink = null;
    private Colorr wtsky = null;
    private Colorr vividdeepskyblue = null;
    private Colorr vividvibrantblue = null;
    private Colorr splitvioletred = null;
    private Colorr hotgreen = null;
    private Colorr barneypurple = null;

    /**
     * softblue is assigned in the block that uses fourth argument 34, the only entry with that
     * value. Its channels, codes and display name are repeated by wtsoftblue.
     */
    private Colorr softblue = null;

    private Colorr lensflare = null;

    private Colorr white = null;
    private Colorr skyblue = null;
    private Colorr lime = null;
    private Colorr yellow = null;
    private Colorr mint = null;
    private Colorr blank = null;
    private Colorr red = null;
    private Colorr lavender = null;
    private Colorr purple = null;
    private Colorr lightblue = null;
    private Colorr hotpurple = null;

    /**
     * chartreuse is built right after spaceghost and reuses green's fourth argument. Declaration
     * order here has no bearing on list order, which comes only from the add calls.
     */
    private Colorr chartreuse =  null;
    private Colorr turquoise = null;
    private Colorr vividvomityellow = null;

    private Colorr basicblue = null;
    private Colorr neonblue = null;
    private Colorr tombstone = null;
    private Colorr peach = null;
    private Colorr vividflurogreen = null;
    private Colorr snarf = null;
    private Colorr banyellow = null;
    private Colorr lightpink = null;
    private Colorr vividhotmagenta = null;
    private Colorr seafoam = null;
    private Colorr cyan = null;
    private Colorr pastelpink = null;
    private Colorr vividtomatored = null;

    private Colorr splitgreenblue = null;

    private Colorr wtlightaquamarine = null;
    private Colorr wtlightgrassgreen = null;
    private Colorr wtdark = null;
    private Colorr wtgunmetal = null;
    private Colorr wtpurplebrown = null;
    private Colorr wtperiwinkleblue = null;
    private Colorr wteasterpurple = null;
    private Colorr wtbutter = null;

    private Colorr wtwheat = null;

    private Colorr wtlemonyellow = null;

    private Colorr wtrosepink = null;

    /**
     * disabled is declared in the middle of the fields, yet it is the first entry built and sits
     * at list position 0. Field order never affects colorrs.
     */
    private Colorr disabled = null;
    private Colorr vividpoisongreen = null;
    private Colorr vividelectricpurple = null;
    private Colorr splitorangeyyellow = null;
    private Colorr splitbrownorange = null;
    private Colorr vividbloodorange = null;
    private Colorr splitredorange = null;
    private Colorr wtlightindigo = null;

    private Colorr splitbluepurple = null;
    private Colorr vividbarney = null;
    private Colorr splitpurplered = null;
    private Colorr hotpink = null;

    private Colorr limegreen = null;
    private Colorr basicpurple = null;
    private Colorr splityellowgreen = null;
    private Colorr green = null;
    private Colorr splitorangepink = null;

    private Colorr wtspringgreen = null;
    private Colorr wtsoftblue = null;
    private Colorr wtblueberry = null;
    private Colorr splityellowishorange = null;
    private Colorr splitgreenishcyan = null;
    private Colorr splitbluishpurple = null;
    private Colorr splitpurplishblue = null;
    private Colorr splitblueviolet = null;
    private Colorr splitvioletblue = null;
    private Colorr splitpinkred = null;
    private Colorr splitpinkpurple = null;
    private Colorr pink = null;
    private Colorr wtpeachypink = null;
    private Colorr pastelred = null;
    private Colorr pastelblue = null;
    private Colorr pastelgreen = null;
    private Colorr pastelyellow = null;
    private Colorr pastelpurple = null;
    private Colorr pastelorange = null;
    private Colorr basicpink = null;

    /**
     * These three fields are built first in the run whose fourth argument climbs by one per entry
     * from 36 to 98.
     */
    private Colorr basicgreen = null; // 39
    private Colorr basicorange = null; // 37
    private Colorr basicred = null; //36
    private Colorr vividrustyorange = null;
    private Colorr vividcherryred = null;
    private Colorr basicyellow = null;

    /**
     * colorrs is created with the object and filled only by generateStockColor, in insertion
     * order. After the constructor returns it holds 101 entries, positions 0 to 100.
     */
    private ArrayList<Colorr> colorrs = new ArrayList<Colorr>();

    /**
     * Filling is eager, so a ColorManager is complete as soon as new returns. There is no lazy
     * path that could hand out a null color or a partly built list.
     */
    public ColorManager() {
        generateStockColor();
    }

    /**
     * Runs once per manager, from the constructor. The add calls fix list order, so moving a block
     * shifts every later list position without changing any fourth constructor argument. The
     * fourth argument does not track list position in the early entries: red is at position 3 with
     * value 2, and chartreuse is at position 32 with value 9. From basicred to the end, the value
     * rises by one per entry and position equals value plus 2. A second call would append another
     * 101 entries and repoint every field at the new ones.
     */
    private void generateStockColor() {
        // Disabled is the only entry whose first code is not a "#"-prefixed hex string: both of
        // its codes are "0". Its fourth argument, 0, is also given to white, so that value alone
        // does not single it out.
        disabled = new Colorr(0, 0, 0, 0);
        disabled.setColorCode("0");
        disabled.setColorCodeForName("0");
        disabled.setColorName("Disabled");
        disabled.setColorNameForiOS("disabled");
        colorrs.add(disabled);

        // Blank's channels are all zero, which gives the first code "#000000". Its second code,
        // though, is "1" rather than a hex string. The fourth argument 1 is reused later by
        // hotgreen.
        blank = new Colorr(0, 0, 0, 1);
        blank.setColorCode("#000000");
        blank.setColorCodeForName("1");
        blank.setColorName("Blank");
        blank.setColorNameForiOS("blank");
        colorrs.add(blank);

        // White's two codes are identical ("#FFFFFF"). In most entries the second code differs
        // from the first by a few units per channel. White sits at list position 2 even though its
        // fourth argument is 0.
        white = new Colorr(0xff, 0xff, 0xff, 0);
        white.setColorCode("#FFFFFF");
        white.setColorCodeForName("#FFFFFF");
        white.setColorName("White");
        white.setColorNameForiOS("white");
        colorrs.add(white);

        // The first code is the three constructor channels written as upper-case hex: 0xff, 0x00,
        // 0x00 gives "#FF0000". The second code is set on its own and does not follow from the
        // channels; here it is "#FE0002". Converting the channels to hex reproduces only the first
        // code.
        red = new Colorr(0xff, 0x00, 0x00, 2);
        red.setColorCode("#FF0000");
        red.setColorCodeForName("#FE0002");
        red.setColorName("Fire Engine Red");
        red.setColorNameForiOS("red");
        colorrs.add(red);

        // The display name "Red Orange" and the second code "#FD3C06" are both shared with
        // splitredorange. Only the channels, the key ("orange" vs "splitredorange") and the fourth
        // argument (3 vs 82) separate the two.
        orange = new Colorr(0xff, 0x40, 0x00, 3);
        orange.setColorCode("#FF4000");
        orange.setColorCodeForName("#FD3C06");
        orange.setColorName("Red Orange");
        orange.setColorNameForiOS("orange");
        colorrs.add(orange);

        // In every entry the iOS key is spelled exactly like the field that holds it. Since field
        // names are unique, the key is the only string set here that is unique per entry; codes
        // and display names repeat.
        banyellow = new Colorr(0xff, 0xa0, 0x00, 4);
        banyellow.setColorCode("#FFA000");
        banyellow.setColorCodeForName("#FFAD01");
        banyellow.setColorName("Orange Yellow");
        banyellow.setColorNameForiOS("banyellow");
        colorrs.add(banyellow);

        // The field and key are "yellow", but the display name is "Marigold". The three strings
        // are set independently, so renaming one leaves the others as they were.
        yellow = new Colorr(0xff, 0xc0, 0x00, 5);
        yellow.setColorCode("#FFC000");
        yellow.setColorCodeForName("#FCC006");
        yellow.setColorName("Marigold");
        yellow.setColorNameForiOS("yellow");
        colorrs.add(yellow);

        // With channels 0xff, 0xf0, 0x20, the first code is "#FFF020". Every code string in this
        // method is written in upper-case hex, so a case-sensitive comparison against lower-case
        // input would not match.
        cosmicowl = new Colorr(0xff, 0xf0, 0x20, 6);
        cosmicowl.setColorCode("#FFF020");
        cosmicowl.setColorCodeForName("#FFF917");
        cosmicowl.setColorName("Sunny Yellow");
        cosmicowl.setColorNameForiOS("cosmicowl");
        colorrs.add(cosmicowl);

        // "Bright Yellow" is the display name of lime, basicyellow and vividbrightyellow, and all
        // three share the second code "#FFFD01". Lime and vividbrightyellow also share channels
        // 0xff, 0xff, 0x00; they differ only by key and fourth argument (7 vs 45).
        lime = new Colorr(0xff, 0xff, 0x00, 7);
        lime.setColorCode("#FFFF00");
        lime.setColorCodeForName("#FFFD01");
        lime.setColorName("Bright Yellow");
        lime.setColorNameForiOS("lime");
        colorrs.add(lime);

        limegreen = new Colorr(0x80, 0xff, 0x00, 8);
        limegreen.setColorCode("#80FF00");
        limegreen.setColorCodeForName("#87FD05");
        limegreen.setColorName("Bright Lime");
        limegreen.setColorNameForiOS("limegreen");
        colorrs.add(limegreen);

        // Green's fourth argument 9 is also given to chartreuse. Only the channels (0x00, 0xff,
        // 0x00 vs 0xbf, 0xff, 0x00), the codes and the keys tell the two apart.
        green = new Colorr(0x00, 0xff, 0x00, 9);
        green.setColorCode("#00FF00");
        green.setColorCodeForName("#01FF07");
        green.setColorName("Bright Green");
        green.setColorNameForiOS("green");
        colorrs.add(green);

        mint = new Colorr(0x80, 0xff, 0x60, 10);
        mint.setColorCode("#80FF60");
        mint.setColorCodeForName("#75FD63");
        mint.setColorName("Lighter Green");
        mint.setColorNameForiOS("mint");
        colorrs.add(mint);

        // The key "seafoam" goes with the display name "Vibrant Green". Here, as in most entries,
        // the display name is not a formatted form of the key.
        seafoam = new Colorr(0x00, 0xd0, 0x20, 11);
        seafoam.setColorCode("#00D020");
        seafoam.setColorCodeForName("#0ADD08");
        seafoam.setColorName("Vibrant Green");
        seafoam.setColorNameForiOS("seafoam");
        colorrs.add(seafoam);

        turquoise = new Colorr(0x00, 0xd0, 0x60, 12);
        turquoise.setColorCode("#00D060");
        turquoise.setColorCodeForName("#02C14D");
        turquoise.setColorName("Shamrock Green");
        turquoise.setColorNameForiOS("turquoise");
        colorrs.add(turquoise);

        // The display name "Green/blue" contains a slash, as do "Yellow/green", "Blue/purple" and
        // "Pink/purple" further down. Display names are free text and not restricted to letters
        // and spaces.
        cyan = new Colorr(0x00, 0xc0, 0x80, 13);
        cyan.setColorCode("#00C080");
        cyan.setColorCodeForName("#01C08D");
        cyan.setColorName("Green/blue");
        cyan.setColorNameForiOS("cyan");
        colorrs.add(cyan);

        // The display name "Neon Blue" and the second code "#04D9FF" are repeated on the neonblue
        // entry. That entry has channels 0x1a, 0xd8, 0xff and fourth argument 16 rather than this
        // entry's 14.
        lightblue = new Colorr(0x00, 0xe0, 0xff, 14);
        lightblue.setColorCode("#00E0FF");
        lightblue.setColorCodeForName("#04D9FF");
        lightblue.setColorName("Neon Blue");
        lightblue.setColorNameForiOS("lightblue");
        colorrs.add(lightblue);

        skyblue = new Colorr(0x00, 0x60, 0xff, 15);
        skyblue.setColorCode("#0060FF");
        skyblue.setColorCodeForName("#0165FC");
        skyblue.setColorName("Bright Blue");
        skyblue.setColorNameForiOS("skyblue");
        colorrs.add(skyblue);

        // Blue's channels and both codes are repeated exactly by basicblue, and its fourth
        // argument 16 is also given to neonblue. Blue therefore overlaps with two other entries on
        // different attributes.
        blue = new Colorr(0x00, 0x00, 0xff, 16);
        blue.setColorCode("#0000FF");
        blue.setColorCodeForName("#0804F9");
        blue.setColorName("Primary Blue");
        blue.setColorNameForiOS("blue");
        colorrs.add(blue);

        lensflare = new Colorr(0x40, 0x40, 0xff, 17);
        lensflare.setColorCode("#4040FF");
        lensflare.setColorCodeForName("#3A2EFE");
        lensflare.setColorName("Light Royal Blue");
        lensflare.setColorNameForiOS("lensflare");
        colorrs.add(lensflare);

        // The key "purple" goes with the display name "Strong Blue" and channels 0x30, 0x00, 0xff.
        // The second code "#0C06F7" is further from the first code on the red channel (0x0C vs
        // 0x30) than most pairs are.
        purple = new Colorr(0x30, 0x00, 0xff, 18);
        purple.setColorCode("#3000FF");
        purple.setColorCodeForName("#0C06F7");
        purple.setColorName("Strong Blue");
        purple.setColorNameForiOS("purple");
        colorrs.add(purple);

        lavender = new Colorr(0xc0, 0x60, 0xff, 19);
        lavender.setColorCode("#C060FF");
        lavender.setColorCodeForName("#C760FF");
        lavender.setColorName("Bright Lavender");
        lavender.setColorNameForiOS("lavender");
        colorrs.add(lavender);

        // With channels 0xff, 0x40, 0xa0, the first code is "#FF40A0". The second code "#FE46A5"
        // again differs by a few units per channel.
        blush = new Colorr(0xff, 0x40, 0xa0, 20);
        blush.setColorCode("#FF40A0");
        blush.setColorCodeForName("#FE46A5");
        blush.setColorName("Barbie Pink");
        blush.setColorNameForiOS("blush");
        colorrs.add(blush);

        pink = new Colorr(0xe0, 0x00, 0x60, 21);
        pink.setColorCode("#E00060");
        pink.setColorCodeForName("#D90166");
        pink.setColorName("Dark Hot Pink");
        pink.setColorNameForiOS("pink");
        colorrs.add(pink);

        // The display name "Cherry Red" and second code "#F7022A" are shared with vividcherryred.
        // Its channels (0xff, 0x00, 0x28) differ from these (0xe0, 0x00, 0x20).
        hotpink = new Colorr(0xe0, 0x00, 0x20, 22);
        hotpink.setColorCode("#E00020");
        hotpink.setColorCodeForName("#F7022A");
        hotpink.setColorName("Cherry Red");
        hotpink.setColorNameForiOS("hotpink");
        colorrs.add(hotpink);

        // Fourth argument 23 is reused by hotpurple later in this method, so the value alone does
        // not identify this entry.
        lightpink = new Colorr(0xff, 0x40, 0x40, 23);
        lightpink.setColorCode("#FF4040");
        lightpink.setColorCodeForName("#FF474C");
        lightpink.setColorName("Light Red");
        lightpink.setColorNameForiOS("lightpink");
        colorrs.add(lightpink);

        peach = new Colorr(0xff, 0x80, 0x20, 24);
        peach.setColorCode("#FF8020");
        peach.setColorCodeForName("#FB7D07");
        peach.setColorName("Pumpkin Orange");
        peach.setColorNameForiOS("peach");
        colorrs.add(peach);

        // Fourth argument 25 is reused by barneypurple, whose channels and names have nothing in
        // common with this entry's.
        snarf = new Colorr(0xff, 0xa0, 0x60, 25);
        snarf.setColorCode("#FFA060");
        snarf.setColorCodeForName("#FFA756");
        snarf.setColorName("Pale Orange");
        snarf.setColorNameForiOS("snarf");
        colorrs.add(snarf);

        // The key "warmwhite" goes with the display name "Mango" and channels 0xff, 0xa0, 0x20. As
        // with the other entries, the key does not describe the stored channels.
        warmwhite = new Colorr(0xff, 0xa0, 0x20, 26);
        warmwhite.setColorCode("#FFA020");
        warmwhite.setColorCodeForName("#FFA62B");
        warmwhite.setColorName("Mango");
        warmwhite.setColorNameForiOS("warmwhite");
        colorrs.add(warmwhite);

        silver = new Colorr(0xa0, 0xe0, 0xff, 27);
        silver.setColorCode("#A0E0FF");
        silver.setColorCodeForName("#A2CFFE");
        silver.setColorName("Baby Blue");
        silver.setColorNameForiOS("silver");
        colorrs.add(silver);

        luna = new Colorr(0x80, 0xe0, 0xff, 28);
        luna.setColorCode("#80E0FF");
        luna.setColorCodeForName("#8AF1FE");
        luna.setColorName("Robin Egg Blue");
        luna.setColorNameForiOS("luna");
        colorrs.add(luna);

        tombstone = new Colorr(0x40, 0x80, 0x60, 29);
        tombstone.setColorCode("#408060");
        tombstone.setColorCodeForName("#4F9153");
        tombstone.setColorName("Light Forest Green");
        tombstone.setColorNameForiOS("tombstone");
        colorrs.add(tombstone);

        // This ends the run where the fourth argument climbs from 2 to 30 in step with insertion
        // order (red 2, orange 3, up to spaceghost 30). The six entries that follow break that
        // run.
        spaceghost = new Colorr(0x90, 0xe0, 0x20, 30);
        spaceghost.setColorCode("#90E020");
        spaceghost.setColorCodeForName("#8EE53F");
        spaceghost.setColorName("Kiwi Green");
        spaceghost.setColorNameForiOS("spaceghost");
        colorrs.add(spaceghost);

        // chartreuse -> 0xbf, 0xff, 0x00
        chartreuse = new Colorr(0xbf, 0xff, 0x00, 9);  // same index as green
        // Chartreuse is appended after spaceghost, so it sits at list position 32, far from green
        // at position 10, even though they share a value. Its second code "#C1F80A" does not equal
        // the hex of its channels.
        chartreuse.setColorCode("#BFFF00");
        chartreuse.setColorCodeForName("#C1F80A");
        chartreuse.setColorName("Chartreuse");
        chartreuse.setColorNameForiOS("chartreuse");
        colorrs.add(chartreuse);

        // This entry takes blue's value 16 rather than lightblue's 14, even though it copies
        // lightblue's display name and second code. The fourth argument therefore does not link
        // entries that share names.
        neonblue = new Colorr(0x1a, 0xd8, 0xff, 16);
        neonblue.setColorCode("#1AD8FF");
        neonblue.setColorCodeForName("#04D9FF");
        neonblue.setColorName("Neon Blue");
        neonblue.setColorNameForiOS("neonblue");
        colorrs.add(neonblue);

        // Fourth argument 23 matches lightpink. Channels 0xd8, 0x00, 0xff give the first code
        // "#D800FF".
        hotpurple = new Colorr(0xd8, 0x00, 0xff, 23);
        hotpurple.setColorCode("#D800FF");
        hotpurple.setColorCodeForName("#CB00F5");
        hotpurple.setColorName("Hot Purple");
        hotpurple.setColorNameForiOS("hotpurple");
        colorrs.add(hotpurple);

        // No other entry uses 34, and no entry in this method takes 31, 32, 33 or 35. Here the
        // display name is set before the second code, the reverse of the other blocks.
        softblue = new Colorr(0x5e, 0xa1, 0xff, 34);
        softblue.setColorCode("#5EA1FF");
        softblue.setColorName("Soft Blue");
        softblue.setColorCodeForName("#6488EA");
        softblue.setColorNameForiOS("softblue");
        colorrs.add(softblue);

        // Value 1 matches blank, whose channels are all zero. Two entries with unrelated channels
        // therefore share this value.
        hotgreen = new Colorr(0x00, 0xff, 0x32, 1);
        hotgreen.setColorCode("#00FF32");
        hotgreen.setColorCodeForName("#25FF29");
        hotgreen.setColorName("Hot Green");
        hotgreen.setColorNameForiOS("hotgreen");
        colorrs.add(hotgreen);

        // This entry shares the display name "Barney Purple" and the second code "#A00498" with
        // vividbarney; the first codes differ ("#B200A9" vs "#9800BA"). It is the last entry added
        // before the run from 36 to 98.
        barneypurple = new Colorr(0xb2, 0x00, 0xa9, 25);
        barneypurple.setColorCode("#B200A9");
        barneypurple.setColorCodeForName("#A00498");
        barneypurple.setColorName("Barney Purple");
        barneypurple.setColorNameForiOS("barneypurple");
        colorrs.add(barneypurple);

        //---------------------------------------------------

        basicred = new Colorr(0xec, 0x00, 0x00, 36);
        // From basicred to the end, each entry's fourth argument is one more than the previous
        // one, starting at 36. Each list position is that value plus 2, so basicred is at position
        // 38.
        basicred.setColorCode("#EC0000");
        basicred.setColorCodeForName("#E50000");
        basicred.setColorName("Red");
        basicred.setColorNameForiOS("basicred");
        colorrs.add(basicred);

        basicorange = new Colorr(0xfd, 0x76, 0x00, 37);
        basicorange.setColorCode("#FD7600");
        basicorange.setColorCodeForName("#F97306");
        basicorange.setColorName("Orange");
        basicorange.setColorNameForiOS("basicorange");
        colorrs.add(basicorange);

        // The blue channel 0x0A is written as "0A" in "#FFFF0A", so even single-digit channels are
        // padded to two upper-case hex digits in the first code.
        basicyellow = new Colorr(0xff, 0xff, 0x0A, 38);
        basicyellow.setColorCode("#FFFF0A");
        basicyellow.setColorCodeForName("#FFFD01");
        basicyellow.setColorName("Bright Yellow");
        basicyellow.setColorNameForiOS("basicyellow");
        colorrs.add(basicyellow);
        
        basicgreen = new Colorr(0x00, 0xbb, 0x00, 39);
        basicgreen.setColorCode("#00BB00");
        basicgreen.setColorCodeForName("#15B01A");
        basicgreen.setColorName("Green");
        basicgreen.setColorNameForiOS("basicgreen");
        colorrs.add(basicgreen);

        // This entry copies blue's channels (0x00, 0x00, 0xff), both codes and the display name
        // "Primary Blue". Only the fourth argument 40 and the key "basicblue" separate it from
        // blue.
        basicblue = new Colorr(0x00, 0x00, 0xff, 40);
        basicblue.setColorCode("#0000FF");
        basicblue.setColorCodeForName("#0804F9");
        basicblue.setColorName("Primary Blue");
        basicblue.setColorNameForiOS("basicblue");
        colorrs.add(basicblue);

        basicpurple = new Colorr(0x7e, 0x00, 0xb8, 41);
        basicpurple.setColorCode("#7E00B8");
        basicpurple.setColorCodeForName("#7E1E9C");
        basicpurple.setColorName("Purple");
        basicpurple.setColorNameForiOS("basicpurple");
        colorrs.add(basicpurple);

        // Channels 0xff, 0x7b, 0xba give "#FF7BBA", and the second code is "#FF81C0". This is the
        // last entry of the seven-entry block running from 36 to 42.
        basicpink = new Colorr(0xff, 0x7b, 0xba, 42);
        basicpink.setColorCode("#FF7BBA");
        basicpink.setColorCodeForName("#FF81C0");
        basicpink.setColorName("Pink");
        basicpink.setColorNameForiOS("basicpink");
        colorrs.add(basicpink);
        
        // This starts a block of fifteen entries whose keys begin with "vivid", using values 43 to
        // 57 at list positions 45 to 59.
        vividcherryred = new Colorr(0xff, 0x00, 0x28, 43);
        vividcherryred.setColorCode("#FF0028");
        vividcherryred.setColorCodeForName("#F7022A");
        vividcherryred.setColorName("Cherry Red");
        vividcherryred.setColorNameForiOS("vividcherryred");
        colorrs.add(vividcherryred);

        vividbloodorange = new Colorr(0xef, 0x49, 0x03, 44);
        vividbloodorange.setColorCode("#EF4903");
        vividbloodorange.setColorCodeForName("#FE4B03");
        vividbloodorange.setColorName("Blood Orange");
        vividbloodorange.setColorNameForiOS("vividbloodorange");
        colorrs.add(vividbloodorange);

        // An exact channel and code copy of lime (value 7), stored under value 45 and key
        // "vividbrightyellow".
        vividbrightyellow = new Colorr(0xff, 0xff, 0x00, 45);
        vividbrightyellow.setColorCode("#FFFF00");
        vividbrightyellow.setColorCodeForName("#FFFD01");
        vividbrightyellow.setColorName("Bright Yellow");
        vividbrightyellow.setColorNameForiOS("vividbrightyellow");
        colorrs.add(vividbrightyellow);

        vividflurogreen = new Colorr(0x09, 0xff, 0x04, 46);
        vividflurogreen.setColorCode("#09FF04");
        vividflurogreen.setColorCodeForName("#0AFF02");
        vividflurogreen.setColorName("Fluro Green");
        vividflurogreen.setColorNameForiOS("vividflurogreen");
        colorrs.add(vividflurogreen);

        vividvibrantblue = new Colorr(0x00, 0x2f, 0xff, 47);
        vividvibrantblue.setColorCode("#002FFF");
        vividvibrantblue.setColorCodeForName("#0339F8");
        vividvibrantblue.setColorName("Vibrant Blue");
        vividvibrantblue.setColorNameForiOS("vividvibrantblue");
        colorrs.add(vividvibrantblue);

        vividbarney = new Colorr(0x98, 0x00, 0xba, 48);
        vividbarney.setColorCode("#9800BA");
        vividbarney.setColorCodeForName("#A00498");
        vividbarney.setColorName("Barney Purple");
        vividbarney.setColorNameForiOS("vividbarney");
        colorrs.add(vividbarney);

        // 0xd7, 0x00, 0xbe
        vividhotmagenta = new Colorr(0xd7, 0x00, 0xbe, 49);
        // Only the first code tracks the channels listed just above. The second code "#F504C9"
        // differs by more than a few units on the red and blue channels.
        vividhotmagenta.setColorCode("#D700BE");
        vividhotmagenta.setColorCodeForName("#F504C9");
        vividhotmagenta.setColorName("Hot Magenta");
        vividhotmagenta.setColorNameForiOS("vividhotmagenta");
        colorrs.add(vividhotmagenta);

        vividtomatored = new Colorr(0xff, 0x1d, 0x00, 50);
        vividtomatored.setColorCode("#FF1D00");
        vividtomatored.setColorCodeForName("#EC2D01");
        vividtomatored.setColorName("Tomato Red");
        vividtomatored.setColorNameForiOS("vividtomatored");
        colorrs.add(vividtomatored);

        vividrustyorange = new Colorr(0xc7, 0x5f, 0x05, 51);
        vividrustyorange.setColorCode("#C75F05");
        vividrustyorange.setColorCodeForName("#CD5909");
        vividrustyorange.setColorName("Rusty Orange");
        vividrustyorange.setColorNameForiOS("vividrustyorange");
        colorrs.add(vividrustyorange);

        vividpoisongreen = new Colorr(0x46, 0xff, 0x00, 52);
        vividpoisongreen.setColorCode("#46FF00");
        vividpoisongreen.setColorCodeForName("#40FD14");
        vividpoisongreen.setColorName("Poison Green");
        vividpoisongreen.setColorNameForiOS("vividpoisongreen");
        colorrs.add(vividpoisongreen);

        vividvomityellow = new Colorr(0xc3, 0xc0, 0x08, 53);
        vividvomityellow.setColorCode("#C3C008");
        vividvomityellow.setColorCodeForName("#C7C10C");
        vividvomityellow.setColorName("Vomit Yellow");
        vividvomityellow.setColorNameForiOS("vividvomityellow");
        colorrs.add(vividvomityellow);

        vividdeepskyblue = new Colorr(0x00, 0x7b, 0xff, 54);
        vividdeepskyblue.setColorCode("#007BFF");
        vividdeepskyblue.setColorCodeForName("#0D75F8");
        vividdeepskyblue.setColorName("Deep Sky Blue");
        vividdeepskyblue.setColorNameForiOS("vividdeepskyblue");
        colorrs.add(vividdeepskyblue);

        vividelectricpurple = new Colorr(0xaa, 0x22, 0xff, 55);
        vividelectricpurple.setColorCode("#AA22FF");
        vividelectricpurple.setColorCodeForName("#AA23FF");
        vividelectricpurple.setColorName("Electric Purple");
        vividelectricpurple.setColorNameForiOS("vividelectricpurple");
        colorrs.add(vividelectricpurple);

        vividraspberry = new Colorr(0xaf, 0x00, 0x4c, 56);
        vividraspberry.setColorCode("#AF004C");
        vividraspberry.setColorCodeForName("#B00149");
        vividraspberry.setColorName("Raspberry");
        vividraspberry.setColorNameForiOS("vividraspberry");
        colorrs.add(vividraspberry);

        vividbrightpink = new Colorr(0xf2, 0x00, 0xb8, 57);
        vividbrightpink.setColorCode("#F200B8");
        vividbrightpink.setColorCodeForName("#FE01B1");
        vividbrightpink.setColorName("Bright Pink");
        vividbrightpink.setColorNameForiOS("vividbrightpink");
        colorrs.add(vividbrightpink);

        // This starts the block whose keys begin with "wt". It runs from value 58 to 74 and fills
        // list positions 60 to 76.
        wtperiwinkleblue =  new Colorr(0x85, 0xa0, 0xff, 58);
        wtperiwinkleblue.setColorCode("#85A0FF");
        wtperiwinkleblue.setColorCodeForName("#8F99FB");
        wtperiwinkleblue.setColorName("Periwinkle Blue");
        wtperiwinkleblue.setColorNameForiOS("wtperiwinkleblue");
        colorrs.add(wtperiwinkleblue);

        wteasterpurple = new Colorr(0xd6, 0x7c, 0xff, 59);
        wteasterpurple.setColorCode("#D67CFF");
        wteasterpurple.setColorCodeForName("#C071FE");
        wteasterpurple.setColorName("Easter Purple");
        wteasterpurple.setColorNameForiOS("wteasterpurple");
        colorrs.add(wteasterpurple);

        wtbutter = new Colorr(0xff, 0xfe, 0x82, 60);
        wtbutter.setColorCode("#FFFE82");
        wtbutter.setColorCodeForName("#FFFF81");
        wtbutter.setColorName("Butter");
        wtbutter.setColorNameForiOS("wtbutter");
        colorrs.add(wtbutter);

        wtpeachypink = new Colorr(0xfd, 0x90, 0x82, 61);
        wtpeachypink.setColorCode("#FD9082");
        wtpeachypink.setColorCodeForName("#FF9A8A");
        wtpeachypink.setColorName("Peachy Pink");
        wtpeachypink.setColorNameForiOS("wtpeachypink");
        colorrs.add(wtpeachypink);

        wtwheat = new Colorr(0xfe, 0xd5, 0x84, 62);
        wtwheat.setColorCode("#FED584");
        wtwheat.setColorCodeForName("#FBDD7E");
        wtwheat.setColorName("Wheat");
        wtwheat.setColorNameForiOS("wtwheat");
        colorrs.add(wtwheat);

        wtlightgrassgreen = new Colorr(0x87, 0xf2, 0x69, 63);
        wtlightgrassgreen.setColorCode("#87F269");
        wtlightgrassgreen.setColorCodeForName("#9AF764");
        wtlightgrassgreen.setColorName("Light Grass Green");
        wtlightgrassgreen.setColorNameForiOS("wtlightgrassgreen");
        colorrs.add(wtlightgrassgreen);

        wtlightaquamarine = new Colorr(0x88, 0xff, 0xc5, 64);
        wtlightaquamarine.setColorCode("#88FFC5");
        wtlightaquamarine.setColorCodeForName("#7BFDC7");
        wtlightaquamarine.setColorName("Light Aquamarine");
        wtlightaquamarine.setColorNameForiOS("wtlightaquamarine");
        colorrs.add(wtlightaquamarine);

        wtsky = new Colorr(0x86, 0xca, 0xff, 65);
        wtsky.setColorCode("#86CAFF");
        wtsky.setColorCodeForName("#82CAFC");
        wtsky.setColorName("Sky");
        wtsky.setColorNameForiOS("wtsky");
        colorrs.add(wtsky);

        // Channels, both codes and the display name "Soft Blue" match softblue (value 34). A
        // lookup by the first code "#5EA1FF" matches both entries.
        wtsoftblue = new Colorr(0x5e, 0xa1, 0xff, 66);
        wtsoftblue.setColorCode("#5EA1FF");
        wtsoftblue.setColorCodeForName("#6488EA");
        wtsoftblue.setColorName("Soft Blue");
        wtsoftblue.setColorNameForiOS("wtsoftblue");
        colorrs.add(wtsoftblue);

        wtblueberry = new Colorr(0x49, 0x2d, 0x7c, 67);
        wtblueberry.setColorCode("#492D7C");
        wtblueberry.setColorCodeForName("#464196");
        wtblueberry.setColorName("Blueberry");
        wtblueberry.setColorNameForiOS("wtblueberry");
        colorrs.add(wtblueberry);

        wtgunmetal = new Colorr(0x5c, 0x5c, 0x5c, 68);
        wtgunmetal.setColorCode("#5C5C5C");
        wtgunmetal.setColorCodeForName("#536267");
        wtgunmetal.setColorName("Gunmetal");
        wtgunmetal.setColorNameForiOS("wtgunmetal");
        colorrs.add(wtgunmetal);

        wtpurplebrown = new Colorr(0x6b, 0x3a, 0x45, 69);
        wtpurplebrown.setColorCode("#6B3A45");
        wtpurplebrown.setColorCodeForName("#673A3F");
        wtpurplebrown.setColorName("Purple Brown");
        wtpurplebrown.setColorNameForiOS("wtpurplebrown");
        colorrs.add(wtpurplebrown);

        wtlightindigo = new Colorr(0x68, 0x53, 0xe3, 70);
        wtlightindigo.setColorCode("#6853E3");
        wtlightindigo.setColorCodeForName("#665FD1");
        wtlightindigo.setColorName("Dark Periwinkle");
        wtlightindigo.setColorNameForiOS("wtlightindigo");
        colorrs.add(wtlightindigo);

        // Apart from white and the all-zero disabled and blank, only wtgunmetal and this entry
        // have all three channels equal. Its second code "#1B2431" does not keep the channels
        // equal.
        wtdark = new Colorr(0x2a, 0x2a, 0x2a, 71);
        wtdark.setColorCode("#2A2A2A");
        wtdark.setColorCodeForName("#1B2431");
        wtdark.setColorName("Dark");
        wtdark.setColorNameForiOS("wtdark");
        colorrs.add(wtdark);

        wtlemonyellow = new Colorr(0xf4, 0xff, 0x3d, 72);
        wtlemonyellow.setColorCode("#F4FF3D");
        wtlemonyellow.setColorCodeForName("#FDFF38");
        wtlemonyellow.setColorName("Lemon Yellow");
        wtlemonyellow.setColorNameForiOS("wtlemonyellow");
        colorrs.add(wtlemonyellow);

        wtspringgreen = new Colorr(0xae, 0xf2, 0x72, 73);
        wtspringgreen.setColorCode("#AEF272");
        wtspringgreen.setColorCodeForName("#A9F971");
        wtspringgreen.setColorName("Spring Green");
        wtspringgreen.setColorNameForiOS("wtspringgreen");
        colorrs.add(wtspringgreen);

        wtrosepink = new Colorr(0xfc, 0x8f, 0x91, 74);
        wtrosepink.setColorCode("#FC8F91");
        wtrosepink.setColorCodeForName("#F7879A");
        wtrosepink.setColorName("Rose Pink");
        wtrosepink.setColorNameForiOS("wtrosepink");
        colorrs.add(wtrosepink);

        // This starts the pastel block, values 75 to 81 at list positions 77 to 83.
        pastelred = new Colorr(0xd5, 0x5f, 0x61, 75);
        pastelred.setColorCode("#D55F61");
        pastelred.setColorCodeForName("#DB5856");
        pastelred.setColorName("Pastel Red");
        pastelred.setColorNameForiOS("pastelred");
        colorrs.add(pastelred);

        // The display name "Lightblue" here is unrelated to the lightblue entry, whose display
        // name is "Neon Blue". To reach a specific entry, match on the key rather than the display
        // name.
        pastelblue = new Colorr(0x78, 0xc6, 0xff, 76);
        pastelblue.setColorCode("#78C6FF");
        pastelblue.setColorCodeForName("#7BC8F6");
        pastelblue.setColorName("Lightblue");
        pastelblue.setColorNameForiOS("pastelblue");
        colorrs.add(pastelblue);

        pastelgreen = new Colorr(0x58, 0xb8, 0x58, 77);
        pastelgreen.setColorCode("#58B858");
        pastelgreen.setColorCodeForName("#56AE57");
        pastelgreen.setColorName("Dark Pastel Green");
        pastelgreen.setColorNameForiOS("pastelgreen");
        colorrs.add(pastelgreen);

        pastelyellow = new Colorr(0xff, 0xf8, 0x70, 78);
        pastelyellow.setColorCode("#FFF870");
        pastelyellow.setColorCodeForName("#FFFE71");
        pastelyellow.setColorName("Pastel Yellow");
        pastelyellow.setColorNameForiOS("pastelyellow");
        colorrs.add(pastelyellow);

        pastelpurple = new Colorr(0xc3, 0x99, 0xff, 79);
        pastelpurple.setColorCode("#C399FF");
        pastelpurple.setColorCodeForName("#CAA0FF");
        pastelpurple.setColorName("Pastel Purple");
        pastelpurple.setColorNameForiOS("pastelpurple");
        colorrs.add(pastelpurple);

        pastelorange = new Colorr(0xfd, 0x8f, 0x5f, 80);
        pastelorange.setColorCode("#FD8F5F");
        pastelorange.setColorCodeForName("#FF964F");
        pastelorange.setColorName("Pastel Orange");
        pastelorange.setColorNameForiOS("pastelorange");
        colorrs.add(pastelorange);

        pastelpink = new Colorr(0xfc, 0xba, 0xce, 81);
        pastelpink.setColorCode("#FCBACE");
        pastelpink.setColorCodeForName("#FFBACD");
        pastelpink.setColorName("Pastel Pink");
        pastelpink.setColorNameForiOS("pastelpink");
        colorrs.add(pastelpink);

        // This starts the block whose keys begin with "split", values 82 to 98 at list positions
        // 84 to 100. Its display name and second code repeat those of the orange entry.
        splitredorange = new Colorr(0xf9, 0x42, 0x08, 82);
        splitredorange.setColorCode("#F94208");
        splitredorange.setColorCodeForName("#FD3C06");
        splitredorange.setColorName("Red Orange");
        splitredorange.setColorNameForiOS("splitredorange");
        colorrs.add(splitredorange);

        splitorangepink = new Colorr(0xfc, 0x6d, 0x4e, 83);
        splitorangepink.setColorCode("#FC6D4E");
        splitorangepink.setColorCodeForName("#FF6F52");
        splitorangepink.setColorName("Orange Pink");
        splitorangepink.setColorNameForiOS("splitorangepink");
        colorrs.add(splitorangepink);

        splitorangeyyellow = new Colorr(0xfd, 0xb4, 0x13, 84);
        splitorangeyyellow.setColorCode("#FDB413");
        splitorangeyyellow.setColorCodeForName("#FDB915");
        splitorangeyyellow.setColorName("Orangey Yellow");
        splitorangeyyellow.setColorNameForiOS("splitorangeyyellow");
        colorrs.add(splitorangeyyellow);

        splityellowishorange = new Colorr(0xfd, 0xab, 0x19, 85);
        splityellowishorange.setColorCode("#FDAB19");
        splityellowishorange.setColorCodeForName("#FFAB0F");
        splityellowishorange.setColorName("Yellowish Orange");
        splityellowishorange.setColorNameForiOS("splityellowishorange");
        colorrs.add(splityellowishorange);

        splityellowgreen = new Colorr(0xc9, 0xff, 0x3e, 86);
        splityellowgreen.setColorCode("#C9FF3E");
        splityellowgreen.setColorCodeForName("#C8FD3D");
        splityellowgreen.setColorName("Yellow/green");
        splityellowgreen.setColorNameForiOS("splityellowgreen");
        colorrs.add(splityellowgreen);

        splitgreenblue = new Colorr(0x19, 0xc2, 0x97, 87);
        splitgreenblue.setColorCode("#19C297");
        splitgreenblue.setColorCodeForName("#23C48B");
        splitgreenblue.setColorName("Greenblue");
        splitgreenblue.setColorNameForiOS("splitgreenblue");
        colorrs.add(splitgreenblue);

        splitgreenishcyan = new Colorr(0x2a, 0xff, 0xbc, 88);
        splitgreenishcyan.setColorCode("#2AFFBC");
        splitgreenishcyan.setColorCodeForName("#2AFEB7");
        splitgreenishcyan.setColorName("Greenish Cyan");
        splitgreenishcyan.setColorNameForiOS("splitgreenishcyan");
        colorrs.add(splitgreenishcyan);

        splitbluishpurple = new Colorr(0x78, 0x38, 0xff, 89);
        splitbluishpurple.setColorCode("#7838FF");
        splitbluishpurple.setColorCodeForName("#703BE7");
        splitbluishpurple.setColorName("Bluish Purple");
        splitbluishpurple.setColorNameForiOS("splitbluishpurple");
        colorrs.add(splitbluishpurple);

        splitpurplishblue = new Colorr(0x66, 0x23, 0xff, 90);
        splitpurplishblue.setColorCode("#6623FF");
        splitpurplishblue.setColorCodeForName("#601EF9");
        splitpurplishblue.setColorName("Purplish Blue");
        splitpurplishblue.setColorNameForiOS("splitpurplishblue");
        colorrs.add(splitpurplishblue);

        splitbluepurple = new Colorr(0x68, 0x02, 0xff, 91);
        splitbluepurple.setColorCode("#6802FF");
        splitbluepurple.setColorCodeForName("#5A06EF");
        splitbluepurple.setColorName("Blue/purple");
        splitbluepurple.setColorNameForiOS("splitbluepurple");
        colorrs.add(splitbluepurple);

        splitvioletblue = new Colorr(0x67, 0x00, 0xbd, 92);
        splitvioletblue.setColorCode("#6700BD");
        splitvioletblue.setColorCodeForName("#510AC9");
        splitvioletblue.setColorName("Violet Blue");
        splitvioletblue.setColorNameForiOS("splitvioletblue");
        colorrs.add(splitvioletblue);

        splitblueviolet = new Colorr(0x6a, 0x00, 0xd1, 93);
        splitblueviolet.setColorCode("#6A00D1");
        splitblueviolet.setColorCodeForName("#5D06E9");
        splitblueviolet.setColorName("Blue Violet");
        splitblueviolet.setColorNameForiOS("splitblueviolet");
        colorrs.add(splitblueviolet);

        splitvioletred = new Colorr(0xaa, 0x00, 0x59, 94);
        splitvioletred.setColorCode("#AA0059");
        splitvioletred.setColorCodeForName("#A50055");
        splitvioletred.setColorName("Violet Red");
        splitvioletred.setColorNameForiOS("splitvioletred");
        colorrs.add(splitvioletred);

        splitpurplered = new Colorr(0x9f, 0x00, 0x4d, 95);
        splitpurplered.setColorCode("#9F004D");
        splitpurplered.setColorCodeForName("#990147");
        splitpurplered.setColorName("Purple Red");
        splitpurplered.setColorNameForiOS("splitpurplered");
        colorrs.add(splitpurplered);

        splitpinkpurple = new Colorr(0xfc, 0x28, 0xee, 96);
        splitpinkpurple.setColorCode("#FC28EE");
        splitpinkpurple.setColorCodeForName("#EF1DE7");
        splitpinkpurple.setColorName("Pink/purple");
        splitpinkpurple.setColorNameForiOS("splitpinkpurple");
        colorrs.add(splitpinkpurple);

        splitpinkred = new Colorr(0xf8, 0x00, 0x51, 97);
        splitpinkred.setColorCode("#F80051");
        splitpinkred.setColorCodeForName("#F5054F");
        splitpinkred.setColorName("Pink Red");
        splitpinkred.setColorNameForiOS("splitpinkred");
        colorrs.add(splitpinkred);

        // This is the last entry added, so it sits at position 100, and colorrs.size() is 101 once
        // the constructor returns.
        splitbrownorange = new Colorr(0xb9, 0x67, 0x05, 98);
        splitbrownorange.setColorCode("#B96705");
        splitbrownorange.setColorCodeForName("#B96902");
        splitbrownorange.setColorName("Brown Orange");
        splitbrownorange.setColorNameForiOS("splitbrownorange");
        colorrs.add(splitbrownorange);
    }

    /**
     * Returns the same instance that is stored at list position 0, not a copy. Setter calls on the
     * result therefore change what getColorrs() shows.
     */
    public Colorr getDisabled() {
        return disabled;
    }

    /**
     * The returned entry's fourth argument is 0, the same as getDisabled()'s entry, so that value
     * cannot be used to tell the two apart.
     */
    public Colorr getWhite() {
        return white;
    }

    public Colorr getBlank() {
        return blank;
    }

    /**
     * The returned entry has "#FF0000" as its first code and "#FE0002" as its second. Callers that
     * need the hex of the channels should read the first code.
     */
    public Colorr getRed() {
        return red;
    }

    public Colorr getOrange() {
        return orange;
    }

    public Colorr getBanyellow() {
        return banyellow;
    }

    public Colorr getYellow() {
        return yellow;
    }

    public Colorr getCosmicowl() {
        return cosmicowl;
    }

    public Colorr getLime() {
        return lime;
    }

    public Colorr getLimegreen() {
        return limegreen;
    }

    /**
     * This is not the only entry with fourth argument 9; getChartreuse() returns the other one.
     */
    public Colorr getGreen() {
        return green;
    }

    public Colorr getMint() {
        return mint;
    }

    public Colorr getSeafoam() {
        return seafoam;
    }

    public Colorr getTurquoise() {
        return turquoise;
    }

    public Colorr getCyan() {
        return cyan;
    }

    public Colorr getLightblue() {
        return lightblue;
    }

    public Colorr getSkyblue() {
        return skyblue;
    }

    /**
     * Returns a different instance from getBasicblue(), even though channels, codes and display
     * name match, so == between the two results is false.
     */
    public Colorr getBlue() {
        return blue;
    }

    public Colorr getLensflare() {
        return lensflare;
    }

    public Colorr getPurple() {
        return purple;
    }

    public Colorr getLavender() {
        return lavender;
    }

    public Colorr getBlush() {
        return blush;
    }

    public Colorr getPink() {
        return pink;
    }

    /**
     * The returned entry's display name is "Cherry Red", the same as the entry from
     * getVividcherryred().
     */
    public Colorr getHotpink() {
        return hotpink;
    }

    public Colorr getLightpink() {
        return lightpink;
    }

    public Colorr getPeach() {
        return peach;
    }

    public Colorr getSnarf() {
        return snarf;
    }

    public Colorr getWarmwhite() {
        return warmwhite;
    }

    public Colorr getSilver() {
        return silver;
    }

    public Colorr getLuna() {
        return luna;
    }

    public Colorr getTombstone() {
        return tombstone;
    }

    public Colorr getSpaceghost() {
        return spaceghost;
    }

    /**
     * Returns the entry at list position 100, the last one appended during construction.
     */
    public Colorr getSplitbrownorange() {
        return splitbrownorange;
    }

    public Colorr getSplitpinkred() {
        return splitpinkred;
    }

    public Colorr getSplitpinkpurple() {
        return splitpinkpurple;
    }

    public Colorr getSplitpurplered() {
        return splitpurplered;
    }

    public Colorr getSplitvioletred() {
        return splitvioletred;
    }

    public Colorr getSplitblueviolet() {
        return splitblueviolet;
    }

    public Colorr getSplitvioletblue() {
        return splitvioletblue;
    }

    public Colorr getSplitbluepurple() {
        return splitbluepurple;
    }

    public Colorr getSplitpurplishblue() {
        return splitpurplishblue;
    }

    public Colorr getSplitbluishpurple() {
        return splitbluishpurple;
    }

    public Colorr getSplitgreenishcyan() {
        return splitgreenishcyan;
    }

    public Colorr getSplitgreenblue() {
        return splitgreenblue;
    }

    public Colorr getSplityellowgreen() {
        return splityellowgreen;
    }

    public Colorr getSplityellowishorange() {
        return splityellowishorange;
    }

    public Colorr getSplitorangeyyellow() {
        return splitorangeyyellow;
    }

    public Colorr getSplitorangepink() {
        return splitorangepink;
    }

    public Colorr getSplitredorange() {
        return splitredorange;
    }

    public Colorr getPastelpink() {
        return pastelpink;
    }

    public Colorr getPastelorange() {
        return pastelorange;
    }

    public Colorr getPastelpurple() {
        return pastelpurple;
    }

    public Colorr getPastelyellow() {
        return pastelyellow;
    }

    public Colorr getPastelgreen() {
        return pastelgreen;
    }

    public Colorr getPastelblue() {
        return pastelblue;
    }

    public Colorr getPastelred() {
        return pastelred;
    }

    public Colorr getWtrosepink() {
        return wtrosepink;
    }

    public Colorr getWtspringgreen() {
        return wtspringgreen;
    }

    public Colorr getWtlemonyellow() {
        return wtlemonyellow;
    }

    public Colorr getWtdark() {
        return wtdark;
    }

    public Colorr getWtlightindigo() {
        return wtlightindigo;
    }

    public Colorr getWtpurplebrown() {
        return wtpurplebrown;
    }

    public Colorr getWtgunmetal() {
        return wtgunmetal;
    }

    public Colorr getWtblueberry() {
        return wtblueberry;
    }

    /**
     * Returns a different object from getSoftblue(), although both carry channels 0x5e, 0xa1, 0xff
     * and the same codes and display name.
     */
    public Colorr getWtsoftblue() {
        return wtsoftblue;
    }

    public Colorr getWtsky() {
        return wtsky;
    }

    public Colorr getWtlightaquamarine() {
        return wtlightaquamarine;
    }

    public Colorr getWtlightgrassgreen() {
        return wtlightgrassgreen;
    }

    public Colorr getWtwheat() {
        return wtwheat;
    }

    public Colorr getWtpeachypink() {
        return wtpeachypink;
    }

    public Colorr getWtbutter() {
        return wtbutter;
    }

    public Colorr getWteasterpurple() {
        return wteasterpurple;
    }

    public Colorr getWtperiwinkleblue() {
        return wtperiwinkleblue;
    }

    public Colorr getVividbrightpink() {
        return vividbrightpink;
    }

    public Colorr getVividraspberry() {
        return vividraspberry;
    }

    public Colorr getVividelectricpurple() {
        return vividelectricpurple;
    }

    public Colorr getVividdeepskyblue() {
        return vividdeepskyblue;
    }

    public Colorr getVividvomityellow() {
        return vividvomityellow;
    }

    public Colorr getVividpoisongreen() {
        return vividpoisongreen;
    }

    public Colorr getVividrustyorange() {
        return vividrustyorange;
    }

    public Colorr getVividtomatored() {
        return vividtomatored;
    }

    public Colorr getVividhotmagenta() {
        return vividhotmagenta;
    }

    public Colorr getVividbarney() {
        return vividbarney;
    }

    public Colorr getVividvibrantblue() {
        return vividvibrantblue;
    }

    public Colorr getVividflurogreen() {
        return vividflurogreen;
    }

    /**
     * Its channels and codes match getLime()'s entry. Only the key and the fourth argument (45 vs
     * 7) differ.
     */
    public Colorr getVividbrightyellow() {
        return vividbrightyellow;
    }

    public Colorr getVividbloodorange() {
        return vividbloodorange;
    }

    public Colorr getVividcherryred() {
        return vividcherryred;
    }

    public Colorr getBasicpink() {
        return basicpink;
    }

    public Colorr getBasicpurple() {
        return basicpurple;
    }

    public Colorr getBasicblue() {
        return basicblue;
    }

    public Colorr getBasicgreen() {
        return basicgreen;
    }

    public Colorr getBasicyellow() {
        return basicyellow;
    }

    public Colorr getBasicorange() {
        return basicorange;
    }

    public Colorr getBasicred() {
        return basicred;
    }

    /**
     * The returned entry shares fourth argument 1 with getBlank()'s entry, even though the
     * channels are unrelated.
     */
    public Colorr getHotgreen() {
        return hotgreen;
    }

    public Colorr getSoftblue() {
        return softblue;
    }

    public Colorr getHotpurple() {
        return hotpurple;
    }

    /**
     * The returned entry's display name "Neon Blue" matches getLightblue()'s entry, but its fourth
     * argument (16) matches getBlue()'s.
     */
    public Colorr getNeonblue() {
        return neonblue;
    }

    public Colorr getChartreuse() {
        return chartreuse;
    }

    public Colorr getBarneypurple() {
        return barneypurple;
    }

    /**
     * Returns the manager's own list, not a copy. Adding, removing or reordering through it
     * changes what later calls see. The per-color fields keep pointing at their original instances
     * even if those instances are removed from the list.
     */
    public ArrayList<Colorr> getColorrs() {
        return colorrs;
    }
}
