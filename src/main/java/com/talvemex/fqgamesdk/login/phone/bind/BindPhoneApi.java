package com.talvemex.fqgamesdk.login.phone.bind;

import com.talvemex.fqgamesdk.bean.result.ResultContent;

import org.json.JSONObject;

import y7.i_2;

public interface BindPhoneApi {
    void sendVerificationCode(String phoneNumber, i_2<ResultContent<JSONObject>> resultObserver);

    void bindPhone2(String account, String phoneNumber, String verificationCode,
                   i_2<ResultContent<JSONObject>> resultObserver);
}
