/*
 * Holds seven strings for a bind request: id token, player id, app id, user id, password, user
 * name and login type. It has the same fields as ReqFaceBookLoginBody plus uid. Each field starts
 * null and is set on its own through its setter.
 */
package com.talvemex.fqgamesdk.bean.req;

public class ReqFaceBookBindBody {

    private String idToken;
    private String playerid;
    private String appId;
    private String uid;
    private String pwd;
    private String userName;
    private String loginType;


    public String getAppId() {
        return appId;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getPlayerid() {
        return playerid;
    }

    public String getPwd() {
        return pwd;
    }

    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setPlayerid(String playerid) {
        this.playerid = playerid;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
