/*
 * Builds each request payload with ApiRequester and sends it with RetrofitUtils, handing the
 * caller's Observer straight through so replies reach the presenter unchanged. Saving goes
 * directly to AccountDao with the same argument order.
 */
package com.talvemex.fqgamesdk.login.phone.register;

import com.talvemex.fqgamesdk.bean.result.ResultContent;
import com.talvemex.fqgamesdk.bean.result.ResultLoginBody;
import com.talvemex.fqgamesdk.db.AccountDao;
import com.talvemex.fqgamesdk.utils.ApiRequester;
import com.talvemex.fqgamesdk.utils.AppUtils;
import com.talvemex.fqgamesdk.utils.RetrofitUtils;

import org.json.JSONObject;

import io.reactivex.Observer;

/**
 * Network-backed model. Every request goes through the RetrofitUtils and ApiRequester singletons.
 */
public class PhoneRegisterModelImpl implements PhoneRegisterModel {

    /**
     * The phone number is forwarded without any check here.
     */
    @Override
    public void requestVerificationCode(String phoneNumber, Observer<ResultContent<JSONObject>> observer) {
        // The purpose sent with the code request is a string resource value, so it follows the
        // resources.
        RetrofitUtils.getInstance().getVerificationCode(ApiRequester.getInstance().requestVerificationCode(phoneNumber, AppUtils.getStringResource(AppUtils.getResourceId("verification_code_phone_login", "string"))), observer);
    }

    /**
     * Unlike the password screen, no password or hash is involved; the code is the only credential
     * sent.
     */
    @Override
    public void requestLogin(String phoneNumber, String verificationCode, Observer<ResultContent<ResultLoginBody>> observer) {
        // The login type also comes from resources and must match what the server expects for code
        // login.
        RetrofitUtils.getInstance().login(ApiRequester.getInstance().requestLogin(phoneNumber, verificationCode, AppUtils.getStringResource(AppUtils.getResourceId("login_type_phone_verification_code", "string"))), observer);
    }

    /**
     * Arguments reach AccountDao in the order they arrive, so a swap made by a caller is stored as
     * is.
     */
    @Override
    public void saveAccount(String userId, String telNum, String pwd, String token, String loginType, String phone, boolean isWhiteList) {
        AccountDao.saveAccount(userId, telNum, pwd, token, loginType, phone, isWhiteList);
    }

}
