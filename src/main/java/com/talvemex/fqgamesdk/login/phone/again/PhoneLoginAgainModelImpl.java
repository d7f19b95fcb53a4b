/*
 * Implements the second-step data layer by passing each call straight on: ApiRequester builds the
 * request from the arguments, RetrofitUtils sends it and delivers the reply to the caller's
 * observer, and account storage goes to AccountDao. It keeps no state, so one instance can serve
 * any number of calls.
 */
package com.talvemex.fqgamesdk.login.phone.again;

import com.talvemex.fqgamesdk.bean.result.ResultContent;
import com.talvemex.fqgamesdk.bean.result.ResultLoginBody;
import com.talvemex.fqgamesdk.db.AccountDao;
import com.talvemex.fqgamesdk.utils.ApiRequester;
import com.talvemex.fqgamesdk.utils.AppUtils;
import com.talvemex.fqgamesdk.utils.RetrofitUtils;

import org.json.JSONObject;

import io.reactivex.Observer;

/**
 * 逻辑实现.
 *
 */

public class PhoneLoginAgainModelImpl implements PhoneLoginAgainModel {

  @Override
  public void sendVerificationCode(String phoneNumber,
      Observer<ResultContent<JSONObject>> resultObserver) {
    // The purpose value comes from the verification_code_phone_login string resource and is sent
    // along with the number.
    String purpose = AppUtils.getStringResource(AppUtils.getResourceId("verification_code_phone_login", "string"));
    ApiRequester apiRequest = ApiRequester.getInstance();
    // 获取验证码
    RetrofitUtils.getInstance().getVerificationCode(apiRequest
        .requestVerificationCode(phoneNumber, purpose), resultObserver);
  }

  @Override
  public void login(String phoneNumber, String credential, String loginType,
      Observer<ResultContent<ResultLoginBody>> resultObserver) {
    // The credential and loginType pass through unchanged; this method does not check which kind
    // of credential it was given.
    ApiRequester apiRequest = ApiRequester.getInstance();
    // 登录
    RetrofitUtils.getInstance().login(apiRequest.requestLogin(phoneNumber, credential, loginType), resultObserver);
  }

  @Override
  public void saveAccount(String uid, String account, String pwd, String token,
      String loginType, String phone, boolean isWhiteList) {
    // A static call into AccountDao; the values are handed over as they arrive, with nothing
    // checked here first.
    AccountDao.saveAccount(uid, account, pwd, token, loginType, phone, isWhiteList);
  }
}
