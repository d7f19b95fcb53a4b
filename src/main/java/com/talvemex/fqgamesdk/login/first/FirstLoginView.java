/*
 * View contract the first-login presenter drives: show or hide the spinner, open the FQ account
 * fragment with an isLogin flag, or finish.
 */
package com.talvemex.fqgamesdk.login.first;

import com.talvemex.fqgamesdk.base.BaseView;

public interface FirstLoginView extends BaseView<FirstLoginPresenter> {
    /**
     * 显示ProgressBar
     */
    void showLoading();


    /**
     * 隐藏ProgressBar
     */
    void hideLoading();

    /**
     * 显示其他登录方式
     *
     */
    void showAccountFragment(boolean isLogin);


    /**
     * finish
     */
    void finish();
}
