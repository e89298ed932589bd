/*
 * One page of a how-to pager that shows the drawable whose resource id arrives as a fragment
 * argument. It first tries to decode that resource as an animated GIF into the GIF view, and if
 * decoding throws it loads the same id as a still image through Glide. When the pager reports
 * visibility changes, the page rebuilds the GIF on being shown and hides the GIF view on being
 * hidden.
 */
package com.dalvivio;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;


public class HowToItemFragment extends Fragment {

    // Store instance variables
    private String title;
    /**
     * Holds a drawable resource id, not a page index; it is 0 when the argument is missing.
     */
    int page;
    GifImageView target;
    ImageView imgSplash;
    GifDrawable gifFromResource;
    LinearLayout leyGif;

    // newInstance constructor for creating fragment with arguments
    public static HowToItemFragment newInstance(int page, String title) {
        // Building the fragment here stores both values in the argument bundle, and onCreate reads
        // them back under the same keys.
        HowToItemFragment fragmentFirst = new HowToItemFragment();
        Bundle args = new Bundle();
        args.putInt("someInt", page);
        args.putString("someTitle", title);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    // Store instance variables based on arguments passed
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null at this point, which holds when the fragment was created
        // through newInstance.
        page = getArguments().getInt("someInt", 0);
        title = getArguments().getString("someTitle");
    }

    // Inflate the view for the fragment based on layout XML
    @TargetApi(11)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.welcome_slide1, container, false);

        target = (GifImageView) view.findViewById(R.id.daimajia_slider_image);
        imgSplash = (ImageView) view.findViewById(R.id.imgSplash);
        leyGif = (LinearLayout) view.findViewById(R.id.leyGif);

        try {
            // Throws when the resource can't be read as a GIF, which sends control to the
            // still-image branch.
            gifFromResource = new GifDrawable(getResources(), page);
            // The GIF is attached here only when the title equals "1", ignoring case; for other
            // pages the GIF view stays empty until setUserVisibleHint attaches a drawable on
            // becoming visible.
            if (title.equalsIgnoreCase("1")) {
                target.setImageDrawable(gifFromResource);
            }
            leyGif.setVisibility(View.VISIBLE);
            imgSplash.setVisibility(View.GONE);


        } catch (Exception e) {
            // Not a GIF resource: show it as a still image instead
            leyGif.setVisibility(View.GONE);
            imgSplash.setVisibility(View.VISIBLE);

            // Glide loads the same resource id as a static image into the splash view.
            Glide.with(getActivity())
                    .load(page)
                    .into(imgSplash);

            e.printStackTrace();
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before onCreateView has assigned the views, which is why the steps below
        // check them for null.
        if (isVisibleToUser) {
            /*Visible*/

            try {

                // A new drawable is built each time the page becomes visible.
                gifFromResource = new GifDrawable(getResources(), page);
                target.setImageDrawable(gifFromResource);

                if (target != null) {
                    target.setVisibility(View.VISIBLE);
                    leyGif.setVisibility(View.VISIBLE);
                    imgSplash.setVisibility(View.GONE);
                }


            } catch (Exception e) {
                if (leyGif != null) {
                    // If decoding fails, the still image is shown in place of the GIF container.
                    leyGif.setVisibility(View.GONE);
                    imgSplash.setVisibility(View.VISIBLE);

                }
                e.printStackTrace();

            }


        } else {
            /*NotVisible*/
            if (target != null) {
                // When the page is hidden, only the GIF view is hidden; the container and splash
                // visibility keep their current state.
                target.setVisibility(View.GONE);

            }
        }
    }
}
