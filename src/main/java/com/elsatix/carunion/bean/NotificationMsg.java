package com.elsatix.carunion.bean;

/**
 * A notification of the message list. time is in epoch milliseconds.
 */
public class NotificationMsg {
    private long time;
    private String subTypeContent;
    private String specificContent;

    public long getTime() {
        return time;
    }

    public String getSubTypeContent() {
        return subTypeContent;
    }

    public String getSpecificContent() {
        return specificContent;
    }
}
