/*
 * Declares what LoginPresenterImpl needs from its data layer: reading, saving and checking the
 * locally stored account, plus two server calls (password login and token check). The server calls
 * return nothing; their responses reach the caller only through the RxJava Observer passed in.
 */
package com.talvemex.fqgamesdk.login;

import com.talvemex.fqgamesdk.bean.AccountInfo;
import com.talvemex.fqgamesdk.bean.result.ResultCheckTokenBody;
import com.talvemex.fqgamesdk.bean.result.ResultContent;
import com.talvemex.fqgamesdk.bean.result.ResultLoginBody;

import io.reactivex.Observer;

public interface AccountCheckModel {
    /**
     * 从自己的数据库中读取账号信息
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
     * 检查登录状态
     */
    void checkToken(String uid, Observer<ResultContent<ResultCheckTokenBody>> observer);

    /**
     * 数据库中是否为空，保存了登录账号信息则不为空/没有保存则为空
     */
    boolean isAccountTableEmpty();
}
