/*
 * Holds phone, verification code and uid, all fixed at construction, with no setters or getters.
 */
package com.talvemex.fqgamesdk.bean.req;

/**
 * 绑定手机请求体
 */
public class ReqBindPhoneBody {

    private String phone;
    private String code;
    private String uid;

    public ReqBindPhoneBody(String phone, String code, String uid) {
        this.phone = phone;
        this.code = code;
        this.uid = uid;
    }
}
