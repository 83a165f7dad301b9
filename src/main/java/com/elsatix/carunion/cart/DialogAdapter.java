package com.elsatix.carunion.cart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elsatix.carunion.R;

/**
 * The payment methods the pay dialog lists. Alipay is row 0, the row the pay dialogs act on.
 * Other dialogs list their own labels through the protected constructor.
 */
public class DialogAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private boolean isGrid;
    private int[] labels;

    /**
     * @param isGrid rows laid out for a grid holder rather than a list
     */
    public DialogAdapter(Context context, boolean isGrid) {
        this(context, isGrid, R.string.text_pay_way_alipay);
    }

    protected DialogAdapter(Context context, boolean isGrid, int... labels) {
        this.layoutInflater = LayoutInflater.from(context);
        this.isGrid = isGrid;
        this.labels = labels;
    }

    @Override
    public int getCount() {
        return labels.length;
    }

    @Override
    public Object getItem(int position) {
        return labels[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) convertView;
        if (view == null) {
            view = (TextView) layoutInflater.inflate(isGrid ? R.layout.item_dialog_grid
                    : R.layout.item_dialog_list, parent, false);
        }
        view.setText(labels[position]);
        return view;
    }
}
