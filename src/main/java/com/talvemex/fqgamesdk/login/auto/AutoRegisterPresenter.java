/*
 * Presenter contract for visitor registration; startRegister sends the single request.
 */
package com.talvemex.fqgamesdk.login.auto;

import com.talvemex.fqgamesdk.base.BasePresenter;

public interface AutoRegisterPresenter extends BasePresenter {
    /**
     * 发送注册请求
     */
    void startRegister();
}
