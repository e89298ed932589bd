/*
 * Robolectric test of the mode library list and of adding a custom mode from it. It compares the
 * list's rows with the ModesMaster table, adds "Spiral " through the naming dialog, and counts the
 * rows created in the mode, motion, sequence and colour tables. item reads a row's title from the
 * RecyclerView, and code looks up a colour's code by its id.
 */
package com.dalvivio;

import static com.dalvivio.ScreenSteps.click;
import static com.dalvivio.ScreenSteps.count;
import static com.dalvivio.ScreenSteps.dialogClick;
import static com.dalvivio.ScreenSteps.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvivio.dataModel.ColorManager;
import com.dalvivio.datastorage.database.ModesMaster;
import com.dalvivio.datastorage.database.ModesMaster_Table;
import com.dalvivio.datastorage.database.MotionMaster;
import com.dalvivio.datastorage.database.SequenceColorModeMaster;
import com.dalvivio.datastorage.database.SequenceColorModeMaster_Table;
import com.dalvivio.datastorage.database.SequenceModeMaster;
import com.dalvivio.datastorage.database.SequenceModeMaster_Table;
import com.dalvivio.stickyViews.ModeListActivity;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.AppHost;
import standin.ServerStandIn;

/** The mode library and a new custom mode. */
@RunWith(RobolectricTestRunner.class)
public class ModeLibraryTest {
    /**
     * A fresh server is started before and stopped after the test.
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
    public void browsesTheLibraryAndAddsACustomMode() {
        SpectraMenu menu = AppHost.menu();
        click(menu, R.id.txtModeLibrary);
        ModeListActivity library = (ModeListActivity) AppHost.next(menu);
        RecyclerView list = (RecyclerView) library.findViewById(R.id.recyclerview);
        // Table counts are taken before the add, so every check after it is relative to them.
        int modes = count(ModesMaster.class);
        // The empty custom section keeps one row, then every library mode.
        assertEquals(modes + 1, list.getAdapter().getItemCount());
        // Laying out the screen makes the RecyclerView build view holders. Without it,
        // findViewHolderForAdapterPosition returns null.
        layout(library);
        assertEquals(SQLite.select().from(ModesMaster.class).queryList().get(0).getModeName(), item(list, 1));

        int[] before = {count(MotionMaster.class), count(SequenceModeMaster.class), count(SequenceColorModeMaster.class)};
        click(library, R.id.imgAdd);
        // The OK button starts disabled while the name field is empty.
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.txtOk).isEnabled());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edtPalleteName)).setText("Spiral ");
        // The name was typed with a trailing space, and the lookup below finds "Spiral", so the
        // name is saved trimmed.
        dialogClick(R.id.txtOk);

        ModesMaster added = SQLite.select().from(ModesMaster.class).where(ModesMaster_Table.modeName.eq("Spiral")).querySingle();
        assertEquals("AAA", added.getModeCategory());
        assertEquals(0, added.getMotionStatus());
        // The add creates one mode, one motion, two sequences and 16 colour rows, which is 2
        // sequences × 8 slots.
        assertEquals(modes + 1, count(ModesMaster.class));
        assertEquals(before[0] + 1, count(MotionMaster.class));
        assertEquals(before[1] + 2, count(SequenceModeMaster.class));
        assertEquals(before[2] + 16, count(SequenceColorModeMaster.class));
        // Each sequence starts red, green, blue, then five disabled slots.
        ColorManager colours = new ColorManager();
        SequenceModeMaster second = SQLite.select().from(SequenceModeMaster.class)
                .where(SequenceModeMaster_Table.sequenceId.is(added.getSequenceId2())).querySingle();
        // Slot 3 holds blue, and slot 4 is the first disabled slot.
        assertEquals(colours.getBlue().getColorCode(), code(second.getColor3()));
        assertEquals(colours.getDisabled().getColorCode(), code(second.getColor4()));

        // The custom section now lists it, ahead of the library.
        layout(library);
        // The list grows by one row, and row 0 now shows the new mode.
        assertEquals(modes + 2, list.getAdapter().getItemCount());
        assertEquals("Spiral", item(list, 0));
    }

    private static String item(RecyclerView list, int position) {
        // This throws if the row at the position has not been laid out.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item)).getText().toString();
    }

    private static String code(int seqColorId) {
        return SQLite.select().from(SequenceColorModeMaster.class)
                .where(SequenceColorModeMaster_Table.seqColorId.is(seqColorId)).querySingle().getColorCode();
    }
}
