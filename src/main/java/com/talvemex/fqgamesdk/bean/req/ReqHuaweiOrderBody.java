/*
 * Holds thirteen string fields for an order request: item name, role name, order number, user id,
 * server id, extra data, remark, amount, sandbox marker, product code, order type, platform type
 * and pay type. There is only the default constructor, so every field starts null and is filled
 * through setters one at a time. ReqGooglePayBody has all thirteen plus four more, and
 * ReqDeductPlatformCurrencyBody shares the first nine.
 */
package com.talvemex.fqgamesdk.bean.req;

public class ReqHuaweiOrderBody {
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

    /*商品code*/
    private String productCode;

    /*订单类型*/
    private String orderType;
    /*平台类型*/
    private String orderPlatform;
    /*支付类型*/
    private String payType;


    public String getCpBillNo() {
        return cpBillNo;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    /**
     * isTest is stored and returned as text, with no mapping to a boolean.
     */
    public String getIsTest() {
        return isTest;
    }

    /**
     * orderAmount is text as well. For example, a caller that sets "0.99" gets "0.99" back
     * unchanged, with no rounding or parsing.
     */
    public String getOrderAmount() {
        return orderAmount;
    }

    public String getOrderPlatform() {
        return orderPlatform;
    }

    public String getOrderType() {
        return orderType;
    }

    /**
     * payType, orderType and orderPlatform accept any string, since this class has no constants or
     * checks for them.
     */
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

    public String getUid() {
        return uid;
    }

    public void setCpBillNo(String cpBillNo) {
        this.cpBillNo = cpBillNo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setIsTest(String isTest) {
        this.isTest = isTest;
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

    public void setUid(String uid) {
        this.uid = uid;
    }
}
