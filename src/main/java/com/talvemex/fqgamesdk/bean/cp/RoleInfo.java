/*
 * Mutable holder for a role: server id, role level, role name and user id. All four are strings
 * and there is only the default constructor, so each starts null until its setter runs.
 */
package com.talvemex.fqgamesdk.bean.cp;

public class RoleInfo {

    private String gameServerId;
    private String roleLev;
    private String roleName;
    private String uid;

    public String getGameServerId() {
        return gameServerId;
    }

    public String getRoleLev() {
        return roleLev;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getUid() {
        return uid;
    }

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
