// Stand-in for the wuhenzhizao SKU library (com.wuhenzhizao.sku, not served here): a product variant.
// The app names it only as a parameter type of ProductSkuDialog.Callback.onAdded.
package com.wuhenzhizao.sku.bean;

public class Sku {
}
