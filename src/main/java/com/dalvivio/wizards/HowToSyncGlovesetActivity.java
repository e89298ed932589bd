package com.dalvivio.wizards;

import android.support.v7.app.AppCompatActivity;

/** TODO(base build): written in full by its issue. */
public class HowToSyncGlovesetActivity extends AppCompatActivity {
}
