/*
 * Holds server id, role level, role name and uid, all as strings set through separate setters, so
 * the level is sent as text.
 */
package com.talvemex.fqgamesdk.bean.req;

/**
 * 上报角色所在区服请求体
 */
public class ReqSendServerBody {

    private String gameServerId;
    private String roleLev;
    private String roleName;
    private String uid;

    public void setGameServerId(String gameServerId) {
        this.gameServerId = gameServerId;
    }

    public void setRoleLev(String roleLev) {
        this.roleLev = roleLev;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
