package com.seldetia.xtlocation.bean;

/**
 * The server's answer: code 0 is success; any other code comes with a msg to show.
 */
public class BaseBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
