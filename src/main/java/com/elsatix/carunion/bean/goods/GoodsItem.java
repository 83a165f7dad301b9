package com.elsatix.carunion.bean.goods;

/**
 * <p>物品分组实现类</p>
 */
public class GoodsItem {
}
