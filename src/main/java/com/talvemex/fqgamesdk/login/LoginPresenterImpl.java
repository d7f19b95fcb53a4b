/*
 * Decides how the login screen behaves and handles login results. start shows the first-login
 * screen when no account is stored or a switch is requested, and otherwise the waiting dialog
 * whose delayed task calls onAutoLogin. loginWithAccount sends either a token check or a password
 * login, chosen by login type. Success saves the account, notifies FqGameHandler.loginCallback and
 * either closes or offers phone binding; most failures show a message and restart the activity as
 * a switch screen.
 */
package com.talvemex.fqgamesdk.login;

import android.text.TextUtils;

import io.reactivex.disposables.Disposable;

import com.talvemex.fqgamesdk.bean.AccountInfo;
import com.talvemex.fqgamesdk.bean.cp.LoginInfo;
import com.talvemex.fqgamesdk.bean.result.ResultCheckTokenBody;
import com.talvemex.fqgamesdk.bean.result.ResultContent;
import com.talvemex.fqgamesdk.bean.result.ResultLoginBody;
import com.talvemex.fqgamesdk.common.FqGameHandler;
import com.talvemex.fqgamesdk.config.KeyConfig;
import com.talvemex.fqgamesdk.login.second.select.AccountSwitchCallback;
import com.talvemex.fqgamesdk.utils.AppUtils;
import com.talvemex.fqgamesdk.utils.SharedPrefs;

import io.reactivex.Observer;

public class LoginPresenterImpl implements LoginPresenter, AccountSwitchCallback {

    private LoginView view;
    private AccountCheckModel model;

    public LoginPresenterImpl(LoginView view, AccountCheckModel model) {
        this.view = view;
        this.model = model;
        // Attaching in the constructor sets the view's presenter field before LoginActivity calls
        // start.
        view.attachPresenter(this);
    }

    /**
     * 上次登录成功过，自动登录
     */
    @Override
    public void onAutoLogin() {
        // Reached from the delayed task that start posts only when the account table is not empty,
        // so loadSavedAccount has a row to read.
        loginWithAccount(model.loadSavedAccount());
    }

    /**
     * 切换账号界面的账号登录
     */
    @Override
    public void loginWithAccount(AccountInfo account) {
        String loginType = account.getLoginType();
        // The stored token is placed in KeyConfig before either request is sent; success replaces
        // it with the server's token.
        KeyConfig.loginToken = account.getToken();

        // The resource string is the receiver of equals, so a null login type falls through to
        // password login. For example, a type equal to login_type_check_token sends only the uid,
        // while any other value sends the name, password and type.
        if (AppUtils.getStringResource(AppUtils.getResourceId("login_type_check_token", "string")).equals(loginType)) {
            checkToken(account);
        } else {
            loginWithPassword(account);
        }
    }

    /**
     * The switch screen shows the one account it is given; the code holds no list of saved
     * accounts for it (AccountAdapter declares none), so its account row opens nothing.
     */
    @Override
    public void showAccountList() {
    }

    /**
     * 切换账号
     */
    @Override
    public void onSwitchAccount() {
        // Only the single stored account is handed over, and restartAsSwitchAccount also finishes
        // this activity.
        AccountInfo account = model.loadSavedAccount();

        view.restartAsSwitchAccount(account);
    }

    private void onLoginSuccess(AccountInfo account) {

        view.dismissLoggingDialog();

        // The token and saved row are updated before the callback fires, so a listener reading
        // KeyConfig sees the new login.
        KeyConfig.loginToken = account.getToken();
        //保存账号信息
        model.saveAccount(account);
        //通知监听者
        notifyLoginSuccess(account);

        // A null or empty phone triggers the bind offer unless the key_no_remind_again preference
        // is true. For example, with an empty phone and the preference unset (default false), the
        // ask-bind screen shows and the activity stays open; with a phone present the activity
        // closes.
        if (TextUtils.isEmpty(account.getPhone())) {
            boolean isCheck = SharedPrefs.getInstance().getBoolean(AppUtils.getStringResource(AppUtils.getResourceId("key_no_remind_again", "string")), false);
            if (isCheck) {
                view.closeActivity();
            } else {
                view.showAskBindPhone(account);
            }
        } else {
            view.closeActivity();
        }
    }


    private void checkToken(final AccountInfo account) {

        // Only the uid is sent; the response code handled below decides whether login proceeds.
        model.checkToken(account.getUid(), new Observer<ResultContent<ResultCheckTokenBody>>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(ResultContent<ResultCheckTokenBody> o) {
                String responseCode = o.getHead().getResponseCode();
                switch (responseCode) {
                    //账号被封
                    case "30002":
                        // The closed-account message is filled with the customer service name and
                        // contact from KeyConfig.
                        String error = AppUtils.getFormattedString(AppUtils.getResourceId(
                                "your_account_has_been_closed", "string"), KeyConfig.customerServiceName, KeyConfig.customerServiceContact);
                        view.showError(error);
                        view.dismissLoggingDialog();
                        view.restartAsSwitchAccount(account);
                        break;
                    // Codes 30011 and 30059 both lead to phone login, which dismisses the dialog
                    // itself, and the activity stays open.
                    case "30011":
                        view.showPhoneLogin(account);
                        break;
                    case "30059":
                        view.showPhoneLogin(account);
                        break;
                    //成功
                    case "00000":
                        // Only the token is taken from the check response; uid and phone stay as
                        // stored, so the bind-phone offer in onLoginSuccess depends on the saved
                        // phone.
                        account.setToken(o.getBody().getToken());
                        onLoginSuccess(account);
                        break;
                    // Any code not listed shows login_fail and restarts the activity as a switch
                    // screen with this account.
                    default:
                        view.showError(AppUtils.getStringResource(AppUtils.getResourceId("login_fail", "string")));
                        view.dismissLoggingDialog();
                        view.restartAsSwitchAccount(account);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any error delivered to onError shows the check-network message instead of a
                // server message.
                view.showError(AppUtils.getStringResource(AppUtils.getResourceId("login_fail_please_check_network", "string")));
                view.dismissLoggingDialog();
                //网络异常时切换账号
                view.restartAsSwitchAccount(account);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void loginWithPassword(final AccountInfo account) {
        model.loginWithPassword(account.getAccount(), account.getPwd(), account.getLoginType(),
                new Observer<ResultContent<ResultLoginBody>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(ResultContent<ResultLoginBody> o) {
                        String responseCode = o.getHead().getResponseCode();
                        // Apart from success and 30001, every code shows its own string resource,
                        // dismisses the dialog and restarts as a switch screen.
                        switch (responseCode) {
                            //账号或密码错误
                            case "30001":
                                // A wrong account or password keeps this activity and opens
                                // FQ-account login prefilled with the account name instead of
                                // restarting.
                                view.dismissLoggingDialog();
                                view.showError(AppUtils.getStringResource(AppUtils.getResourceId("account_or_pwd_error", "string")));
                                //停留在登录界面
                                view.showFqAccountLogin(account);
                                break;
                            //成功
                            case "00000":
                                ResultLoginBody body = o.getBody();
                                // uid, token and phone are all replaced from the response, unlike
                                // the token check, which keeps the stored uid and phone.
                                account.setUid(body.getUid());
                                account.setToken(body.getToken());
                                account.setPhone(body.getPhone());
                                onLoginSuccess(account);
                                break;
                            case "30003":
                                view.showError(AppUtils.getStringResource(AppUtils.getResourceId("account_not_exist", "string")));
                                view.dismissLoggingDialog();
                                view.restartAsSwitchAccount(account);
                                break;
                            //账号被封
                            case "30002":
                                String error = AppUtils.getFormattedString(AppUtils.getResourceId(
                                        "your_account_has_been_closed", "string"), KeyConfig.customerServiceName, KeyConfig.customerServiceContact);
                                view.showError(error);
                                view.dismissLoggingDialog();
                                view.restartAsSwitchAccount(account);
                                break;
                            case "30010":
                                view.showError(AppUtils.getStringResource(AppUtils.getResourceId("request_params_error", "string")));
                                view.dismissLoggingDialog();
                                view.restartAsSwitchAccount(account);
                                break;
                            case "30013":
                                view.showError(AppUtils.getStringResource(AppUtils.getResourceId("signature_error", "string")));
                                view.dismissLoggingDialog();
                                view.restartAsSwitchAccount(account);
                                break;
                            case "30045":
                                view.showError(AppUtils.getStringResource(AppUtils.getResourceId("phone_num_no_exist", "string")));
                                view.dismissLoggingDialog();
                                view.restartAsSwitchAccount(account);
                                break;
                            case "30017":
                                view.showError(AppUtils.getStringResource(AppUtils.getResourceId("verification_code_error", "string")));
                                view.dismissLoggingDialog();
                                view.restartAsSwitchAccount(account);
                                break;
                            case "30018":
                                view.showError(AppUtils.getStringResource(AppUtils.getResourceId("verification_code_expired", "string")));
                                view.dismissLoggingDialog();
                                view.restartAsSwitchAccount(account);
                                break;
                            case "30021":
                                view.showError(AppUtils.getStringResource(AppUtils.getResourceId("login_type_exception", "string")));
                                view.dismissLoggingDialog();
                                view.restartAsSwitchAccount(account);
                                break;
                            default:
                                view.showError(AppUtils.getStringResource(AppUtils.getResourceId("login_fail", "string")));
                                view.dismissLoggingDialog();
                                view.restartAsSwitchAccount(account);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Whatever the cause, onError shows the check-network message and falls
                        // back to the switch screen.
                        view.showError(AppUtils.getStringResource(AppUtils.getResourceId("login_fail_please_check_network", "string")));
                        view.dismissLoggingDialog();
                        view.restartAsSwitchAccount(account);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 登录有两种可能
     * 1. 不是首次登录：显示登录对话框，并延时开始自动登录
     * 2. 首次登录或切换账号：直接显示首次登录界面
     */
    @Override
    public void start() {
        //表中没有记录登录的账号，或切换账号时，直接显示第一次登录界面
        if (model.isAccountTableEmpty() || LoginActivity.isSwitchAccount) {
            // With isSwitchAccount true, the first-login screen shows even when a row exists.
            // Otherwise the waiting dialog posts the delayed onAutoLogin itself, so start returns
            // without logging in.
            view.showFirstLogin();
            return;
        }
        //不是首次登录
        view.showLoggingInDialog();
    }

    private void notifyLoginSuccess(AccountInfo account) {
        if (FqGameHandler.loginCallback != null) {
            // KeyConfig.loginAccount is updated only when a callback is registered; without one
            // the login is still saved, but nothing is reported.
            KeyConfig.loginAccount = account.getAccount();
            LoginInfo loginInfo = new LoginInfo(account.getUid(), account.getToken(), account.isWhiteList());
            FqGameHandler.loginCallback.onSuccess(loginInfo);
        }
    }
}
