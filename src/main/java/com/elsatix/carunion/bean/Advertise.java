package com.elsatix.carunion.bean;

/**
 * An advertisement of the home screen. location 0 is the carousel, 1 the bottom left and 2 the
 * bottom right. photo is a path relative to the photo prefix; link and title are the page it opens.
 */
public class Advertise {
    private int location;
    private String photo;
    private String link;
    private String title;

    public int getLocation() {
        return location;
    }

    public String getPhoto() {
        return photo;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }
}
