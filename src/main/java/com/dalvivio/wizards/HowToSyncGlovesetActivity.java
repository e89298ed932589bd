/*
 * Shows a paged guide whose pages and title come from the package-private pages and title fields.
 * onCreate reads both fields, so a subclass must assign them before calling super.onCreate. The
 * pager adapter, the page-change listener and the Next button all index the same pages array.
 * setNextText keeps the button label in step with the current page, whether it changed by swiping
 * or by a Next tap.
 */
package com.dalvivio.wizards;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvivio.HowToItemFragment;
import com.dalvivio.R;
import com.dalvivio.utility.FontsStyle;
import com.dalvivio.utility.Utils;

/**
 * Guide to syncing a glove set to the hub, one HowToItemFragment page per step. Next moves to the
 * following page and reads Done on the last one, which closes the guide. A false "howToAdd" (help
 * or troubleshooting) lets the guide be closed on any page; while adding it is paged to the end.
 */
public class HowToSyncGlovesetActivity extends AppCompatActivity {

    /**
     * Drawable ids in page order; the array length sets the page count.
     */
    int[] pages = {R.drawable.howto_sync_gloveset_1, R.drawable.howto_sync_gloveset_2,
            R.drawable.howto_sync_gloveset_3};
    int title = R.string.howto_sync_gloveset_title;

    ViewPager viewPager;
    TextView txtNext;

    @Override
    public void onBackPressed() {
        Utils.BackActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.how_to_wizard);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
        txtTitle.setTypeface(FontsStyle.getBold(this));
        txtTitle.setText(title);

        ImageView imgClose = (ImageView) findViewById(R.id.imgClose);
        // Without the extra the default is false, so the close button shows.
        imgClose.setVisibility(getIntent().getBooleanExtra("howToAdd", false) ? View.GONE : View.VISIBLE);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.BackActivity(HowToSyncGlovesetActivity.this);
            }
        });

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each page gets its drawable and a 1-based step label, so position 0 shows "1".
                return HowToItemFragment.newInstance(pages[position], String.valueOf(position + 1));
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setNextText(position);
            }
        });

        txtNext = (TextView) findViewById(R.id.txtNext);
        txtNext.setTypeface(FontsStyle.getBold(this));
        // The page listener does not fire for the first page, so its label is set here; with a
        // single page it reads Done at once.
        setNextText(0);
        txtNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below the last index it pages forward. On the last page, such as index 2 of 3,
                // it leaves through the same Utils.BackActivity as back and close.
                if (viewPager.getCurrentItem() < pages.length - 1) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                } else {
                    Utils.BackActivity(HowToSyncGlovesetActivity.this);
                }
            }
        });
    }

    void setNextText(int position) {
        txtNext.setText(position < pages.length - 1 ? R.string.howto_next : R.string.howto_done);
    }
}
