/*
 * A WebView page for the floating ball. loadPage builds a URL from ServerUrlConfig.WEB_URL,
 * formatted with a localized string, plus URL-encoded request data and a timestamp. The
 * WebViewClient matches each navigation against configured string resources to switch account,
 * dial a number, block downloads, close the page or reload it. It hands wallet and QQ schemes to
 * external apps. The back key walks WebView history unless the current page is the configured
 * bottom page.
 */
package com.talvemex.fqgamesdk.ball;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import com.talvemex.fqgamesdk.base.BaseActivity;
import com.talvemex.fqgamesdk.common.FqGame;
import com.talvemex.fqgamesdk.config.KeyConfig;
import com.talvemex.fqgamesdk.config.ServerUrlConfig;
import com.talvemex.fqgamesdk.utils.ActivityHelper;
import com.talvemex.fqgamesdk.utils.ApiRequester;
import com.talvemex.fqgamesdk.utils.AppUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class FloatBallActivity extends BaseActivity {
    private WebView webView;
    private Button closeButton;

    /**
     * If UTF-8 is unsupported the result is an empty string, so the jsonData parameter is left
     * empty.
     */
    private String urlEncode(String url) {
        try {
            return URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Must run before loadPage, which uses webView.
     */
    private void init() {
        webView = findViewById(AppUtils.getResourceId("float_ball_wv", "id"));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.setScrollContainer(true);
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.requestFocus(View.FOCUS_DOWN);

        // 通过监听url，拦截跳转行为
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load rather than continuing.
                handler.cancel();
            }

            // Checks run in order and the first match wins. Returning true stops the WebView from
            // loading the URL itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 切换账号
                if (url.equals(AppUtils.getStringResource(AppUtils.getResourceId("switch_account_url", "string")))) {
                    //切换账号
                    finish();
                    FqGame.switchAccount();
                    return true;
                } else if (url.startsWith(AppUtils.getStringResource(AppUtils.getResourceId("call_phone_url", "string")))) {        // 拨打电话
                    // The phone number is whatever follows the configured prefix: with a
                    // 4-character prefix and a 15-character URL, the last 11 characters.
                    String phoneNum = url.substring(AppUtils.getStringResource(AppUtils.getResourceId("call_phone_url", "string")).length());
                    AppUtils.dialPhone(phoneNum);
                    return true;
                } else if (url.startsWith(AppUtils.getStringResource(AppUtils.getResourceId("download", "string")))) {            // 拦截下载链接
                    // Download links are swallowed: they are neither loaded nor passed to another
                    // app.
                    return true;
                } else if (url.equals(AppUtils.getStringResource(AppUtils.getResourceId("app_back", "string"))) || url.equals(AppUtils.getStringResource(AppUtils.getResourceId("app_close", "string")))) {
                    finish();
                    return true;
                } else if (url.startsWith("weixin:") || url.startsWith("alipays:") || url.startsWith("alipay")) {     // 打开微信支付宝支付
                    try {
                        // If no installed app handles the scheme, ActivityNotFoundException is
                        // thrown and a toast asks the user to check the client is installed.
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {//弹出提示
                        Toast.makeText(FloatBallActivity.this, "请检查是否安装客户端", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                } else if (url.startsWith("mqqwpa:")) {     //腾讯qq客服
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {//弹出提示
                        Toast.makeText(FloatBallActivity.this, "请检查是否安装客户端", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                } else if (url.endsWith(AppUtils.getStringResource(AppUtils.getResourceId("return_game", "string")))) {  // URL 以 return_game 结尾时重新加载页面
                    //返回游戏
                    loadPage();
                    return true;
                }
                // Any other URL gets the default handling and loads in this WebView.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    private void loadPage() {
        // The t parameter changes on every call, so each reload, including the one from
        // return_game, is a distinct URL with freshly requested data.
        String url = String.format(ServerUrlConfig.WEB_URL, getString(AppUtils.getStringResourceId("local_str"))) + "?jsonData=" + urlEncode(ApiRequester.getInstance().requestFloatBall(KeyConfig.userId, KeyConfig.loginAccount)) + "&t=" + System.currentTimeMillis();
        webView.loadUrl(url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppUtils.getResourceId("activity_float_ball", "layout"));
        init();
        loadPage();
        ActivityHelper.register(this);
        closeButton = findViewById(AppUtils.getResourceId("close_ball_btn", "id"));
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            //返回键
            // getUrl is null until the first page has committed; there is no page to go back from.
            if (webView.getUrl() != null && !webView.getUrl().contains(AppUtils.getStringResource(AppUtils.getResourceId("float_ball_web_view_bottom", "string"))) && webView.canGoBack()) {
                // Steps back through page history; at the bottom page or with no history, the key
                // goes to the activity's own back handling.
                webView.goBack();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
