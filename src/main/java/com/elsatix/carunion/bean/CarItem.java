package com.elsatix.carunion.bean;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * One level of the vehicle catalogue (brand, series or model). id and path are sent back to ask
 * for the next level; the indexed lists group items by name.
 */
public class CarItem implements IndexableEntity {
    private String id;
    private String path;
    private String name;
    private String logo;
    private String pinyin;

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    @Override
    public String getFieldIndexBy() {
        return this.name;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        this.name = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }
}
