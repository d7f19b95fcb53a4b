/*
 * Declares the actions the phone code-login screen sends its presenter: request a code, validate
 * input, log in.
 */
package com.talvemex.fqgamesdk.login.phone.register;

import com.talvemex.fqgamesdk.base.BasePresenter;

public interface PhoneRegisterPresenter extends BasePresenter {

    void requestVerificationCode(String phoneNumber);

    void loginByPhone(String phoneNumber);

    /**
     * Checks that a code was entered, then lets the view start a delayed login.
     */
    void submitLogin();

}
