/*
 * List-backed data-binding adapter like BaseDataBindingAdapter, built on the swipe library's
 * RecyclerSwipeAdapter. Besides calling setVariable for each row, it registers the row's root with
 * a SwipeItemRecyclerMangerImpl so swipe state is tracked per position. The helpers change the
 * list passed in, which the caller shares, and send the matching notification.
 */
package com.elsatix.carunion.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.daimajia.swipe.util.Attributes;

import java.util.List;

public abstract class BaseDataBindingSwipeAdapter<T extends ViewDataBinding, E> extends RecyclerSwipeAdapter<BaseDataBindingSwipeAdapter.ViewHolder>{
    private int mLayoutRes;
    protected List<E> mItems;
    /**
     * Created with this adapter during field initialization; onBindViewHolder configures it and
     * hands it each row.
     */
    protected SwipeItemRecyclerMangerImpl mItemManger = new SwipeItemRecyclerMangerImpl(this);

    public BaseDataBindingSwipeAdapter(@LayoutRes int layoutRes, List<E> items){
        mLayoutRes = layoutRes;
        mItems = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        T viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),mLayoutRes,parent,false);
        return new ViewHolder(viewDataBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        T viewDataBinding = DataBindingUtil.getBinding(holder.itemView);
        setVariable(viewDataBinding,mItems.get(position),position);
        // Single mode is set again on every bind and lets only one row stay swiped open at a time.
        // bindView then ties the row to its position before the binding's pending changes are
        // applied.
        mItemManger.setMode(Attributes.Mode.Single);
        mItemManger.bindView(viewDataBinding.getRoot(),position);
        viewDataBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void refrshItem(E item){
        int i = mItems.indexOf(item);
        notifyItemChanged(i);
    }

    public void insertItem(int position,E item){
        // Same clamping as the base adapter: with 2 items, 5 appends at 2 and -1 inserts at 0.
        if (position < 0){
            position = 0;
        }else if (position > mItems.size()){
            position = mItems.size();
        }
        mItems.add(position,item);
        notifyItemInserted(position);
    }

    public void replaceData(List<E> items){
        mItems = items;
        notifyDataSetChanged();
    }

    public void replaceItem(int position,E item){
        mItems.set(position,item);
        notifyItemChanged(position);
    }

    public void removeItem(int position){
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    public void removeItem(E item){
        int position = mItems.indexOf(item);
        if (position < 0) {
            return;
        }
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    protected abstract void setVariable(T binding, E item,int position);

    public static class ViewHolder extends RecyclerView.ViewHolder{
        ViewHolder(View view) {
            super(view);
        }
    }
}
