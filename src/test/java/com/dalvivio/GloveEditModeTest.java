/*
 * Edits one switched-on mode of the first glove set with no hub connected, going through the
 * colour picker, the circle copy and paste popup, the sequence swap, the flashing pattern select
 * screen and the motion settings screen, then saves the mode to the library. Navigation comes from
 * the shared ScreenSteps and GloveSetsTest helpers. Each step is checked in the glove-set tables:
 * codes() lists a sequence's eight colour codes, sequence() loads a sequence row, and position()
 * finds the mode's index again by its id after it has been changed. The save-as step compares row
 * counts of the library tables taken before and after.
 */
package com.dalvivio;

import static com.dalvivio.GloveSetsTest.modesOf;
import static com.dalvivio.GloveSetsTest.openMode;
import static com.dalvivio.GloveSetsTest.openSet;
import static com.dalvivio.ScreenSteps.click;
import static com.dalvivio.ScreenSteps.count;
import static com.dalvivio.ScreenSteps.dialogClick;
import static com.dalvivio.ScreenSteps.layout;
import static com.dalvivio.ScreenSteps.longTap;
import static com.dalvivio.ScreenSteps.returnTo;
import static com.dalvivio.ScreenSteps.row;
import static com.dalvivio.ScreenSteps.tap;
import static com.dalvivio.ScreenSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.dalvivio.datastorage.database.Colors;
import com.dalvivio.datastorage.database.FlashingPatternMaster;
import com.dalvivio.datastorage.database.FlashingPatternMaster_Table;
import com.dalvivio.datastorage.database.GloveSetFlashingPatternMaster;
import com.dalvivio.datastorage.database.GloveSetFlashingPatternMaster_Table;
import com.dalvivio.datastorage.database.GloveSetModesMaster;
import com.dalvivio.datastorage.database.GloveSetMotionMaster;
import com.dalvivio.datastorage.database.GloveSetMotionMaster_Table;
import com.dalvivio.datastorage.database.GloveSetSequenceColorModeMaster;
import com.dalvivio.datastorage.database.GloveSetSequenceColorModeMaster_Table;
import com.dalvivio.datastorage.database.GloveSetSequenceModeMaster;
import com.dalvivio.datastorage.database.GloveSetSequenceModeMaster_Table;
import com.dalvivio.datastorage.database.ModesMaster;
import com.dalvivio.datastorage.database.ModesMaster_Table;
import com.dalvivio.datastorage.database.MotionMaster;
import com.dalvivio.datastorage.database.MotionMaster_Table;
import com.dalvivio.datastorage.database.SequenceColorModeMaster;
import com.dalvivio.datastorage.database.SequenceModeMaster;
import com.dalvivio.gloveSets.GloveEditMode;
import com.dalvivio.gloveSets.GloveMotionSettings;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.AppHost;
import standin.ServerStandIn;

/** Editing one mode of a glove set, without a hub. */
@RunWith(RobolectricTestRunner.class)
public class GloveEditModeTest {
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

    /**
     * One mode goes through every edit, then a save as a library mode.
     */
    @Test
    public void editsColoursPatternAndMotionThenSavesAsALibraryMode() {
        SpectraMenu menu = AppHost.menu();
        ModeSelection modes = openSet(menu, 0);
        GloveEditMode edit = openMode(modes);
        // The mode comes from the intent extra "modesMaster"; both sequence ids are kept now
        // because the swap below exchanges them in the database.
        GloveSetModesMaster mode = (GloveSetModesMaster) edit.getIntent().getSerializableExtra("modesMaster");
        int seq1 = mode.getGloveSetSequenceId1();
        int seq2 = mode.getGloveSetSequenceId2();

        // A colour: the first circle, then a colour (not blank or disabled) of the first palette
        // that the sequence lacks.
        tap(edit.findViewById(0));
        ColorSelectEditModeActivity picker = (ColorSelectEditModeActivity) AppHost.next(edit);
        GridView grid = (GridView) row(picker, (ListView) picker.findViewById(R.id.lstPalatesColors), 0).findViewById(R.id.gridColor);
        // Skips entries whose code is shorter than two characters and colours the sequence already
        // has, so the tap makes a change that can be seen; the loop assumes the first palette
        // holds such a colour.
        int pick = 0;
        while (((Colors) grid.getAdapter().getItem(pick)).getColorCode().length() < 2
                || codes(seq1).contains(((Colors) grid.getAdapter().getItem(pick)).getColorCode())) {
            pick++;
        }
        Colors colour = (Colors) grid.getAdapter().getItem(pick);
        tap(grid.getChildAt(pick));
        click(picker, R.id.imgBack);
        returnTo(edit, picker);
        // One occurrence shows the tap replaced one slot of the first sequence and nothing else.
        assertEquals(1, occurrences(codes(seq1), colour.getColorCode()));
        assertEquals(colour.getColorName(), text(edit, R.id.txtColorName1));

        // Copy it and paste it on the second circle.
        longTap(edit.findViewById(0));
        popupTap(R.id.txtCopy);
        longTap(edit.findViewById(1));
        popupTap(R.id.txtPaste);
        assertEquals(2, occurrences(codes(seq1), colour.getColorCode()));
        assertEquals(colour.getColorName(), text(edit, R.id.txtColorName2));

        // Swap the sequences: the second one is shown and now plays first.
        click(edit, R.id.btnSwap);
        // The mode is found again by its id, and its two sequence ids are now the other way round.
        GloveSetModesMaster swapped = modesOf(mode.getGloveSetId()).get(position(mode));
        assertEquals(seq2, swapped.getGloveSetSequenceId1());
        assertEquals(seq1, swapped.getGloveSetSequenceId2());

        // A flashing pattern for the sequence shown.
        click(edit, R.id.imgFlashingPattern);
        FlashingPatternSelect patterns = (FlashingPatternSelect) AppHost.next(edit);
        RecyclerView classic = (RecyclerView) patterns.findViewById(R.id.grdFlashingPattern);
        // The grid is laid out before its view holders are read; the loop skips rows named like
        // the current pattern, so the choice changes it.
        layout(patterns);
        String current = text(edit, R.id.txtFpName);
        int p = 0;
        while (text(classic.findViewHolderForAdapterPosition(p).itemView, R.id.txtName).equals(current)) {
            p++;
        }
        String chosen = text(classic.findViewHolderForAdapterPosition(p).itemView, R.id.txtName);
        tap(classic.findViewHolderForAdapterPosition(p).itemView.findViewById(R.id.layFlashinSelectlay));
        click(patterns, R.id.imgBack);
        returnTo(edit, patterns);
        // The pattern goes to seq2, which plays first after the swap: its glove-set pattern row
        // takes the chosen name, and its refFPId points at the library pattern's fpId.
        FlashingPatternMaster pattern = SQLite.select().from(FlashingPatternMaster.class).where(FlashingPatternMaster_Table.name.eq(chosen)).querySingle();
        GloveSetFlashingPatternMaster seqPattern = SQLite.select().from(GloveSetFlashingPatternMaster.class)
                .where(GloveSetFlashingPatternMaster_Table.fpId.is(sequence(seq2).getGloveSetFpId())).querySingle();
        assertEquals(chosen, seqPattern.getName());
        assertEquals(pattern.getFpId(), seqPattern.getRefFPId());
        assertEquals(chosen, text(edit, R.id.txtFpName));

        // Motion: tilt with the high preset.
        click(edit, R.id.imgTypeImage);
        GloveMotionSettings motion = (GloveMotionSettings) AppHost.next(edit);
        click(motion, R.id.txtTilt);
        click(motion, R.id.imgH);
        click(motion, R.id.imgBack);
        returnTo(edit, motion);
        // The tilt tab with the high preset stores motion status 2 and tilt values 200, 250 and
        // threshold 2; the motion row is looked up with the mode's id as its key.
        assertEquals(2, modesOf(mode.getGloveSetId()).get(position(mode)).getGloveSetMotionStatus());
        GloveSetMotionMaster tilt = SQLite.select().from(GloveSetMotionMaster.class)
                .where(GloveSetMotionMaster_Table.gloveSetMotionId.is(mode.getGloveSetModeId())).querySingle();
        assertEquals(200, tilt.getGloveSetTiltLow());
        assertEquals(250, tilt.getGloveSetTiltHigh());
        assertEquals(2, tilt.getGloveSetTiltThreshold());
        assertEquals("T I L T", text(edit, R.id.txtType));

        // Save as a library mode: a new custom mode with its own motion, sequences and colours.
        int[] before = {count(ModesMaster.class), count(MotionMaster.class), count(SequenceModeMaster.class),
                count(SequenceColorModeMaster.class), count(FlashingPatternMaster.class)};
        click(edit, R.id.imgSaveAs);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edtPalleteName)).setText("Tilt Glow");
        dialogClick(R.id.txtOk);
        assertEquals(before[0] + 1, count(ModesMaster.class));
        assertEquals(before[1] + 1, count(MotionMaster.class));
        assertEquals(before[2] + 2, count(SequenceModeMaster.class));
        assertEquals(before[3] + 16, count(SequenceColorModeMaster.class));
        assertEquals(before[4] + 2, count(FlashingPatternMaster.class));
        ModesMaster saved = SQLite.select().from(ModesMaster.class).where(ModesMaster_Table.modeName.eq("Tilt Glow")).querySingle();
        // The saved mode has category "AAA" and keeps the tilt status and values, and its two
        // sequences are separate rows.
        assertEquals("AAA", saved.getModeCategory());
        assertEquals(2, saved.getMotionStatus());
        assertEquals(250, SQLite.select().from(MotionMaster.class).where(MotionMaster_Table.motionId.is(saved.getMotionId())).querySingle().getTiltHigh());
        assertNotEquals(saved.getSequenceId1(), saved.getSequenceId2());

        // The edit screen closes and the set shows the mode under its new name.
        returnTo(modes, edit);
        assertEquals("Tilt Glow", modesOf(mode.getGloveSetId()).get(position(mode)).getGloveSetModeName());
        assertEquals("Tilt Glow", text(row(modes, (ListView) modes.findViewById(R.id.lstModes), position(mode)), R.id.txtModeName));
    }

    /**
     * Gives the index of the mode within modesOf for its set, matched by mode id, because the
     * tests read list rows by that index; it throws when the mode is no longer there.
     */
    private static int position(GloveSetModesMaster mode) {
        List<GloveSetModesMaster> modes = modesOf(mode.getGloveSetId());
        for (int i = 0; i < modes.size(); i++) {
            if (modes.get(i).getGloveSetModeId() == mode.getGloveSetModeId()) {
                return i;
            }
        }
        throw new AssertionError("mode gone");
    }

    /**
     * Taps a view inside the most recently shown popup window, such as the copy and paste popup.
     */
    private static void popupTap(int id) {
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id));
    }

    /**
     * Returns the glove-set sequence row with this id, or null when there is none.
     */
    private static GloveSetSequenceModeMaster sequence(int id) {
        return SQLite.select().from(GloveSetSequenceModeMaster.class)
                .where(GloveSetSequenceModeMaster_Table.gloveSetSequenceId.is(id)).querySingle();
    }

    /** The colour codes of a sequence's eight colour rows. */
    static List<String> codes(int sequenceId) {
        // The eight colour ids are looked up in slot order, so two lists can be compared slot by
        // slot.
        GloveSetSequenceModeMaster s = sequence(sequenceId);
        int[] ids = {s.getGloveSetColor1(), s.getGloveSetColor2(), s.getGloveSetColor3(), s.getGloveSetColor4(),
                s.getGloveSetColor5(), s.getGloveSetColor6(), s.getGloveSetColor7(), s.getGloveSetColor8()};
        List<String> codes = new ArrayList<>();
        for (int id : ids) {
            codes.add(SQLite.select().from(GloveSetSequenceColorModeMaster.class)
                    .where(GloveSetSequenceColorModeMaster_Table.gloveSetSeqColorId.is(id)).querySingle().getGloveSetColorCode());
        }
        return codes;
    }

    /**
     * Counts the exact matches of code in the list, for example 1 after the pick and 2 after the
     * paste.
     */
    private static int occurrences(List<String> codes, String code) {
        int n = 0;
        for (String c : codes) {
            if (c.equals(code)) {
                n++;
            }
        }
        return n;
    }
}
