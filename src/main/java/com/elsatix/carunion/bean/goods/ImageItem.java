package com.elsatix.carunion.bean.goods;

//详情图片
public class ImageItem extends GoodsItem {
    /**
     * Path relative to the photo prefix.
     */
    private String url;

    public ImageItem(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
