/*
 * User name, password and login type are each set separately, and a field that is not set stays
 * null.
 */
package com.talvemex.fqgamesdk.bean.req;

/**
 * 登录请求体
 */
public class ReqLoginBody {

    private String userName;
    private String pwd;
    private String loginType;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }
}
