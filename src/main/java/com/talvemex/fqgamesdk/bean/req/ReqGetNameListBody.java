package com.talvemex.fqgamesdk.bean.req;

/**
 * 获取名单列表的请求体，无参数
 */
public class ReqGetNameListBody {
}
