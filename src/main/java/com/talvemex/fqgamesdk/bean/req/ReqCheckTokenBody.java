/*
 * Carries only the uid, which is set once at construction.
 */
package com.talvemex.fqgamesdk.bean.req;

/**
 * 校验token请求体
 */
public class ReqCheckTokenBody {

    private String uid;

    public ReqCheckTokenBody(String uid) {
        this.uid = uid;
    }
}
