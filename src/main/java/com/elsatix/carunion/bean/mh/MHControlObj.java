package com.elsatix.carunion.bean.mh;

/**
 * The device platform's answer to a bind, update or control command. errno 0 means success;
 * otherwise error says why.
 */
public class MHControlObj {
    private int errno;
    private String error;

    public int getErrno() {
        return errno;
    }

    public String getError() {
        return error;
    }
}
