/*
 * Drives the app's help screens under Robolectric and checks where each one leads: the three web
 * bars on the main screen, the info image and how-to wizards reached from Spectra and the hub
 * settings, and the chip banner on a glove set's mode screen. The first two tests boot through
 * main(), which saves a hub name first so the welcome screen hands over to MainActivity. Every
 * test moves from screen to screen with AppHost.next on the activity just left. A ServerStandIn is
 * started before and stopped after each test. Both wizard checks share pageThrough, which finds
 * each page through the pager's fragments until the button reads Done.
 */
package com.dalvivio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvivio.datastorage.database.GloveSetMaster;
import com.dalvivio.datastorage.database.GloveSetMaster_Table;
import com.dalvivio.wizards.HowToChipWizardActivity;
import com.dalvivio.wizards.HowToSyncGlovesetActivity;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.AppHost;
import standin.ServerStandIn;

/** Web pages and help: info images, the chip's detail image, the how-to wizards. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {
    /**
     * Started in setUp and stopped in tearDown, so each test gets its own running server.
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

    /** Starts the app with a hub saved and returns the main screen. */
    private Activity main() {
        Context ctx = RuntimeEnvironment.getApplication();
        // Stored with commit, which writes synchronously, before AppHost.start creates the welcome
        // screen; with the name present, the welcome action must lead to MainActivity, as the
        // assertion below requires.
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putString("hubName", "Hub").commit();
        Activity welcome = AppHost.start();
        welcome.findViewById(R.id.txtAction).performClick();
        Activity main = AppHost.next(welcome);
        assertEquals(MainActivity.class, main.getClass());
        return main;
    }

    @Test
    public void barsOpenTheirPagesAndALoadErrorHidesThePage() {
        Activity main = main();
        // Each row holds a view id on the main screen, the activity that view opens and the URL
        // that activity's WebView must load first; all three pages share the webCommunity WebView
        // id.
        Object[][] bars = {
                {R.id.layLearn, Learn.class, "https://www.glowshop.example/pages/learn-gloving"},
                {R.id.layShop, Shop.class, "https://www.vendor.example/"},
                {R.id.layCommunity, Community.class, "http://www.vendor.example/pages/ggn-find-a-gloving-community"}};
        for (Object[] bar : bars) {
            main.findViewById((Integer) bar[0]).performClick();
            Activity page = AppHost.next(main);
            assertEquals(bar[1], page.getClass());
            WebView web = page.findViewById(R.id.webCommunity);
            assertEquals(bar[2], shadowOf(web).getLastLoadedUrl());

            // The alert lies under the page; a load error hides the page.
            assertEquals(View.VISIBLE, web.getVisibility());
            // -2 is WebViewClient.ERROR_HOST_LOOKUP; the error goes straight to the client the
            // page installed, for the same URL it loaded.
            shadowOf(web).getWebViewClient().onReceivedError(web, -2, "host lookup", (String) bar[2]);
            assertEquals(View.GONE, web.getVisibility());
            // The back arrow must finish the page before the next bar is tapped on the same main
            // activity.
            page.findViewById(R.id.imgBack).performClick();
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void infoImageAndWizardsFromTheirScreens() {
        Activity main = main();
        // First Spectra tap with a hub saved: the sync guide, once.
        main.findViewById(R.id.laySpect).performClick();
        pageThrough(AppHost.next(main), HowToSyncGlovesetActivity.class);
        // Finishing the wizard is recorded in the default preferences under isTroubleshootShowed.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("isTroubleshootShowed", false));

        main.findViewById(R.id.btnSetting).performClick();
        Activity hub = AppHost.next(main);
        assertEquals(SettingsActivityHub.class, hub.getClass());

        hub.findViewById(R.id.imgInfo).performClick();
        Activity info = AppHost.next(hub);
        assertEquals(NewAddActivity.class, info.getClass());
        BitmapDrawable image = (BitmapDrawable) ((ImageView) info.findViewById(R.id.imgMain)).getDrawable();
        assertEquals(0xff6d4c41, image.getBitmap().getPixel(30, 45)); // settingsconnected.png
        View imgMain = info.findViewById(R.id.imgMain);
        assertTrue(imgMain.getWidth() > 0);
        // Height is pinned to 90/60 of the width, so a 60-pixel-wide image must be 90 high;
        // integer division truncates, so a width of 101 gives 9090 / 60 = 151.
        assertEquals(imgMain.getWidth() * 90 / 60, imgMain.getHeight());
        info.findViewById(R.id.imgClose).performClick();
        assertTrue(info.isFinishing());

        hub.findViewById(R.id.leyHowto).performClick();
        // The chip wizard opened from the hub settings must likewise end on Done after three
        // pages.
        pageThrough(AppHost.next(hub), HowToChipWizardActivity.class);
    }

    /** Pages a wizard to its end: every page shows its image, Done on the last closes it. */
    private void pageThrough(Activity wizard, Class<?> type) {
        assertEquals(type, wizard.getClass());
        TextView next = wizard.findViewById(R.id.txtNext);
        int page = 0;
        // Next is clicked until its label reads Done, and each page is checked before it is left;
        // AppHost.idle lets the pager settle on the new page before its fragment is looked up.
        while (!next.getText().toString().equals("Done")) {
            assertPageShown(wizard, page++);
            next.performClick();
            AppHost.idle();
        }
        assertPageShown(wizard, page);
        // page is the zero-based index of the Done page, so each wizard must have exactly three
        // pages, indexes 0 to 2.
        assertEquals(3, page + 1);
        next.performClick();
        assertTrue(wizard.isFinishing());
    }

    /**
     * Finds a pager page by the "android:switcher:<pager id>:<position>" tag that
     * FragmentPagerAdapter gives its fragments, and requires that page's slider image to hold a
     * drawable and be shown on screen; if the page has not been created, item is null and the
     * check fails.
     */
    private void assertPageShown(Activity wizard, int page) {
        Fragment item = ((AppCompatActivity) wizard).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + page);
        ImageView gif = item.getView().findViewById(R.id.daimajia_slider_image);
        assertNotNull(gif.getDrawable());
        assertTrue(gif.isShown());
    }

    @Test
    public void missingInfoImageStaysEmptyAndTheChipBannerShowsTheChip() {
        Context ctx = RuntimeEnvironment.getApplication();
        AppHost.start();
        // Opening the info screen directly with ImageResource set to info_none must leave imgMain
        // without any drawable.
        Activity info = AppHost.show(new Intent(ctx, NewAddActivity.class).putExtra("ImageResource", "info_none"));
        assertNull(((ImageView) info.findViewById(R.id.imgMain)).getDrawable());

        // The set at position 0 of the Spectra menu list is tapped and must be category 0; its
        // mode screen must then show the chip banner.
        SpectraMenu menu = AppHost.menu();
        ListView sets = menu.findViewById(R.id.lstGloveSets);
        sets.performItemClick(null, 0, 0);
        GloveSetMaster set = (GloveSetMaster) sets.getItemAtPosition(0);
        assertEquals(0, set.getGloveSetCategory());
        Activity modes = AppHost.next(menu);
        assertTrue(modes.findViewById(R.id.imgBanner).isShown());
        modes.findViewById(R.id.imgBanner).performClick();
        Activity chip = AppHost.next(modes);
        assertEquals(LearnGloveSet.class, chip.getClass());
        ImageView imgLearn = chip.findViewById(R.id.imgLearn);
        // The chip screen's image must be built from the resource id that the glove set stores as
        // its chip detail image.
        assertEquals(set.getChipDetailImg(), shadowOf(imgLearn.getDrawable()).getCreatedFromResId());
    }
}
