/*
 * Shows one full-screen image loaded from the assets folder, named by the "ImageResource" intent
 * extra plus ".png", in an aspect-ratio image view. The close icon and the back key both leave
 * through Utils.BackAddActivity.
 */
package com.dalvivio;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dalvivio.utility.AspectRatioImageView;
import com.dalvivio.utility.Utils;

import java.io.IOException;
import java.io.InputStream;

public class NewAddActivity extends Activity {

    @Override
    public void onBackPressed() {
        Utils.BackAddActivity(this);
    }

    ImageView imgClose;
    AspectRatioImageView imgMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_image_new);
        overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom);

        imgClose = (ImageView) findViewById(R.id.imgClose);
        imgMain = (AspectRatioImageView) findViewById(R.id.imgMain);

        imgClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Utils.BackAddActivity(NewAddActivity.this);
            }
        });

        // A missing extra concatenates to "null.png". A missing asset throws IOException, which is
        // only printed, so the image view stays empty.
        String fileName = getIntent().getStringExtra("ImageResource") + ".png";
        InputStream inputStream = null;
        try {
            inputStream = getAssets().open(fileName);
            Drawable d = Drawable.createFromStream(inputStream, null);
            imgMain.setImageDrawable(d);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }
}
