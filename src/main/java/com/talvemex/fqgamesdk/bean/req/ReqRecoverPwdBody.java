/*
 * Holds password, verification code and user name, all fixed at construction.
 */
package com.talvemex.fqgamesdk.bean.req;

/**
 * 找回密码请求体
 */
public class ReqRecoverPwdBody {

    private String pwd;
    private String code;
    private String userName;

    public ReqRecoverPwdBody(String pwd, String code, String userName) {
        this.pwd = pwd;
        this.code = code;
        this.userName = userName;
    }
}
