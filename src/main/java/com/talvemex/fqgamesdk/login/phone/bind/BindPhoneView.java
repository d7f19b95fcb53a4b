/*
 * The operations the presenter calls on the bind screen to read input, show messages, start the
 * code countdown and close the screen.
 */
package com.talvemex.fqgamesdk.login.phone.bind;

import com.talvemex.fqgamesdk.base.BaseView;

public interface BindPhoneView extends BaseView<BindPhonePresenter> {

    /**
     * 获取输入的手机号
     */
    String getPhoneNumber();

    /**
     * 获取输入的验证码
     */
    String getVerificationCode();

    /**
     * 显示提示文本
     */
    void showToast(String msg);

    /**
     * 开始倒计时
     */
    void startCountDown();

    /**
     * 关闭当前页面
     */
    void closeView();

}
