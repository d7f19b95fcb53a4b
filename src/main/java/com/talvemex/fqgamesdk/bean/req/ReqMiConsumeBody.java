/*
 * Has the same five fields as the Google consume body and is filled only through setters, so a
 * field left unset stays null.
 */
package com.talvemex.fqgamesdk.bean.req;

/**
 * Mi消耗上报请求体
 */
public class ReqMiConsumeBody {

    private String uid;
    private String orderId;
    private String productId;
    private String packageName;
    private String token;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
