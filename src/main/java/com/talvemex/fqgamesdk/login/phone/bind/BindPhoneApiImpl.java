/*
 * Implements BindPhoneApi by building each request through ApiRequester and handing it, with the
 * caller's observer, to RetrofitUtils. No input is checked here.
 */
package com.talvemex.fqgamesdk.login.phone.bind;

import com.talvemex.fqgamesdk.bean.result.ResultContent;
import com.talvemex.fqgamesdk.utils.ApiRequester;
import com.talvemex.fqgamesdk.utils.AppUtils;
import com.talvemex.fqgamesdk.utils.RetrofitUtils;

import org.json.JSONObject;

import io.reactivex.Observer;

public class BindPhoneApiImpl implements BindPhoneApi {


    @Override
    public void sendVerificationCode(String phoneNumber, Observer<ResultContent<JSONObject>> resultObserver) {
        // Besides the phone number, the request carries the verification_code_bind_phone string
        // resource as its second argument.
        RetrofitUtils.getInstance().getVerificationCode(ApiRequester.getInstance().requestVerificationCode(phoneNumber, AppUtils.getStringResource(AppUtils.getResourceId("verification_code_bind_phone","string"))), resultObserver);
    }

    @Override
    public void bindPhone(String uid, String phoneNumber, String verificationCode, Observer<ResultContent<JSONObject>> resultObserver) {
        // ApiRequester takes the uid last, unlike the parameter order of this method.
        RetrofitUtils.getInstance().bindPhone(ApiRequester.getInstance().requestBindPhone(phoneNumber, verificationCode, uid), resultObserver);
    }
}
