package com.zalrezo.gundam.model;

/**
 * An answer of the app's server: Code 1 is success, Msg tells why not.
 */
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
