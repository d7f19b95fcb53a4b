/*
 * Holds seventeen string fields for an order request. It has every field of ReqHuaweiOrderBody,
 * namely product code, order, platform and pay types, item name, role name, order number, user id,
 * server id, extra data, remark, amount and sandbox marker, plus four more: mac, androidid, tdid
 * and isCoin. Every value is a String, so markers such as isTest and isCoin and the amount hold
 * whatever text the caller sets. Only the default constructor exists, so unset fields stay null.
 */
package com.talvemex.fqgamesdk.bean.req;

public class ReqGooglePayBody {

    private String productCode;

    /*订单类型*/
    private String orderType;
    /*
     * 平台类型
     * */
    private String orderPlatform;
    /*商品名称*/
    private String subject;
    /*角色名称*/
    private String roleName;
    /*CP订单号*/
    private String cpBillNo;
    /*用户Id*/
    private String uid;
    /*区服Id*/
    private String serverId;

    /*CP自定义信息*/
    private String extraInfo;
    /*备注*/
    private String remark;
    /*商品价格*/
    private String orderAmount;
    /*沙盒环境*/
    private String isTest;

    /**
     * No constant or enum in this class limits payType; any string, including null, is accepted.
     */
    private String payType;

    /**
     * androidid and tdid share their names with fields of ReqHeader, so the same values can appear
     * in both the header and this body; mac has no header counterpart.
     */
    private String mac;
    private String androidid;
    private String tdid;

    /*商品类型*/
    private String isCoin;

    public String getAndroidid() {
        return androidid;
    }

    public String getCpBillNo() {
        return cpBillNo;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    /**
     * isCoin is text, not a boolean, and this class does not interpret it.
     */
    public String getIsCoin() {
        return isCoin;
    }
    /**
     * isTest is likewise raw text with no conversion.
     */
    public String getIsTest() {
        return isTest;
    }

    public String getMac() {
        return mac;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getOrderPlatform() {
        return orderPlatform;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPayType() {
        return payType;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getRemark() {
        return remark;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getServerId() {
        return serverId;
    }

    public String getSubject() {
        return subject;
    }

    public String getTdid() {
        return tdid;
    }

    public String getUid() {
        return uid;
    }

    public void setAndroidid(String androidid) {
        this.androidid = androidid;
    }

    public void setCpBillNo(String cpBillNo) {
        this.cpBillNo = cpBillNo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setIsCoin(String isCoin) {
        this.isCoin = isCoin;
    }

    public void setIsTest(String isTest) {
        this.isTest = isTest;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderPlatform(String orderPlatform) {
        this.orderPlatform = orderPlatform;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTdid(String tdid) {
        this.tdid = tdid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
