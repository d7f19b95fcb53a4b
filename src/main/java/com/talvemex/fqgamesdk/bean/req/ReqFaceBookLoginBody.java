/*
 * Holds six strings for a login request: id token, player id, app id, user name, password and
 * login type. Each stays null until its setter runs.
 */
package com.talvemex.fqgamesdk.bean.req;

public class ReqFaceBookLoginBody {

    private String idToken;
    private String playerid;
    private String appId;
    private String userName;
    private String pwd;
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

    public String getUserName() {
        return userName;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }

    /**
     * loginType is free text; this class defines no allowed values.
     */
    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setPlayerid(String playerid) {
        this.playerid = playerid;
    }

    /**
     * Stores the value exactly as given, with no trimming or conversion.
     */
    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
