/*
 * Holds six strings for a login check: player id, app id, cpId, ticket time, player level and
 * ticket signature. The only constructor takes all six in that order, so an instance starts fully
 * populated, and the setters allow later changes.
 */
package com.talvemex.fqgamesdk.bean.req;

public class ReqHuaweiLoginBody {

    /** 玩家账号, 游戏平台分配的玩家身份 */
    private String playerId;

    /** 游戏应用ID */
    private String appId;

    /** 华为游戏的CPID */
    private String cpId;

    /** 玩家认证票据生成时的服务器时间 */
    private String ts;

    /** 玩家等级 */
    private String playerLevel;

    /** 票据签名 */
    private String playerSSign;

    /**
     * Argument order matches the field order. Swapping two strings, such as appId and cpId, still
     * compiles but stores each in the other's field.
     */
    public ReqHuaweiLoginBody(String playerId, String appId, String cpId, String ts, String playerLevel, String playerSSign) {
        this.playerId = playerId;
        this.appId = appId;
        this.cpId = cpId;
        this.ts = ts;
        this.playerLevel = playerLevel;
        this.playerSSign = playerSSign;
    }

    public String getAppId() {
        return appId;
    }

    public String getCpId() {
        return cpId;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getPlayerLevel() {
        return playerLevel;
    }

    public String getTs() {
        return ts;
    }

    /**
     * Returns the signature string given to the constructor or to setplayerSSign.
     */
    public String getplayerSSign() {
        return playerSSign;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCpId(String cpId) {
        this.cpId = cpId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void setPlayerLevel(String playerLevel) {
        this.playerLevel = playerLevel;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public void setplayerSSign(String playerSSign) {
        this.playerSSign = playerSSign;
    }



}
