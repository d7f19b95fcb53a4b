/*
 * Runs the first login screen along four paths. Account login opens the account screen from a
 * cached or fetched name list, visitor login registers through the repository, and Google and
 * Facebook login send a token to the server. A successful server login writes the session into
 * KeyConfig statics, saves the account, notifies FqGameHandler.loginCallback, fires registration
 * events only when the server marks the account as new, and closes the view. The constructor binds
 * itself to the view, logs out any live Facebook session and registers an empty Facebook callback.
 */
package com.talvemex.fqgamesdk.login.first;

import io.reactivex.disposables.Disposable;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.talvemex.fqgamesdk.bean.cp.LoginInfo;
import com.talvemex.fqgamesdk.bean.result.ResultContent;
import com.talvemex.fqgamesdk.bean.result.ResultGetNameList;
import com.talvemex.fqgamesdk.bean.result.ResultLoginBody;
import com.talvemex.fqgamesdk.bean.result.ResultRegisterBody;
import com.talvemex.fqgamesdk.common.FqGameHandler;
import com.talvemex.fqgamesdk.config.KeyConfig;
import com.talvemex.fqgamesdk.db.AccountDao;
import com.talvemex.fqgamesdk.utils.AdjustTracker;
import com.talvemex.fqgamesdk.utils.AppUtils;
import com.talvemex.fqgamesdk.utils.EventReporter;
import com.talvemex.fqgamesdk.utils.LogUtils;
import com.talvemex.fqgamesdk.utils.LoginTypeStore;
import com.talvemex.fqgamesdk.utils.ToastUtils;

import java.util.List;

import io.reactivex.Observer;

/**
 * 首次登录页面的presenter：fq账号、游客、Google、Facebook登录
 */
public class FirstLoginPresenterImpl implements FirstLoginPresenter {

    /**
     * Set once in the constructor and used by the callbacks to show loading, open the account
     * screen or finish.
     */
    private FirstLoginView loginView;

    /**
     * Provides every server call and saveUser; each call takes an Observer whose onNext or onError
     * decides the screen's next step.
     */
    private FirstLoginModel loginRepository;

    /**
     * Holds the CallbackManager that the constructor registers with the Facebook LoginManager.
     */
    private CallbackManager callbackManager;

    /**
     * Construction does more than wiring: it logs out a live Facebook session and registers a
     * callback, so building a second presenter repeats both steps.
     */
    public FirstLoginPresenterImpl(FirstLoginView view, FirstLoginModel repository) {
        loginView = view;
        // The view gets the presenter before loginRepository is assigned, so a view that called
        // back into the presenter from inside setPresenter would find the repository still null.
        view.setPresenter(this);

        loginRepository = repository;

        // 在打开应用程序时检查设备是否有现有Facebook访问令牌
        AccessToken at = AccessToken.getCurrentAccessToken();
        // A token counts as an existing session only when present and not expired; an expired
        // token skips the logout below.
        boolean isLogIn = at != null && !at.isExpired();
        // 如果已经登录，先注销
        if (isLogIn) {
            // Any live Facebook session is cleared first, so each login through this screen starts
            // without a previously signed-in Facebook account.
            LoginManager.getInstance().logOut();
        }

        // 创建回调管理实例
        callbackManager = CallbackManager.Factory.create();
        // The Facebook callbacks do nothing, so a login result delivered through this
        // callbackManager reaches the server only by a separate call to onThirdPartyLogin.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException exception) {
            }
        });
    }

    /**
     * Every outcome ends in exactly one showAccountFragment call: true only when a non-empty name
     * list is known, and false for an empty list, a failed code or an error.
     */
    @Override
    public void onFqAccountLogin() {
        // Shown on every path; no branch in this method calls hideLoading itself.
        loginView.showLoading();

        // A non-null cached list, even an empty one, skips the network call; null means the list
        // has not been fetched yet.
        List<String> userNameList = KeyConfig.userNameList;
        if (userNameList != null) {
            if (userNameList.size() > 0) {
                // The flag only tells the view whether saved account names exist; the view hides
                // loading when it shows the account screen.
                loginView.showAccountFragment(true);
            } else {
                loginView.showAccountFragment(false);
            }
        } else {
            // Reached only while KeyConfig.userNameList is null; if two calls come before the
            // first answer, both start a fetch and the later answer overwrites the cache.
            loginRepository.getNameList(new Observer<ResultContent<ResultGetNameList>>() {
                @Override
                public void onSubscribe(Disposable disposable) {}

                @Override
                public void onNext(ResultContent<ResultGetNameList> content) {
                    // The head is dereferenced without a null check, so this branch expects every
                    // answer to carry a head.
                    String responseCode = content.getHead().getResponseCode();
                    // The literal is on the left, so a null response code takes the failure branch
                    // instead of throwing.
                    if ("00000".equals(responseCode)) {
                        // The cache is filled only on "00000", so a failed or errored fetch leaves
                        // it null and the next call fetches again.
                        KeyConfig.userNameList = content.getBody().getUserNames();
                        // This assumes getUserNames() is non-null on success; a null list would
                        // throw here.
                        if (KeyConfig.userNameList.size() > 0) {
                            loginView.showAccountFragment(true);
                        } else {
                            loginView.showAccountFragment(false);
                        }
                    } else {
                        // Any non-success code falls back to the same view as an empty list.
                        loginView.showAccountFragment(false);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A transport or parse error opens the account screen as if no names were
                    // saved, and the cache stays null for the next attempt.
                    loginView.showAccountFragment(false);
                }

                @Override
                public void onComplete() {}
            });
        }
    }

    @Override
    public void onVisitorLogin() {
        // Unlike account login, this path hides loading itself, in both onNext and onError.
        loginView.showLoading();
        // Both a new and an existing visitor come back with "00000"; only isRegister in the body
        // tells them apart.
        loginRepository.registerVisitor(new Observer<ResultContent<ResultRegisterBody>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(ResultContent<ResultRegisterBody> content) {
                // Loading is hidden before the response code is checked, so it is hidden on every
                // outcome, including unlisted codes.
                loginView.hideLoading();
                // Switching on a String calls its hashCode, so a null response code throws here
                // before any case is tested.
                String responseCode = content.getHead().getResponseCode();
                // A code not listed here falls through with no toast and no callback, and the user
                // stays on this screen.
                switch (responseCode) {
                    // Example: a "00000" answer with isRegister true and uid u1 runs the Adjust,
                    // Visitor login-type, register report and registration log calls in that
                    // order, then completeVisitorLogin; with isRegister false only
                    // completeVisitorLogin runs.
                    case "00000":
                        ResultRegisterBody body = content.getBody();
                        LogUtils.logDebug("FQSDK_LOG", "VisitorRegister: " + body.isRegister() + "  uid:" + body.getUid());
                        // Registration events fire only for a newly created account; a returning
                        // visitor goes straight to completeVisitorLogin.
                        if (body.isRegister()) {
                            AdjustTracker.trackRegister();
                            //属于visitor账号登录
                            LoginTypeStore.setLoginType("Visitor");
                            EventReporter.reportRegister();
                            FqGameHandler.logRegistration("Visitor");
                        }
                        // On success the login always completes, whether or not the account was
                        // new.
                        completeVisitorLogin(body);
                        break;
                    case "30022":
                        // Codes 30022, 30010 and 30005 each toast their own string resource and
                        // leave the screen open with loading already hidden.
                        ToastUtils.showToast(AppUtils.getStringResource(AppUtils.getResourceId("register_exception", "string")));
                        break;
                    case "30010":
                        ToastUtils.showToast(AppUtils.getStringResource(AppUtils.getResourceId("request_params_error", "string")));
                        break;
                    case "30005":
                        ToastUtils.showToast(AppUtils.getStringResource(AppUtils.getResourceId("account_exist", "string")));
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                loginView.hideLoading();
                // A visitor error only shows a toast; unlike the Google and Facebook paths,
                // loginCallback.onFail is not called.
                ToastUtils.showToast(AppUtils.getStringResource(AppUtils.getResourceId("login_fail", "string")));
            }

            @Override
            public void onComplete() {
            }
        });

    }

    /**
     * Google login: the ID token from the sign-in result goes to the server.
     */
    @Override
    public void onGoogleLogin(String idToken) {
        // No loading indicator is shown or hidden on this path, unlike account and visitor login.
        loginRepository.loginWithGoogle(idToken, new Observer<ResultContent<ResultLoginBody>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Only logs; the Disposable is not kept here, so this class does not cancel the
                // request.
                LogUtils.logDebug("FQSDK_LOG", "Google LoginPresenter onsubscedibe " + disposable.toString());
            }

            @Override
            public void onNext(ResultContent<ResultLoginBody> resultLoginBodyResultContent) {
                LogUtils.logDebug("FQSDK_LOG", "Google Presenter onnext " + resultLoginBodyResultContent.toString());
                // A null head or response code would throw here; the string literal is not on the
                // left side as in the other methods.
                if (resultLoginBodyResultContent.getHead().getResponseCode().equals("00000")) {
                    ResultLoginBody resultBody = resultLoginBodyResultContent.getBody();
                    // loginType 1 marks a Google session, and the same value goes to the saved
                    // account as the string "1".
                    KeyConfig.loginType = 1;
                    // userId and loginToken are written before LoginInfo is built below, because
                    // LoginInfo reads both back from KeyConfig.
                    KeyConfig.userId = resultBody.getUid();
                    KeyConfig.loginAccount = resultBody.getUserName();
                    KeyConfig.loginToken = resultBody.getToken();
                    String loginType="1";
                    // The server's password, phone and white-list flag are saved together with the
                    // uid, name and token.
                    AccountDao.saveAccount(resultBody.getUid(), resultBody.getUserName(), resultBody.getPwd(), resultBody.getToken(),
                            loginType,resultBody.getPhone(),resultBody.isWhiteList());
                    LoginInfo status = new LoginInfo(KeyConfig.userId, KeyConfig.loginToken,resultBody.isWhiteList());
                    // Example: with no callback registered, a successful Google login still saves
                    // the account, fires any registration events and finishes, but the game is not
                    // told.
                    if (FqGameHandler.loginCallback != null) {
                        // The game callback is notified before the registration events fire and
                        // before the screen closes.
                        FqGameHandler.loginCallback.onSuccess(status);
                    }
                    LogUtils.logDebug("FQSDK_LOG", "Google isRegister: " + resultBody.isRegister() + "   uid:" + resultBody.getUid());
                    // Reads isRegister through getBody again; that returns the same object as
                    // resultBody.
                    if(resultLoginBodyResultContent.getBody().isRegister()){
                        AdjustTracker.trackRegister();
                        //属于Google账号登录
                        LoginTypeStore.setLoginType("Google");
                        EventReporter.reportRegister();
                        FqGameHandler.logRegistration("Google");
                    }
                    // The screen closes only on success; after any failure below, the view stays
                    // open.
                    loginView.finish();
                } else {
                    // Every non-success code is shown as a closed-account alert, followed by a
                    // generic login failure for the game.
                    AppUtils.showAlert(
                            AppUtils.getStringResource(
                                    AppUtils.getResourceId("your_account_has_been_closed", "string")),
                            KeyConfig.customerServiceName, KeyConfig.customerServiceContact);
                    if (FqGameHandler.loginCallback != null) {
                        // The game gets the same login_fail string whatever code the server
                        // returned.
                        FqGameHandler.loginCallback.onFail(AppUtils.getStringResource(AppUtils.getResourceId("login_fail", "string")));
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                LogUtils.logDebug("FQSDK_LOG", " Google FirstLoginPresenter onerror");
                // A transport error shows no alert and only reports login_fail to the game, and
                // only when a callback is registered.
                if (FqGameHandler.loginCallback != null) {
                    FqGameHandler.loginCallback.onFail(AppUtils.getStringResource(AppUtils.getResourceId("login_fail", "string")));
                }
            }

            // Only logs; all outcome handling is in onNext and onError.
            @Override
            public void onComplete() {
                LogUtils.logDebug("FQSDK_LOG", "Google  FirstLoginPresenter oncomplete");

            }
        });
    }

    @Override
    public void onThirdPartyLogin(String userId, String idToken, String appId) {
        // Passes userId, idToken and appId unchanged to loginWithFacebook and, like the Google
        // path, shows no loading indicator.
        loginRepository.loginWithFacebook(userId, idToken, appId, new Observer<ResultContent<ResultLoginBody>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                LogUtils.logDebug("FQSDK_LOG", " FacebookLoginPresenter onsubscedibe " + disposable.toString());
            }

            @Override
            public void onNext(ResultContent<ResultLoginBody> resultLoginBodyResultContent) {
                LogUtils.logDebug("FQSDK_LOG", " FacebookPresenter onnext " + resultLoginBodyResultContent.toString());
                // The body is read and logged before the response code is checked, so its fields
                // are logged for failed answers too.
                ResultLoginBody body = resultLoginBodyResultContent.getBody();
                LogUtils.logDebug("FQSDK_LOG", " getUserName " + body.getUserName()
                + " getUid " + body.getUid() + " getPhone " + body.getPhone());
                if (resultLoginBodyResultContent.getHead().getResponseCode().equals("00000")) {
                    ResultLoginBody resultBody = resultLoginBodyResultContent.getBody();
                    // loginType 0 marks a Facebook session, and the same value goes to the saved
                    // account as the string "0".
                    KeyConfig.loginType = 0;
                    KeyConfig.userId = resultBody.getUid();
                    KeyConfig.loginAccount = resultBody.getUserName();
                    KeyConfig.loginToken = resultBody.getToken();
                    String loginType="0";
                    AccountDao.saveAccount(resultBody.getUid(), resultBody.getUserName(), resultBody.getPwd(), resultBody.getToken(),
                            loginType,resultBody.getPhone(),resultBody.isWhiteList());
                    LoginInfo status = new LoginInfo(KeyConfig.userId, KeyConfig.loginToken,resultBody.isWhiteList());
                    if (FqGameHandler.loginCallback != null) {
                        FqGameHandler.loginCallback.onSuccess(status);
                    }
                    LogUtils.logDebug("FQSDK_LOG", "FaceBookisRegister: " + resultBody.isRegister() + "   uid:" + resultBody.getUid());
                    if(resultLoginBodyResultContent.getBody().isRegister()){
                        AdjustTracker.trackRegister();
                        //属于Facebook账号登录
                        LoginTypeStore.setLoginType("FaceBook");
                        EventReporter.reportRegister();
                        FqGameHandler.logRegistration("FaceBook");
                    }
                    // Same order as the Google path: game callback first, then registration
                    // events, then the screen closes.
                    loginView.finish();
                } else {
                    // As with Google, every non-success code is treated as a closed account.
                    AppUtils.showAlert(
                            AppUtils.getStringResource(
                                    AppUtils.getResourceId("your_account_has_been_closed", "string")),
                            KeyConfig.customerServiceName, KeyConfig.customerServiceContact);
                    if (FqGameHandler.loginCallback != null) {
                        FqGameHandler.loginCallback.onFail(AppUtils.getStringResource(AppUtils.getResourceId("login_fail", "string")));
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // A Facebook transport error reports login_fail to the game without any alert or
                // toast.
                LogUtils.logDebug("FQSDK_LOG", " FirstLoginPresenter onerror");
                if (FqGameHandler.loginCallback != null) {
                    FqGameHandler.loginCallback.onFail(AppUtils.getStringResource(AppUtils.getResourceId("login_fail", "string")));
                }
            }

            @Override
            public void onComplete() {
                LogUtils.logDebug("FQSDK_LOG", " FirstLoginPresenter oncomplete");

            }
        });
    }

    /**
     * Stores the visitor session and account, then notifies the game and closes the screen.
     */
    private void completeVisitorLogin(ResultRegisterBody body) {
        // The token is stored globally for every visitor login, but uid is not written to
        // KeyConfig here.
        KeyConfig.loginToken = body.getToken();
        // KeyConfig.loginType is not written on this path, so it keeps whatever value an earlier
        // Google or Facebook login left.
        String uid = body.getUid();
        String accountName=body.getUserName();
        String pwd=body.getPwd();
        //游客账号没有手机号，传空字符串
        loginRepository.saveUser(uid,accountName,pwd,body.getToken(), AppUtils.getStringResource(AppUtils.getResourceId("login_type_visitor","string")),"",body.isWhiteList());
        LoginInfo status = new LoginInfo(uid, body.getToken(),body.isWhiteList());
        if(FqGameHandler.loginCallback != null){
            // userName is set only when a callback is registered, so without one
            // KeyConfig.loginAccount keeps its earlier value.
            KeyConfig.loginAccount = body.getUserName();
            FqGameHandler.loginCallback.onSuccess(status);
        }

        // The screen closes even when no callback is registered, in which case the game hears
        // nothing of the visitor login.
        loginView.finish();
    }
}
