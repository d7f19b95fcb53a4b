/*
 * Presenter contract for the first login screen: one entry point per login button, with
 * third-party calls receiving the tokens their SDKs returned.
 */
package com.talvemex.fqgamesdk.login.first;

import com.talvemex.fqgamesdk.base.BasePresenter;

public interface FirstLoginPresenter extends BasePresenter {

    /**
     * 第三方登录
     */
    void onThirdPartyLogin(String userId, String idToken, String appId);

    /**
     * FQ登录
     */
    void onFqAccountLogin();

    /**
     * Google登录
     */
    void onGoogleLogin(String idToken);

    /**
     * 游客登录
     */
    void onVisitorLogin();

}
