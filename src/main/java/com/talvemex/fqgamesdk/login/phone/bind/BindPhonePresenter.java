package com.talvemex.fqgamesdk.login.phone.bind;

import com.talvemex.fqgamesdk.base.BasePresenter;

public interface BindPhonePresenter extends BasePresenter{

    /**
     * 提交绑定
     * @param account 当前帐户
     */
    void submitBind(String account);

    /**
     * 点击获取验证码之后的流程
     */
    void sendCode();

}
