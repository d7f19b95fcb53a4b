/*
 * Holds four strings for a purchase check: a purchase token, a product id, an account flag and a
 * user id. The single constructor supplies all four together.
 */
package com.talvemex.fqgamesdk.bean.req;

public class ReqHuaweiPayBody {

    /** 华为支付返回的订单编码*/
    private String purchaseToken;

    /** 商品编号 */
    private String productId;

    /** 账号标识 */
    private String accountFlag;

    /** 用户的userId */
    private String uid;

    /**
     * All parameters are Strings in field order. Passing productId and purchaseToken the other way
     * round still compiles but swaps the two values.
     */
    public ReqHuaweiPayBody(String purchaseToken, String productId, String accountFlag, String uid) {
        this.purchaseToken = purchaseToken;
        this.productId = productId;
        this.accountFlag = accountFlag;
        this.uid = uid;
    }

    public String getAccountFlag() {
        return accountFlag;
    }

    public String getProductId() {
        return productId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getUid() {
        return uid;
    }

    public void setAccountFlag(String accountFlag) {
        this.accountFlag = accountFlag;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
