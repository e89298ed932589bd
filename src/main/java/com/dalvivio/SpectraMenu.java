package com.dalvivio;

import android.support.v7.app.AppCompatActivity;

/** TODO(base build): written in full by its issue. */
public class SpectraMenu extends AppCompatActivity {
}
