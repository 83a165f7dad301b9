// Stand-in for the wuhenzhizao SKU library (com.wuhenzhizao.sku, not served here): one attribute of a
// product variant, e.g. key "colour" and value "red", as the SKU selector reports it.
package com.wuhenzhizao.sku.bean;

public class SkuAttribute {

    private final String key;
    private final String value;

    public SkuAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
