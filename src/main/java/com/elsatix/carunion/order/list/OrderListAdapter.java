/*
 * Binds the outer, vertical list of orders. Each row shows an order id, the real money value and a
 * nested horizontal ItemImageAdapter of that order's product images. Rows read straight from the
 * view model's public orders list, so the count and contents follow whatever the view model has
 * appended or cleared once the fragment calls notifyDataSetChanged. A click on the row is
 * forwarded to onClickItem, which the activity turns into opening the detail screen.
 */
package com.elsatix.carunion.order.list;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.elsatix.carunion.R;
import com.elsatix.carunion.bean.Order;
import com.elsatix.carunion.databinding.ItemOrderFragBinding;

public class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OrderListViewModel orderListViewModel;

    public OrderListAdapter(OrderListViewModel orderListViewModel) {
        this.orderListViewModel = orderListViewModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        ItemOrderFragBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_order, parent, false);
        return new OrderItemViewHolder(binding.getRoot());
        //getRoot()获得item的布局
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final Order order = orderListViewModel.orders.get(i);
        // The row was inflated through DataBindingUtil in onCreateViewHolder, so its binding can
        // be recovered from the root view here instead of being stored in the holder.
        ItemOrderFragBinding binding = DataBindingUtil.getBinding(viewHolder.itemView);

        binding.tvOrderId.setText(viewHolder.itemView.getResources().getString(R.string.text_order_id, order.getOrderId()));
        binding.tvTotalPrice.setText(viewHolder.itemView.getResources().getString(R.string.text_order_price, order.getRealMoney() + ""));

        // A new image adapter and layout manager are attached on every bind, so a recycled row
        // never keeps the previous order's images.
        ItemImageAdapter itemImageAdapter = new ItemImageAdapter(order, orderListViewModel);

        binding.rvOrderImg.setLayoutManager(new LinearLayoutManager(viewHolder.itemView.getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        binding.rvOrderImg.setAdapter(itemImageAdapter);

        //点击条目的各个部分都打开订单详情
        binding.flOrder.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the click listener set on the
                // same view below still fires.
                return false;
            }
        });

        binding.flOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderListViewModel.onClickItem(order);
            }
        });

        binding.rlOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderListViewModel.onClickItem(order);
            }
        });

        binding.rvOrderImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderListViewModel.onClickItem(order);
            }
        });
    }

    @Override
    public int getItemCount() {
        return orderListViewModel.orders.size();
    }

    static class OrderItemViewHolder extends RecyclerView.ViewHolder {
        public OrderItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
