/*
 * Contract for the account backend: login and register run asynchronously and report the server's
 * wrapped reply to the given Observer, while saveAccount stores a signed-in session together with
 * its login type.
 */
package com.talvemex.fqgamesdk.login.fqaccount;

import com.talvemex.fqgamesdk.bean.result.ResultContent;
import com.talvemex.fqgamesdk.bean.result.ResultLoginBody;
import com.talvemex.fqgamesdk.bean.result.ResultRegisterBody;

import io.reactivex.Observer;

public interface FqAccountDataSource {

    void login(String account, String password, Observer<ResultContent<ResultLoginBody>> resultObserver);

    void register(String account, String password, Observer<ResultContent<ResultRegisterBody>> resultObserver);

    void saveAccount(String uid, String account, String password, String token, String loginType, String phone, boolean isWhiteList);


}
