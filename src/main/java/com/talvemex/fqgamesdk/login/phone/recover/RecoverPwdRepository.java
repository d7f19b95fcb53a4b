/*
 * Data source for password recovery: it sends a recovery SMS code and submits a new password,
 * passing each server response to the given observer.
 */
package com.talvemex.fqgamesdk.login.phone.recover;

import com.talvemex.fqgamesdk.bean.result.ResultContent;

import org.json.JSONObject;

import io.reactivex.Observer;

public interface RecoverPwdRepository {

    void sendVerificationCode(String phoneNum, Observer<ResultContent<JSONObject>> observer);

    void recoverPwd(String phoneNum, String code, String newPwd, Observer<ResultContent<JSONObject>> observer);

}
