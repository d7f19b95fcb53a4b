/*
 * Holds only an ID token, set through its setter.
 */
package com.talvemex.fqgamesdk.bean.req;

/**
 * 三方token登录请求体
 */
public class ReqThirdTokenLoginBody {

    private String idToken;

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }
}
