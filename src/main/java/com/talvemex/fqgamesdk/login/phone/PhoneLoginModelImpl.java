/*
 * Sends the registration check for a phone number and keeps no state of its own.
 */
package com.talvemex.fqgamesdk.login.phone;

import com.talvemex.fqgamesdk.bean.result.ResultCheckUserPhoneBody;
import com.talvemex.fqgamesdk.bean.result.ResultContent;
import com.talvemex.fqgamesdk.utils.ApiRequester;
import com.talvemex.fqgamesdk.utils.RetrofitUtils;

import io.reactivex.Observer;

/**
 * 数据层的实现.
 *
 */

public class PhoneLoginModelImpl implements PhoneLoginModel {


  @Override
  public void checkUserPhone(String phoneNum,
      Observer<ResultContent<ResultCheckUserPhoneBody>> resultObserver) {
    // ApiRequester builds the request from the number and RetrofitUtils runs it, so the reply
    // reaches resultObserver rather than a return value.
    RetrofitUtils.getInstance().checkUserPhone(ApiRequester.getInstance()
        .requestCheckUserPhone(phoneNum), resultObserver);
  }
}
