/*
 * Names the user and the code type, both fixed at construction.
 */
package com.talvemex.fqgamesdk.bean.req;

/**
 * 发送验证码请求体
 */
public class ReqVerificationCodeBody {

    private String userName;
    private String codeType;

    public ReqVerificationCodeBody(String userName, String codeType) {
        this.userName = userName;
        this.codeType = codeType;
    }
}
