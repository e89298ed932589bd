/*
 * Checks the database behaviour the app relies on, through the app's own DBFlow models under
 * Robolectric. insert writes the generated key back into the object, save inserts a new row and
 * updates a stored one, and delete removes rows. The tests also cover where, in, notEq, orderBy
 * and limit queries, raw StringQuery reads that load only some columns, count and exists, and a
 * reset that empties every table and restarts key numbering. The small helpers db, count and
 * pattern all work on the same writable database. The key assertions, such as 1 and 2 for the
 * first two palettes, expect every test to begin with empty tables.
 */
package com.dalvivio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.dalvivio.dataModel.FlashingPattern;
import com.dalvivio.dataModel.FlashingPatternManager;
import com.dalvivio.datastorage.database.*;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.*;
import com.raizlabs.android.dbflow.sql.queriable.StringQuery;
import com.raizlabs.android.dbflow.structure.Model;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The DBFlow stand-in's rules the jobs rest on, through the app's own models (FlowManager set up by App). */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    /**
     * Gives the writable wrapper of the app's database, named by AppDatabase.NAME; count() and the
     * raw SQL in resetEmptiesEveryTable all go through it.
     */
    private static DatabaseWrapper db() {
        return FlowManager.getDatabase(AppDatabase.NAME).getWritableDatabase();
    }

    /**
     * Builds SELECT COUNT(*) FROM the model's table and runs it on db(); the result is a long, so
     * an assertion such as assertEquals(2, count(...)) compares it as a long.
     */
    private static long count(Class<? extends Model> table) {
        return new Select(Method.count()).from(table).count(db());
    }

    /**
     * Returns the one FlashingPatternMaster whose code column equals code, or null when no row has
     * it, which assertNull(pattern(8)) depends on.
     */
    private static FlashingPatternMaster pattern(int code) {
        return SQLite.select().from(FlashingPatternMaster.class).where(FlashingPatternMaster_Table.code.eq(code)).querySingle();
    }

    /**
     * Insert, save and delete on palettes, patterns and colours, with each generated key checked.
     */
    @Test
    public void insertWritesKeyBackSaveUpdatesDeleteRemoves() {
        // Two fresh palettes inserted in turn get keys 1 and 2, which shows that insert writes the
        // auto-increment key back into each object.
        ColorPalettes first = new ColorPalettes(), second = new ColorPalettes();
        first.insert();
        second.insert();
        assertEquals(Arrays.asList(1, 2), Arrays.asList(first.getPaletteId(), second.getPaletteId()));

        // The seed inserts one FlashingPatternMaster object again for each pattern: new row, new key each time.
        FlashingPatternManager fpm = new FlashingPatternManager();
        FlashingPatternMaster row = new FlashingPatternMaster();
        // The same object is inserted twice and the second insert gets key + 1, so a second insert
        // adds a row rather than updating the first; the later lookups expect list index 7 stored
        // under code 8 and index 17 under code 18.
        row.insert(fpm.getFlashingPattern(7));
        int key = row.getFpId();
        row.insert(fpm.getFlashingPattern(17));
        assertEquals(key + 1, row.getFpId());
        // The V2 migration: load by code, change, save updates that row only.
        FlashingPatternMaster code18 = pattern(18);
        // Only the loaded row is changed: the count stays 2, so save made no new row, and the code
        // 8 row keeps the gap length of its source pattern.
        code18.setGapLength(0);
        code18.save();
        assertEquals(2, count(FlashingPatternMaster.class));
        assertEquals(0, pattern(18).getGapLength());
        assertEquals(fpm.getFlashingPattern(7).getGapLength(), pattern(8).getGapLength());
        // save() of a row never stored inserts it; a second save updates it.
        Colors colour = new Colors();
        colour.setPaletteId(second.getPaletteId());
        colour.setColorName("Mine");
        // The first save of a never-stored Colors inserts it and the second updates that same row,
        // so only one row is left and it carries "Ours"; the assertion also expects colorMode to
        // be "N" when it was never set.
        colour.save();
        colour.setColorName("Ours");
        colour.save();
        List<Colors> colours = SQLite.select().from(Colors.class).queryList();
        assertEquals(1, colours.size());
        assertEquals(Arrays.asList("Ours", "N", 2), Arrays.asList(colours.get(0).getColorName(),
                colours.get(0).getColorMode(), colours.get(0).getPaletteId()));
        // After palette 1 is deleted, palette 2 is the only one left.
        first.delete();
        assertEquals(2, SQLite.select().from(ColorPalettes.class).querySingle().getPaletteId());
        assertEquals(1, count(ColorPalettes.class));
        // key is the fpId of the code 8 row, so deleting by that fpId makes pattern(8) return
        // null.
        SQLite.delete(FlashingPatternMaster.class).where(FlashingPatternMaster_Table.fpId.is(key)).execute();
        assertNull(pattern(8));
    }

    /**
     * Query builders over the full classic pattern list, a saved-as copy, glove sets and colours.
     */
    @Test
    public void whereAndInNotEqOrderByLimitAndBooleanColumn() {
        List<String> names = new ArrayList<>();
        // Each classic pattern is inserted in list order and its name collected for the sorted
        // comparison below.
        for (FlashingPattern fp : new FlashingPatternManager().getFlashingPatternList()) {
            new FlashingPatternMaster().insert(fp);
            names.add(fp.getName());
        }
        // Save-as: a glove-set copy of pattern 4 stored back as a custom pattern (category 1, isSaveAsed).
        GloveSetFlashingPatternMaster copy = new GloveSetFlashingPatternMaster();
        // The copy goes through a glove-set row and back; the assertions below expect it stored
        // with category 1, isSaveAsed true and key 51, which follows only if the classic list
        // filled keys 1 to 50.
        copy.insert(pattern(4));
        new FlashingPatternMaster().insert(copy);
        // orderBy(name, true) is ascending, and it must give the same order as Collections.sort on
        // the Java names for the list comparison to hold.
        List<FlashingPatternMaster> classic = SQLite.select().from(FlashingPatternMaster.class)
                .where(FlashingPatternMaster_Table.category.is(0), FlashingPatternMaster_Table.isSaveAsed.is(false))
                .orderBy(FlashingPatternMaster_Table.name, true).queryList();
        Collections.sort(names);
        List<String> classicNames = new ArrayList<>();
        for (FlashingPatternMaster f : classic) classicNames.add(f.getName());
        assertEquals(names, classicNames);
        // Empty, because the saved-as copy is the only category 1 row and it has isSaveAsed true.
        assertEquals(0, SQLite.select().from(FlashingPatternMaster.class).where(FlashingPatternMaster_Table.category.is(1),
                FlashingPatternMaster_Table.isSaveAsed.is(false)).queryList().size());
        List<FlashingPatternMaster> saved = SQLite.select().from(FlashingPatternMaster.class)
                .where(FlashingPatternMaster_Table.isSaveAsed.is(true)).queryList();
        assertEquals(1, saved.size());
        assertEquals(51, saved.get(0).getFpId());
        List<Integer> codes = new ArrayList<>();
        // Key 51 is in the IN list but is dropped by isSaveAsed false; the expected codes equal
        // the keys, so each classic row was stored with its code equal to its key, and the rows
        // come back in key order.
        for (FlashingPatternMaster f : SQLite.select().from(FlashingPatternMaster.class).where(FlashingPatternMaster_Table.isSaveAsed.is(false),
                FlashingPatternMaster_Table.fpId.in(1, 2, 3, 5, 7, 10, 51)).queryList()) codes.add(f.getCode());
        assertEquals(Arrays.asList(1, 2, 3, 5, 7, 10), codes);
        // The Condition.column form of IN takes a collection rather than varargs; keys 4 and 6
        // both exist, so two rows match.
        assertEquals(2, SQLite.select().from(FlashingPatternMaster.class).where(Condition.column(
                FlashingPatternMaster_Table.fpId.getNameAlias()).in(Arrays.asList(4, 6))).queryList().size());
        // The rename check: same name and category, any other glove set.
        GloveSetMaster a = new GloveSetMaster(), b = new GloveSetMaster(), c = new GloveSetMaster();
        // Three sets share one name: a and b in category 0, c in category 1.
        for (GloveSetMaster set : Arrays.asList(a, b, c)) {
            set.setGloveSetName("Set");
            set.setGloveSetCategory(set == c ? 1 : 0);
            set.insert();
        }
        // The rename check for set a: the name and category filters drop c, and notEq on a's id
        // drops a itself, which leaves only b.
        List<GloveSetMaster> clash = SQLite.select().from(GloveSetMaster.class).where(GloveSetMaster_Table.gloveSetName.eq("Set"))
                .and(GloveSetMaster_Table.gloveSetCategory.eq(0)).and(GloveSetMaster_Table.gloveSetId.notEq(a.getGloveSetId())).queryList();
        assertEquals(1, clash.size());
        assertEquals(b.getGloveSetId(), clash.get(0).getGloveSetId());
        // Twelve colours with keys 1 to 12: the first ten go to palette 5 and the last two to
        // palette 6.
        for (int i = 0; i < 12; i++) {
            Colors colour = new Colors();
            colour.setPaletteId(i < 10 ? 5 : 6);
            colour.insert();
        }
        // limit(8) cuts the ten palette 5 rows down to eight, and every row returned is from
        // palette 5.
        List<Colors> eight = SQLite.select().from(Colors.class).where(Colors_Table.paletteId.is(5)).limit(8).queryList();
        assertEquals(8, eight.size());
        for (Colors colour : eight) assertEquals(5, colour.getPaletteId());
        // Descending key order with limit 1 gives the highest palette 5 key, which is 10 because
        // those rows took keys 1 to 10.
        assertEquals(10, SQLite.select().from(Colors.class).where(Colors_Table.paletteId.eq(5))
                .orderBy(Colors_Table.colorsId, false).limit(1).querySingle().getColorsId());
    }

    /**
     * Raw SQL through StringQuery, with count and ModelAdapter.exists, on motion rows.
     */
    @SuppressWarnings("unchecked")
    @Test
    public void stringQueryCountAndExists() {
        // Three motion rows with keys 1 to 3; the assertions below expect the row made from
        // argument 2 to have speedThreshold 2 and speedLow 20.
        for (int threshold = 0; threshold < 3; threshold++) new MotionMaster().insertMotion(threshold);
        // The seed's newest-row lookup: only the selected column is loaded.
        MotionMaster newest = new StringQuery<>(MotionMaster.class,
                "SELECT motionId FROM MotionMaster ORDER BY motionId DESC LIMIT 1;").querySingle();
        // Only motionId was selected, so the other fields keep their Java defaults: speedLow reads
        // 0 although row 3 stores 20.
        assertEquals(3, newest.getMotionId());
        assertEquals(0, newest.getSpeedLow());
        List<MotionMaster> two = new StringQuery<>(MotionMaster.class,
                "SELECT * FROM MotionMaster WHERE motionId IN(1,3) ORDER BY motionId DESC;").queryList();
        // The IN list with ORDER BY motionId DESC returns row 3 before row 1.
        assertEquals(Arrays.asList(3, 1), Arrays.asList(two.get(0).getMotionId(), two.get(1).getMotionId()));
        assertEquals(Arrays.asList(20, 2), Arrays.asList(two.get(0).getSpeedLow(), two.get(0).getSpeedThreshold()));
        assertEquals(3, count(MotionMaster.class));
        // notEq(2) leaves rows 1 and 3 out of the three, so the count is 2.
        assertEquals(2, new Select(Method.count()).from(MotionMaster.class).where(MotionMaster_Table.motionId.notEq(2)).count(db()));
        // exists looks up the model's primary key; a new MotionMaster has key 0, which no row has
        // because keys start at 1.
        ModelAdapter<MotionMaster> adapter = FlowManager.getModelAdapter(MotionMaster.class);
        MotionMaster second = SQLite.select().from(MotionMaster.class).where(MotionMaster_Table.motionId.is(2)).querySingle();
        assertTrue(adapter.exists(second, db()));
        assertFalse(adapter.exists(new MotionMaster(), db()));
        // After delete, the same object no longer exists, so exists is false.
        second.delete();
        assertFalse(adapter.exists(second, db()));
    }

    /**
     * Reset, as the splash screen runs it before seeding, leaves every table empty.
     */
    @Test
    public void resetEmptiesEveryTable() {
        List<String> tables = new ArrayList<>();
        // Lists the app's own tables from sqlite_master; sqlite_sequence, which SQLite keeps for
        // AUTOINCREMENT keys, and android_metadata are left out, and 21 tables are expected.
        Cursor cursor = db().rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name NOT IN ('android_metadata','sqlite_sequence')", null);
        while (cursor.moveToNext()) tables.add(cursor.getString(0));
        cursor.close();
        assertEquals(21, tables.size());
        // One default row per table makes sure each table has something for reset to remove; this
        // needs every column to be nullable or to have a default.
        for (String table : tables) db().execSQL("INSERT INTO `" + table + "` DEFAULT VALUES", new Object[0]);
        // As the splash resets before seeding the first run.
        FlowManager.getDatabase(AppDatabase.NAME).reset(RuntimeEnvironment.getApplication());
        // Each table is counted after the reset, and a failure names the table as the assertion
        // message.
        for (String table : tables) {
            Cursor rows = db().rawQuery("SELECT COUNT(*) FROM `" + table + "`", null);
            assertTrue(rows.moveToFirst());
            assertEquals(table, 0, rows.getLong(0));
            rows.close();
        }
        // A new palette gets key 1 again, so the reset also restarts key numbering.
        ColorPalettes again = new ColorPalettes();
        again.insert();
        assertEquals(1, again.getPaletteId());
    }
}
