/*
 * Screen operations LoginPresenterImpl calls as login proceeds: swapping login fragments, showing
 * errors, showing and dismissing the waiting dialog, restarting as an account switch, and closing.
 */
package com.talvemex.fqgamesdk.login;

import com.talvemex.fqgamesdk.base.BaseView;
import com.talvemex.fqgamesdk.bean.AccountInfo;

public interface LoginView extends BaseView<LoginPresenter> {

    /**
     * 关闭登录界面
     */
    void closeActivity();
    /**
     * 显示对应登录界面
     */
    void showPhoneLogin(AccountInfo account);
    void showFqAccountLogin(AccountInfo account);

    /**
     * 显示不成功的情况。网络不好，服务器报错等
     */
    void showError(String errorMessage);

    void showLoggingInDialog();
    void dismissLoggingDialog();
    void showFirstLogin();


    void restartAsSwitchAccount(AccountInfo account);

    void showAskBindPhone(AccountInfo account);

}
