/*
 * Callbacks the presenter uses to drive the second login screen: switching tabs, the logging-in
 * dialog, the SMS countdown, toasts, and reading the typed password or code.
 */
package com.talvemex.fqgamesdk.login.phone.again;

import com.talvemex.fqgamesdk.base.BaseView;

/**
 * 登录模块view交互能力 <p/> view层处理UI的方法
 *
 */

public interface PhoneLoginAgainView extends BaseView<PhoneLoginAgainPresenter> {
  void closeHostActivity();

  void showToast(String msg);

  void showPwdLoginMode();  // 展示密码登录UI

  void showLoggingInDialog(); // 展示登录中dialog

  void dismissLoggingInDialog(); // 取消登录中状态

  String getPwd(); // 获取输入的密码

  String getVerificationCode(); // 获取输入到验证码

  void showVerificationCodeMode(); // 展示验证码登录UI

  void startCountDown(); // 发送验证码倒计时
}
