/*
 * One-field request body. cpBillNo stays null until setCpBillNo runs, and nothing here checks its
 * format.
 */
package com.talvemex.fqgamesdk.bean.req;

/**
 * 查询支付结果
 */
public class ReqCheckPayResultBody {

    /** CP订单流水号 */
    private String cpBillNo;

    public String getCpBillNo() {
        return cpBillNo;
    }

    public void setCpBillNo(String cpBillNo) {
        this.cpBillNo = cpBillNo;
    }
}
