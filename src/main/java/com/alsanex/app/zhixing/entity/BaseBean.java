/*
 * Wraps every reply in a status code, a message and typed data. isSuccess treats exactly 200 as
 * success; anything else counts as failure, including a missing code, which parses as 0.
 */
package com.alsanex.app.zhixing.entity;

/**
 * 接口返回的外层数据，code 为 200 时成功
 */
public class BaseBean<T> {

    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return code == 200;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
