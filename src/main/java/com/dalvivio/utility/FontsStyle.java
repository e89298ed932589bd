/*
 * Loads the bundled SourceSansPro regular and bold fonts from the app assets as Typeface objects.
 */
package com.dalvivio.utility;

import android.content.Context;
import android.graphics.Typeface;

public class FontsStyle {

    /**
     * Each call reads the font asset again and nothing is cached in this class, so callers that
     * need the font often can keep the result.
     */
    public static Typeface getRegulor(Context con) {
        return Typeface.createFromAsset(con.getAssets(),
                "fonts/SourceSansPro-Regular.ttf");
    }
    public static Typeface getBold(Context con) {
        return Typeface.createFromAsset(con.getAssets(),
                "fonts/SourceSansPro-Bold.ttf");
    }

}
