/*
 * Holds game id, time and uid; time is a string, so callers format the value themselves.
 */
package com.talvemex.fqgamesdk.bean.req;

/**
 * 记录游戏在线时间请求体
 */
public class ReqSaveTimeBody {

    private String gameId;
    private String time;
    private String uid;

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
