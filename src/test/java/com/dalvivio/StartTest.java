/*
 * Runs the app's start-up through Robolectric, with AppHost starting activities and a server
 * started by ServerStandIn for each test. A first start fills the database with flashing patterns,
 * palettes, colours, modes and seven glove sets with their clones and opens the welcome screen,
 * while a later start opens the main screen without seeding again. A start with the V2 flag
 * cleared runs a migration that restores deleted flashing patterns and sets values on others. The
 * main screen is also recreated to check it keeps running with no service stopped.
 */
package com.dalvivio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dalvivio.datastorage.database.ColorPalettes;
import com.dalvivio.datastorage.database.Colors;
import com.dalvivio.dataModel.FlashingPattern;
import com.dalvivio.dataModel.FlashingPatternManager;
import com.dalvivio.datastorage.database.FlashingPatternMaster;
import com.dalvivio.datastorage.database.FlashingPatternMaster_Table;
import com.dalvivio.datastorage.database.GloveSetMaster;
import com.dalvivio.datastorage.database.ModesMaster;
import com.dalvivio.datastorage.database.restore.GloveSetMasterClone;
import com.dalvivio.utility.PrefManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import standin.AppHost;
import standin.ServerStandIn;

/** The launcher seeds the database on the first run, then hands over. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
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
    public void firstRunSeedsThenWelcomeThenMain() {
        // On an empty database the first start seeds every table before the welcome screen is
        // shown.
        Activity first = AppHost.start();
        assertEquals(WelcomeActivity.class, first.getClass());
        assertEquals(50, SQLite.select().from(FlashingPatternMaster.class).queryList().size());
        assertTrue(SQLite.select().from(ColorPalettes.class).queryList().size() > 0);
        assertTrue(SQLite.select().from(Colors.class).queryList().size() > 0);
        assertTrue(SQLite.select().from(ModesMaster.class).queryList().size() > 0);
        assertEquals(7, SQLite.select().from(GloveSetMaster.class).queryList().size());
        // Each of the seven seeded glove sets gets a clone row.
        assertEquals(7, SQLite.select().from(GloveSetMasterClone.class).queryList().size());

        // The welcome screen's action button hands over to the main screen.
        first.findViewById(R.id.txtAction).performClick();
        assertEquals(MainActivity.class, AppHost.next(first).getClass());

        // A later start seeds nothing again and goes straight to the main screen.
        assertEquals(MainActivity.class, AppHost.start().getClass());
        // The counts stay at 50 and 7, so a second start adds no rows.
        assertEquals(50, SQLite.select().from(FlashingPatternMaster.class).queryList().size());
        assertEquals(7, SQLite.select().from(GloveSetMaster.class).queryList().size());
    }

    @Test
    public void turningTheMainScreenRecreatesItAndKeepsTheService() {
        AppHost.main();
        // A second MainActivity is built apart from AppHost, so it can be recreated as a rotation
        // would.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.recreate();
        assertFalse(main.get().isFinishing());
        // Recreating the screen stops no service.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService());
    }

    @Test
    public void laterRunMigratesAnInstallFromBeforeV2() {
        AppHost.main();
        List<FlashingPattern> patterns = new FlashingPatternManager().getFlashingPatternList();
        // The last two patterns of the manager's list, at indices 48 and 49, are deleted to stand
        // for an install from before V2.
        SQLite.delete(FlashingPatternMaster.class).where(FlashingPatternMaster_Table.code
                .in(patterns.get(48).getCode(), patterns.get(49).getCode())).execute();
        PrefManager prefs = new PrefManager(RuntimeEnvironment.getApplication());
        // Clearing the flag makes the next start run the migration.
        prefs.setAppV2Updated(false);

        assertEquals(MainActivity.class, AppHost.start().getClass());
        // The migration brings the patterns back to 50 and sets the stored values of codes 18 and
        // 8 checked below.
        assertEquals(50, SQLite.select().from(FlashingPatternMaster.class).queryList().size());
        assertEquals(0, SQLite.select().from(FlashingPatternMaster.class)
                .where(FlashingPatternMaster_Table.code.eq(18)).querySingle().getGapLength());
        assertEquals(3, SQLite.select().from(FlashingPatternMaster.class)
                .where(FlashingPatternMaster_Table.code.eq(8)).querySingle().getFirstColorPosition());
        // The migration sets the flag again, so a later start does not repeat it.
        assertTrue(prefs.isAppV2Updated());
    }
}
