/*
 * Holds two string fields that are fixed at construction and never changed afterwards in this
 * class.
 */
package com.talvemex.fqgamesdk.bean.req;

/**
 * 悬浮球页面请求体
 */
public class ReqFloatBallBody {

    private String floatballphone;
    private String floatballisshow;

    public ReqFloatBallBody(String floatballphone, String floatballisshow) {
        this.floatballphone = floatballphone;
        this.floatballisshow = floatballisshow;
    }
}
