package com.dalvivio.wizards;

import android.os.Bundle;

import com.dalvivio.R;

/**
 * Guide to syncing the hub to the lights (the chips): the same guide as HowToSyncGlovesetActivity
 * with its own pages and title.
 */
public class HowToChipWizardActivity extends HowToSyncGlovesetActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These are set before super.onCreate, because the parent reads pages and title while it
        // builds its views.
        pages = new int[]{R.drawable.howto_chip_1, R.drawable.howto_chip_2, R.drawable.howto_chip_3};
        title = R.string.howto_chip_title;
        super.onCreate(savedInstanceState);
    }
}
