/*
 * Exposes only the token string the server returns.
 */
package com.talvemex.fqgamesdk.bean.result;

/**
 * 校验token返回体
 */
public class ResultCheckTokenBody {

    private String token;

    public String getToken() {
        return token;
    }
}
