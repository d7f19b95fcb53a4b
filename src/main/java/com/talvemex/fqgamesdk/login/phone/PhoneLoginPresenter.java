package com.talvemex.fqgamesdk.login.phone;

import com.talvemex.fqgamesdk.base.BasePresenter;

/**
 * 手机号登录界面的presenter中介者角色
 */
public interface PhoneLoginPresenter extends BasePresenter {

  // 处理下一步事件
  void onNextStep();
}
