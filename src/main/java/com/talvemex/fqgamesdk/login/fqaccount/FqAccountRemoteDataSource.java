/*
 * Implements the data source over the network and the local account store: login and register
 * build their request bodies through ApiRequester and hand them, with the caller's observer, to
 * RetrofitUtils, while saveAccount writes straight to AccountDao.
 */
package com.talvemex.fqgamesdk.login.fqaccount;

import com.talvemex.fqgamesdk.bean.result.ResultContent;
import com.talvemex.fqgamesdk.bean.result.ResultLoginBody;
import com.talvemex.fqgamesdk.bean.result.ResultRegisterBody;
import com.talvemex.fqgamesdk.db.AccountDao;
import com.talvemex.fqgamesdk.utils.ApiRequester;
import com.talvemex.fqgamesdk.utils.AppUtils;
import com.talvemex.fqgamesdk.utils.RetrofitUtils;

import io.reactivex.Observer;

public class FqAccountRemoteDataSource implements FqAccountDataSource {


    @Override
    public void login(String account, String password, Observer<ResultContent<ResultLoginBody>> resultObserver) {
        // The login type sent is the same FQ account string resource that the presenter stores
        // after a successful sign-in.
        RetrofitUtils.getInstance().login(ApiRequester.getInstance().requestLogin(account, password, AppUtils.getStringResource(AppUtils.getResourceId("login_type_fq_account", "string"))), resultObserver);
    }

    @Override
    public void register(String account, String password, Observer<ResultContent<ResultRegisterBody>> resultObserver) {
        // Registration sends its own register type resource and an empty string as the last
        // request field.
        RetrofitUtils.getInstance().register(ApiRequester.getInstance().requestRegister(account, password
                , AppUtils.getStringResource(AppUtils.getResourceId("register_type_fq_accunt", "string")),""), resultObserver);
    }

    @Override
    public void saveAccount(String uid, String account, String password, String token, String loginType, String phone, boolean isWhiteList) {
        AccountDao.saveAccount(uid, account, password, token, loginType, phone, isWhiteList);
    }
}
