/*
 * Top level of every parsed response: a status code, a message and the typed data. ADManager
 * treats code 1 as success.
 */
package com.zalrezo.gundam.model;

public class ResultWrapper<T> {
    private int Code;
    private String Msg;
    public T data;

    public int getCode() {
        return Code;
    }

    public String getMsg() {
        return Msg;
    }

    public T getData() {
        return data;
    }
}
