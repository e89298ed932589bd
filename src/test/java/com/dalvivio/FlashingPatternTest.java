/*
 * Drives the Flashing Patterns screens from the menu the way a user would, with a ServerStandIn
 * started before each test and stopped after it. The test makes a custom pattern from the first
 * classic one, changes its strobe and gap with the plus and minus controls, checks how a stored
 * fader speed is shown, saves a copy under another name and deletes that copy. After each step it
 * reads the result back from the database by name through pattern(). The static helpers
 * openCustom, row and pattern find grid rows only after the UI has gone idle, so their view
 * holders are already bound.
 */
package com.dalvivio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.dalvivio.datastorage.database.FlashingPatternMaster;
import com.dalvivio.datastorage.database.FlashingPatternMaster_Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.AppHost;
import standin.ServerStandIn;

/** Flashing patterns (SpectraMenu → Flashing Patterns). */
@RunWith(RobolectricTestRunner.class)
public class FlashingPatternTest {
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
    public void createsAPatternFromABaseChangesItsTimingsSavesItAsAnotherAndDeletesOne() {
        // One full run from creation to deletion, with every step checked in the database.
        Activity patterns = ScreenSteps.open(AppHost.menu(), R.id.txtFlashingPatterns);

        // a custom pattern from the first classic one, named, with the third icon
        FlashingPatternSelect select = (FlashingPatternSelect) ScreenSteps.open(patterns, R.id.btnAdd);
        // The first classic pattern is kept so the new pattern's timings can be compared with it
        // later.
        FlashingPatternMaster base = select.classicData.get(0);
        // The first classic row has to be selected before Next opens the create screen.
        row(select, R.id.grdFlashingPattern, 0).findViewById(R.id.layFlashinSelectlay).performClick();
        Activity create = ScreenSteps.open(select, R.id.btnNext);
        ((EditText) create.findViewById(R.id.edtFlashinPatterName)).setText("Zap");
        ((GridView) create.findViewById(R.id.grdNewFlashinPatter)).getChildAt(2).performClick();
        create.findViewById(R.id.btnCheck).performClick();
        // Confirming closes the create screen and then the select screen, which leaves the
        // patterns list on top.
        ScreenSteps.returnTo(select, create);
        assertTrue(select.isFinishing());
        ScreenSteps.returnTo(patterns, select);
        FlashingPatternMaster zap = pattern("Zap");
        assertEquals(1, zap.getCategory());
        assertEquals(R.drawable.icon03_bglow, zap.getImageName());
        assertEquals(base.getStrobeLength(), zap.getStrobeLength());

        // its strobe two longer and its gap one shorter, kept on leaving
        Activity settings = openCustom(patterns, 0);
        settings.findViewById(R.id.txtSPlus).performClick();
        settings.findViewById(R.id.txtSPlus).performClick();
        settings.findViewById(R.id.txtGPlus).performClick();
        settings.findViewById(R.id.txtGMinus).performClick();
        settings.findViewById(R.id.txtGMinus).performClick();
        // Leaving with Back stores the new timings.
        settings.findViewById(R.id.imgBack).performClick();
        ScreenSteps.returnTo(patterns, settings);
        assertEquals(base.getStrobeLength() + 2, pattern("Zap").getStrobeLength());
        assertEquals(base.getGapLength() - 1, pattern("Zap").getGapLength());

        // a Morph fader at its top speed shows and stays as it was saved
        zap = pattern("Zap");
        zap.setFaderOption(2);
        // 250 is stored, but the screen shows "125", so the stored value is shown halved; after
        // the screen is opened and left again, 250 is still stored.
        zap.setFaderSpeed(125 + 125);
        zap.save();
        settings = openCustom(patterns, 0);
        assertEquals("125", ((TextView) settings.findViewById(R.id.txtFader)).getText().toString());
        settings.findViewById(R.id.imgBack).performClick();
        ScreenSteps.returnTo(patterns, settings);
        assertEquals(250, pattern("Zap").getFaderSpeed());

        // saved as another, which is then deleted
        settings = openCustom(patterns, 0);
        // Save as makes a second custom pattern with the edited timings and category 1.
        settings.findViewById(R.id.leySaveas).performClick();
        ScreenSteps.name("Zap 2", R.id.txtOk);
        ScreenSteps.returnTo(patterns, settings);
        FlashingPatternMaster zap2 = pattern("Zap 2");
        assertEquals(base.getStrobeLength() + 2, zap2.getStrobeLength());
        assertEquals(1, zap2.getCategory());
        // Position 1 in the custom grid is the copy, listed after Zap; after the delete only Zap
        // remains.
        settings = openCustom(patterns, 1);
        settings.findViewById(R.id.leyDelete).performClick();
        ScreenSteps.dialog().findViewById(R.id.txtYes).performClick();
        ScreenSteps.returnTo(patterns, settings);
        assertNull(pattern("Zap 2"));
        assertEquals(1, ((RecyclerView) patterns.findViewById(R.id.grdCustomFlashingPattern)).getAdapter().getItemCount());
    }

    /**
     * Taps a custom grid row and returns the screen that the tap started.
     */
    static Activity openCustom(Activity patterns, int position) {
        row(patterns, R.id.grdCustomFlashingPattern, position).performClick();
        return AppHost.next(patterns);
    }

    /**
     * Idles the UI first so the RecyclerView is laid out; findViewHolderForAdapterPosition returns
     * null for a row with no bound holder, and reading itemView then fails.
     */
    static android.view.View row(Activity screen, int gridId, int position) {
        AppHost.idle();
        return ((RecyclerView) screen.findViewById(gridId)).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns the one pattern row with this name, or null when there is none, as after the delete.
     */
    static FlashingPatternMaster pattern(String name) {
        return SQLite.select().from(FlashingPatternMaster.class).where(FlashingPatternMaster_Table.name.eq(name)).querySingle();
    }
}
