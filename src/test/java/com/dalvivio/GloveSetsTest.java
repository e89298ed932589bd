/*
 * Covers My Glove Sets from the menu: opening a set's modes, copying a favourite into a new named
 * set with an icon, a set's settings (rename, demo timer, palette, reset, delete), switching modes
 * off and replacing them with library modes, and the rules for names, syncing and the palette. The
 * static step helpers, such as createSet, openSet, openMode and openSettings, are also used by
 * GloveEditModeTest. counts() takes the row count of each table in SET_TABLES, in list order, so a
 * snapshot taken before an action can be compared index by index with one taken after it. A
 * ServerStandIn runs for each test.
 */
package com.dalvivio;

import static com.dalvivio.ScreenSteps.click;
import static com.dalvivio.ScreenSteps.count;
import static com.dalvivio.ScreenSteps.dialogClick;
import static com.dalvivio.ScreenSteps.returnTo;
import static com.dalvivio.ScreenSteps.row;
import static com.dalvivio.ScreenSteps.tap;
import static com.dalvivio.ScreenSteps.tapRow;
import static com.dalvivio.ScreenSteps.text;
import static com.dalvivio.ScreenSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvivio.datastorage.database.ColorPalettes;
import com.dalvivio.datastorage.database.GloveSetFlashingPatternMaster;
import com.dalvivio.datastorage.database.GloveSetMaster;
import com.dalvivio.datastorage.database.GloveSetMaster_Table;
import com.dalvivio.datastorage.database.GloveSetModesMaster;
import com.dalvivio.datastorage.database.GloveSetModesMaster_Table;
import com.dalvivio.datastorage.database.GloveSetMotionMaster;
import com.dalvivio.datastorage.database.GloveSetSequenceColorModeMaster;
import com.dalvivio.datastorage.database.GloveSetSequenceColorModeMaster_Table;
import com.dalvivio.datastorage.database.GloveSetSequenceModeMaster;
import com.dalvivio.datastorage.database.GloveSetSequenceModeMaster_Table;
import com.dalvivio.datastorage.database.ModesMaster;
import com.dalvivio.datastorage.database.SequenceColorModeMaster;
import com.dalvivio.datastorage.database.SequenceColorModeMaster_Table;
import com.dalvivio.datastorage.database.SequenceModeMaster;
import com.dalvivio.datastorage.database.SequenceModeMaster_Table;
import com.dalvivio.datastorage.database.restore.GloveSetFlashingPatternMasterClone;
import com.dalvivio.datastorage.database.restore.GloveSetMasterClone;
import com.dalvivio.datastorage.database.restore.GloveSetMasterClone_Table;
import com.dalvivio.datastorage.database.restore.GloveSetModesMasterClone;
import com.dalvivio.datastorage.database.restore.GloveSetModesMasterClone_Table;
import com.dalvivio.datastorage.database.restore.GloveSetMotionMasterClone;
import com.dalvivio.datastorage.database.restore.GloveSetSequenceColorModeMasterClone;
import com.dalvivio.datastorage.database.restore.GloveSetSequenceModeMasterClone;
import com.dalvivio.gloveSets.GloveEditMode;
import com.dalvivio.stickyViews.ModeListActivity;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.Model;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import standin.AppHost;
import standin.ServerStandIn;

/** My glove sets, a new set from an existing one, a set's settings, its modes. */
@RunWith(RobolectricTestRunner.class)
public class GloveSetsTest {
    /** Every table a glove set owns rows in, the live ones and their Clone copies. */
    private static final List<Class<? extends Model>> SET_TABLES = Arrays.asList(
            GloveSetMaster.class, GloveSetModesMaster.class, GloveSetMotionMaster.class,
            GloveSetSequenceModeMaster.class, GloveSetSequenceColorModeMaster.class, GloveSetFlashingPatternMaster.class,
            GloveSetMasterClone.class, GloveSetModesMasterClone.class, GloveSetMotionMasterClone.class,
            GloveSetSequenceModeMasterClone.class, GloveSetSequenceColorModeMasterClone.class, GloveSetFlashingPatternMasterClone.class);

    /**
     * Started in setUp and stopped in tearDown, so each test runs with a server of its own.
     */
    private ServerStandIn server;

    @Before
    public void setUp() {
        server = ServerStandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void opensAGloveSetsModes() {
        SpectraMenu menu = AppHost.menu();
        ListView sets = (ListView) menu.findViewById(R.id.lstGloveSets);
        // Seven glove sets are listed before any set is created.
        assertEquals(7, sets.getAdapter().getCount());

        tapRow(menu, sets, 2);
        ModeSelection modes = (ModeSelection) AppHost.next(menu);

        // The set is taken from queryList at index 2, which expects the menu to list sets in the
        // table's query order.
        GloveSetMaster set = SQLite.select().from(GloveSetMaster.class).queryList().get(2);
        List<GloveSetModesMaster> setModes = modesOf(set.getGloveSetId());
        ListView list = (ListView) modes.findViewById(R.id.lstModes);
        // The mode list shows at most six of the set's modes.
        assertEquals(Math.min(6, setModes.size()), list.getAdapter().getCount());
        assertEquals(setModes.get(0).getGloveSetModeName(), text(row(modes, list, 0), R.id.txtModeName));
    }

    @Test
    public void createsACopyUnderANewNameAndIcon() {
        SpectraMenu menu = AppHost.menu();
        GloveSetMaster source = SQLite.select().from(GloveSetMaster.class).queryList().get(0);
        // A mode whose sequences were swapped, which the copy keeps in their order.
        GloveSetModesMaster swapped = modesOf(source.getGloveSetId()).get(2);
        int first = swapped.getGloveSetSequenceId1();
        swapped.setGloveSetSequenceId1(swapped.getGloveSetSequenceId2());
        swapped.setGloveSetSequenceId2(first);
        swapped.save();
        int[] before = counts();

        // Favourite 0, with the icon at grid index 4, which the assertions expect to be fire_icon
        // and category 1.
        createSet(menu, 0, "Night Set", 4);

        GloveSetMaster copy = SQLite.select().from(GloveSetMaster.class).where(GloveSetMaster_Table.gloveSetName.eq("Night Set")).querySingle();
        assertEquals(1, copy.getGloveSetCategory());
        assertEquals(R.drawable.fire_icon, copy.getGloveSetImg());
        assertEquals(source.getGloveSetColorPaletteId(), copy.getGloveSetColorPaletteId());
        GloveSetMasterClone copyClone = SQLite.select().from(GloveSetMasterClone.class).where(GloveSetMasterClone_Table.gloveSetName.eq("Night Set")).querySingle();
        assertEquals(R.drawable.fire_icon, copyClone.getGloveSetImg());

        // Each mode is copied with its motion, two sequences, their patterns and 16 colours, and
        // so is each Clone row.
        List<GloveSetModesMaster> sourceModes = modesOf(source.getGloveSetId());
        List<GloveSetModesMaster> copyModes = modesOf(copy.getGloveSetId());
        int n = sourceModes.size();
        assertEquals(n, copyModes.size());
        assertEquals(sourceModes.get(1).getGloveSetModeName(), copyModes.get(1).getGloveSetModeName());
        // The copy gets new sequence rows and does not share ids with the source.
        assertNotEquals(sourceModes.get(1).getGloveSetSequenceId1(), copyModes.get(1).getGloveSetSequenceId1());
        int[] sourceSlots = {sourceModes.get(2).getGloveSetSequenceId1(), sourceModes.get(2).getGloveSetSequenceId2()};
        int[] copySlots = {copyModes.get(2).getGloveSetSequenceId1(), copyModes.get(2).getGloveSetSequenceId2()};
        for (int slot = 0; slot < 2; slot++) {
            assertEquals(GloveEditModeTest.codes(sourceSlots[slot]), GloveEditModeTest.codes(copySlots[slot]));
        }
        assertEquals(n, SQLite.select().from(GloveSetModesMasterClone.class)
                .where(GloveSetModesMasterClone_Table.gloveSetId.is(copyClone.getGloveSetId())).queryList().size());
        // Rows each copy adds, in SET_TABLES order: one set, n modes, n motions, 2n sequences, 16n
        // colours and 2n patterns, once for the live tables and once for the Clone tables; for
        // example, 6 modes give 96 colour rows on each side.
        int[] added = {1, n, n, 2 * n, 16 * n, 2 * n, 1, n, n, 2 * n, 16 * n, 2 * n};
        int[] after = counts();
        for (int i = 0; i < added.length; i++) {
            // The failure message names the table whose count is wrong.
            assertEquals(SET_TABLES.get(i).getSimpleName(), before[i] + added[i], after[i]);
        }

        // The menu lists the new set.
        ListView sets = (ListView) menu.findViewById(R.id.lstGloveSets);
        assertEquals(8, sets.getAdapter().getCount());
        // The new set is added at the end of the list, at row 7.
        assertEquals("Night Set", text(row(menu, sets, 7), R.id.txtMySpectraName));
    }

    @Test
    public void settingsRenameTimerPaletteResetAndDelete() {
        SpectraMenu menu = AppHost.menu();
        int[] before = counts();
        // The ids are read back by name; openSet(menu, 7) opens the new set because it comes after
        // the seven seeded ones.
        createSet(menu, 1, "Stage", 2);
        int id = SQLite.select().from(GloveSetMaster.class).where(GloveSetMaster_Table.gloveSetName.eq("Stage")).querySingle().getGloveSetId();
        ModeSelection modes = openSet(menu, 7);

        // Rename, Demo timer one step up from its 8 s default, another palette.
        GloveSetSettingActivity settings = openSettings(modes);
        type(settings, R.id.edtPalleteName, "Stage Two");
        click(settings, R.id.txtDemo);
        click(settings, R.id.txtSPlus);
        // The palette at query index 1 is expected at row 1 of the palette list screen.
        ColorPalettes palette = SQLite.select().from(ColorPalettes.class).queryList().get(1);
        pickPalette(settings, 1);
        assertEquals(palette.getPaletteName(), ((TextView) settings.findViewById(R.id.txtColorName)).getText().toString());
        click(settings, R.id.imgBack);
        returnTo(modes, settings);
        GloveSetMaster set = setById(id);
        assertEquals("Stage Two", set.getGloveSetName());
        assertEquals(1, set.getGloveSetActiveTab());
        assertEquals(9, set.getGloveSetDemo());
        assertEquals(palette.getPaletteId(), set.getGloveSetColorPaletteId());

        // Reset: the settings and a mode switched off come back from the Clone rows.
        ListView list = (ListView) modes.findViewById(R.id.lstModes);
        boolean wasOn = modesOf(id).get(0).getIsOn();
        tap(row(modes, list, 0).findViewById(R.id.layOnoff));
        assertEquals(!wasOn, modesOf(id).get(0).getIsOn());
        settings = openSettings(modes);
        click(settings, R.id.leyReset);
        dialogClick(R.id.txtYes);
        returnTo(modes, settings);
        GloveSetMasterClone clone = SQLite.select().from(GloveSetMasterClone.class).where(GloveSetMasterClone_Table.gloveSetId.is(id)).querySingle();
        set = setById(id);
        assertEquals(clone.getGloveSetActiveTab(), set.getGloveSetActiveTab());
        assertEquals(clone.getGloveSetDemo(), set.getGloveSetDemo());
        assertEquals(clone.getGloveSetColorPaletteId(), set.getGloveSetColorPaletteId());
        assertEquals(wasOn, modesOf(id).get(0).getIsOn());

        // Delete: the set and all its rows go, live and Clone; the set's screen closes too.
        settings = openSettings(modes);
        click(settings, R.id.leyDelete);
        dialogClick(R.id.txtYes);
        returnTo(modes, settings);
        assertTrue(modes.isFinishing());
        assertTrue(Arrays.equals(before, counts()));
        returnTo(menu, modes);
        assertEquals(7, ((ListView) menu.findViewById(R.id.lstGloveSets)).getAdapter().getCount());
    }

    /**
     * A mode switched off, then another one replaced from the library.
     */
    @Test
    public void switchesAModeOffAndReplacesAnotherWithALibraryMode() {
        SpectraMenu menu = AppHost.menu();
        ModeSelection modes = openSet(menu, 0);
        int setId = modes.getIntent().getIntExtra("gloveSetId", 0);
        ListView list = (ListView) modes.findViewById(R.id.lstModes);

        boolean wasOn = modesOf(setId).get(0).getIsOn();
        tap(row(modes, list, 0).findViewById(R.id.layOnoff));
        assertEquals(!wasOn, modesOf(setId).get(0).getIsOn());

        tap(row(modes, list, 1).findViewById(R.id.layChnage));
        // With no custom modes, row 1 of the library is the first ModesMaster.
        ModeListActivity library = (ModeListActivity) AppHost.next(modes);
        // No custom modes yet: row 0 is the empty custom section, row 1 the first library mode.
        ModesMaster chosen = SQLite.select().from(ModesMaster.class).queryList().get(0);
        tapRow(library, (RecyclerView) library.findViewById(R.id.recyclerview), 1);
        returnTo(modes, library);

        GloveSetModesMaster replaced = modesOf(setId).get(1);
        assertEquals(chosen.getModeName(), replaced.getGloveSetModeName());
        assertEquals(chosen.getMotionStatus(), replaced.getGloveSetMotionStatus());
        SequenceModeMaster chosenSeq = SQLite.select().from(SequenceModeMaster.class)
                .where(SequenceModeMaster_Table.sequenceId.is(chosen.getSequenceId1())).querySingle();
        GloveSetSequenceModeMaster seq = SQLite.select().from(GloveSetSequenceModeMaster.class)
                .where(GloveSetSequenceModeMaster_Table.gloveSetSequenceId.is(replaced.getGloveSetSequenceId1())).querySingle();
        // The replaced mode's first colour is copied from the library sequence's first colour.
        assertEquals(colorCode(chosenSeq.getColor1()), gloveColorCode(seq.getGloveSetColor1()));
        assertEquals(chosen.getModeName(), text(row(modes, list, 1), R.id.txtModeName));
    }

    /** Rule: a new set needs a name no custom set has, and not a blank one. */
    @Test
    public void aNewSetNeedsAFreeNonBlankName() {
        // Alpha is made from favourite 0 and the second try uses favourite 1, so a duplicate
        // counts across favourites.
        SpectraMenu menu = AppHost.menu();
        createSet(menu, 0, "Alpha", 0);
        int sets = count(GloveSetMaster.class);

        CreatGloveSetsActivity create = (CreatGloveSetsActivity) AppHost.next(openSelect(menu, 1));
        pickIcon(create, 3);
        type(create, R.id.edtFlashinPatterName, "   ");
        // A name made only of spaces hides the check button; a free-form name shows it.
        assertEquals(View.INVISIBLE, create.findViewById(R.id.btnCheck).getVisibility());
        type(create, R.id.edtFlashinPatterName, "Alpha");
        assertEquals(View.VISIBLE, create.findViewById(R.id.btnCheck).getVisibility());
        click(create, R.id.btnCheck);
        // A name already in use opens the Duplicate Name dialog, and after it is dismissed the
        // create screen stays open and no set is added.
        assertEquals("Duplicate Name", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtHeaderDialog)).getText().toString());
        dialogClick(R.id.txtYes);
        assertFalse(create.isFinishing());
        assertEquals(sets, count(GloveSetMaster.class));
    }

    /** Rule: with every mode switched off the set cannot be synced. */
    @Test
    public void syncNeedsAModeSwitchedOn() {
        SpectraMenu menu = AppHost.menu();
        ModeSelection modes = openSet(menu, 3);
        int setId = modes.getIntent().getIntExtra("gloveSetId", 0);
        ListView list = (ListView) modes.findViewById(R.id.lstModes);
        // Each mode that is still on gets its switch tapped, so every mode ends up off.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (modesOf(setId).get(i).getIsOn()) {
                tap(row(modes, list, i).findViewById(R.id.layOnoff));
            }
        }
        // With no mode on, Sync starts no screen and shows the No Enabled Modes dialog.
        click(modes, R.id.laySync);
        assertNull(shadowOf(modes).getNextStartedActivity());
        assertEquals("No Enabled Modes", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtHeaderDialog)).getText().toString());
    }

    /** Rule: the palette chosen in a set's settings is the one its modes' colour picker offers first. */
    @Test
    public void paletteChangeReachesTheSetsModes() {
        SpectraMenu menu = AppHost.menu();
        ModeSelection modes = openSet(menu, 0);
        GloveSetSettingActivity settings = openSettings(modes);
        ColorPalettes palette = SQLite.select().from(ColorPalettes.class).queryList().get(3);
        // Palette index 3 is chosen, and the picker is expected to list it at item 1.
        pickPalette(settings, 3);
        click(settings, R.id.imgBack);
        returnTo(modes, settings);

        GloveEditMode edit = openMode(modes);
        tap(edit.findViewById(0));
        ColorSelectEditModeActivity colors = (ColorSelectEditModeActivity) AppHost.next(edit);
        ListView palettes = (ListView) colors.findViewById(R.id.lstPalatesColors);
        assertEquals(palette.getPaletteName(), ((ColorPalettes) palettes.getAdapter().getItem(1)).getPaletteName());
    }

    // --- steps ---

    /** From the menu: Create a Glove Set, pick a favourite to copy, then name it and pick an icon. */
    static void createSet(SpectraMenu menu, int favourite, String name, int icon) {
        // Each returnTo needs the screen above to finish: the create screen first, then the select
        // screen.
        SpectraSetsSelect select = openSelect(menu, favourite);
        CreatGloveSetsActivity create = (CreatGloveSetsActivity) AppHost.next(select);
        type(create, R.id.edtFlashinPatterName, name);
        pickIcon(create, icon);
        click(create, R.id.btnCheck);
        returnTo(select, create);
        returnTo(menu, select);
    }

    /** Create a Glove Set, then one of the seven favourites and Next. */
    static SpectraSetsSelect openSelect(SpectraMenu menu, int favourite) {
        click(menu, R.id.txtCreateGloveSet);
        SpectraSetsSelect select = (SpectraSetsSelect) AppHost.next(menu);
        // favourite indexes these seven slots, so it must be 0 to 6.
        int[] slots = {R.id.layGlove1, R.id.layGlove2, R.id.layGlove3, R.id.layGlove4, R.id.layGlove5, R.id.layGlove6, R.id.layGlove7};
        click(select, slots[favourite]);
        click(select, R.id.btnNext);
        return select;
    }

    static void pickIcon(CreatGloveSetsActivity create, int icon) {
        GridView icons = (GridView) create.findViewById(R.id.grdNewFlashinPatter);
        // The grid is laid out first so getChildAt finds the icon at that index.
        ScreenSteps.layout(create);
        tap(icons.getChildAt(icon).findViewById(R.id.layCreateFlashinNapper));
    }

    static ModeSelection openSet(SpectraMenu menu, int position) {
        // Taps the set's row in the menu list and returns the ModeSelection screen it starts.
        tapRow(menu, (ListView) menu.findViewById(R.id.lstGloveSets), position);
        return (ModeSelection) AppHost.next(menu);
    }

    /** Opens the set's first mode that is switched on (modes switched off cannot be edited). */
    static GloveEditMode openMode(ModeSelection modes) {
        ListView list = (ListView) modes.findViewById(R.id.lstModes);
        // Steps past modes that are off; this needs at least one switched-on mode in the set.
        int position = 0;
        while (!modesOf(modes.getIntent().getIntExtra("gloveSetId", 0)).get(position).getIsOn()) {
            position++;
        }
        tap(row(modes, list, position).findViewById(R.id.relMode));
        return (GloveEditMode) AppHost.next(modes);
    }

    static GloveSetSettingActivity openSettings(ModeSelection modes) {
        // The settings icon on the modes screen starts the set's settings screen.
        click(modes, R.id.imgSetting);
        return (GloveSetSettingActivity) AppHost.next(modes);
    }

    /** Change palette: the palette list opens for the set and answers with the one tapped. */
    static void pickPalette(GloveSetSettingActivity settings, int position) {
        // The palette row starts ColorSelection; the tapped row goes back to settings when that
        // screen finishes.
        click(settings, R.id.reyPalette);
        ColorSelection palettes = (ColorSelection) AppHost.next(settings);
        tapRow(palettes, (ListView) palettes.findViewById(R.id.lstPalettes), position);
        returnTo(settings, palettes);
    }

    static List<GloveSetModesMaster> modesOf(int setId) {
        // The tests index this list as they index the on-screen mode list, so both have to follow
        // the table's query order.
        return SQLite.select().from(GloveSetModesMaster.class).where(GloveSetModesMaster_Table.gloveSetId.is(setId)).queryList();
    }

    static GloveSetMaster setById(int id) {
        // Returns the set with this id, or null once it has been deleted.
        return SQLite.select().from(GloveSetMaster.class).where(GloveSetMaster_Table.gloveSetId.is(id)).querySingle();
    }

    static int[] counts() {
        // Indexes line up with SET_TABLES, which lets a snapshot be compared table by table.
        int[] counts = new int[SET_TABLES.size()];
        for (int i = 0; i < counts.length; i++) {
            counts[i] = count(SET_TABLES.get(i));
        }
        return counts;
    }

    private static String colorCode(int seqColorId) {
        // Colour code of a library sequence colour row, compared in the replace test with the
        // glove-set copy from gloveColorCode.
        return SQLite.select().from(SequenceColorModeMaster.class)
                .where(SequenceColorModeMaster_Table.seqColorId.is(seqColorId)).querySingle().getColorCode();
    }

    private static String gloveColorCode(int seqColorId) {
        return SQLite.select().from(GloveSetSequenceColorModeMaster.class)
                .where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(seqColorId)).querySingle().getGloveSetColorCode();
    }
}
