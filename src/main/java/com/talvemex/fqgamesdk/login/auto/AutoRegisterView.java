/*
 * View contract for visitor registration: an error toast plus the success and failure outcomes the
 * presenter reports.
 */
package com.talvemex.fqgamesdk.login.auto;

import com.talvemex.fqgamesdk.base.BaseView;

public interface AutoRegisterView extends BaseView<AutoRegisterPresenter> {
    /**
     * 弹出错误信息
     */
    void showError(String error);

    /**
     * 登录成功
     */
    void onLoginSuccess(String uid, String token, String account, boolean isWhite);

    /**
     * 登录失败
     */
    void onLoginFail(String error);
}
