/*
 * Drives the colour palette screens under Robolectric and checks the outcome in the database
 * through DBFlow queries. Each test opens the palette list from the menu and opens the item at
 * position 1, which the first test asserts is "Basic Colors". It then steps through dialogs and
 * child screens with ScreenSteps and AppHost. The static helpers mix, openItem and click wrap the
 * repeated steps, while colour and palette read rows back by palette id and name. A server is
 * started before each test and stopped after it.
 */
package com.dalvivio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalvivio.datastorage.database.ColorPalettes;
import com.dalvivio.datastorage.database.ColorPalettes_Table;
import com.dalvivio.datastorage.database.Colors;
import com.dalvivio.datastorage.database.Colors_Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.AppHost;
import standin.ServerStandIn;

/** Colour palettes and their colours (SpectraMenu → Colour Palettes → a palette). */
@RunWith(RobolectricTestRunner.class)
public class ColorPaletteTest {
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
    public void renamesAPaletteAddsCopiesEditsAndDeletesColoursThenDeletesIt() {
        Activity palettes = ScreenSteps.open(AppHost.menu(), R.id.txtColorPalettes);
        Activity palette = openItem(palettes, R.id.lstPalettes, 1);
        // The palette id from the opened screen's intent scopes every later query to this
        // palette's rows.
        int paletteId = palette.getIntent().getIntExtra("palletId", 0);
        assertEquals("Basic Colors", ((TextView) palette.findViewById(R.id.edtPalleteName)).getText().toString());

        // a new colour
        palette.findViewById(R.id.imgAdd).performClick();
        ScreenSteps.dialog().findViewById(R.id.reyAddnew).performClick();
        Activity custom = AppHost.next(palette);
        mix(custom, "Teal", 0, 128, 128);
        ScreenSteps.returnTo(palette, custom);
        // 0, 128, 128 must be stored as "#008080", since 128 is 0x80.
        assertEquals("#008080", colour(paletteId, "Teal").getColorCode());

        // a copy of the first palette's white
        palette.findViewById(R.id.imgAdd).performClick();
        ScreenSteps.dialog().findViewById(R.id.reyAddExisting).performClick();
        Activity copy = AppHost.next(palette);
        // Picker row 0 is a palette whose grid position 2 must hold White, which the assert below
        // checks.
        View classic = ((AdapterView<?>) copy.findViewById(R.id.lstPalettes)).getChildAt(0);
        click((AdapterView<?>) classic.findViewById(R.id.gridColor), 2);
        ScreenSteps.returnTo(palette, copy);
        assertEquals("#FFFFFF", colour(paletteId, "White").getColorCode());

        // edit the new colour (the grid shows it after the seven stock ones), then delete it
        AdapterView<?> grid = (AdapterView<?>) palette.findViewById(R.id.grdColorPalletes);
        // The seven stock colours plus Teal and White make nine, so position 7 is Teal, the first
        // one added.
        assertEquals(9, grid.getCount());
        click(grid, 7);
        custom = AppHost.next(palette);
        mix(custom, "Sea", 0, 160, 128);
        ScreenSteps.returnTo(palette, custom);
        // Editing replaces the row rather than adding one: Teal is gone, and Sea stores 0, 160,
        // 128 as "#00A080" (160 is 0xA0).
        assertNull(colour(paletteId, "Teal"));
        assertEquals("#00A080", colour(paletteId, "Sea").getColorCode());
        click((AdapterView<?>) palette.findViewById(R.id.grdColorPalletes), 7);
        custom = AppHost.next(palette);
        custom.findViewById(R.id.txtDelete).performClick();
        ScreenSteps.dialog().findViewById(R.id.txtYes).performClick();
        ScreenSteps.returnTo(palette, custom);
        assertNull(colour(paletteId, "Sea"));
        // Deleting Sea leaves the seven stock colours and White.
        assertEquals(8, ((AdapterView<?>) palette.findViewById(R.id.grdColorPalletes)).getCount());

        // rename (kept on leaving), then delete the palette
        ((EditText) palette.findViewById(R.id.edtPalleteName)).setText("Mine");
        palette.findViewById(R.id.imgBack).performClick();
        // The new name is read from the database right after Back, before the list screen is shown
        // again.
        assertEquals("Mine", palette(paletteId).getPaletteName());
        ScreenSteps.returnTo(palettes, palette);
        // The palette is reopened at the same position 1 to reach its delete control.
        palette = openItem(palettes, R.id.lstPalettes, 1);
        palette.findViewById(R.id.leyDelete).performClick();
        ScreenSteps.dialog().findViewById(R.id.txtYes).performClick();
        assertNull(palette(paletteId));
    }

    @Test
    public void aColourNeedsAName() {
        Activity palette = openItem(ScreenSteps.open(AppHost.menu(), R.id.txtColorPalettes), R.id.lstPalettes, 1);
        // Counts every colour row before the attempt, so the count can be compared afterwards.
        int colours = SQLite.select().from(Colors.class).queryList().size();
        palette.findViewById(R.id.imgAdd).performClick();
        ScreenSteps.dialog().findViewById(R.id.reyAddnew).performClick();
        Activity custom = AppHost.next(palette);
        mix(custom, "  ", 1, 2, 3);
        // The Save click in mix must change nothing here: the button stays disabled, the screen
        // stays open and no row is added.
        assertFalse(custom.findViewById(R.id.txtSave).isEnabled());
        assertFalse(custom.isFinishing());
        assertEquals(colours, SQLite.select().from(Colors.class).queryList().size());
    }

    /** Names and mixes a colour in CustomColor, then saves it. */
    static void mix(Activity custom, String name, int red, int green, int blue) {
        ((EditText) custom.findViewById(R.id.edtColorName)).setText(name);
        ((SeekBar) custom.findViewById(R.id.seekBarRed)).setProgress(red);
        ((SeekBar) custom.findViewById(R.id.seekBarGreen)).setProgress(green);
        ((SeekBar) custom.findViewById(R.id.seekBarBlue)).setProgress(blue);
        custom.findViewById(R.id.txtSave).performClick();
    }

    static Activity openItem(Activity screen, int listId, int position) {
        AppHost.idle();
        click((AdapterView<?>) screen.findViewById(listId), position);
        return AppHost.next(screen);
    }

    static void click(AdapterView<?> list, int position) {
        AppHost.idle();
        // getChildAt takes a visible-row index, so the adapter position is shifted by the first
        // visible one: position 7 with row 5 first visible is child 2.
        View item = list.getChildAt(position - list.getFirstVisiblePosition());
        list.performItemClick(item, position, list.getItemIdAtPosition(position));
        AppHost.idle();
    }

    static Colors colour(int paletteId, String name) {
        // querySingle gives null when the palette has no colour of that name, which the assertNull
        // checks rely on.
        return SQLite.select().from(Colors.class).where(Colors_Table.paletteId.is(paletteId), Colors_Table.colorName.eq(name)).querySingle();
    }

    static ColorPalettes palette(int id) {
        return SQLite.select().from(ColorPalettes.class).where(ColorPalettes_Table.paletteId.is(id)).querySingle();
    }
}
