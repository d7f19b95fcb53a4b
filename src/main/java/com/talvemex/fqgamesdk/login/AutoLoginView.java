/*
 * View contract the auto-login presenter drives: show registration, dismiss the waiting dialog,
 * and close the screen.
 */
package com.talvemex.fqgamesdk.login;

import com.talvemex.fqgamesdk.base.BaseView;

public interface AutoLoginView extends BaseView<AutoLoginPresenter> {

    /**
     * 没有保存的账号时，显示注册界面
     */
    void showAutoLoginFragment();

    /**
     * 取消登录对话框
     */
    void dismissLoggingDialog();

    void closeActivity();
}
