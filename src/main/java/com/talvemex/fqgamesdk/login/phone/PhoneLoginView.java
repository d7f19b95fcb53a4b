/*
 * What the phone entry presenter needs from its screen: the typed number, toasts, and navigation
 * to registration or repeat login.
 */
package com.talvemex.fqgamesdk.login.phone;

import com.talvemex.fqgamesdk.base.BaseView;

/**
 * 手机号登录界面的view交互能力
 *
 */

public interface PhoneLoginView extends BaseView<PhoneLoginPresenter> {
  // 获取手机号
  String getPhoneNumber();

  // 执行注册
  void navigateToRegister(String phoneNumber);

  // 执行重新登录
  void navigateToLoginAgain(String phoneNumber);

  void showToast(String msg);
}
