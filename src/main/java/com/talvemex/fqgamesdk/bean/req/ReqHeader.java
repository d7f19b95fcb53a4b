/*
 * Holds the header used as the head of ReqContent. It carries identifiers such as imei, idfa,
 * androidid and adId; app, channel and SDK details; OS, network and device model information; a
 * timestamp; a login token; and a few extra fields. All twenty values are strings with plain
 * getters and setters and only a default constructor. Every field is therefore null until
 * something sets it, and nothing here checks format or presence.
 */
package com.talvemex.fqgamesdk.bean.req;

public class ReqHeader {

    /**
     * tdid, adId, androidid, unitAdId and adFlag carry no descriptive comment here. Each is a
     * string stored and returned exactly as set.
     */
    private String tdid;
    private String adId;
    private String androidid;
    private String unitAdId;
    private String adFlag;
    /* app 唯一标识*/
    private String appId;
    /**
     * imei and idfa are kept as strings exactly as set; no getter derives or masks them.
     */
    private String imei;
    private String idfa;
    /* SDK 版本*/
    private String sdkVersion;
    /* 系统版本*/
    private String osInfo;
    /* 系统类型*/
    private String osType;
    /* 时间戳*/
    private String timestamp;
    /* 渠道id*/
    private String channelId;
    /* 登录token*/
    private String token;
    /*渠道验证*/
    private String verificationCode;
    /* 网络类型*/
    private String networkType;
    /* 设备型号*/
    private String model;
    /* 游戏版本*/
    private String gameVersion;

    /* 请求的ip*/
    private String requestIp;
    /**
     * shareInfo has no format defined in this class. Any string, including null, is stored and
     * returned unchanged.
     */
    private String shareInfo;


    public String getAdFlag() {
        return adFlag;
    }

    public String getAdId() {
        return adId;
    }

    public String getAndroidid() {
        return androidid;
    }

    public String getAppId() {
        return appId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getGameVersion() {
        return gameVersion;
    }

    public String getIdfa() {
        return idfa;
    }

    public String getImei() {
        return imei;
    }

    public String getModel() {
        return model;
    }

    public String getNetworkType() {
        return networkType;
    }

    public String getOsInfo() {
        return osInfo;
    }

    public String getOsType() {
        return osType;
    }

    public String getRequestIp() {
        return requestIp;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getShareInfo() {
        return shareInfo;
    }

    public String getTdid() {
        return tdid;
    }

    /**
     * The timestamp is text, so its unit and format depend on whoever fills it, not on this class.
     */
    public String getTimestamp() {
        return timestamp;
    }

    /**
     * Returns the token last set. An instance keeps an earlier token until setToken replaces it.
     */
    public String getToken() {
        return token;
    }

    public String getUnitAdId() {
        return unitAdId;
    }

    /**
     * verificationCode is returned exactly as set, with no computation in this class.
     */
    public String getVerificationCode() {
        return verificationCode;
    }

    public void setAdFlag(String adFlag) {
        this.adFlag = adFlag;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAndroidid(String androidid) {
        this.androidid = androidid;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setGameVersion(String gameVersion) {
        this.gameVersion = gameVersion;
    }

    public void setIdfa(String idfa) {
        this.idfa = idfa;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setOsInfo(String osInfo) {
        this.osInfo = osInfo;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public void setRequestIp(String requestIp) {
        this.requestIp = requestIp;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setShareInfo(String shareInfo) {
        this.shareInfo = shareInfo;
    }

    public void setTdid(String tdid) {
        this.tdid = tdid;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUnitAdId(String unitAdId) {
        this.unitAdId = unitAdId;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
