/*
 * Wraps Google Sign-In in a lazily created shared instance. init builds the client from a client
 * id string resource, and the two sign-in methods launch Google's sign-in activity from a fragment
 * or from an activity. The result has to be passed back through onActivityResult, which reads the
 * account and reports its ID token, or the API status code, to the callback stored by the latest
 * sign-in call. Each sign-in and sign-out call returns without doing anything until init has run.
 */
package com.talvemex.fqgamesdk.login.third;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.talvemex.fqgamesdk.login.first.FirstLoginFragment;
import com.talvemex.fqgamesdk.utils.AppUtils;
import com.talvemex.fqgamesdk.utils.LogUtils;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class GoogleSignInHelper {
    private GoogleSignInClient signInClient;

    private SignInCallback signInCallback;

    private static GoogleSignInHelper instance;

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static GoogleSignInHelper getInstance() {
        if (instance == null) {
            instance = new GoogleSignInHelper();
        }

        return instance;
    }

    /**
     * 登出当前Google用户账号
     */
    public void signOut() {
        if (signInClient == null) {
            return;
        }

        // The completion listener is empty, so the caller gets no signal when sign-out finishes.
        signInClient.signOut()
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                    }
                });
    }

    /**
     * 初始化
     */
    public void init(Context context) {
        String clientId = context.getString(
                AppUtils.getResourceId("google_oauth_client_id", "string"));
        // The same client id is used for both the server auth code and the ID token, and the Drive
        // app-data scope and the email are requested too.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestScopes(new Scope("https://www.googleapis.com/auth/drive.appdata"))
                .requestServerAuthCode(clientId)
                .requestIdToken(clientId)
                .requestEmail()
                .build();

        // Replaces any earlier client, so calling init again switches to the new options.
        signInClient = GoogleSignIn.getClient(context, gso);
        LogUtils.debug("FQSDK_LOG", "mGoogleSignInClient：" + signInClient);
    }

    /**
     * 从Fragment唤起google登录界面
     */
    public void signInFromFragment(FirstLoginFragment fragment, SignInCallback signInCallback) {
        if (signInClient == null) {
            return;
        }

        // Only the latest callback is kept, so a second sign-in started before the first result
        // arrives sends that result to the new callback.
        this.signInCallback = signInCallback;
        // onActivityResult checks for this request code, so both sign-in paths have to use the
        // same value.
        fragment.startActivityForResult(signInClient.getSignInIntent(),
                5630);
    }

    /**
     * 从activity唤起google登录界面
     */
    public void signInFromActivity(Activity activity, SignInCallback signInCallback) {
        if (signInClient == null) {
            return;
        }

        this.signInCallback = signInCallback;
        activity.startActivityForResult(signInClient.getSignInIntent(),
                5630);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with any other request code are ignored, so a host can forward all of its
        // results here.
        if (requestCode == 5630) {
            com.google.android.gms.tasks.Task<GoogleSignInAccount> task =
                    GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    private void handleSignInResult(com.google.android.gms.tasks.Task<GoogleSignInAccount> task) {
        try {
            // getResult throws ApiException when sign-in did not succeed, which sends control to
            // the catch block.
            GoogleSignInAccount account = task.getResult(com.google.android.gms.common.api.ApiException.class);
            // 令牌不写入日志，只记录是否存在
            LogUtils.debug("FQSDK_LOG", "ggauthCode：" +
                    (account.getServerAuthCode() != null ? "***" : null));
            LogUtils.debug("FQSDK_LOG", "ggIdToken：" +
                    (account.getIdToken() != null ? "***" : null));
            LogUtils.debug("FQSDK_LOG", "ggId：" +
                    account.getId());

            if (signInCallback != null) {
                // Only the ID token reaches the callback; the server auth code is requested but
                // not passed on.
                signInCallback.onSignInSuccess(account.getIdToken());
            }
        } catch (com.google.android.gms.common.api.ApiException e) {
            LogUtils.error("FQSDK_LOG", "signInResult:failed code=" +
                    e.getStatusCode());

            if (signInCallback != null) {
                // The message carries only the status code; for example, code 7 gives "failed
                // code=7".
                signInCallback.onSignInFailed("failed code=" +
                        e.getStatusCode());
            }
        }
    }

    /**
     * Implemented by whoever starts a sign-in, and called once for each result that reaches
     * handleSignInResult while a callback is set.
     */
    public interface SignInCallback {
        /**
         * 登入成功后的回调
         */
        void onSignInSuccess(String token);

        /**
         * 登入失败后的回调
         */
        void onSignInFailed(String msg);
    }
}
