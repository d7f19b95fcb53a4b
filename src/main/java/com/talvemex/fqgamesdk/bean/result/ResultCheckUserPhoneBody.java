/*
 * Exposes a single status string from the server.
 */
package com.talvemex.fqgamesdk.bean.result;

/**
 * 手机号是否已注册
 */
public class ResultCheckUserPhoneBody {

    private String status;

    public String getStatus() {
        return status;
    }
}
