/*
 * Declares the two network calls of the bind flow. Each call reports its response or its error to
 * the given observer.
 */
package com.talvemex.fqgamesdk.login.phone.bind;

import com.talvemex.fqgamesdk.bean.result.ResultContent;

import org.json.JSONObject;

import io.reactivex.Observer;

public interface BindPhoneApi {
    void sendVerificationCode(String phoneNumber, Observer<ResultContent<JSONObject>> resultObserver);

    void bindPhone(String uid, String phoneNumber, String verificationCode,
                   Observer<ResultContent<JSONObject>> resultObserver);
}
