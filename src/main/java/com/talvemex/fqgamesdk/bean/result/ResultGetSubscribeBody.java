/*
 * Exposes a single status string from the server.
 */
package com.talvemex.fqgamesdk.bean.result;

/**
 * 订阅状态
 */
public class ResultGetSubscribeBody {

    private String status;

    public String getStatus() {
        return status;
    }
}
