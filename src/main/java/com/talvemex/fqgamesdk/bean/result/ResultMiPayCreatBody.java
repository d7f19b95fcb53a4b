/*
 * Holds order id, address and product as a raw JsonObject; unlike the Google order body it has no
 * isSub field.
 */
package com.talvemex.fqgamesdk.bean.result;

import com.google.gson.JsonObject;

/**
 * Mi下单返回体
 */
public class ResultMiPayCreatBody {

    private String orderId;
    private String address;
    private JsonObject product;

    public String getOrderId() {
        return orderId;
    }

    public String getAddress() {
        return address;
    }

    public JsonObject getProduct() {
        return product;
    }
}
