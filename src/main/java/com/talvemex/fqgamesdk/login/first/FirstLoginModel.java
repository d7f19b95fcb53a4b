/*
 * Data-layer contract for the first login screen: each network method sends one request and
 * delivers the server reply to the supplied RxJava observer, and saveUser stores an account
 * locally. Facebook and Google logins reply with a login body, visitor registration with a
 * register body.
 */
package com.talvemex.fqgamesdk.login.first;

import com.talvemex.fqgamesdk.bean.result.ResultContent;
import com.talvemex.fqgamesdk.bean.result.ResultGetNameList;
import com.talvemex.fqgamesdk.bean.result.ResultLoginBody;
import com.talvemex.fqgamesdk.bean.result.ResultRegisterBody;

import io.reactivex.Observer;

public interface FirstLoginModel {

    void getNameList(Observer<ResultContent<ResultGetNameList>> observer);

    /**
     * 保存帐号信息
     */
    void saveUser(String userId, String account, String pwd, String token, String loginType, String phone,boolean isWhite);

    /**
     * 游客登录
     */
    void registerVisitor(Observer<ResultContent<ResultRegisterBody>> observer);

    /**
     * FB登录
     */
    void loginWithFacebook(String facebookUserId, String facebookToken, String appId, Observer<ResultContent<ResultLoginBody>> observer);

    /**
     * Google登录
     */
    void loginWithGoogle(String idToken, Observer<ResultContent<ResultLoginBody>> observer);


}
