/*
 * Two-string request body that pairs an id token with a user id. Both are null until their setters
 * are called.
 */
package com.talvemex.fqgamesdk.bean.req;

public class ReqGoogleBindBody {


    private String idToken;
    private String uid;

    public String getIdToken() {
        return idToken;
    }

    public String getUid() {
        return uid;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
