/*
 * Eleven string fields with getters only, so the values come only from a filled response. States
 * and flags such as closeState, updateState and isFloatDisable are strings rather than booleans,
 * so callers compare text. gameParams and adPrams also arrive as plain strings.
 */
package com.talvemex.fqgamesdk.bean.result;

/**
 * 初始化返回体
 */
public class ResultInitBody {

    private String closeState;
    private String closeUrl;
    private String updateState;
    private String updateUrl;
    private String serverStatus;
    private String h5GameUrl;
    private String isFloatDisable;
    private String linkQq;
    private String linkTel;
    private String gameParams;
    private String adPrams;

    public String getCloseState() {
        return closeState;
    }

    public String getCloseUrl() {
        return closeUrl;
    }

    public String getUpdateState() {
        return updateState;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public String getServerStatus() {
        return serverStatus;
    }

    public String getH5GameUrl() {
        return h5GameUrl;
    }

    public String getIsFloatDisable() {
        return isFloatDisable;
    }

    public String getLinkQq() {
        return linkQq;
    }

    public String getLinkTel() {
        return linkTel;
    }

    public String getGameParams() {
        return gameParams;
    }

    public String getAdPrams() {
        return adPrams;
    }
}
