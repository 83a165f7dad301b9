/*
 * Callback contract reporting a chosen goods item and each SKU attribute selected or cleared.
 */
package com.elsatix.carunion.widget.view;

import com.elsatix.carunion.bean.Goods;
import com.wuhenzhizao.sku.bean.SkuAttribute;

public interface OnSkuListener {
    void onGoodsSelected(Goods goods);
    void onSelect(SkuAttribute attribute);
    void onUnselected(SkuAttribute attr);
}
