/*
 * Shows one horizontal row of product thumbnails for a single order, with one image cell for each
 * entry of the order's detail list. The image address is the view model's photo URL head followed
 * by the first photo path of that entry's product, and Glide loads it with a cross-fade.
 */
package com.elsatix.carunion.order.list;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.elsatix.carunion.R;
import com.elsatix.carunion.bean.Order;

public class ItemImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Order order;
    private OrderListViewModel orderListViewModel;

    public ItemImageAdapter(Order order, OrderListViewModel orderListViewModel) {
        this.order = order;
        this.orderListViewModel = orderListViewModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new OrderItemImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_image, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // get the image from the web using Glide
        Order.OrderDetailListBean orderDetailListBean = order.getOrderDetailList().get(i);
        ImageView imageView = (ImageView) viewHolder.itemView.findViewById(R.id.iv_order_image);
        // Glide is bound to the row's context, and into() replaces any earlier request on the same
        // ImageView, so a recycled cell does not show the previous entry's image once the new load
        // starts.
        Glide.with(viewHolder.itemView.getContext())
                .load(orderListViewModel.getUrlHead() + orderDetailListBean.getProduct().getPhotoArray()[0])
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    @Override
    public int getItemCount() {
        return order.getOrderDetailList().size();
    }

    static class OrderItemImageViewHolder extends RecyclerView.ViewHolder {
        public OrderItemImageViewHolder(View itemView) {
            super(itemView);
        }
    }
}
