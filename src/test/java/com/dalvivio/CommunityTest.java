/*
 * Drives the community screens through Robolectric against a local HTTP server that ServerStandIn
 * starts fresh for each test, seeding it with api.php requests sent directly over OkHttp by api(),
 * shareAs() and event(). Each test opens screens through AppHost, clicks views and polls with
 * until(), which advances the main looper in 20 ms frames and fails after 20 seconds of wall time.
 * community() and answered() keep the tests in step with network replies: the first holds the
 * server's lock while it attaches an adapter observer that records into filled, and the second
 * waits for the latest dialog to close. Database effects are checked by comparing tableCounts()
 * snapshots taken before and after an action.
 */
package com.dalvivio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.dalvivio.ScreenSteps.count;
import static com.dalvivio.ScreenSteps.text;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.preference.PreferenceManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.dalvivio.datastorage.database.GloveSetFlashingPatternMaster;
import com.dalvivio.datastorage.database.GloveSetMaster;
import com.dalvivio.datastorage.database.GloveSetMaster_Table;
import com.dalvivio.datastorage.database.GloveSetModesMaster;
import com.dalvivio.datastorage.database.GloveSetModesMaster_Table;
import com.dalvivio.datastorage.database.GloveSetMotionMaster;
import com.dalvivio.datastorage.database.GloveSetSequenceColorModeMaster;
import com.dalvivio.datastorage.database.GloveSetSequenceColorModeMaster_Table;
import com.dalvivio.datastorage.database.GloveSetSequenceModeMaster;
import com.dalvivio.datastorage.database.restore.GloveSetFlashingPatternMasterClone;
import com.dalvivio.datastorage.database.restore.GloveSetMasterClone;
import com.dalvivio.datastorage.database.restore.GloveSetModesMasterClone;
import com.dalvivio.datastorage.database.restore.GloveSetMotionMasterClone;
import com.dalvivio.datastorage.database.restore.GloveSetSequenceColorModeMasterClone;
import com.dalvivio.datastorage.database.restore.GloveSetSequenceModeMasterClone;
import com.dalvivio.datastorage.database.share.DownloadEntry;
import com.dalvivio.datastorage.database.share.UploadEntry;
import com.dalvivio.share.GloveEditModeShare;
import com.dalvivio.share.ModeSelectionShare;
import com.dalvivio.share.SharedGloveList;
import com.dalvivio.share.modal.ColorShare;
import com.dalvivio.share.modal.FlashingPatternShare;
import com.dalvivio.share.modal.GloveSetShare;
import com.dalvivio.share.modal.ModeShare;
import com.dalvivio.share.modal.MotionShare;
import com.dalvivio.share.modal.SequenceShare;
import com.dalvivio.utility.BluetoothHelper;
import com.dalvivio.utility.Server;
import com.facebook.StandInUser;
import com.facebook.login.LoginManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.IOException;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.AppHost;
import standin.HubStandIn;
import standin.ServerStandIn;

/**
 * The community glove sets, each from the screen where it starts, against the server
 * stand-in; then a server error, and the colour mode "N" sent as "H" and stored back as "N".
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {
    /**
     * Tests that need the server to forget its data stop it and start a new one here, so tearDown
     * stops whichever instance the field holds last.
     */
    private ServerStandIn server;

    @Before
    public void setUp() {
        server = ServerStandIn.start();
        // The Facebook stand-in keeps its token in a static; every test starts signed out.
        LoginManager.getInstance().logOut();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void browseSortSearchAndPages() throws Exception {
        // Twelve sets make the list span two pages, a first of 10 rows and a second of 2, and the
        // zero-padded names "Set 01" to "Set 12" keep the text searches below exact.
        for (int i = 1; i <= 12; i++) {
            shareAs("201", "Ann", "Other", String.format("Set %02d", i), glove(1));
        }
        // Likes give Set 03 two and Set 05 one, and downloads give Set 07 two and Set 02 one, so
        // each sort has a distinct first and second row.
        event("like", "Set 03", "301");
        event("like", "Set 03", "302");
        event("like", "Set 05", "301");
        event("download", "Set 07", "301");
        event("download", "Set 07", "302");
        event("download", "Set 02", "301");

        Activity list = community();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The list asks for the next page while it is shorter than the screen, so the second may
        // be in before this looks: each answer is counted as the list takes it.
        assertEquals(10, (int) filled.get(0));
        // In the default order the last set shared, "Set 12", is shown first.
        assertEquals("Set 12", rowText(rows, 0, R.id.gloveName));
        assertEquals("by Ann Other", rowText(rows, 0, R.id.gloveUser));

        // Scrolling to the end loads the second page, the two left.
        rows.scrollBy(0, 5000);
        until(() -> gloveRows(rows) == 12);
        // filled keeps growing as later sorts and searches change the list, so only its first two
        // entries are the two pages: 10 rows, then 12.
        assertEquals(Arrays.asList(10, 12), filled.subList(0, 2));
        assertEquals("Set 01", rowText(rows, 11, R.id.gloveName));
        // Back at the top no further page is asked for, and no loading row waits for an answer.
        row(rows, 0);
        // An item count equal to the 12 glove rows means no loading row is left at the end.
        until(() -> rows.getAdapter().getItemCount() == 12);

        sortBy(list, R.id.menu_most_likes);
        assertEquals("Most Likes", text(list, R.id.category));
        assertEquals("Set 03", rowText(rows, 0, R.id.gloveName));
        assertEquals("(2)", rowText(rows, 0, R.id.likes));
        assertEquals("Set 05", rowText(rows, 1, R.id.gloveName));
        sortBy(list, R.id.menu_most_downloaded);
        assertEquals("Set 07", rowText(rows, 0, R.id.gloveName));
        assertEquals("(2)", rowText(rows, 0, R.id.downloads));
        assertEquals("Set 02", rowText(rows, 1, R.id.gloveName));

        // The lowercase query "set 1" matches only "Set 10", "Set 11" and "Set 12", so the three
        // rows also show that the search ignores case.
        search(list, "set 1");
        assertEquals(View.VISIBLE, list.findViewById(R.id.laySearch).getVisibility());
        assertEquals(3, gloveRows(rows));
        assertEquals("Set 12", rowText(rows, 0, R.id.gloveName));
        // A query matching nothing leaves no glove rows and shows the empty message with the query
        // quoted.
        search(list, "glitter");
        assertEquals(0, gloveRows(rows));
        assertEquals("Your search for \"glitter\" did not match any results.", text(list, R.id.txtEmptyMsg));
        assertEquals(View.VISIBLE, list.findViewById(R.id.txtEmptyMsg).getVisibility());
    }

    @Test
    public void likeThenUnlike() throws Exception {
        shareAs("201", "Ann", "Other", "Sparkle", glove(1));
        // One earlier like from another member makes the count start at "(1)", so the first press
        // must raise it to "(2)".
        event("like", "Sparkle", "301");
        Activity list = community();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertEquals("(1)", rowText(rows, 0, R.id.likes));

        row(rows, 0).findViewById(R.id.layLike).performClick();
        until(() -> rowText(rows, 0, R.id.likes).equals("(2)"));
        // The server's own total is read as well, so the label alone cannot pass the test.
        assertEquals(2, api(null, "action", "listGloves", "page", "0").getAsJsonArray("gloves")
                .get(0).getAsJsonObject().get("total_likes").getAsInt());
        row(rows, 0).findViewById(R.id.layLike).performClick();
        until(() -> rowText(rows, 0, R.id.likes).equals("(1)"));
    }

    @Test
    public void previewThenDownloadAndReplace() throws Exception {
        // Two modes give 4 sequences and 32 colours, the numbers the added table counts below
        // depend on.
        shareAs("201", "Ann", "Other", "Sparkle", glove(2));
        Activity list = community();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        row(rows, 0).performClick();
        ModeSelectionShare preview = (ModeSelectionShare) AppHost.next(list);
        // The download button appears only once the preview has loaded the set.
        until(() -> preview.findViewById(R.id.layDownload).getVisibility() == View.VISIBLE);
        assertEquals("by Ann Other", text(preview, R.id.txtGloveBy));
        ListView modes = preview.findViewById(R.id.lstModes);
        until(() -> modes.getChildCount() == 2);

        // The second mode row opens GloveEditModeShare; "M" is the mode glove() gives to the
        // second colour, and "S P E E D" follows from motion status 1.
        modes.getChildAt(1).findViewById(R.id.relMode).performClick();
        Activity mode = AppHost.next(preview);
        assertEquals(GloveEditModeShare.class, mode.getClass());
        assertEquals("Mode 2", text(mode, R.id.edtPalleteName));
        assertEquals("S P E E D", text(mode, R.id.txtType));
        assertEquals("Strobe", text(mode, R.id.txtFpNameCustome));
        assertEquals("Red", text(mode, R.id.txtColorName1));
        assertEquals("M", text(mode, R.id.txtMode2));

        int[] before = tableCounts();
        preview.findViewById(R.id.layDownload).performClick();
        until(() -> count(DownloadEntry.class) == 1);
        int[] after = tableCounts();
        // The set, its 2 modes and motions, 4 sequences and patterns, 32 colours, and the clones.
        int[] added = {1, 2, 2, 4, 4, 32, 1, 2, 2, 4, 4, 32};
        for (int i = 0; i < added.length; i++) {
            assertEquals("table " + i, before[i] + added[i], after[i]);
        }
        GloveSetMaster set = SQLite.select().from(GloveSetMaster.class)
                .where(GloveSetMaster_Table.gloveSetName.eq("Sparkle")).querySingle();
        // The set downloaded from the community is stored with category 2.
        assertEquals(2, set.getGloveSetCategory());
        DownloadEntry entry = SQLite.select().from(DownloadEntry.class).querySingle();
        assertEquals(set.getGloveSetId(), entry.getGlovesetId());
        assertEquals("201", entry.getFacebookUserId());
        // The colour mode "H" the server holds is stored back as "N".
        assertEquals(28, SQLite.select().from(GloveSetSequenceColorModeMaster.class)
                .where(GloveSetSequenceColorModeMaster_Table.gloveSetColorMode.eq("N")).queryList().size()
                - before[12]);
        assertEquals("1", api(null, "action", "listGloves", "page", "0").getAsJsonArray("gloves")
                .get(0).getAsJsonObject().get("total_downloads").getAsString());

        // Downloading it again asks, then replaces the earlier download.
        preview.findViewById(R.id.layDownload).performClick();
        // Runs the pending work so the confirm dialog is shown before its Yes is clicked.
        AppHost.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtYes).performClick();
        // The replace is done when the single DownloadEntry points at a set id other than the
        // first download's.
        until(() -> SQLite.select().from(DownloadEntry.class).querySingle().getGlovesetId() != set.getGloveSetId());
        // The old set and all its rows are removed as the new copy is added, so every table count
        // matches the first download.
        assertArrayEquals(after, tableCounts());
        assertEquals(1, count(DownloadEntry.class));
        assertNull(SQLite.select().from(GloveSetMaster.class)
                .where(GloveSetMaster_Table.gloveSetId.is(set.getGloveSetId())).querySingle());

        // A replace that the server refuses keeps the set on the phone.
        server.stop();
        server = ServerStandIn.start();
        preview.findViewById(R.id.layDownload).performClick();
        AppHost.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtYes).performClick();
        // The failure shows a dialog with a header, which the progress dialog lacks.
        until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.txtHeaderDialog) != null);
        assertEquals("GloveSet Downloaded failed, please try again!!!",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtDiscriptionDialog)).getText().toString());
        // The failed replace leaves every table as it was, so the earlier download stays.
        assertArrayEquals(after, tableCounts());
    }

    @Test
    public void signInThenShareAndShareAgain() throws Exception {
        SpectraMenu menu = AppHost.menu();
        ListView sets = menu.findViewById(R.id.lstGloveSets);
        // The first of the glove sets stored at start-up opens ModeSelection with that set's id in
        // the intent.
        shadowOf(sets).performItemClick(0);
        Activity screen = AppHost.next(menu);
        assertEquals(ModeSelection.class, screen.getClass());
        GloveSetMaster set = SQLite.select().from(GloveSetMaster.class)
                .where(GloveSetMaster_Table.gloveSetId.is(screen.getIntent().getIntExtra("gloveSetId", 0))).querySingle();
        String name = set.getGloveSetName();

        // The first press explains sharing; its OK signs in with Facebook, registers and uploads.
        screen.findViewById(R.id.btnLoginFb).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtYes).performClick();
        // The screen finishes only after sign-in, registration and upload have all answered.
        until(screen::isFinishing);
        // server.upload returns the glove data the server received for this user and set name.
        JsonObject shared = JsonParser.parseString(server.upload(StandInUser.ID, name)).getAsJsonObject();
        assertEquals(StandInUser.ID, shared.get("facebookId").getAsString());
        int modes = shared.getAsJsonArray("modes").size();
        // Every stored mode of the set is sent, so the uploaded mode count matches the database.
        assertEquals(SQLite.select().from(GloveSetModesMaster.class)
                .where(GloveSetModesMaster_Table.gloveSetId.is(set.getGloveSetId())).queryList().size(), modes);
        // Stored colour mode "N" is sent as "H".
        String colours = shared.getAsJsonArray("modes").toString();
        assertTrue(colours.contains("\"colorMode\":\"H\"") && !colours.contains("\"colorMode\":\"N\""));
        JsonObject row = api(null, "action", "listGloves", "page", "0").getAsJsonArray("gloves").get(0).getAsJsonObject();
        assertEquals(name, row.get("glove_name").getAsString());
        assertEquals(StandInUser.FIRST_NAME, row.get("first_name").getAsString());
        // The upload is also recorded locally as a single UploadEntry.
        assertEquals(1, count(UploadEntry.class));

        // Sharing it again, once a mode is turned off, overwrites the earlier upload.
        GloveSetModesMaster first = SQLite.select().from(GloveSetModesMaster.class)
                .where(GloveSetModesMaster_Table.gloveSetId.is(set.getGloveSetId())).querySingle();
        // The first mode is switched off so the second upload can be told apart from the first.
        first.setIsOn(false);
        first.save();
        shadowOf(sets).performItemClick(0);
        Activity again = AppHost.next(menu);
        again.findViewById(R.id.btnLoginFb).performClick();
        // With an upload already recorded, the press shows a dialog offering both Yes and No.
        until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.txtNo) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.txtYes).performClick();
        until(again::isFinishing);
        // The server still holds one upload and the phone one UploadEntry, so the second share
        // replaced the first instead of adding a copy.
        assertEquals(1, server.uploadCount());
        assertEquals(1, count(UploadEntry.class));
        assertFalse(JsonParser.parseString(server.upload(StandInUser.ID, name)).getAsJsonObject()
                .getAsJsonArray("modes").get(0).getAsJsonObject().get("isModeOn").getAsBoolean());
    }

    @Test
    public void serverErrorClosesThePreview() throws Exception {
        shareAs("201", "Ann", "Other", "Sparkle", glove(1));
        Activity list = community();
        // The server starts again without the set the list still shows.
        server.stop();
        server = ServerStandIn.start();
        // The preview asks the restarted server for a set it does not hold.
        row(list.findViewById(R.id.recycler_view), 0).performClick();
        Activity preview = AppHost.next(list);
        until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.txtOk) != null);
        assertEquals("Request failed, please try again!!!",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtDiscriptionDialog)).getText().toString());
        // The download button stays hidden because the set never loaded.
        assertEquals(View.GONE, preview.findViewById(R.id.layDownload).getVisibility());
        ShadowDialog.getLatestDialog().findViewById(R.id.txtOk).performClick();
        // Dismissing the error closes the preview as well.
        assertTrue(preview.isFinishing());
    }

    // ---- helpers

    /** Row counts of the glove-set tables, their clones, and the colours stored with mode "N". */
    private static int[] tableCounts() {
        // The order fixes the indices that added[] and before[12] rely on in
        // previewThenDownloadAndReplace.
        return new int[]{count(GloveSetMaster.class), count(GloveSetModesMaster.class), count(GloveSetMotionMaster.class),
                count(GloveSetSequenceModeMaster.class), count(GloveSetFlashingPatternMaster.class),
                count(GloveSetSequenceColorModeMaster.class), count(GloveSetMasterClone.class),
                count(GloveSetModesMasterClone.class), count(GloveSetMotionMasterClone.class),
                count(GloveSetSequenceModeMasterClone.class), count(GloveSetFlashingPatternMasterClone.class),
                count(GloveSetSequenceColorModeMasterClone.class),
                SQLite.select().from(GloveSetSequenceColorModeMaster.class)
                        .where(GloveSetSequenceColorModeMaster_Table.gloveSetColorMode.eq("N")).queryList().size()};
    }


    /**
     * Opens the search dialog, types the word, fires the keyboard's search action and waits for
     * the reply.
     */
    private void search(Activity list, String word) {
        list.findViewById(R.id.btnSearch).performClick();
        EditText edit = ShadowDialog.getLatestDialog().findViewById(R.id.edtSearch);
        edit.setText(word);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        answered();
    }

    /** Glove rows each time the list took an answer (a first page, or one more after it). */
    private final List<Integer> filled = new ArrayList<>();

    private Activity community() {
        SpectraMenu menu = AppHost.menu();
        Activity list;
        // The server answers nothing until the list is watched: its api() takes this lock.
        synchronized (server) {
            menu.findViewById(R.id.txtMenuCommunity).performClick();
            list = AppHost.next(menu);
            RecyclerView rows = list.findViewById(R.id.recycler_view);
            // The observer is attached while the server is still held back, so no page can arrive
            // unrecorded and filled.get(0) is always the first page.
            rows.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    filled.add(gloveRows(rows));
                }
            });
        }
        assertEquals(SharedGloveList.class, list.getClass());
        // Waits for the first page before the caller reads any rows.
        answered();
        return list;
    }

    private void sortBy(Activity list, int item) {
        list.findViewById(R.id.layFilter).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly with the chosen item, as Robolectric does not
        // show the popup for a click.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        answered();
    }

    /** The row at a position, once the list shows it. */
    private static View row(RecyclerView rows, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the list is scrolled there and checked again after the next frame.
        until(() -> {
            if (rows.findViewHolderForAdapterPosition(position) != null) {
                return true;
            }
            rows.scrollToPosition(position);
            return false;
        });
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The glove sets the list holds, without its loading row: a list shorter than the screen asks
     * for the next page whenever it is laid out, and shows a loading row until the (empty) page
     * is answered.
     */
    private static int gloveRows(RecyclerView rows) {
        int gloves = 0;
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // View type 0 is a glove row, and any other type is the loading row.
            gloves += rows.getAdapter().getItemViewType(i) == 0 ? 1 : 0;
        }
        return gloves;
    }

    private static String rowText(RecyclerView rows, int position, int id) {
        // Goes through row(), so the text is read only once that row is laid out.
        return ((TextView) row(rows, position).findViewById(id)).getText().toString();
    }

    /** Waits until the progress dialog of the last request is closed. */
    private static void answered() {
        // Reads whichever dialog was shown last, so it relies on the request's progress dialog
        // being that one.
        until(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private static void until(BooleanSupplier condition) {
        // The deadline is wall time, since network replies arrive on other threads and not with
        // the looper.
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            // A frame's time passes, so the screens lay out what changed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            // Fails with "timed out" only after a frame and one more check have run past the
            // deadline.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Gives other threads 20 ms of real time before the next frame.
            AppHost.sleep(20);
        }
    }

    /** A glove set of the given number of modes, each with two sequences of eight colours. */
    private static GloveSetShare glove(int modes) {
        GloveSetShare set = new GloveSetShare();
        set.setGloveSetImageName("Flow");
        ArrayList<ModeShare> list = new ArrayList<>();
        for (int m = 0; m < modes; m++) {
            ModeShare mode = new ModeShare();
            mode.setModeName("Mode " + (m + 1));
            mode.setMotionStatus(1);
            MotionShare motion = new MotionShare();
            motion.setSpeedLow(10);
            motion.setSpeedHigh(90);
            motion.setSpeedThreshold(50);
            mode.setMotionShare(motion);
            ArrayList<SequenceShare> sequences = new ArrayList<>();
            for (int s = 0; s < 2; s++) {
                SequenceShare sequence = new SequenceShare();
                FlashingPatternShare pattern = new FlashingPatternShare();
                pattern.setName("Strobe");
                pattern.setImageName("1-Strobe");
                pattern.setCode(1);
                sequence.setFlashingPatternShare(pattern);
                ArrayList<ColorShare> colours = new ArrayList<>();
                for (int c = 0; c < 8; c++) {
                    ColorShare colour = new ColorShare();
                    // Each sequence's eighth colour (c == 7) is blank, with a black code and "0"
                    // for its named code.
                    colour.setColorName(c < 7 ? "Red" : "");
                    colour.setColorNameForiOS("Red");
                    colour.setColorCode(c < 7 ? "#FF0000" : "#000000");
                    colour.setColorCodeForName(c < 7 ? "#FF0000" : "0");
                    // Only the second colour of each sequence uses "M", so 7 of every 8 are "H".
                    colour.setColorMode(c == 1 ? "M" : "H");
                    colours.add(colour);
                }
                sequence.setColorShares(colours);
                sequences.add(sequence);
            }
            mode.setSequenceShares(sequences);
            list.add(mode);
        }
        set.setModes(list);
        return set;
    }

    /** Another community member registers and shares a glove set. */
    private void shareAs(String fbId, String first, String last, String name, GloveSetShare set) throws IOException {
        set.setGloveSetName(name);
        set.setFacebookId(fbId);
        // The member is registered first, so the upload carrying the same fb_userid has a user to
        // belong to.
        api(null, "action", "registerUser", "fb_userid", fbId, "first_name", first, "last_name", last);
        assertEquals(0, api(new Gson().toJson(set), "action", "uploadGloves", "fb_userid", fbId, "glove_name", name,
                "glove_banner", "Flow").get("error").getAsInt());
    }

    /** Another community member likes or downloads a glove set. */
    private void event(String action, String name, String fbId) throws IOException {
        // Looks up the set's server id by searching its exact name and taking the first result.
        String id = api(null, "action", "listGloves", "search_name", name, "page", "0")
                .getAsJsonArray("gloves").get(0).getAsJsonObject().get("id").getAsString();
        api(null, "action", "gloveEvent", "user_action", action, "glove_id", id, "fb_userid", fbId);
    }

    private static JsonObject api(String gloveData, String... query) throws IOException {
        // The base URL comes from the system property named by Server.SETTING.
        StringBuilder url = new StringBuilder(System.getProperty(Server.SETTING) + "app/v1/api.php?");
        for (int i = 0; i < query.length; i += 2) {
            // Arguments come in key and value pairs: keys are appended as they are and values
            // URL-encoded, so an odd count would throw on query[i + 1].
            url.append(i == 0 ? "" : "&").append(query[i]).append('=').append(URLEncoder.encode(query[i + 1], "UTF-8"));
        }
        // Without glove data the POST has an empty body; otherwise the set's JSON goes in a
        // multipart form field named glove_data.
        RequestBody body = gloveData == null ? RequestBody.create(null, new byte[0])
                : new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("glove_data", gloveData).build();
        // try-with-resources closes the response once its body has been read.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url.toString()).post(body).build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    @Test
    public void sharedModeIsPreviewedOnTheHub() throws Exception {
        HubStandIn hub = HubStandIn.start();
        // Bluetooth is switched on and a hub name and address are saved, so the app starting below
        // finds the hub from its settings.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("hubName", "PhotoHub").putString("hubAddress", HubStandIn.ADDRESS)
                .putBoolean("isTroubleshootShowed", true).commit();
        shareAs("201", "Ann", "Other", "Sparkle", glove(1));
        Activity main = AppHost.main();
        // Waits until BluetoothHelper reports the hub found, before any screen is opened.
        until(() -> BluetoothHelper.isDiscoverdRef);
        main.findViewById(R.id.laySpect).performClick();
        Activity menu = AppHost.next(main);
        menu.findViewById(R.id.txtMenuCommunity).performClick();
        Activity list = AppHost.next(menu);
        answered();
        row(list.findViewById(R.id.recycler_view), 0).performClick();
        Activity preview = AppHost.next(list);
        ListView modes = preview.findViewById(R.id.lstModes);
        until(() -> modes.getChildCount() == 1);
        modes.getChildAt(0).findViewById(R.id.relMode).performClick();
        AppHost.next(preview);
        // Opening the mode makes the app send the hub a command starting with "5504"; the first
        // command the hub received is then read as bytes.
        until(() -> hub.commands().stream().anyMatch(f -> f.startsWith("5504")));
        int[] settings = HubSyncTest.bytes(hub.commands().get(0));
        // The shared mode's speed motion: type, threshold, low, medium, high.
        assertEquals(1, settings[6]);
        assertEquals(50, settings[8]);
        assertEquals(10, settings[9]);
        assertEquals(0, settings[10]);
        assertEquals(90, settings[11]);
    }
}
