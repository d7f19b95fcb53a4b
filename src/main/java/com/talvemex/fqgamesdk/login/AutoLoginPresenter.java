/*
 * Presenter contract for auto login: start chooses between registration and login, and
 * onAutoLoginStart logs in with the stored account.
 */
package com.talvemex.fqgamesdk.login;

import com.talvemex.fqgamesdk.base.BasePresenter;

public interface AutoLoginPresenter extends BasePresenter {
    /**
     * 以保存的账号信息，开始登录
     */
    void onAutoLoginStart();
}
