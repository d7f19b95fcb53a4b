/*
 * Carries only the old phone number, which is set at construction.
 */
package com.talvemex.fqgamesdk.bean.req;

/**
 * 校验手机号是否已注册的请求体
 */
public class ReqCheckUserPhoneBody {

    private String oldPhone;

    public ReqCheckUserPhoneBody(String oldPhone) {
        this.oldPhone = oldPhone;
    }
}
