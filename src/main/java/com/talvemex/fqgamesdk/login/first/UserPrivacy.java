/*
 * Full-screen activity that shows the privacy page in a WebView with a close button. onCreate sets
 * the layout, configures and loads the WebView, then wires the close button; init must follow
 * setContentView because it looks up views. Back walks the page history before falling through to
 * the default Activity handling.
 */
package com.talvemex.fqgamesdk.login.first;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.talvemex.fqgamesdk.utils.AppUtils;

public class UserPrivacy extends FragmentActivity {
    private WebView webView;

    private Button closeButton;


    private void init() {
        webView = findViewById(AppUtils.getResourceId("user_privacy_webview", "id"));
        // JavaScript, window opening by script and DOM storage are all enabled for the loaded
        // page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollContainer(true);
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //设置是否开启-DOM存储API权限
        webView.getSettings().setDomStorageEnabled(true);
        webView.requestFocus(View.FOCUS_DOWN);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // On any certificate error the load is cancelled, so such a page is not shown.
                handler.cancel();
            }
        });
        // Loading starts as soon as init runs, from a fixed address.
        webView.loadUrl("https://privacy.example/");

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppUtils.getResourceId("activity_user_privacy", "layout"));
        init();
        closeButton = findViewById(AppUtils.getResourceId("user_close_ball_btn", "id"));
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserPrivacy.this.finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView history, unless the current URL contains the
        // float_ball_web_view_bottom marker. getUrl() is null before the first load commits.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.getUrl() != null && !webView.getUrl().contains(AppUtils.getStringResource(AppUtils.getResourceId("float_ball_web_view_bottom", "string")))){
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        // With no history left, or on the marker page, the default handling runs, which for Back
        // closes the activity.
        return super.onKeyDown(keyCode, event);
    }
}
