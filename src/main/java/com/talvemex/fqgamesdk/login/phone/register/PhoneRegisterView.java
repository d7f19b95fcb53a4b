/*
 * Lists what the code-login presenter needs from its screen: the entered code, toasts, the
 * logging-in dialog, the countdown and closing.
 */
package com.talvemex.fqgamesdk.login.phone.register;

import com.talvemex.fqgamesdk.base.BaseView;

public interface PhoneRegisterView extends BaseView<PhoneRegisterPresenter> {

    void showToast(String msg);

    void finishActivity();

    void showLoggingInDialog();

    void hideLoggingInDialog();

    /**
     * Implementations return trimmed text, and submitLogin treats an empty result as missing.
     */
    String getVerificationCode();

    void startCountDown();
}
