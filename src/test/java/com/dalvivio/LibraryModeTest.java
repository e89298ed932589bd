package com.dalvivio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dalvivio.datastorage.database.ModesMaster;
import com.dalvivio.datastorage.database.ModesMaster_Table;
import com.dalvivio.datastorage.database.MotionMaster;
import com.dalvivio.datastorage.database.MotionMaster_Table;
import com.dalvivio.datastorage.database.SequenceColorModeMaster;
import com.dalvivio.datastorage.database.SequenceColorModeMaster_Table;
import com.dalvivio.datastorage.database.SequenceModeMaster;
import com.dalvivio.datastorage.database.SequenceModeMaster_Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.AppHost;
import standin.ServerStandIn;

/** J16: editing a mode of the mode library (SpectraMenu → Mode Library → a mode → EditMode). */
@RunWith(RobolectricTestRunner.class)
public class LibraryModeTest {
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
    public void editsACustomModeSavesItAsAnotherAndDeletesIt() {
        Activity list = Screens.open(AppHost.menu(), R.id.txtModeLibrary);
        list.findViewById(R.id.imgAdd).performClick();
        Screens.name("Mine", R.id.txtOk);
        EditMode edit = (EditMode) openRow(list, 0);
        ModesMaster mine = mode("Mine");
        SequenceModeMaster seq1 = sequence(mine.getSequenceId1());
        SequenceModeMaster seq2 = sequence(mine.getSequenceId2());

        // colour: slot 1 (red) becomes the first palette's third colour (white)
        edit.findViewById(0).performClick();
        Activity picker = AppHost.next(edit);
        ViewGroup palette = (ViewGroup) ((ViewGroup) picker.findViewById(R.id.lstPalatesColors)).getChildAt(0);
        ((ViewGroup) palette.findViewById(R.id.gridColor)).getChildAt(2).performClick();
        picker.findViewById(R.id.imgBack).performClick();
        Screens.back(edit, picker);
        assertEquals("White", color(seq1.getColor1()).getColorName());

        // copy slot 1, paste it into slot 4 (disabled)
        edit.findViewById(0).performLongClick();
        edit.pwindo.getContentView().findViewById(R.id.txtCopy).performClick();
        edit.findViewById(3).performLongClick();
        edit.pwindo.getContentView().findViewById(R.id.txtPaste).performClick();
        assertEquals("White", color(seq1.getColor4()).getColorName());

        // swap: the two sequences trade places
        edit.findViewById(R.id.btnSwap).performClick();
        assertEquals(seq2.getSequenceId(), mode("Mine").getSequenceId1());

        // pattern: the sequence on screen takes the first classic pattern
        Activity patterns = Screens.open(edit, R.id.imgFlashingPattern);
        RecyclerView classic = (RecyclerView) patterns.findViewById(R.id.grdFlashingPattern);
        int patternPicked = ((FlashingPatternSelect) patterns).classicData.get(0).getFpId();
        classic.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layFlashinSelectlay).performClick();
        patterns.findViewById(R.id.imgBack).performClick();
        Screens.back(edit, patterns);
        int fpId = sequence(seq2.getSequenceId()).getFpId();
        assertEquals(patternPicked, fpId);

        // motion: speed with the high preset
        Activity motion = Screens.open(edit, R.id.imgTypeImage);
        motion.findViewById(R.id.txtSpeed).performClick();
        motion.findViewById(R.id.imgH).performClick();
        motion.findViewById(R.id.imgBack).performClick();
        Screens.back(edit, motion);

        // rename, then save as a new mode
        ((EditText) edit.findViewById(R.id.edtPalleteName)).setText("Renamed");
        edit.findViewById(R.id.imgSaveAs).performClick();
        Screens.name("Copy", R.id.txtOk);
        Screens.back(list, edit);
        ModesMaster renamed = mode("Renamed");
        assertEquals(1, renamed.getMotionStatus());
        MotionMaster speed = SQLite.select().from(MotionMaster.class).where(MotionMaster_Table.motionId.is(renamed.getMotionId())).querySingle();
        assertEquals(250, speed.getSpeedHigh());
        ModesMaster copy = mode("Copy");
        assertEquals("AAA", copy.getModeCategory());
        assertEquals(fpId, sequence(copy.getSequenceId2()).getFpId());

        // delete the renamed mode with its sequences, colours and motion
        edit = (EditMode) openRow(list, 0);
        edit.findViewById(R.id.btnModeDelete).performClick();
        Screens.dialog().findViewById(R.id.txtYes).performClick();
        Screens.back(list, edit);
        assertNull(mode("Renamed"));
        assertNull(sequence(renamed.getSequenceId1()));
        assertNull(sequence(renamed.getSequenceId2()));
        assertNull(color(seq1.getColor1()));
        assertNull(SQLite.select().from(MotionMaster.class).where(MotionMaster_Table.motionId.is(renamed.getMotionId())).querySingle());
        assertNotNull(sequence(copy.getSequenceId1()));
    }

    static Activity openRow(Activity list, int position) {
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerview);
        AppHost.idle();
        Screens.tap(rows.findViewHolderForAdapterPosition(position).itemView);
        return AppHost.next(list);
    }

    static ModesMaster mode(String name) {
        return SQLite.select().from(ModesMaster.class).where(ModesMaster_Table.modeName.eq(name)).querySingle();
    }

    static SequenceModeMaster sequence(int id) {
        return SQLite.select().from(SequenceModeMaster.class).where(SequenceModeMaster_Table.sequenceId.is(id)).querySingle();
    }

    static SequenceColorModeMaster color(int id) {
        return SQLite.select().from(SequenceColorModeMaster.class).where(SequenceColorModeMaster_Table.seqColorId.is(id)).querySingle();
    }
}
