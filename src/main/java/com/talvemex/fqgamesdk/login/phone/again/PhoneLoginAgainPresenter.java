package com.talvemex.fqgamesdk.login.phone.again;

import com.talvemex.fqgamesdk.base.BasePresenter;

/**
 * 登录模块中介者角色
 *
 */

public interface PhoneLoginAgainPresenter extends BasePresenter {

  /**
   * 密码登录Tab点击
   */
  void onPwdLoginClick();

  /**
   * 获取验证码
   *
   */
  void onGetCodeClick(String phoneNumber);

  /**
   * 执行登录事件
   *
   */
  void doLogin(String phoneNumber, boolean isPwdLoginMode);

  /**
   * 登录按钮事件
   *
   */
  void onLoginClick(boolean isPwdLoginMode);

  /**
   * 验证码登录Tab点击
   */
  void onVerificationLoginClick();
}
