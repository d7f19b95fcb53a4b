/*
 * Holds order id, address, an int isSub flag, and the product kept as a raw Gson JsonObject for
 * callers to read.
 */
package com.talvemex.fqgamesdk.bean.result;

import com.google.gson.JsonObject;

/**
 * Google下单返回体
 */
public class ResultGooglePayCreatBody {

    private String orderId;
    private String address;
    private int isSub;
    private JsonObject product;

    public String getOrderId() {
        return orderId;
    }

    public String getAddress() {
        return address;
    }

    public int getIsSub() {
        return isSub;
    }

    public JsonObject getProduct() {
        return product;
    }
}
