/*
 * Holds three strings for a subscription lookup: a user id, a product id and a game id. Each can
 * be set on its own and is null until set.
 */
package com.talvemex.fqgamesdk.bean.req;

/**
 * 前端获取订阅信息请求实体类
 */
public class ReqGetSubscribeBody {
    /**
     * 用户id
     */
    private String uid;

    /**
     * 订阅商品id
     */
    private String productId;

    /**
     * game项目的gameId
     */
    private String gameId;

    public String getGameId() {
        return gameId;
    }

    public String getProductId() {
        return productId;
    }

    public String getUid() {
        return uid;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
