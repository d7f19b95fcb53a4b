/*
 * Generic request envelope that pairs a ReqHeader head with a body of any type T, for example
 * ReqContent<ReqCheckPayResultBody>. Both start null.
 */
package com.talvemex.fqgamesdk.bean.req;

public class ReqContent<T> {
    private ReqHeader head;

    private T body;

    public T getBody() {
        return body;
    }

    public ReqHeader getHead() {
        return head;
    }

    public void setBody(T body) {
        this.body = body;
    }

    public void setHead(ReqHeader head) {
        this.head = head;
    }
}
