/*
 * Drives FQ account login and registration between the view and the data source. submit only
 * validates the typed account and password and, when they pass, asks the view to show its loading
 * state; the view later calls authenticate, which hashes the password with MD5 and sends a login
 * or register request. In each reply the response code picks a message resource to show. On
 * success, saveLoginInfo stores the session, publishes it to KeyConfig and the login callback, and
 * the view is closed; on every failure the loading state is only hidden.
 */
package com.talvemex.fqgamesdk.login.fqaccount;

import android.text.TextUtils;

import io.reactivex.disposables.Disposable;

import com.talvemex.fqgamesdk.bean.cp.LoginInfo;
import com.talvemex.fqgamesdk.bean.result.ResultContent;
import com.talvemex.fqgamesdk.bean.result.ResultLoginBody;
import com.talvemex.fqgamesdk.bean.result.ResultRegisterBody;
import com.talvemex.fqgamesdk.common.FqGameHandler;
import com.talvemex.fqgamesdk.config.KeyConfig;
import com.talvemex.fqgamesdk.utils.AdjustTracker;
import com.talvemex.fqgamesdk.utils.AppUtils;
import com.talvemex.fqgamesdk.utils.EventReporter;
import com.talvemex.fqgamesdk.utils.LogUtils;
import com.talvemex.fqgamesdk.utils.LoginTypeStore;
import com.talvemex.fqgamesdk.utils.Md5Util;

import io.reactivex.Observer;

public class FqAccountPresenterImpl implements FqAccountPresenter {

    private FqAccountView view;
    private FqAccountDataSource dataSource;

    /**
     * FqAccountPresenterImpl中view和dataSource有值
     */
    public FqAccountPresenterImpl(FqAccountView view, FqAccountDataSource dataSource) {
        // Registering with the view here is what lets the fragment's submit call and its delayed
        // authenticate call reach this object.
        this.view = view;
        this.dataSource = dataSource;
        view.setPresenter(this);
    }

    /**
     * 区分注册 or 登录
     */
    @Override
    public void authenticate(boolean isLogin) {
        // Account and password are read again at send time instead of being taken from submit, so
        // whatever the fields hold when the delayed call fires is what gets sent; the password is
        // sent, and later saved, only as its MD5 digest.
        String account = view.getAccount();
        String password = Md5Util.md5(view.getPassword());
        if (isLogin) {
            dataSource.login(account, password, new Observer<ResultContent<ResultLoginBody>>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onNext(ResultContent<ResultLoginBody> resultBean) {
                    // Only the response code decides the outcome; the body is read only on the
                    // success code, so failure replies need no body.
                    String responseCode = resultBean.getHead().getResponseCode();
                    //根据返回码处理登录结果
                    switch (responseCode) {
                        case "00000":
                            view.showMessage(AppUtils.getStringResource(AppUtils.getResourceId("login_success", "string")));
                            ResultLoginBody resultLoginBody = resultBean.getBody();
                            // The password saved here is the hashed value computed above, not the
                            // text from the field.
                            saveLoginInfo(resultLoginBody.getUid(), account, password, resultLoginBody.getToken(), resultLoginBody.getPhone(), resultLoginBody.isWhiteList());
                            // hideLoggingIn runs before closeView, so the loading dialog is
                            // dismissed while its activity is still open.
                            view.hideLoggingIn();
                            view.closeView();
                            break;
                        case "30001":
                            //用户名或密码错误
                            view.showMessage(AppUtils.getStringResource(AppUtils.getResourceId("account_or_pwd_error", "string")));
                            view.hideLoggingIn();
                            break;
                        case "30017":
                            //手机验证码错误
                            view.showMessage(AppUtils.getStringResource(AppUtils.getResourceId("verification_code_error", "string")));
                            view.hideLoggingIn();
                            break;

                        case "30003":
                            view.showMessage(AppUtils.getStringResource(AppUtils.getResourceId("account_not_exist", "string")));
                            view.hideLoggingIn();
                            break;
                        case "30018":
                            view.showMessage(AppUtils.getStringResource(AppUtils.getResourceId("verification_code_expired", "string")));
                            view.hideLoggingIn();
                            break;

                        case "30002":
                            // For a closed account this message, unlike the others, is a format
                            // string filled with the customer service name and contact from
                            // KeyConfig.
                            view.showMessage(AppUtils.getFormattedString(AppUtils.getResourceId("your_account_has_been_closed", "string"), KeyConfig.customerServiceName, KeyConfig.customerServiceContact));
                            view.hideLoggingIn();
                            break;
                        case "30010":
                            view.showMessage(AppUtils.getStringResource(AppUtils.getResourceId("request_params_error", "string")));
                            view.hideLoggingIn();
                            break;
                        case "30013":
                            view.showMessage(AppUtils.getStringResource(AppUtils.getResourceId("signature_error", "string")));
                            view.hideLoggingIn();
                            break;
                        case "30045":
                            view.showMessage(AppUtils.getStringResource(AppUtils.getResourceId("phone_num_no_exist", "string")));
                            view.hideLoggingIn();
                            break;
                        case "30021":
                            view.showMessage(AppUtils.getStringResource(AppUtils.getResourceId("login_type_exception", "string")));
                            view.hideLoggingIn();
                            break;
                        // Any code not listed, including unexpected ones, falls back to the
                        // generic login failure message.
                        default:
                            view.showMessage(AppUtils.getStringResource(AppUtils.getResourceId("login_fail", "string")));
                            view.hideLoggingIn();
                            break;
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Errors delivered to onError, rather than coded replies, get a network-check
                    // message.
                    view.showMessage(AppUtils.getStringResource(AppUtils.getResourceId("login_fail_please_check_network", "string")));
                    view.hideLoggingIn();
                }
            });
        } else {
            dataSource.register(account, password, new Observer<ResultContent<ResultRegisterBody>>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onNext(ResultContent<ResultRegisterBody> resultBean) {
                    String responseCode = resultBean.getHead().getResponseCode();
                    //根据返回码处理注册结果
                    switch (responseCode) {
                        case "00000":
                            //表示注册成功
                            view.showMessage(AppUtils.getStringResource(AppUtils.getResourceId("register_success", "string")));
                            // Registration signs the user in directly: the new uid and token are
                            // saved as a session with an empty phone, the login type is recorded
                            // as Account, and the registration is reported to Adjust, the event
                            // reporter and FqGameHandler.
                            ResultRegisterBody registerBody = resultBean.getBody();
                            //保存登录数据
                            saveLoginInfo(registerBody.getUid(), account, password, registerBody.getToken(), "", registerBody.isWhiteList());
                            //是否注册
                            LogUtils.log("FQSDK_LOG", "AccountRegister: " + registerBody.isRegister() + "   uid:" + registerBody.getUid());
                            AdjustTracker.trackRegister();
                            LoginTypeStore.setLoginType("Account");
                            EventReporter.reportRegister();
                            FqGameHandler.logRegistration("Account");
                            view.hideLoggingIn();
                            view.closeView();
                            break;
                        // The account name is already taken; the form stays open so the user can
                        // choose another name.
                        case "30005":
                            //用户已存在
                            view.showMessage(AppUtils.getStringResource(AppUtils.getResourceId("account_exist", "string")));
                            view.hideLoggingIn();
                            break;
                        case "30022":
                            view.showMessage(AppUtils.getStringResource(AppUtils.getResourceId("register_exception", "string")));
                            view.hideLoggingIn();
                            break;
                        case "30010":
                            view.showMessage(AppUtils.getStringResource(AppUtils.getResourceId("request_params_error", "string")));
                            view.hideLoggingIn();
                            break;
                        default:
                            view.showMessage(AppUtils.getStringResource(AppUtils.getResourceId("register_fail", "string")));
                            view.hideLoggingIn();
                            break;
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Unlike login, a failed register request reuses the generic register failure
                    // message rather than a network-specific one.
                    view.showMessage(AppUtils.getStringResource(AppUtils.getResourceId("register_fail", "string")));
                    view.hideLoggingIn();
                }
            });
        }
    }

    /**
     * 注册或登录操作
     */
    @Override
    public void submit(boolean isLogin) {
        // Checks run in a fixed order and stop at the first failure, showing one message: the
        // account against the configured pattern, an empty password, the password format (register
        // only), then the minimum length from the pwd_min_length resource. Example: if that
        // minimum were 6, a 4-character password on the login tab skips the format check and is
        // rejected by the length check.
        String account = view.getAccount();
        String password = view.getPassword();

        if (!AppUtils.matchesConfiguredRegex(account)) {
            view.showMessage(AppUtils.getStringResource(AppUtils.getResourceId("please_enter_correct_account", "string")));
        } else if (TextUtils.isEmpty(password)) {
            //密码为空
            view.showMessage(AppUtils.getStringResource(AppUtils.getResourceId("please_enter_the_pwd", "string")));
        } else if (!isLogin && !AppUtils.isValidPassword(password)) {
            //密码格式不正确
            view.showMessage(AppUtils.getStringResource(AppUtils.getResourceId("please_enter_correct_password", "string")));
        } else if (password.length() < AppUtils.getIntResource(AppUtils.getResourceId("pwd_min_length", "integer"))) {
            //密码长度不够
            view.showMessage(AppUtils.getStringResource(AppUtils.getResourceId("pwd_length", "string")));
        } else {
            // Passing every check only starts the loading state; no request is sent here, because
            // the view schedules authenticate itself.
            view.showLoggingIn();
        }
    }

    /**
     * 保存登录数据信息到数据库 并回调登录结果
     *
     * @param uid         用户id
     * @param account     账号
     * @param password    密码
     * @param token       用户token
     * @param phone       手机号
     * @param isWhiteList 是否白名单
     */
    private void saveLoginInfo(String uid, String account, String password, String token, String phone, boolean isWhiteList) {
        // The token goes into KeyConfig first, so it is set whether or not a login callback is
        // registered.
        KeyConfig.loginToken = token;
        // The login type stored is always the FQ account string resource, for both login and
        // registration.
        dataSource.saveAccount(uid, account, password, token, AppUtils.getStringResource(AppUtils.getResourceId("login_type_fq_account", "string")), phone, isWhiteList);
        //登录信息回调给cp
        LoginInfo loginInfo = new LoginInfo(uid, token, isWhiteList);
        // Without a registered callback the session is still saved, but KeyConfig.loginAccount is
        // left unchanged and the LoginInfo is dropped.
        if (null != FqGameHandler.loginCallback) {
            KeyConfig.loginAccount = account;
            FqGameHandler.loginCallback.onSuccess(loginInfo);
        }
    }
}
