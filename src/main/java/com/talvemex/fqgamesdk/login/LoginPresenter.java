/*
 * Contract for the login screen presenter: start, auto login with the stored account, and account
 * switching.
 */
package com.talvemex.fqgamesdk.login;

import com.talvemex.fqgamesdk.base.BasePresenter;

public interface LoginPresenter extends BasePresenter {

    void onSwitchAccount();

    /**
     * 自动登录
     */
    void onAutoLogin();
}
