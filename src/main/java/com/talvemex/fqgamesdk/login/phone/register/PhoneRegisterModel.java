/*
 * Declares the phone code-login data operations: requesting a code, logging in with a code and
 * saving the account. The two requests answer through RxJava Observers rather than return values.
 */
package com.talvemex.fqgamesdk.login.phone.register;

import com.talvemex.fqgamesdk.bean.result.ResultContent;
import com.talvemex.fqgamesdk.bean.result.ResultLoginBody;

import org.json.JSONObject;

import io.reactivex.Observer;

public interface PhoneRegisterModel {

    void requestVerificationCode(String phoneNumber, Observer<ResultContent<JSONObject>> observer);

    /**
     * Takes only the number and code; the implementation chooses the login type.
     */
    void requestLogin(String phoneNumber, String verificationCode, Observer<ResultContent<ResultLoginBody>> observer);

    /**
     * Persists the account locally. Callers fill the fields by position, so the argument order
     * matters.
     */
    void saveAccount(String userId,
                     String telNum,
                     String pwd,
                     String token,
                     String loginType,
                     String phone,
                     boolean isWhiteList);

}
