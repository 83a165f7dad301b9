/*
 * Immutable GoodsItem with a product's image URLs, name, price and sales count, all set once by
 * the constructor.
 */
package com.elsatix.carunion.bean.goods;

//概况：图片、名称、价格、销量
public class SurveyItem extends GoodsItem {
    private String[] imageUrls;
    private String name;
    private float price;
    private int saleNum;

    public SurveyItem(String[] imageUrls, String name, float price, int saleNum) {
        this.imageUrls = imageUrls;
        this.name = name;
        this.price = price;
        this.saleNum = saleNum;
    }

    /**
     * Returns the stored array itself, so a caller changing it changes this item.
     */
    public String[] getImageUrls() {
        return imageUrls;
    }

    public String getName() {
        return name;
    }

    public float getPrice() {
        return price;
    }

    public int getSaleNum() {
        return saleNum;
    }
}
