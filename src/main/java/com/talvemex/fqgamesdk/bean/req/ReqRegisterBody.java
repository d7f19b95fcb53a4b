/*
 * Has the login body's fields plus a verification code; each of the four fields is set by its own
 * setter and stays null until set.
 */
package com.talvemex.fqgamesdk.bean.req;

/**
 * 注册请求体
 */
public class ReqRegisterBody {

    private String userName;
    private String pwd;
    private String loginType;
    private String code;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
