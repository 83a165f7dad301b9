package com.elsatix.carunion.bean;

import java.util.List;

/**
 * One page of the presents on sale.
 */
public class PresentPage {
    private List<Present> content;

    public List<Present> getContent() {
        return content;
    }
}
