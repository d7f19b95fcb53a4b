/*
 * Contract for the visitor registration data layer: one network request whose reply goes to an
 * RxJava observer, and one call that stores the resulting account locally.
 */
package com.talvemex.fqgamesdk.login.auto;

import com.talvemex.fqgamesdk.bean.result.ResultContent;
import com.talvemex.fqgamesdk.bean.result.ResultRegisterBody;

import io.reactivex.Observer;

public interface AutoRegisterModel {

    /**
     * 保存帐号信息
     */
    void saveUser(String userId, String account, String pwd, String token, String loginType, String phone,boolean isWhite);

    /**
     * 发送注册请求
     */
    void requestRegister(Observer<ResultContent<ResultRegisterBody>> observer);


}
