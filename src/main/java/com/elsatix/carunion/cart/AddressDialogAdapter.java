/*
 * Feeds address rows to a dialog's list or grid from the addressList of one of four view models.
 * Each public constructor reads that field and hands it to the private one, which keeps the same
 * List reference, so the view model's list is exactly what this adapter counts and shows. getView
 * reuses a recycled row when one is given and fills it with the address at that position.
 */
package com.elsatix.carunion.cart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elsatix.carunion.R;
import com.elsatix.carunion.bean.Address;
import com.elsatix.carunion.goods.GoodsDetailViewModel;
import com.elsatix.carunion.present.PresentViewModel;
import com.elsatix.carunion.requirement.RequirementViewModel;

import java.util.List;

/**
 * The address dialog's rows: the view model's addressList itself, in its order, so the clicked
 * position indexes that list. Used by the goods detail, cart, present and requirement screens.
 */
public class AddressDialogAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private List<Address> addressList;
    private boolean isGrid;

    public AddressDialogAdapter(Context context, GoodsDetailViewModel viewModel, boolean isGrid) {
        this(context, viewModel.addressList, isGrid);
    }

    public AddressDialogAdapter(Context context, CartViewModel viewModel, boolean isGrid) {
        this(context, viewModel.addressList, isGrid);
    }

    public AddressDialogAdapter(Context context, PresentViewModel viewModel, boolean isGrid) {
        this(context, viewModel.addressList, isGrid);
    }

    public AddressDialogAdapter(Context context, RequirementViewModel viewModel, boolean isGrid) {
        this(context, viewModel.addressList, isGrid);
    }

    /**
     * @param isGrid rows laid out for a grid holder rather than a list
     */
    private AddressDialogAdapter(Context context, List<Address> addressList, boolean isGrid) {
        this.layoutInflater = LayoutInflater.from(context);
        this.addressList = addressList;
        this.isGrid = isGrid;
    }

    @Override
    public int getCount() {
        // addressList must be non-null; a null list given at construction fails here.
        return addressList.size();
    }

    @Override
    public Object getItem(int position) {
        return addressList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is cast straight to TextView, so both row layouts need a TextView as their
        // root.
        TextView view = (TextView) convertView;
        if (view == null) {
            view = (TextView) layoutInflater.inflate(isGrid ? R.layout.item_dialog_grid
                    : R.layout.item_dialog_list, parent, false);
        }
        Address address = addressList.get(position);
        // Name and phone are split by two spaces and the address goes on a second line: name A,
        // phone 1, address B gives "A  1", a line break, then "B".
        view.setText(address.getName() + "  " + address.getPhone() + "\n" + address.getAddress());
        return view;
    }
}
