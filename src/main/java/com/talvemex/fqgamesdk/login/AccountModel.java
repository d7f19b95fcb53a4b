package com.talvemex.fqgamesdk.login;

import com.talvemex.fqgamesdk.bean.AccountInfo;
import com.talvemex.fqgamesdk.bean.result.ResultContent;
import com.talvemex.fqgamesdk.bean.result.ResultLoginBody;

import io.reactivex.Observer;

/**
 * 和账号相关的Model
 */
public interface AccountModel {

    /**
     * 从自己的数据中读取保存的账号信息
     * @return AccountInfo
     */
    AccountInfo loadSavedAccount();

    /**
     * 保存账号信息
     */
    void saveAccount(AccountInfo accountInfo);

    /**
     * 登录方法
     */
    void loginWithPassword(String account, String password, String loginType, Observer<ResultContent<ResultLoginBody>> observer);

    /**
     * 数据库中是否为空，保存了登录账号信息则不为空/没有保存则为空
     */
    boolean isAccountTableEmpty();
}
