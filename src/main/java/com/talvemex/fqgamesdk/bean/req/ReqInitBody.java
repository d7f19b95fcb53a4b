/*
 * Carries only the adId, which is set once at construction.
 */
package com.talvemex.fqgamesdk.bean.req;

/**
 * 初始化请求体
 */
public class ReqInitBody {

    private String adId;

    public ReqInitBody(String adId) {
        this.adId = adId;
    }
}
