package com.elsatix.carunion.bean;

import java.util.List;

/**
 * A page whose items come under "content".
 */
public class ContentPage<T> extends Page {
    private List<T> content;

    public List<T> getContent() {
        return content;
    }
}
