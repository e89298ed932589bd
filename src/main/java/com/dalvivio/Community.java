/*
 * Shows a community web page in a WebView with JavaScript on and caching off. Links opened from
 * the page load in the same view, and any reported load error hides the WebView. The back arrow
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

public class Community extends Activity {

    WebView webCommunity;
    TextView txtAlert;

    @Override
    public void onBackPressed() {
        // Leaves through Utils.BackActivity instead of calling super, matching the back arrow
        // below.
        Utils.BackActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.community);
        overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);

        TextView txtTitle = (TextView)findViewById(R.id.txtTitle);
        txtTitle.setTypeface(FontsStyle.getBold(Community.this));

        txtAlert = (TextView)findViewById(R.id.txtAlert);
        txtAlert.setTypeface(FontsStyle.getRegulor(Community.this));
        webCommunity = (WebView)findViewById(R.id.webCommunity);
        webCommunity.getSettings().setJavaScriptEnabled(true);
        webCommunity.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webCommunity.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        // The hardware layer is only requested on API level 19 and above.
        if (Build.VERSION.SDK_INT >= 19) {
           webCommunity.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        // LOAD_NO_CACHE fetches the page from the network on every load.
        webCommunity.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webCommunity.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation inside this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String  url) {
            }

            @Override
            public void onReceivedError(WebView view, int  errorCode, String  description, String  failingUrl) {
                // Hides the WebView on any reported error; nothing reloads the page afterwards.
                webCommunity.setVisibility(View.GONE);
            }

        });


        webCommunity.loadUrl("http://www.vendor.example/pages/ggn-find-a-gloving-community");
        ImageButton imgBack = (ImageButton)findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.BackActivity(Community.this);
            }
        });
    }
}
