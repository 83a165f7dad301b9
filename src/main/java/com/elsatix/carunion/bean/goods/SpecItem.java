/*
 * Immutable GoodsItem pairing a specification name with a count; both are fixed in the constructor
 * and only read afterwards.
 */
package com.elsatix.carunion.bean.goods;

//已选规格及数量
public class SpecItem extends GoodsItem {
    private String specName;
    private int num;

    public SpecItem(String specName, int num) {
        this.specName = specName;
        this.num = num;
    }

    public String getSpecName() {
        return specName;
    }

    public int getNum() {
        return num;
    }
}
