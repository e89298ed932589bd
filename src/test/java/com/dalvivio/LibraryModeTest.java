/*
 * Robolectric tests of the mode library's edit screen, EditMode. They cover editing, copying and
 * pasting colours, randomising, swapping sequences, choosing a pattern and motion, saving as a new
 * mode, deleting, and the motion presets. The tests read the DBFlow tables directly through mode,
 * motion, sequence, color and names, which query by name or id and return null when no row
 * matches. pickWhiteForSlot1 and pickHighSpeed are steps shared by two tests. After each child
 * screen closes, ScreenSteps.returnTo delivers its result to EditMode.
 */
package com.dalvivio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvivio.datastorage.database.ModesMaster;
import com.dalvivio.datastorage.database.ModesMaster_Table;
import com.dalvivio.datastorage.database.MotionMaster;
import com.dalvivio.datastorage.database.MotionMaster_Table;
import com.dalvivio.datastorage.database.SequenceColorModeMaster;
import com.dalvivio.datastorage.database.SequenceColorModeMaster_Table;
import com.dalvivio.datastorage.database.SequenceModeMaster;
import com.dalvivio.datastorage.database.SequenceModeMaster_Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.AppHost;
import standin.ServerStandIn;

/** Editing a mode of the mode library (SpectraMenu → Mode Library → a mode → EditMode). */
@RunWith(RobolectricTestRunner.class)
public class LibraryModeTest {
    private ServerStandIn server;

    @Before
    public void setUp() {
        // Started before every test and stopped after, so each test begins from its own server.
        server = ServerStandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void editsACustomModeSavesItAsAnotherAndDeletesIt() {
        // imgAdd plus the name "Mine" creates a custom mode. Custom modes are listed ahead of the
        // library, so it sits at row 0.
        Activity list = ScreenSteps.open(AppHost.menu(), R.id.txtModeLibrary);
        list.findViewById(R.id.imgAdd).performClick();
        ScreenSteps.name("Mine", R.id.txtOk);
        EditMode edit = (EditMode) openRow(list, 0);
        ModesMaster mine = mode("Mine");
        // The sequence rows are read once, before any edit. Later checks go through these old ids,
        // so they show whether rows were changed in place or replaced.
        SequenceModeMaster seq1 = sequence(mine.getSequenceId1());
        SequenceModeMaster seq2 = sequence(mine.getSequenceId2());

        // colour: slot 1 (red) becomes white
        pickWhiteForSlot1(edit);
        // seq1 is the row read before the edit, so this passes only if the colour row with the old
        // id was renamed in place.
        assertEquals("White", color(seq1.getColor1()).getColorName());

        // copy slot 1, paste it into slot 4 (disabled)
        edit.findViewById(0).performLongClick();
        edit.pwindo.getContentView().findViewById(R.id.txtCopy).performClick();
        edit.findViewById(3).performLongClick();
        edit.pwindo.getContentView().findViewById(R.id.txtPaste).performClick();
        assertEquals("White", color(seq1.getColor4()).getColorName());

        // random: every slot of the sequence takes a stock colour, none stays disabled
        edit.findViewById(R.id.btnRandom).performClick();
        // names() re-reads all eight colour rows by the ids captured earlier.
        assertFalse(names(seq1).contains("Disabled"));

        // swap: the two sequences trade places
        edit.findViewById(R.id.btnSwap).performClick();
        // After the swap, the mode's first sequence id is the former second sequence.
        assertEquals(seq2.getSequenceId(), mode("Mine").getSequenceId1());

        // pattern: the sequence on screen takes the first classic pattern
        Activity patterns = ScreenSteps.open(edit, R.id.imgFlashingPattern);
        RecyclerView classic = (RecyclerView) patterns.findViewById(R.id.grdFlashingPattern);
        // The picked pattern's id is read from the activity's classicData before tapping, so it
        // can be compared with what gets saved.
        int patternPicked = ((FlashingPatternSelect) patterns).classicData.get(0).getFpId();
        classic.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layFlashinSelectlay).performClick();
        patterns.findViewById(R.id.imgBack).performClick();
        ScreenSteps.returnTo(edit, patterns);
        // After the swap, the pattern is stored on seq2, which is now the mode's first sequence.
        int fpId = sequence(seq2.getSequenceId()).getFpId();
        assertEquals(patternPicked, fpId);

        // motion: speed with the high preset
        pickHighSpeed(edit);

        // rename, then save as a new mode
        ((EditText) edit.findViewById(R.id.edtPalleteName)).setText("Renamed");
        // Save-as stores the edited mode under "Renamed", then names a separate new mode "Copy"
        // through a second dialog.
        edit.findViewById(R.id.imgSaveAs).performClick();
        ScreenSteps.name("Copy", R.id.txtOk);
        ScreenSteps.returnTo(list, edit);
        ModesMaster renamed = mode("Renamed");
        assertEquals(1, renamed.getMotionStatus());
        // The high preset sets the speed's high bound to 250.
        assertEquals(250, motion(renamed.getMotionId()).getSpeedHigh());
        ModesMaster copy = mode("Copy");
        assertEquals("AAA", copy.getModeCategory());
        // The copy has sequence rows of its own that carry the same pattern id. Its category is
        // "AAA", the same as a custom mode.
        assertEquals(fpId, sequence(copy.getSequenceId2()).getFpId());

        // delete the renamed mode with its sequences, colours and motion
        edit = (EditMode) openRow(list, 0);
        edit.findViewById(R.id.btnModeDelete).performClick();
        ScreenSteps.dialog().findViewById(R.id.txtYes).performClick();
        ScreenSteps.returnTo(list, edit);
        assertNull(mode("Renamed"));
        assertNull(sequence(renamed.getSequenceId1()));
        assertNull(sequence(renamed.getSequenceId2()));
        // Deleting also removes the mode's colour rows, found by the old seq1 ids. The copy's
        // sequence survives, which shows the two modes share no rows.
        assertNull(color(seq1.getColor1()));
        assertNull(motion(renamed.getMotionId()));
        assertNotNull(sequence(copy.getSequenceId1()));
    }

    @Test
    public void motionPresetsSetTheirRanges() {
        Activity list = ScreenSteps.open(AppHost.menu(), R.id.txtModeLibrary);
        // Row 1 is the first library mode, because the custom section holds row 0.
        Activity motion = ScreenSteps.open(openRow(list, 1), R.id.imgTypeImage);
        motion.findViewById(R.id.txtSpeed).performClick();
        // Speed gets the low preset and tilt the high one. Flux is only opened, so it keeps the
        // medium values a tab opens on.
        motion.findViewById(R.id.imgL).performClick();
        motion.findViewById(R.id.txtTilt).performClick();
        motion.findViewById(R.id.imgH).performClick();
        motion.findViewById(R.id.txtFlux).performClick();
        motion.findViewById(R.id.imgBack).performClick();
        // The edits come back as serializable extras on the result intent, not from the database.
        Intent result = shadowOf(motion).getResultIntent();
        assertEquals(3, ((ModesMaster) result.getSerializableExtra("modesMaster")).getMotionStatus());
        MotionMaster ranges = (MotionMaster) result.getSerializableExtra("motionMasters");
        // low: speed 20..220; high: tilt up 200, down 250; a tab opens on medium: flux 100..200
        assertEquals(Arrays.asList(20, 220, 0, 200, 250, 2, 100, 200, 1), Arrays.asList(
                ranges.getSpeedLow(), ranges.getSpeedHigh(), ranges.getSpeedThreshold(),
                ranges.getTiltLow(), ranges.getTiltHigh(), ranges.getTiltThreshold(),
                ranges.getFluxLow(), ranges.getFluxHigh(), ranges.getFluxThreshold()));
    }

    @Test
    public void aStockModeChangesOnlyInMemoryUntilSavedAs() {
        Activity list = ScreenSteps.open(AppHost.menu(), R.id.txtModeLibrary);
        EditMode edit = (EditMode) openRow(list, 1);
        // EditMode receives the stock mode in the intent extra "modesMaster".
        ModesMaster stock = (ModesMaster) edit.getIntent().getSerializableExtra("modesMaster");
        assertEquals("BBB", stock.getModeCategory());
        List<String> before = names(sequence(stock.getSequenceId1()));
        pickWhiteForSlot1(edit);
        // Editing a stock mode shows a warning dialog, and its header is checked. The sequence's
        // row in the database stays as it was.
        assertEquals("Editing Lumora Defaults", ((TextView) ScreenSteps.dialog().findViewById(R.id.txtHeaderDialog)).getText().toString());
        assertEquals(before, names(sequence(stock.getSequenceId1())));
        assertFalse(before.contains("White"));
        pickHighSpeed(edit);
        // The stock mode's motion row also keeps its old high speed.
        assertNotEquals(250, motion(stock.getMotionId()).getSpeedHigh());
        edit.findViewById(R.id.imgSaveAs).performClick();
        ScreenSteps.name("My Stock", R.id.txtOk);
        // The stock rows stay untouched after save-as. "My Stock" gets category "AAA" and takes
        // the in-memory edits: first slot white, high speed 250.
        assertEquals(before, names(sequence(stock.getSequenceId1())));
        ModesMaster saved = mode("My Stock");
        assertEquals("AAA", saved.getModeCategory());
        assertEquals("White", names(sequence(saved.getSequenceId1())).get(0));
        assertEquals(250, motion(saved.getMotionId()).getSpeedHigh());
    }

    /** Slot 1 → the colour picker → the first palette's third colour (white) → back. */
    static void pickWhiteForSlot1(EditMode edit) {
        edit.findViewById(0).performClick();
        Activity picker = AppHost.next(edit);
        // Child 0 of the palette list is the first palette. Index 2 of its grid is the third
        // swatch.
        ViewGroup palette = (ViewGroup) ((ViewGroup) picker.findViewById(R.id.lstPalatesColors)).getChildAt(0);
        ((ViewGroup) palette.findViewById(R.id.gridColor)).getChildAt(2).performClick();
        picker.findViewById(R.id.imgBack).performClick();
        ScreenSteps.returnTo(edit, picker);
    }

    /** Motion → speed with the high preset → back. */
    static void pickHighSpeed(EditMode edit) {
        Activity motion = ScreenSteps.open(edit, R.id.imgTypeImage);
        motion.findViewById(R.id.txtSpeed).performClick();
        motion.findViewById(R.id.imgH).performClick();
        motion.findViewById(R.id.imgBack).performClick();
        ScreenSteps.returnTo(edit, motion);
    }

    /**
     * Idling before and after the scroll lets the adapter bind the row, so the view holder exists.
     * touch() sends real down and up events to the row, and AppHost.next returns the screen that
     * opens.
     */
    static Activity openRow(Activity list, int position) {
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerview);
        AppHost.idle();
        rows.scrollToPosition(position);
        AppHost.idle();
        ScreenSteps.touch(rows.findViewHolderForAdapterPosition(position).itemView);
        return AppHost.next(list);
    }

    static ModesMaster mode(String name) {
        // querySingle gives null when no row matches, and the deletion checks rely on that.
        return SQLite.select().from(ModesMaster.class).where(ModesMaster_Table.modeName.eq(name)).querySingle();
    }

    static MotionMaster motion(int id) {
        return SQLite.select().from(MotionMaster.class).where(MotionMaster_Table.motionId.is(id)).querySingle();
    }

    static SequenceModeMaster sequence(int id) {
        return SQLite.select().from(SequenceModeMaster.class).where(SequenceModeMaster_Table.sequenceId.is(id)).querySingle();
    }

    /**
     * Names are collected in slot order 1 to 8. A missing colour row makes color() return null and
     * this loop throw.
     */
    static List<String> names(SequenceModeMaster sequence) {
        List<String> names = new ArrayList<>();
        for (int id : new int[]{sequence.getColor1(), sequence.getColor2(), sequence.getColor3(), sequence.getColor4(),
                sequence.getColor5(), sequence.getColor6(), sequence.getColor7(), sequence.getColor8()}) {
            names.add(color(id).getColorName());
        }
        return names;
    }

    static SequenceColorModeMaster color(int id) {
        return SQLite.select().from(SequenceColorModeMaster.class).where(SequenceColorModeMaster_Table.seqColorId.is(id)).querySingle();
    }
}
