/*
 * Twelve string fields, each written only through its own setter and never read inside this class.
 * Every value is a string, including the amount and the test flag, so callers choose the number
 * and flag formats themselves. A field no setter touches stays null.
 */
package com.talvemex.fqgamesdk.bean.req;

/**
 * PayPal下单请求体
 */
public class ReqPayPalOrderBody {

    private String payType;
    private String orderPlatform;
    private String orderType;
    /**
     * The amount is plain text, so its decimal format is whatever the caller passes.
     */
    private String orderAmount;
    /**
     * A string flag rather than a boolean; this class does not limit which values it may hold.
     */
    private String isTest;
    private String subject;
    private String roleName;
    private String remark;
    private String cpBillNo;
    private String uid;
    private String serverId;
    private String extraInfo;

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setOrderPlatform(String orderPlatform) {
        this.orderPlatform = orderPlatform;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setIsTest(String isTest) {
        this.isTest = isTest;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setCpBillNo(String cpBillNo) {
        this.cpBillNo = cpBillNo;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }
}
