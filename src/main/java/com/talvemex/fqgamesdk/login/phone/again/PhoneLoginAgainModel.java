/*
 * Data-layer contract for the second login step: sending an SMS code, logging in with a
 * credential, and storing the account afterwards, with network results delivered to RxJava
 * observers.
 */
package com.talvemex.fqgamesdk.login.phone.again;

import com.talvemex.fqgamesdk.bean.result.ResultContent;
import com.talvemex.fqgamesdk.bean.result.ResultLoginBody;

import org.json.JSONObject;

import io.reactivex.Observer;

/**
 * 重新登录模块数据层接口，定义数据层的能力
 *
 */
public interface PhoneLoginAgainModel {

  void sendVerificationCode(String phoneNumber, Observer<ResultContent<JSONObject>> resultObserver);

  void login(String phoneNumber, String credential, String loginType, Observer<ResultContent<ResultLoginBody>> resultObserver);

  void saveAccount(String uid, String account, String pwd, String token, String loginType, String phone, boolean isWhiteList);
}
