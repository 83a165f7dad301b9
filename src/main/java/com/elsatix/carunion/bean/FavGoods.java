package com.elsatix.carunion.bean;

/**
 * An entry of the favourites or the browse history, wrapping the goods.
 */
public class FavGoods {
    private Goods goods;

    public Goods getGoods() {
        return goods;
    }
}
