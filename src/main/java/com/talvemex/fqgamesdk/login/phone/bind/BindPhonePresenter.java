/*
 * The actions the bind screen forwards from its two buttons: submitting a bind and requesting a
 * code.
 */
package com.talvemex.fqgamesdk.login.phone.bind;

import com.talvemex.fqgamesdk.base.BasePresenter;

public interface BindPhonePresenter extends BasePresenter{

    /**
     * 提交绑定
     * @param uid 当前帐户的uid
     */
    void submitBind(String uid);

    /**
     * 点击获取验证码之后的流程
     */
    void sendCode();

}
