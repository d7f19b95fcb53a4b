/*
 * Five event fields are fixed at construction; errmsg is the only one with a setter and stays null
 * until it is set, and the class has no getters.
 */
package com.talvemex.fqgamesdk.bean.ad;

/**
 * 广告事件上报请求体
 */
public class FQAdInfo {

    private String platform;
    private String unitId;
    private String adType;
    private String event;
    private String status;
    private String errmsg;

    public FQAdInfo(String platform, String unitId, String adType, String event, String status) {
        this.platform = platform;
        this.unitId = unitId;
        this.adType = adType;
        this.event = event;
        this.status = status;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }
}
