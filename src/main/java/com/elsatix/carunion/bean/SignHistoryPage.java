package com.elsatix.carunion.bean;

import java.util.List;

/**
 * One page of credits earned by signing in.
 */
public class SignHistoryPage extends Page {
    private List<SignRecord> signRecord;

    public List<SignRecord> getSignRecord() {
        return signRecord;
    }
}
