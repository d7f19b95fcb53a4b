/*
 * Operations the presenter calls on the recovery screen: reading its inputs, switching to the
 * reset step, starting the countdown, and showing messages.
 */
package com.talvemex.fqgamesdk.login.phone.recover;

import com.talvemex.fqgamesdk.base.BaseView;

public interface RecoverPwdView extends BaseView<RecoverPwdPresenter> {
    void showResetPwdStep();

    void startCountDown();

    String getPhoneNum();

    String getVerificationCode();

    String getNewPwd();

    void showToast(String message);

}
