/*
 * Delegates both recovery calls to the shared RetrofitUtils client. Each request body is built
 * through ApiRequester, and the caller's observer is passed through unchanged.
 */
package com.talvemex.fqgamesdk.login.phone.recover;

import com.talvemex.fqgamesdk.bean.result.ResultContent;
import com.talvemex.fqgamesdk.utils.ApiRequester;
import com.talvemex.fqgamesdk.utils.AppUtils;
import com.talvemex.fqgamesdk.utils.RetrofitUtils;

import org.json.JSONObject;

import io.reactivex.Observer;

public class RecoverPwdRepositoryImpl implements RecoverPwdRepository {
    @Override
    public void sendVerificationCode(String phoneNum, Observer<ResultContent<JSONObject>> observer) {
        // The verification type sent with the phone comes from the verification_code_forget_pwd
        // string resource.
        RetrofitUtils.getInstance().getVerificationCode(ApiRequester.getInstance().requestVerificationCode(phoneNum, AppUtils.getStringResource(AppUtils.getResourceId("verification_code_forget_pwd", "string"))), observer);
    }

    @Override
    public void recoverPwd(String phoneNum, String code, String newPwd, Observer<ResultContent<JSONObject>> observer) {
        // requestRecoverPassword takes the new password before the code, the reverse of this
        // method's parameter order.
        RetrofitUtils.getInstance().recoverPwd(ApiRequester.getInstance().requestRecoverPassword(phoneNum, newPwd, code), observer);
    }
}
