/*
 * No constructor or setter writes head or body, so both stay null unless something fills the
 * fields directly; Head is a static nested class, so it can be created without an enclosing
 * ResultContent.
 */
package com.talvemex.fqgamesdk.bean.result;

/**
 * Every server answer: a head with the response code ("00000" for success) and message, and the
 * endpoint's body.
 */
public class ResultContent<T> {

    private Head head;
    private T body;

    public Head getHead() {
        return head;
    }

    public T getBody() {
        return body;
    }

    public static class Head {
        private String responseCode;
        private String responseMsg;

        public String getResponseCode() {
            return responseCode;
        }

        public String getResponseMsg() {
            return responseMsg;
        }
    }
}
