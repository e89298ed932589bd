/*
 * Lists stored flashing patterns in three two-column grids: classic patterns sorted by name, a
 * "most popular" subset picked by fixed ids, and the user's custom patterns. The classic and
 * popular grids are filled once in onCreate. The custom grid is rebuilt on every onResume, so
 * patterns added from FlashingPatternSelect show up when the user returns. All three queries leave
 * out rows whose isSaveAsed flag is true. init must run before any fill method, because the fill
 * methods use views that it looks up.
 */
package com.dalvivio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dalvivio.adapters.CustomFlashinPatterAdapter;
import com.dalvivio.adapters.FlashinPatterAdapter;
import com.dalvivio.datastorage.database.FlashingPatternMaster;
import com.dalvivio.datastorage.database.FlashingPatternMaster_Table;
import com.dalvivio.utility.FontsStyle;
import com.dalvivio.utility.Utils;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

public class FlashingPatternActivity extends Activity {

    ImageButton imgBack;

    TextView txtHeader;
    TextView txtheader_mycustom;
    TextView txtheader_MostPopular;
    TextView txtheader_classic;
    RecyclerView grdFlashingPattern;
    RecyclerView grdMostPopulorFlashingPattern;
    RecyclerView grdCustomFlashingPattern;
    ImageButton btnAdd;

    /**
     * Query results for each grid; each list is replaced as a whole on the next fill, not merged.
     */
    List<FlashingPatternMaster> customData;
    List<FlashingPatternMaster> mostPopulorData;
    List<FlashingPatternMaster> classicData;

    /**
     * Only the custom adapter is kept as a field; the adapters for the other two grids exist only
     * as locals in their fill methods.
     */
    CustomFlashinPatterAdapter customFlashinPatterAdapter;



    /**
     * Shared click handler that tells buttons apart by view id; only the add button is wired to
     * it, and a click there opens the pattern-selection screen.
     */
    View.OnClickListener AllBtnOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (v.getId() == btnAdd.getId()) {
                Intent intent = new Intent(FlashingPatternActivity.this, FlashingPatternSelect.class);
                startActivity(intent);
            }

        }
    };

    @Override
    public void onBackPressed() {
        // Back press and the back image button both go through Utils.BackActivity, so both exits
        // behave the same.
        Utils.BackActivity(FlashingPatternActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate on first launch and again each time the screen returns to the
        // foreground, re-querying so the custom grid reflects changes made on other screens.
        fillCustomFlashingPattern();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flashing_patterns);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        // init comes first because the fill calls below, and the custom fill in onResume, rely on
        // views it assigns.
        init();

        fillClassicFlashingPattern();
        fillMostPopulorFlashingPattern();


    }


    void init() {
        txtHeader = (TextView) findViewById(R.id.txtHeader);
        txtheader_mycustom = (TextView) findViewById(R.id.txtheader_mycustom);
        txtheader_classic = (TextView) findViewById(R.id.txtheader_classic);
        btnAdd = (ImageButton) findViewById(R.id.btnAdd);
        btnAdd.setOnClickListener(AllBtnOnclick);
        txtHeader.setTypeface(FontsStyle.getBold(FlashingPatternActivity.this));
        txtheader_mycustom.setTypeface(FontsStyle.getRegulor(FlashingPatternActivity.this));
        txtheader_classic.setTypeface(FontsStyle.getRegulor(FlashingPatternActivity.this));

        imgBack = (ImageButton) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.BackActivity(FlashingPatternActivity.this);
            }
        });
    }

    void fillCustomFlashingPattern() {
        // Category 1 rows are shown as custom patterns; with no ordering clause, rows come back in
        // whatever order the database returns them.
        customData = SQLite.select().from(FlashingPatternMaster.class).where(FlashingPatternMaster_Table.category.is(1), FlashingPatternMaster_Table.isSaveAsed.is(false)).queryList();


        grdCustomFlashingPattern = (RecyclerView) findViewById(R.id.grdCustomFlashingPattern);
        // Unlike the classic grids, the custom adapter gets a height from getHeight as well as a
        // width from getWidth.
        customFlashinPatterAdapter = new CustomFlashinPatterAdapter(getWidth(), getHeight(), customData);
        grdCustomFlashingPattern.setLayoutManager(new GridLayoutManager(FlashingPatternActivity.this, 2));
        grdCustomFlashingPattern.setAdapter(customFlashinPatterAdapter);
        // With nested scrolling off, the enclosing scrolling parent handles scrolling instead of
        // each grid scrolling on its own.
        grdCustomFlashingPattern.setNestedScrollingEnabled(false);

        grdCustomFlashingPattern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // An empty result hides both the section header and its grid, so the section disappears
        // instead of leaving a blank area; a later resume that finds rows shows both again.
        if (customData.size() == 0) {
            txtheader_mycustom.setVisibility(View.GONE);
            grdCustomFlashingPattern.setVisibility(View.GONE);
        } else {
            txtheader_mycustom.setVisibility(View.VISIBLE);
            grdCustomFlashingPattern.setVisibility(View.VISIBLE);
        }
    }

    void fillClassicFlashingPattern() {
        // Category 0 rows sorted by name in ascending order, which is what the true argument to
        // orderBy selects.
        classicData = SQLite.select().from(FlashingPatternMaster.class).where(FlashingPatternMaster_Table.category.is(0), FlashingPatternMaster_Table.isSaveAsed.is(false)).orderBy(FlashingPatternMaster_Table.name, true).queryList();

        grdFlashingPattern = (RecyclerView) findViewById(R.id.grdFlashingPattern);
        FlashinPatterAdapter flashinPatterAdapter = new FlashinPatterAdapter(getWidth(), classicData);
        grdFlashingPattern.setLayoutManager(new GridLayoutManager(FlashingPatternActivity.this, 2));
        grdFlashingPattern.setAdapter(flashinPatterAdapter);
        grdFlashingPattern.setNestedScrollingEnabled(false);
    }

    void fillMostPopulorFlashingPattern() {
        // Same category and flag as the classic grid, further limited to six fixed fpId values;
        // ids with no matching row are simply absent, and no ordering is applied.
        mostPopulorData = SQLite.select().from(FlashingPatternMaster.class).where(FlashingPatternMaster_Table.category.is(0), FlashingPatternMaster_Table.isSaveAsed.is(false), FlashingPatternMaster_Table.fpId.in(1, 2, 3, 5, 7, 10)).queryList();


        grdMostPopulorFlashingPattern = (RecyclerView) findViewById(R.id.grdMostPopulorFlashingPattern);
        FlashinPatterAdapter flashinPatterAdapter = new FlashinPatterAdapter(getWidth(), mostPopulorData);
        grdMostPopulorFlashingPattern.setLayoutManager(new GridLayoutManager(FlashingPatternActivity.this, 2));
        grdMostPopulorFlashingPattern.setAdapter(flashinPatterAdapter);
        grdMostPopulorFlashingPattern.setNestedScrollingEnabled(false);
    }

    /**
     * The pixel width is multiplied by density and then divided back out, so the result is the
     * pixel width minus 70/density, floored. For example, 1080 px at density 3.0 gives 3240 - 70 =
     * 3170, and 3170 / 3.0 = 1056.67, which is cast to 1056.
     */
    int getWidth() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int screenWidth = (int) (metrics.widthPixels * metrics.density);
        return (int) ((screenWidth - 70) / metrics.density);
    }

    /**
     * imgWidth / 265 is integer division, so the fraction is dropped before the multiply by 143.
     * For example, 1080 px at density 3.0 gives 3240 / 2 - 40 = 1580, then 1580 / 265 = 5, then
     * 5 * 143 = 715, and 715 / 3 gives 238.
     */
    int getHeight() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int screenWidth = (int) (metrics.widthPixels * metrics.density);
        int imgWidth = (screenWidth / 2) - 40;

        return (int) ((imgWidth / 265 * 143) / metrics.density);
    }
}
