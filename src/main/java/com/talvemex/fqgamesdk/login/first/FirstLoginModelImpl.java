/*
 * Implements the first-login data layer: ApiRequester builds each request and the matching
 * RetrofitUtils method sends it, with the caller's observer receiving the reply, and accounts are
 * written through AccountDao.
 */
package com.talvemex.fqgamesdk.login.first;

import com.talvemex.fqgamesdk.bean.result.ResultContent;
import com.talvemex.fqgamesdk.bean.result.ResultGetNameList;
import com.talvemex.fqgamesdk.bean.result.ResultLoginBody;
import com.talvemex.fqgamesdk.bean.result.ResultRegisterBody;
import com.talvemex.fqgamesdk.db.AccountDao;
import com.talvemex.fqgamesdk.utils.ApiRequester;
import com.talvemex.fqgamesdk.utils.AppUtils;
import com.talvemex.fqgamesdk.utils.RetrofitUtils;

import io.reactivex.Observer;

public class FirstLoginModelImpl implements FirstLoginModel {

    @Override
    public void registerVisitor(Observer<ResultContent<ResultRegisterBody>> observer) {
        // Same request as AutoRegisterModelImpl sends: three empty fields plus the visitor
        // register type from the register_type_visitor string resource.
        RetrofitUtils.getInstance().register(ApiRequester.getInstance().requestRegister("", "", AppUtils.getStringResource(AppUtils.getResourceId("register_type_visitor", "string")), ""), observer);
    }

    @Override
    public void getNameList(Observer<ResultContent<ResultGetNameList>> observer) {
        RetrofitUtils.getInstance().getNameList(ApiRequester.getInstance().requestGetNameList(), observer);
    }



    @Override
    public void saveUser(String userId, String account, String pwd, String token, String loginType, String phone, boolean isWhite) {
        // Arguments reach AccountDao in the order they arrive.
        AccountDao.saveAccount(userId, account, pwd, token, loginType, phone, isWhite);
    }

    @Override
    public void loginWithFacebook(String facebookUserId, String facebookToken, String appId, Observer<ResultContent<ResultLoginBody>> observer) {
        // The Facebook request carries the user id, token and application id in that order, plus
        // the fixed value "0" as its fourth argument.
        RetrofitUtils.getInstance().faceBookLogin(ApiRequester.getInstance().requestFacebookLogin(facebookUserId, facebookToken, appId, "0"), observer);
    }

    @Override
    public void loginWithGoogle(String idToken, Observer<ResultContent<ResultLoginBody>> observer) {

            // Only the Google id token is sent, built as a third-party token request and delivered
            // through googleLogin.
            RetrofitUtils.getInstance().googleLogin(ApiRequester.getInstance().requestThirdTokenLogin(idToken), observer);

    }

}
