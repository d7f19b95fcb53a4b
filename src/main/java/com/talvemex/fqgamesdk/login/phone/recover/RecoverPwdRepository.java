package com.talvemex.fqgamesdk.login.phone.recover;

import com.talvemex.fqgamesdk.bean.result.ResultContent;

import org.json.JSONObject;

import y7.i_2;

public interface RecoverPwdRepository {

    void sendVerificationCode(String phoneNum, i_2<ResultContent<JSONObject>> observer);

    void recoverPwd2(String phoneNum, String code, String newPwd, i_2<ResultContent<JSONObject>> observer);

}
