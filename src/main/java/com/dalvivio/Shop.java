/*
 * Shows a web page inside a WebView with JavaScript on and caching off, under a bold title and
 * alert text. Links open in the same view, and a load error hides the WebView; the back button and
 * the system back key both leave through Utils.BackActivity.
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

public class Shop extends Activity {

    WebView webCommunity;
    TextView txtAlert;
    @Override
    public void onBackPressed()
    {
        Utils.BackActivity(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        TextView txtTitle = (TextView)findViewById(R.id.txtTitle);
        txtTitle.setTypeface(FontsStyle.getBold(Shop.this));
        txtAlert = (TextView)findViewById(R.id.txtAlert);
        txtAlert.setTypeface(FontsStyle.getBold(Shop.this));
        webCommunity = (WebView)findViewById(R.id.webCommunity);
        // JavaScript is enabled because the loaded pages may need it to render or work.
        webCommunity.getSettings().setJavaScriptEnabled(true);
        webCommunity.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webCommunity.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Hardware layers are requested only on KitKat and later.
            webCommunity.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        // Pages are always fetched from the network.
        webCommunity.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webCommunity.setWebViewClient(new WebViewClient() {
            // Returning true after loadUrl keeps every followed link inside this WebView instead
            // of passing it to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
            public void onPageFinished(WebView view, String url) {
            }
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                webCommunity.setVisibility(View.GONE);
            }
        });
        webCommunity.loadUrl("https://www.vendor.example/");
        ImageButton imgBack = (ImageButton)findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Utils.BackActivity(Shop.this);
            }
        });
    }

}
