/*
 * Shows a single image whose resource id arrives in the "chipDetailImg" intent extra. The close
 * icon calls finish directly, while back press goes through Utils.BackActivity.
 */
package com.dalvivio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dalvivio.utility.Utils;

public class LearnGloveSet extends Activity {
    @Override
    public void onBackPressed() {
        Utils.BackActivity(LearnGloveSet.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.learn_gloveset);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        ImageView imageView = (ImageView) findViewById(R.id.imgLearn);
        // If the extra is missing, the resource id passed to the view is 0.
        imageView.setImageResource(getIntent().getIntExtra("chipDetailImg", 0));

        ImageView imgClose = (ImageView) findViewById(R.id.imgClose);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


}
