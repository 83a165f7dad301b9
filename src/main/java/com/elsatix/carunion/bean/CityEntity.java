/*
 * A region-picker city indexed by name: getFieldIndexBy and setFieldIndexBy read and write the
 * same name field as getName and setName.
 */
package com.elsatix.carunion.bean;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * A city of the region picker, indexed by its name.
 */
public class CityEntity implements IndexableEntity {
    private String name;
    private String pinyin;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getFieldIndexBy() {
        return this.name;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        // Overwrites name, so the index value and the displayed name stay one field.
        this.name = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }
}
