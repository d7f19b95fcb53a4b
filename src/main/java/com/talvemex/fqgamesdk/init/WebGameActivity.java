/*
 * Hosts the H5 game in a WebView that InitActivity opens when the server sends a game URL.
 * onCreate sets the layout, lets init configure the WebView and pick the URL, then loads it. The
 * back key walks the WebView history before falling back to the SDK exit flow.
 */
package com.talvemex.fqgamesdk.init;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talvemex.fqgamesdk.base.BaseActivity;
import com.talvemex.fqgamesdk.common.FqGame;
import com.talvemex.fqgamesdk.common.FqGameHandler;
import com.talvemex.fqgamesdk.config.KeyConfig;
import com.talvemex.fqgamesdk.result.OnExitListener;
import com.talvemex.fqgamesdk.utils.ActivityHelper;
import com.talvemex.fqgamesdk.utils.AppUtils;

public class WebGameActivity extends BaseActivity {
    private WebView webView;
    private String gameUrl;

    /**
     * Enables JavaScript, DOM storage and script-opened windows, then picks the URL. It uses the
     * server value when serverStatus is "1", else the URL cached in the "data" preferences, else a
     * fixed default when the cached string is under 10 characters, including the empty default.
     */
    private void init() {
        //显示游戏webView
        webView = findViewById(AppUtils.getResourceId("web_game_view", "id"));
        webView.getSettings().setJavaScriptEnabled(true);
        //滚动条
        webView.setScrollContainer(true);
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);

        webView.requestFocus(View.FOCUS_DOWN);

        // 优先使用服务器上最新数据
        if ("1".equals(KeyConfig.serverStatus) && KeyConfig.h5GameUrl != null) {
            gameUrl = KeyConfig.h5GameUrl;
        } else {
            //读取上一次缓存的游戏链接
            SharedPreferences sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
            gameUrl = sharedPreferences.getString("sH5GameUrl", "");

            if (gameUrl.length() < 10) {
                gameUrl = "http://h5game.example/";
            }
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancels the load on any certificate error, so such pages are not shown.
                handler.cancel();
            }

            // Every link loads in this same WebView instead of an external app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webView.loadUrl(url);
                return true;
            }
        });

    }

    /**
     * Must run after init, which sets webView and gameUrl.
     */
    private void loadGameUrl() {
        webView.loadUrl(gameUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppUtils.getResourceId("activity_web_game", "layout"));
        init();
        loadGameUrl();
        ActivityHelper.register(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView history. Only on the first page does it start the
        // exit flow, whose callback finishes the activity held by FqGameHandler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();//返回上一页面
                return true;
            } else {
                FqGame.exit(this, new OnExitListener() {
                    @Override
                    public void onExit() {
                        FqGameHandler.activity.finish();
                    }
                });
            }
        }
        // Returning false in the exit case also lets the default key handling run.
        return false;
    }
}
