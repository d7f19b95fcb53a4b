/*
 * Holds the outcome of a login as three values: a user id, a session token and a white-list flag.
 * The constructor sets all three together, and the setters can change them afterwards.
 */
package com.talvemex.fqgamesdk.bean.cp;

public class LoginInfo {

    private String uid;
    private String token;
    private boolean isWhiteList;

    public LoginInfo(String uid, String token, boolean isWhiteList) {
        this.uid = uid;
        this.token = token;
        this.isWhiteList = isWhiteList;
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    public boolean isWhiteList() {
        return isWhiteList;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setWhiteList(boolean whiteList) {
        isWhiteList = whiteList;
    }

    @Override
    public String toString() {
        // Prints all three fields. A null uid or token shows as the text null inside the quotes,
        // for example uid='null'.
        return "LoginInfo{" +
                "uid='" + uid + '\'' +
                ", token='" + token + '\'' +
                ", isWhiteList=" + isWhiteList +
                '}';
    }
}
