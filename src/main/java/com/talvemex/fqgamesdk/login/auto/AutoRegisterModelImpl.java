/*
 * Implements the registration model by pure delegation: ApiRequester builds the request,
 * RetrofitUtils sends it, and AccountDao writes accounts.
 */
package com.talvemex.fqgamesdk.login.auto;

import com.talvemex.fqgamesdk.bean.result.ResultContent;
import com.talvemex.fqgamesdk.bean.result.ResultRegisterBody;
import com.talvemex.fqgamesdk.db.AccountDao;
import com.talvemex.fqgamesdk.utils.ApiRequester;
import com.talvemex.fqgamesdk.utils.AppUtils;
import com.talvemex.fqgamesdk.utils.RetrofitUtils;

import io.reactivex.Observer;

public class AutoRegisterModelImpl implements AutoRegisterModel{

    @Override
    public void requestRegister(Observer<ResultContent<ResultRegisterBody>> observer) {
        // The request has empty strings in its other three fields and the register type read from
        // the register_type_visitor string resource; the caller's observer receives the reply.
        RetrofitUtils.getInstance().register(ApiRequester.getInstance().requestRegister("", "", AppUtils.getStringResource(AppUtils.getResourceId("register_type_visitor", "string")), ""), observer);
    }

    @Override
    public void saveUser(String userId, String account, String pwd, String token, String loginType, String phone, boolean isWhite) {
        // Arguments are passed to AccountDao in the same order they arrive.
        AccountDao.saveAccount(userId, account, pwd, token, loginType, phone, isWhite);
    }

    
}
