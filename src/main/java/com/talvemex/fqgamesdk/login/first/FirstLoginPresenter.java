package com.talvemex.fqgamesdk.login.first;

import com.talvemex.fqgamesdk.base.BasePresenter;

/**
 * Handles the actions of the first login screen.
 */
public interface FirstLoginPresenter extends BasePresenter {

    /**
     * 第三方登录
     */
    void onThirdPartyLogin(String tokenId, String name, String email);

    /**
     * FQ登录
     */
    void onFqAccountLogin();

    /**
     * Also used to show the Google sign-in success message.
     */
    void showError(String error);

    /**
     * 游客登录
     */
    void onVisitorLogin();

}
