package com.dalvivio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dalvivio.dataModel.Chip;
import com.dalvivio.dataModel.ChipManager;
import com.dalvivio.dataModel.ColorManager;
import com.dalvivio.dataModel.Colorr;
import com.dalvivio.dataModel.FlashingPattern;
import com.dalvivio.dataModel.FlashingPatternManager;
import com.dalvivio.dataModel.Mode;
import com.dalvivio.dataModel.Palette;
import com.dalvivio.dataModel.PaletteManager;
import com.dalvivio.dataModel.Sequence;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The dataModel tables SplashScreenDefault.dataInsert() seeds from, and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class DataModelTest {
    /**
     * Uppercase only and exactly six digits after '#', so "#ffffff" or "#FFF" fails.
     */
    private static final String HEX = "#[0-9A-F]{6}";

    /** Seven chips in glove-set order (the seed swaps indices 4 and 6 for the library); on modes lead. */
    @Test
    public void chipsInOrderWithSixModesOnBeforeOff() {
        List<Chip> chips = new ChipManager().getChipList();
        List<String> names = new ArrayList<>();
        List<Integer> onCounts = new ArrayList<>();
        for (Chip chip : chips) {
            names.add(chip.getName());
            // A zero resource id means no drawable, so each chip must carry all three images.
            assertTrue(chip.getBaseName() != 0 && chip.getBannerImage() != 0 && chip.getChipDetaiImg() != 0);
            List<Mode> modes = chip.getFinger().getModes();
            assertEquals(chip.getName(), 6, modes.size());
            int on = 0;
            while (on < modes.size() && modes.get(on).isOn()) on++;
            // The library seed stops at the first off mode: no on mode may follow an off one.
            for (int j = on; j < modes.size(); j++) assertTrue(chip.getName(), !modes.get(j).isOn());
            onCounts.add(on);
        }
        assertEquals(Arrays.asList("Spectra", "Element V2", "Chroma CTRL", "Chroma24", "Flow V2", "eNova", "ezLite"), names);
        // On counts in chip order: for example, Chroma CTRL has 5 on modes and 1 off.
        assertEquals(Arrays.asList(6, 6, 5, 5, 6, 3, 3), onCounts);
    }

    /** Every mode has the two sequences the seed links, a known motion, and colours that fit 8 slots. */
    @Test
    public void sequencesFitTheSeedsEightSlots() {
        Set<Integer> codes = new HashSet<>();
        // Collects the valid pattern codes once, so each sequence's pattern can be checked against
        // them below.
        for (FlashingPattern fp : new FlashingPatternManager().getFlashingPatternList()) codes.add(fp.getCode());
        Set<String> stock = new HashSet<>();
        for (Colorr c : new ColorManager().getColorrs()) stock.add(c.getColorNameForiOS());
        // Any tint outside this list fails the check further down.
        List<String> tints = Arrays.asList("N", "M", "L", "NN");
        for (Chip chip : new ChipManager().getChipList()) {
            for (Mode mode : chip.getFinger().getModes()) {
                String where = chip.getName() + "/" + mode.getName();
                // The motion effect must be 0..3 and the speed option must not be negative.
                assertTrue(where, mode.getEmotionEffect() >= 0 && mode.getEmotionEffect() <= 3);
                assertTrue(where, mode.getEmotionSpeedOption() >= 0);
                assertEquals(where, 2, mode.getSequences().size());
                for (Sequence seq : mode.getSequences()) {
                    // The seed looks each pattern up by code in FlashingPatternMaster.
                    assertTrue(where, codes.contains(seq.getFlashingPattern().getCode()));
                    int n = seq.getColorSet().size();
                    // An empty colour set fails, and so does one with more than 8 colours.
                    assertTrue(where, n >= 1 && n <= 8);
                    for (Colorr c : seq.getColorSet()) assertTrue(where, stock.contains(c.getColorNameForiOS()));
                    // The hub frame builder knows only these tints (a slot past the list gets "N").
                    assertTrue(where, seq.getColorTints().size() <= 8);
                    for (String t : seq.getColorTints()) assertTrue(where + " " + t, tints.contains(t));
                }
            }
        }
    }

    /** 50 patterns, index i holds code i+1: the V2 migration adds indices 48/49 and edits codes 8 and 18. */
    @Test
    public void flashingPatternCodesFollowListIndex() {
        FlashingPatternManager fpm = new FlashingPatternManager();
        List<FlashingPattern> list = fpm.getFlashingPatternList();
        assertEquals(50, list.size());
        for (int i = 0; i < list.size(); i++) {
            FlashingPattern fp = list.get(i);
            // getFlashingPattern takes a list index, not a code: getFlashingPattern(7) is code 8.
            assertEquals(i + 1, fp.getCode());
            assertSame(fp, fpm.getFlashingPattern(i));
            // Every stock pattern is category 0, which is what the classic query in DatabaseTest
            // selects.
            assertEquals(0, fp.getCategory());
            // An image id of -1 means no image.
            assertTrue(fp.getName().length() > 0 && fp.getImageName() != -1);
        }
        assertEquals("Jest Blink", list.get(48).getName());
        assertEquals(R.drawable.z3_jest_blink_49, list.get(48).getImageName());
        assertEquals("Champion", list.get(49).getName());
        assertEquals(R.drawable.z4_champion_50, list.get(49).getImageName());
    }

    /** Disabled ("0") only first, blank ("1") second; every other code is the channels' hex. */
    @Test
    public void colourCodesMatchTheirChannels() {
        List<Colorr> colours = new ColorManager().getColorrs();
        Colorr disabled = colours.get(0), blank = colours.get(1);
        // The disabled entry uses "0" both as its colour code and as its name code.
        assertEquals(Arrays.asList("0", "0"), Arrays.asList(disabled.getColorCode(), disabled.getColorCodeForName()));
        assertEquals(Arrays.asList("#000000", "1"), Arrays.asList(blank.getColorCode(), blank.getColorCodeForName()));
        // Random colours are drawn from indices 1..29, so there must be 30 and none disabled.
        assertTrue(colours.size() >= 30);
        Set<String> iosNames = new HashSet<>();
        // Starts at 1 so the disabled entry is skipped; its iOS name is checked after the loop.
        for (int i = 1; i < colours.size(); i++) {
            Colorr c = colours.get(i);
            // Set.add returns false on a repeat, so two colours may not share an iOS name.
            assertTrue(c.getColorName(), iosNames.add(c.getColorNameForiOS()));
            assertEquals(c.getColorName(), c.getHexaValue(), c.getColorCode());
            assertTrue(c.getColorName(), c.getColorCode().matches(HEX));
            // The seed draws a circle from every name code but "0" and "1".
            assertTrue(c.getColorName(), i == 1 || c.getColorCodeForName().matches(HEX));
        }
        // The disabled entry's iOS name must also differ from every other colour.
        assertTrue(iosNames.add(disabled.getColorNameForiOS()));
    }

    /** Six palettes of stock colours; index 4 is the pastel palette the seed gives every glove set (id 5). */
    @Test
    public void palettesAreBuiltFromStockColours() {
        PaletteManager pm = new PaletteManager();
        Map<String, String> stock = new HashMap<>();
        // Maps iOS name to code; a palette colour whose name is not in stock gets null here and
        // fails.
        for (Colorr c : new ColorManager().getColorrs()) stock.put(c.getColorNameForiOS(), c.getColorCode());
        List<String> names = new ArrayList<>();
        List<Integer> sizes = new ArrayList<>();
        for (Palette p : pm.getPaletteList()) {
            names.add(p.getName());
            sizes.add(p.getColors().size());
            for (Colorr c : p.getColors()) {
                assertNotNull(p.getName(), c);
                assertEquals(p.getName(), stock.get(c.getColorNameForiOS()), c.getColorCode());
            }
        }
        assertEquals(Arrays.asList("Classic Colors", "Basic Colors", "Vivid Colors", "White-Tinted Colors",
                "Pastel Colors", "Split-Colors"), names);
        // Sizes follow the order of the names above; the pastel palette has 7 colours.
        assertEquals(Arrays.asList(37, 7, 15, 17, 7, 17), sizes);
        // assertSame: getPastelPalette must return the list's own object, not an equal copy.
        assertSame(pm.getPastelPalette(), pm.getPaletteList().get(4));
        List<Colorr> classic = pm.getPaletteList().get(0).getColors();
        // The classic palette opens with the disabled and blank entries, in that order.
        assertEquals(Arrays.asList("0", "1"), Arrays.asList(classic.get(0).getColorCodeForName(), classic.get(1).getColorCodeForName()));
        }
}
