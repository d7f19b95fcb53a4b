/*
 * Pairs an order id with a nonce and the uid, each set by its own setter and null until set.
 */
package com.talvemex.fqgamesdk.bean.req;

/**
 * PayPal付款请求体
 */
public class ReqPayPalPayBody {

    private String orderId;
    private String nonce;
    private String uid;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
