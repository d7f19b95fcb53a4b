/*
 * Read-only login answer with uid, token, user name, password, phone and two flags. The presenter
 * copies these values into the account store and uses isRegister to decide whether registration
 * events fire for a new account.
 */
package com.talvemex.fqgamesdk.bean.result;

/**
 * 登录返回体
 */
public class ResultLoginBody {

    private String uid;
    private String token;
    private String userName;
    private String pwd;
    private String phone;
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

    public String getPhone() {
        return phone;
    }

    public boolean isWhiteList() {
        return isWhiteList;
    }

    public boolean isRegister() {
        return isRegister;
    }
}
