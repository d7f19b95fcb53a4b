/*
 * Matches the login answer except that it has no phone; the visitor path reads isRegister to
 * decide on registration events and saves an empty phone instead.
 */
package com.talvemex.fqgamesdk.bean.result;

/**
 * 注册返回体
 */
public class ResultRegisterBody {

    private String uid;
    private String token;
    private String userName;
    private String pwd;
    private boolean isWhiteList;
    private boolean isRegister;

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }

    public String getPwd() {
        return pwd;
    }

    public boolean isWhiteList() {
        return isWhiteList;
    }

    public boolean isRegister() {
        return isRegister;
    }
}
