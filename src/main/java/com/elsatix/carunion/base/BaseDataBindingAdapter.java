/*
 * RecyclerView adapter base that inflates one data-binding layout per row and leaves filling it to
 * subclasses through setVariable. It works directly on the list it is given, so the insert,
 * replace and remove helpers also change the caller's list, then send the matching RecyclerView
 * notification.
 */
package com.elsatix.carunion.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseDataBindingAdapter<T extends ViewDataBinding, E> extends RecyclerView.Adapter<BaseDataBindingAdapter.ViewHolder>{

    private int mLayoutRes;
    protected List<E> mItems;

    public BaseDataBindingAdapter(@LayoutRes int layoutRes, List<E> items){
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
        // Reads back the binding inflated in onCreateViewHolder from the row's root view;
        // executePendingBindings then applies setVariable's changes at once rather than on the
        // next frame.
        T viewDataBinding = DataBindingUtil.getBinding(holder.itemView);
        setVariable(viewDataBinding,mItems.get(position),position);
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
        // Out-of-range positions are clamped: with 3 items, -2 inserts at 0 and 7 appends at 3.
        if (position < 0){
            position = 0;
        }else if (position > mItems.size()){
            position = mItems.size();
        }
        mItems.add(position,item);
        notifyItemInserted(position);
    }

    public void replaceData(List<E> items){
        // Swaps the reference and redraws every row; the new list is used as given.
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
        // An item that is not in the list is ignored without any notification.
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
