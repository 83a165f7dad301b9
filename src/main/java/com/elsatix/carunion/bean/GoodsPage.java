package com.elsatix.carunion.bean;

/**
 * One page of goods.
 */
public class GoodsPage extends ContentPage<Goods> {
}
