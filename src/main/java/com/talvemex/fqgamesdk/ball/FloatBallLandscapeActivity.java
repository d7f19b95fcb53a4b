/*
 * Shows a web-based personal center for the signed-in game account and connects that page to
 * native code. onCreate must inflate the layout before setupViews looks up views, and must create
 * the loading dialog before loadPage shows it. init then sets up the WebView before the first
 * load. The page controls the activity by navigating to special scheme links, which
 * shouldOverrideUrlLoading turns into native actions instead of page loads. Facebook and Google
 * binding run their sign-in flows, get the results back through onActivityResult, then send them
 * to the server for KeyConfig.userId and reload the page on success.
 */
package com.talvemex.fqgamesdk.ball;

import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.talvemex.fqgamesdk.base.BaseActivity;
import com.talvemex.fqgamesdk.bean.result.ResultContent;
import com.talvemex.fqgamesdk.common.FqGame;
import com.talvemex.fqgamesdk.config.KeyConfig;
import com.talvemex.fqgamesdk.config.ServerUrlConfig;
import com.talvemex.fqgamesdk.login.third.GoogleSignInHelper;
import com.talvemex.fqgamesdk.utils.RetrofitUtils;
import com.talvemex.fqgamesdk.utils.StringUtils;
import com.talvemex.fqgamesdk.utils.AppUtils;
import com.talvemex.fqgamesdk.utils.ActivityHelper;
import com.talvemex.fqgamesdk.utils.ApiRequester;
import com.talvemex.fqgamesdk.utils.LogUtils;
import com.talvemex.fqgamesdk.utils.ToastUtils;
import com.talvemex.fqgamesdk.view.LoadingDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public class FloatBallLandscapeActivity extends BaseActivity implements View.OnClickListener {

    private WebView webView;
    /**
     * True only after a load has finished with no main-frame error; onClick ignores tab clicks
     * until then.
     */
    private boolean pageLoaded;
    /**
     * Set by onReceivedError before onPageFinished runs, so onPageFinished can turn a failed load
     * into pageLoaded false; loadPage clears it for each new load.
     */
    private boolean loadError = false;
    private LoadingDialog loadingDialog;
    private CallbackManager callbackManager;
    private LoginButton facebookLoginButton;
    /**
     * Defaults to true and is replaced in onCreate by the "isFloatBall" intent extra; it chooses
     * which URL loadPage builds.
     */
    private boolean isFloatBall = true;

    private void setupViews() {
        final WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int h = dm.heightPixels;
        int w = dm.widthPixels;
        // Orientation is read from the display size: 1920 wide by 1080 high gives h < w, so
        // landscape shows only the right close button and portrait shows only the bottom one.
        boolean isLandscape = (h < w);
        //下按钮
        Button bottomCloseButton = findViewById(AppUtils.getResourceId("fq_float_ball_wv_close_bottom", "id"));
        //右按钮
        Button rightCloseButton = findViewById(AppUtils.getResourceId("fq_float_ball_wv_close_right", "id"));
        //横屏显示右
        bottomCloseButton.setVisibility(isLandscape ? View.GONE : View.VISIBLE);
        rightCloseButton.setVisibility(isLandscape ? View.VISIBLE : View.GONE);
        webView = findViewById(AppUtils.getResourceId("fq_float_ball_wv", "id"));

        // Needs the content view already set, because it looks up the Facebook button by id.
        setupFacebookLogin();
    }


    private void handleCustomResult(Intent data) {
    }

    /**
     * 刷新当前页
     */
    private void loadPage() {
        // The dialog stays up until onPageFinished dismisses it, including when the load fails.
        loadingDialog.show();
        pageLoaded = false;
        loadError = false;
        String local = getString(AppUtils.getStringResourceId("local_str"));
        String url = String.format(ServerUrlConfig.WEB_URL, local);
        String pageUrl = String.format(ServerUrlConfig.Email_Pwd_URL, local);
        // Without the float-ball flag the page opened is the Email_Pwd_URL page for the locale,
        // with no account data attached.
        if (isFloatBall) {
            String json = ApiRequester.getInstance().requestFloatBall(KeyConfig.userId, KeyConfig.loginAccount);
            // The JSON is URL-encoded so its quotes and braces survive as one query value; see
            // encodeUrl.
            String paramJson = encodeUrl(json);
            // The timestamp gives every load a distinct URL, for example
            // "...?jsonData=%7B...%7D&t=1700000000000".
            pageUrl = url + "?jsonData=" + paramJson + "&t=" + System.currentTimeMillis();
            GoogleSignInHelper.getInstance().init(this);
        }
        LogUtils.debug("FQSDK_LOG", "个人中心:" + pageUrl);
        webView.loadUrl(pageUrl);
    }

    // 配置webview
    private void init() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollContainer(true);
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // DOM 存储
        webView.getSettings().setDomStorageEnabled(true);

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);


        // Returning true marks each JavaScript alert, confirm and prompt as handled here, so the
        // page never shows its own dialog. Each is answered as dismissed, as a browser answers the
        // dialogs it suppresses (confirm gives false, prompt null), so the page's script goes on.
        webView.setWebChromeClient(new WebChromeClient() {
            //处理javascript中的alert
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                result.cancel();
                return true;
            }

            //处理javascript中的confirm
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                result.cancel();
                return true;
            }

            //处理javascript中的prompt
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
                result.cancel();
                return true;
            }
        });
        // Gives the WebView focus so that keyboard input reaches the page's fields.
        webView.requestFocus(View.FOCUS_DOWN);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A main-frame error makes this false even though the page "finished", so a failed
                // load does not enable the tab buttons.
                pageLoaded = !loadError;
                LogUtils.debug("FQSDK_LOG", "加载成功:" + pageLoaded);
                loadingDialog.dismiss();
                // The page's showPage function exists only once the page has loaded.
                showPage(1);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only the page itself failing fails the load; a missing image or icon does not.
                if (request.isForMainFrame()) {
                    loadError = true;
                }
                LogUtils.debug("FQSDK_LOG", "error:" + error.getDescription().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The activity closes before the switch starts, so the account switch does not run
                // on top of this page.
                if (url.equals("app://switchAccount")) {
                    finish();
                    FqGame.switchAccount();
                    return true;
                } else if (url.startsWith("tel:")) {
                    // Drops the four-character "tel:" prefix: "tel:12345" dials "12345".
                    AppUtils.dialPhone(url.substring(4));
                    return true;
                } else if (url.startsWith("app://download")) {
                    // Swallowed with no action, so the WebView does not try to open it.
                    return true;
                } else if (url.equals("app://back") || url.equals("app://close")) {
                    finish();
                    return true;
                } else if (url.startsWith("weixin:") || url.startsWith("alipays:") || url.startsWith("alipay")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(FloatBallLandscapeActivity.this, "请检查是否安装客户端", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                } else if (url.startsWith("mqqwpa:")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(FloatBallLandscapeActivity.this, "请检查是否安装客户端", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                } else if (url.equals("app://returnGame")) {
                    // Rebuilds the URL with a fresh timestamp and reloads the page instead of
                    // closing the activity.
                    loadPage();
                    return true;
                } else if (url.startsWith("app://setMaskOn")) {
                    setMaskVisible(true);
                    return true;
                } else if (url.startsWith("app://setMaskOff")) {
                    setMaskVisible(false);
                    return true;
                } else if (url.startsWith("app://showPage")) {
                    String[] strings = url.split("-");
                    if (strings.length == 2) {
                        int index = StringUtils.toInt(strings[1]);
                        showPage(index);
                    }
                    return true;
                } else if (url.startsWith("app://bindFackBook")) {
                    bindFacebook();
                    return true;
                } else if (url.startsWith("app://bindGoogle")) {
                    bindGoogle();
                    return true;
                } else if (url.startsWith("app://bindLine")) {
                    bindLine();
                    return true;
                } else if (url.startsWith("fb://")) {
                    Intent it = new Intent();
                    it.setAction(Intent.ACTION_VIEW);
                    it.setData(Uri.parse(url));
                    // Not wrapped in a try block like the other external schemes.
                    startActivity(it);
                    return true;
                } else if (url.startsWith("copy://")) {
                    url = url.substring(7);
                    url = url.concat("[fengqicopy]").concat(getString(AppUtils.getStringResourceId("copy_success")));
                    String[] texts = url.split("\\[fengqicopy\\]");
                    ClipboardManager clipboardManager = ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE));
                    clipboardManager.setText(texts[0]);
                    Toast.makeText(FloatBallLandscapeActivity.this, texts[1], Toast.LENGTH_LONG).show();
                    return true;
                } else if (url.startsWith("app://backToLogin")) {
                    // app跳转到登录页
                    finish();
                    return true;
                } else if (url.startsWith("app://")) {
                    return true;
                } else
                    return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    private void bindFacebook() {
        // Starts the button's login flow; the result reaches the button's callback through
        // onActivityResult and callbackManager, and on success goes to bindFacebookAccount.
        facebookLoginButton.performClick();
    }

    private void bindGoogle() {
        LogUtils.log("bindGoogle");
        // The sign-in result arrives through onActivityResult with request code 5630, which
        // forwards it to the helper; a failure is only logged.
        GoogleSignInHelper.getInstance().signInFromActivity(FloatBallLandscapeActivity.this,
                new GoogleSignInHelper.SignInCallback() {
                    @Override
                    public void onSignInSuccess(String id) {
                        googleBind(id);
                    }

                    @Override
                    public void onSignInFailed(String error) {
                        LogUtils.error("FQSDK_LOG", "google login error:" + error);
                    }
                });
    }

    private void bindLine() {

    }

    private void setupFacebookLogin() {
        //Facebook的退出登录
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // Any current unexpired Facebook session is logged out, so the next button press starts a
        // new login instead of reusing the old token.
        boolean isLoggedIn = accessToken != null && !accessToken.isExpired();
        if (isLoggedIn) {
            LoginManager.getInstance().logOut();
        }
        //FaceBook 登录监听
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {
            }
        });

        facebookLoginButton = findViewById(AppUtils.getResourceId("facebook_btn", "id"));
        facebookLoginButton.setReadPermissions("email");
        facebookLoginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                LogUtils.error("FQSDK_LOG", " here is facebook login success");
                final String userId = loginResult.getAccessToken().getUserId();
                final String token = loginResult.getAccessToken().getToken();
                final String appId = loginResult.getAccessToken().getApplicationId();
                LogUtils.error("FQSDK_LOG", " facebook userid is " + userId);
                bindFacebookAccount(userId, token, appId);
            }

            @Override
            public void onCancel() {
                LogUtils.error("FQSDK_LOG", "facebook login cancel");
            }

            @Override
            public void onError(FacebookException exception) {
                LogUtils.error("FQSDK_LOG", "facebook login error:" + exception.toString());
            }
        });
        facebookLoginButton.setPermissions("email");
    }

    /**
     * Closing with overridePendingTransition(0, 0) removes the exit animation, unlike the slide-in
     * animation used in onCreate.
     */
    public void close(View view) {
        finish();
        overridePendingTransition(0, 0);
    }

    public void setMaskVisible(boolean visible) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code goes to exactly one handler; results with any other code are passed
        // only to super.
        if (requestCode == 5630) {
            GoogleSignInHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 3212) {
            handleCustomResult(data);
        } else if (requestCode == 64206) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        if (pageLoaded) {
            // Tags "1" and "2" open pages 1 and 2; any other tag opens page 3.
            if (v.getTag().equals("1")) {
                showPage(1);
            } else if (v.getTag().equals("2")) {
                showPage(2);
            } else {
                showPage(3);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(AppUtils.getResourceId("fq_anim_in_left", "anim"), AppUtils.getResourceId("fq_anim_out_left", "anim"));
        setContentView(AppUtils.getResourceId("fq_activity_float_ball_landspace", "layout"));
        // A caller that leaves out the extra gets the float-ball page.
        isFloatBall = getIntent().getBooleanExtra("isFloatBall", true);
        loadingDialog = new LoadingDialog(FloatBallLandscapeActivity.this);

        setupViews();
        // The WebView clients must be in place before loadPage starts the first load, or its
        // callbacks and link handling would be missed.
        init();
        //请求浮球
        loadPage();
        ActivityHelper.register(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void googleBind(String idToken) {
        // The server request pairs the SDK's current user id with the Google id token.
        String jsonRequest = ApiRequester.getInstance().requestGoogleBind(KeyConfig.userId, idToken);
        RetrofitUtils.getInstance().googleBind(jsonRequest, new Observer<ResultContent<JSONObject>>() {
            @Override
            public void onSubscribe(Disposable d) {
                LogUtils.error("FQSDK_LOG", "Google bind onsubscedibe " + d.toString());
            }

            @Override
            public void onNext(ResultContent<JSONObject> result) {
                LogUtils.error("FQSDK_LOG", "Google bind onnext " + result.toString());
                String returnCode = result.getHead().getResponseCode();
                // "00000" shows the success message and reloads the page so it shows the new
                // binding; "30212" shows its own message; any other code shows the failure
                // message.
                switch (returnCode) {
                    case "00000":
                        ToastUtils.show(AppUtils.getResourceId("bind_third_success", "string"));
                        loadPage();
                        break;
                    case "30212":
                        ToastUtils.show(AppUtils.getResourceId("bind_third_exist", "string"));
                        break;
                    default:
                        ToastUtils.show(AppUtils.getResourceId("bind_third_fail", "string"));
                        break;
                }
            }

            @Override
            public void onError(Throwable t) {
                LogUtils.error("FQSDK_LOG", "Google bind onerror");
            }

            @Override
            public void onComplete() {
                LogUtils.error("FQSDK_LOG", "Google bind oncomplete");
            }
        });
    }


    /**
     * Returns the form-encoded string, for example {"a":1} becomes %7B%22a%22%3A1%7D; it returns
     * an empty string if encoding throws.
     */
    private String encodeUrl(String param) {
        String paramJson = "";
        try {
            paramJson = URLEncoder.encode(param, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return paramJson;
    }

    /**
     * Calls the page's own showPage JavaScript function, which exists only once the page has
     * loaded; this is why onPageFinished and onClick wait for it.
     */
    private void showPage(int index) {
        webView.loadUrl("javascript:showPage(" + index + ")");
    }

    private void bindFacebookAccount(String userId, String token, String appId) {
        // The Facebook user id, token and app id come from the login result's access token and are
        // sent with the SDK's user id and a fixed "0".
        String json = ApiRequester.getInstance().requestFacebookBind(KeyConfig.userId, userId, token, appId, "0");
        RetrofitUtils.getInstance().faceBookBind(json,
                new Observer<ResultContent<JSONObject>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtils.error("FQSDK_LOG", " Facebook bind onsubscedibe " + d.toString());
                    }

                    @Override
                    public void onNext(ResultContent<JSONObject> result) {
                        LogUtils.error("FQSDK_LOG", " Facebook bind onnext " + result.toString());
                        String returnCode = result.getHead().getResponseCode();
                        // Handles the response codes the same way as googleBind, so a successful
                        // bind also reloads the page.
                        switch (returnCode) {
                            case "00000":
                                ToastUtils.show(AppUtils.getResourceId("bind_third_success", "string"));
                                loadPage();
                                break;
                            case "30212":
                                ToastUtils.show(AppUtils.getResourceId("bind_third_exist", "string"));
                                break;
                            default:
                                ToastUtils.show(AppUtils.getResourceId("bind_third_fail", "string"));
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        LogUtils.error("FQSDK_LOG", " Facebook bind  onerror");
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.error("FQSDK_LOG", " Facebook bind  oncomplete");
                    }
                });

    }
}
