package com.elsatix.carunion.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elsatix.carunion.R;
import com.elsatix.carunion.bean.Goods;
import com.wuhenzhizao.sku.bean.SkuAttribute;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * SKU selector of the goods spec dialog. It lays out one row of values for each attribute name
 * found on the goods' variants, in the order the names first appear. A tap picks a value, a tap
 * on the picked value un-picks it; a value that no variant has together with the other picks is
 * disabled. Each pick goes to OnSkuListener.onSelect and each un-pick to onUnselected; once every
 * attribute is picked, the variant with exactly those values goes to onGoodsSelected.
 */
public class SkuSelectScrollView extends ScrollView {

    private LinearLayout attributeLayout;
    private OnSkuListener listener;
    /**
     * The variants to choose from: the goods' brother products, the goods itself included.
     */
    private List<Goods> goodsList = new ArrayList<>();
    /**
     * Attribute names in display order.
     */
    private List<String> attributeNames = new ArrayList<>();
    /**
     * The picked value of each attribute name. An unpicked name has no entry.
     */
    private Map<String, String> selectedValues = new HashMap<>();
    /**
     * One view per value, tagged with its SkuAttribute.
     */
    private List<TextView> valueViews = new ArrayList<>();

    public SkuSelectScrollView(Context context) {
        this(context, null);
    }

    public SkuSelectScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attributeLayout = new LinearLayout(context);
        attributeLayout.setOrientation(LinearLayout.VERTICAL);
        addView(attributeLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setListener(OnSkuListener listener) {
        this.listener = listener;
    }

    /**
     * Lays out the attributes of the variants of the given goods and clears every pick.
     */
    public void setGoodsList(Goods goods) {
        goodsList = goods.getBrotherProducts();
        // Each name keeps its distinct values in the order they first appear.
        Map<String, List<SkuAttribute>> values = new LinkedHashMap<>();
        for (Goods variant : goodsList) {
            for (SkuAttribute attribute : variant.getAttributes()) {
                List<SkuAttribute> list = values.get(attribute.getKey());
                if (list == null) {
                    list = new ArrayList<>();
                    values.put(attribute.getKey(), list);
                }
                if (findValue(list, attribute.getValue()) == null) {
                    list.add(attribute);
                }
            }
        }
        attributeNames = new ArrayList<>(values.keySet());
        selectedValues.clear();
        valueViews.clear();
        attributeLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (String name : attributeNames) {
            View attributeView = inflater.inflate(R.layout.item_sku_attribute, attributeLayout,
                    false);
            ((TextView) attributeView.findViewById(R.id.tv_sku_attribute_name)).setText(name);
            LinearLayout valueLayout = attributeView.findViewById(R.id.ll_sku_values);
            for (SkuAttribute attribute : values.get(name)) {
                TextView valueView = (TextView) inflater.inflate(R.layout.item_sku_value,
                        valueLayout, false);
                valueView.setText(attribute.getValue());
                valueView.setTag(attribute);
                valueView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onClickValue((SkuAttribute) view.getTag());
                    }
                });
                valueLayout.addView(valueView);
                valueViews.add(valueView);
            }
            attributeLayout.addView(attributeView);
        }
        refreshValueViews();
    }

    /**
     * Picks the values of the given variant, without telling the listener.
     */
    public void setSelectedGoods(Goods goods) {
        selectedValues.clear();
        for (SkuAttribute attribute : goods.getAttributes()) {
            selectedValues.put(attribute.getKey(), attribute.getValue());
        }
        refreshValueViews();
    }

    /**
     * The first attribute name, in display order, with no value picked; null when all are picked.
     */
    public String getFirstUnelectedAttributeName() {
        for (String name : attributeNames) {
            if (!selectedValues.containsKey(name)) {
                return name;
            }
        }
        return null;
    }

    private void onClickValue(SkuAttribute attribute) {
        if (attribute.getValue().equals(selectedValues.get(attribute.getKey()))) {
            selectedValues.remove(attribute.getKey());
            refreshValueViews();
            if (listener != null) {
                listener.onUnselected(attribute);
            }
            return;
        }
        selectedValues.put(attribute.getKey(), attribute.getValue());
        refreshValueViews();
        if (listener != null) {
            listener.onSelect(attribute);
            Goods goods = findSelectedGoods();
            if (goods != null) {
                listener.onGoodsSelected(goods);
            }
        }
    }

    /**
     * The variant whose values are exactly the picks, or null while an attribute is unpicked.
     */
    private Goods findSelectedGoods() {
        if (getFirstUnelectedAttributeName() != null) {
            return null;
        }
        for (Goods variant : goodsList) {
            if (matches(variant, selectedValues)) {
                return variant;
            }
        }
        return null;
    }

    /**
     * Marks the picked values, and disables each value that no variant has together with the
     * picks of the other attributes.
     */
    private void refreshValueViews() {
        for (TextView valueView : valueViews) {
            SkuAttribute attribute = (SkuAttribute) valueView.getTag();
            valueView.setSelected(attribute.getValue()
                    .equals(selectedValues.get(attribute.getKey())));
            Map<String, String> values = new HashMap<>(selectedValues);
            values.put(attribute.getKey(), attribute.getValue());
            boolean available = false;
            for (Goods variant : goodsList) {
                if (matches(variant, values)) {
                    available = true;
                    break;
                }
            }
            valueView.setEnabled(available);
        }
    }

    /**
     * Whether the variant has each of the given values.
     */
    private static boolean matches(Goods variant, Map<String, String> values) {
        for (Map.Entry<String, String> entry : values.entrySet()) {
            SkuAttribute attribute = findKey(variant.getAttributes(), entry.getKey());
            if (attribute == null || !entry.getValue().equals(attribute.getValue())) {
                return false;
            }
        }
        return true;
    }

    private static SkuAttribute findKey(List<SkuAttribute> attributes, String key) {
        for (SkuAttribute attribute : attributes) {
            if (key.equals(attribute.getKey())) {
                return attribute;
            }
        }
        return null;
    }

    private static SkuAttribute findValue(List<SkuAttribute> attributes, String value) {
        for (SkuAttribute attribute : attributes) {
            if (value.equals(attribute.getValue())) {
                return attribute;
            }
        }
        return null;
    }
}
