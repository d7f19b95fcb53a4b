/*
 * Drives auto login. start sends the view to registration when no account is stored; otherwise it
 * reads the stored account and logs in with its name, password and login type. A success code
 * updates the account from the response, saves it and reports a LoginInfo to
 * FqGameHandler.loginCallback. Any other code, or an error, reports failure through the same
 * callback, and both outcomes close the view.
 */
package com.talvemex.fqgamesdk.login;

import io.reactivex.disposables.Disposable;

import com.talvemex.fqgamesdk.bean.AccountInfo;
import com.talvemex.fqgamesdk.bean.cp.LoginInfo;
import com.talvemex.fqgamesdk.bean.result.ResultContent;
import com.talvemex.fqgamesdk.bean.result.ResultLoginBody;
import com.talvemex.fqgamesdk.common.FqGameHandler;
import com.talvemex.fqgamesdk.config.KeyConfig;
import com.talvemex.fqgamesdk.result.ICallBack;
import com.talvemex.fqgamesdk.utils.AppUtils;

import io.reactivex.Observer;

public class AutoLoginPresenterImpl implements AutoLoginPresenter {

    private AutoLoginView view;

    private AccountModel model;

    public AutoLoginPresenterImpl(AutoLoginView view, AccountModel model) {
        this.view = view;
        this.model = model;

        // Attaching inside the constructor is what lets the view call presenter methods right
        // after it constructs this object.
        view.attachPresenter(this);
    }

    @Override
    public void onAutoLoginStart() {
        AccountInfo account = model.loadSavedAccount();
        // The saved token is placed in KeyConfig before the request and is overwritten with the
        // server's token on success.
        KeyConfig.loginToken = account.getToken();
        loginWithPassword(account);
    }

    @Override
    public void start() {
        //没有保存过账号信息
        if (model.isAccountTableEmpty()) {
            view.showAutoLoginFragment();
            return;
        }
        onAutoLoginStart();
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
                        // Only "00000" counts as success; every other response code, known or not,
                        // takes the failure path.
                        switch (responseCode) {
                            //成功
                            case "00000":
                                ResultLoginBody body = o.getBody();
                                // uid, token and phone come from the response, while the account
                                // name, password and login type stay as stored.
                                account.setUid(body.getUid());
                                account.setToken(body.getToken());
                                account.setPhone(body.getPhone());
                                onLoginSuccess(account);
                                break;
                            default:
                                onLoginFail();
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onLoginFail();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void onLoginSuccess(AccountInfo account) {
        //取消登录对话框
        view.dismissLoggingDialog();
        // The global token and saved row are updated before the callback fires, so a listener
        // reading KeyConfig.loginToken sees the new value.
        KeyConfig.loginToken = account.getToken();
        //保存账号信息
        model.saveAccount(account);
        //通知监听者
        notifyLoginSuccess(account);
        view.closeActivity();
    }

    private void onLoginFail(){
        view.dismissLoggingDialog();
        //通知监听者
        ICallBack<LoginInfo> callback = FqGameHandler.loginCallback;
        if (callback != null) {
            // With no callback registered, a failure only dismisses the dialog and closes the
            // screen.
            callback.onFail(AppUtils.getStringResource(AppUtils.getResourceId("login_fail", "string")));
        }
        view.closeActivity();
    }

    private void notifyLoginSuccess(AccountInfo account) {
        if (FqGameHandler.loginCallback != null) {
            // KeyConfig.loginAccount is set only when a callback is registered.
            KeyConfig.loginAccount = account.getAccount();
            LoginInfo loginInfo = new LoginInfo(account.getUid(), account.getToken(), account.isWhiteList());
            FqGameHandler.loginCallback.onSuccess(loginInfo);
        }
    }
}
