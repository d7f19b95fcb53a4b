/*
 * Exposes the list of user names, which is null until it is filled from a response.
 */
package com.talvemex.fqgamesdk.bean.result;

import java.util.List;

/**
 * 已有账号名列表
 */
public class ResultGetNameList {

    private List<String> userNames;

    public List<String> getUserNames() {
        return userNames;
    }
}
