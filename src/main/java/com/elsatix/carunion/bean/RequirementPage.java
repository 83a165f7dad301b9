package com.elsatix.carunion.bean;

import java.util.List;

/**
 * One page of the user's product requirements. number is the 0-based index of this page.
 */
public class RequirementPage {
    private List<Requirement> content;
    private int totalPages;
    private int number;
    private int numberOfElements;

    public List<Requirement> getContent() {
        return content;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getNumber() {
        return number;
    }

    public int getNumberOfElements() {
        return numberOfElements;
    }
}
