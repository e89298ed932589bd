/*
 * Shows the learning web page in an embedded WebView with JavaScript on and caching off. Links
 * clicked inside the page load in the same view, and a load error hides the WebView. Back press
 * and the back button both leave through Utils.BackActivity.
 */
package com.dalvivio;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dalvivio.utility.FontsStyle;
import com.dalvivio.utility.Utils;

public class Learn extends Activity {
    WebView webCommunity;
    TextView txtAlert;

    @Override
    public void onBackPressed() {
        Utils.BackActivity(Learn.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.learn);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
        txtTitle.setTypeface(FontsStyle.getBold(Learn.this));

        txtAlert = (TextView) findViewById(R.id.txtAlert);
        txtAlert.setTypeface(FontsStyle.getBold(Learn.this));

        webCommunity = (WebView) findViewById(R.id.webCommunity);

        // WebView turns JavaScript off by default, so scripted page content runs only because of
        // this setting.
        webCommunity.getSettings().setJavaScriptEnabled(true);
        webCommunity.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        webCommunity.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // The hardware layer is applied only on KitKat and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // chromium, enable hardware acceleration
            webCommunity.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        // LOAD_NO_CACHE makes each load fetch from the network, so the page is current but needs a
        // connection.
        webCommunity.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        webCommunity.setWebViewClient(new WebViewClient() {

            // Loading the URL here and returning true keeps link navigation inside this WebView
            // instead of handing it to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            public void onPageFinished(WebView view, String url) {
            }

            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                // Any error reported here hides the WebView for the rest of the screen's life,
                // since nothing on this screen makes it visible again.
                webCommunity.setVisibility(View.GONE);
            }
        });

        webCommunity.loadUrl("https://www.glowshop.example/pages/learn-gloving");

        ImageButton imgBack = (ImageButton) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.BackActivity(Learn.this);
            }
        });
    }
}
