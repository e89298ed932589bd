/*
 * Static helpers shared by Android screens: they start one screen, close an activity with a chosen
 * slide animation, check for an active network, show and hide a full-screen progress dialog, build
 * a version label, and add or strip a trailing dot after a backslash. The progress dialog lives in
 * one static field. showProcessDialog must run before dissmissDialog has anything to close, and
 * each new call replaces the reference kept from the previous one.
 */
package com.dalvivio.utility;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.TextView;

import com.dalvivio.NewAddActivity;
import com.dalvivio.R;

import java.util.HashMap;
import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class Utils {

    /**
     * Holds the dialog most recently built by showProcessDialog; it is null until the first call.
     */
    static Dialog dialog;
    public static final String token = "YOUR_API_TOKEN";
    static Map<Integer, String> ecodedChars = new HashMap<Integer, String>();
    static Map<Integer, String> decodedChars = new HashMap<Integer, String>();

    static {
        ecodedChars.put(0, "u0027");
        decodedChars.put(0, "\'");
    }

    /**
     * Appends a dot when the name ends with a backslash, so "a\" becomes "a\." and any other name
     * comes back unchanged; removeWith reverses this.
     */
    public static String replaceWith(String name) {
        if (name.endsWith("\\")) {
            return name + ".";
        } else {
            return name;
        }
    }

    /**
     * The literal matches a backslash followed by a dot, so dropping only the last character turns
     * "a\." back into "a\".
     */
    public static String removeWith(String name) {
        if (name.endsWith("\\.")) {
            return name.substring(0, name.length() - 1);
        } else {
            return name;
        }
    }

    public static String getEncode(String name) {
        return name;
    }

    public static String getDecode(String name) {
        return name;
    }


    public static void openInfoActivity(Context context, String InfoFileResource) {
        Intent iv = new Intent(context, NewAddActivity.class);
        iv.putExtra("ImageResource", InfoFileResource);
        context.startActivity(iv);
    }

    /**
     * overridePendingTransition is called right after finish so that the slide animation applies
     * to this closing transition.
     */
    public static void BackActivity(Activity con) {
        con.finish();
        con.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    public static void BackAddActivity(Activity con) {
        con.finish();
        con.overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top);
    }

    @SuppressLint("NewApi")
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // Returns false when there is no active network, because getActiveNetworkInfo then returns
        // null; a network that is still connecting counts as online.
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    public static void dissmissDialog() {
        if (dialog != null)
            dialog.dismiss();
    }

    /**
     * Stores the new dialog in the static field before showing it, so the Cancel label and
     * dissmissDialog both close this same instance.
     */
    public static void showProcessDialog(final Context con, String msg) {
        dialog = new Dialog(con);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_dialog_process);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        GifImageView slideImage = (GifImageView) dialog.findViewById(R.id.daimajia_slider_image);
        // A failure to load the animated image is printed and skipped, so the dialog still shows
        // its message without the animation.
        try {
            GifDrawable gifFromResource = new GifDrawable(con.getResources(), R.drawable.loading);
            slideImage.setImageDrawable(gifFromResource);
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView tvMsg = (TextView) dialog.findViewById(R.id.txtMsg);
        tvMsg.setTypeface(FontsStyle.getRegulor(con));
        tvMsg.setText(msg);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.txtCancel);
        tvCancel.setTypeface(FontsStyle.getBold(con));
        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        if (con != null)
            dialog.show();
    }

    /**
     * Joins versionName and versionCode with a hyphen, so name 1.2 and code 5 give "1.2-5";
     * returns an empty string when the package lookup fails.
     */
    public static String getAppVersion(Context con) {
        String version = "";
        try {
            PackageInfo pInfo = con.getPackageManager().getPackageInfo(con.getPackageName(), 0);
            version = pInfo.versionName + "-" + pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        return version;
    }
}
