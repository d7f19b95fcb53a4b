/*
 * Data-layer contract for the phone entry screen: checkUserPhone asks the server about a number
 * and reports to the given observer.
 */
package com.talvemex.fqgamesdk.login.phone;

import com.talvemex.fqgamesdk.bean.result.ResultCheckUserPhoneBody;
import com.talvemex.fqgamesdk.bean.result.ResultContent;

import io.reactivex.Observer;

/**
 * 数据层，处理数据之间的逻辑.
 *
 */
public interface PhoneLoginModel {

  void checkUserPhone(String phoneNum, Observer<ResultContent<ResultCheckUserPhoneBody>> resultObserver);
}
