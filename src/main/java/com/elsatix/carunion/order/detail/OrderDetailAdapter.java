/*
 * Turns one Order into a flat list of typed rows and shows them in a RecyclerView. The constructor
 * builds the row list once from the order. getItemViewType maps each row's class to a view type,
 * and onCreateViewHolder inflates the matching layout through data binding. onBindViewHolder then
 * recovers that binding from the item view and fills it. Plain OrderItem rows become blank
 * spacers. The pay row's two buttons are wired when the row is created and hand the adapter's
 * order to the view model, which also supplies the user's details and the image URL prefix during
 * binding.
 */
package com.elsatix.carunion.order.detail;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.elsatix.carunion.R;
import com.elsatix.carunion.bean.Address;
import com.elsatix.carunion.bean.Order;
import com.elsatix.carunion.bean.OrderDetail.OrderGoodsItem;
import com.elsatix.carunion.bean.OrderDetail.OrderInfoItem;
import com.elsatix.carunion.bean.OrderDetail.OrderItem;
import com.elsatix.carunion.bean.OrderDetail.PayItem;
import com.elsatix.carunion.bean.OrderDetail.PriceItem;
import com.elsatix.carunion.bean.OrderDetail.TitleItem;
import com.elsatix.carunion.bean.Store;
import com.elsatix.carunion.databinding.ItemOrderGoodsFragBinding;
import com.elsatix.carunion.databinding.ItemOrderInfoFragBinding;
import com.elsatix.carunion.databinding.ItemOrderPriceFragBinding;
import com.elsatix.carunion.databinding.ItemOrderTitleFragBinding;
import com.elsatix.carunion.databinding.ItemPayFragBinding;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder; -1 marks spacer rows built from a plain OrderItem.
     */
    private static final int VIEW_TYPE_EMPTY = -1;
    private static final int VIEW_TYPE_TITLE = 0;
    private static final int VIEW_TYPE_GOODS = 1;
    private static final int VIEW_TYPE_PRICE = 2;
    private static final int VIEW_TYPE_INFO = 3;
    private static final int VIEW_TYPE_PAY = 4;


    /**
     * Row snapshot built once in the constructor; getItemCount and every bind read it, so the set
     * of rows stays fixed for the adapter's lifetime and only the values read at bind time can
     * change.
     */
    private List<OrderItem> orderItems;
    private OrderDetailViewModel orderDetailViewModel;
    /**
     * Same Order instance the fragment gives the view model, so a status change made through the
     * view model's order is visible here as well.
     */
    private Order order;

    public OrderDetailAdapter(Order order, OrderDetailViewModel orderDetailViewModel) {
        this.order = order;
        this.orderDetailViewModel = orderDetailViewModel;
        // Must run after the order field is assigned, because getOrderItemList reads the field
        // rather than taking the order as a parameter.
        orderItems = getOrderItemList();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case VIEW_TYPE_TITLE:
                holder = onCreateTitleViewHolder(parent);
                break;
            case VIEW_TYPE_EMPTY:
                holder = onCreateEmptyViewHolder(parent);
                break;
            case VIEW_TYPE_GOODS:
                holder = onCreateGoodsViewHolder(parent);
                break;
            case VIEW_TYPE_PRICE:
                holder = onCreatePriceViewHolder(parent);
                break;
            case VIEW_TYPE_INFO:
                holder = onCreateInfoViewHolder(parent);
                break;
            case VIEW_TYPE_PAY:
                holder = onCreatePayViewHolder(parent);
                break;
            // Unknown type codes fall back to the blank spacer layout instead of failing.
            default:
                holder = onCreateEmptyViewHolder(parent);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Pay and spacer rows have no case here: spacers show nothing, and the pay row's listeners
        // were attached at creation and act on the adapter's order, not on the position.
        switch (getItemViewType(position)) {
            case VIEW_TYPE_TITLE:
                onBindTitleViewHolder(holder, position);
                break;
            case VIEW_TYPE_GOODS:
                onBindOrderGoodsViewHolder(holder, position);
                break;
            case VIEW_TYPE_PRICE:
                onBindPriceViewHolder(holder, position);
                break;
            case VIEW_TYPE_INFO:
                onBindOrderInfoViewHolder(holder, position);
                break;

        }
    }

    @Override
    public int getItemViewType(int position) {
        OrderItem orderItem = orderItems.get(position);
        // Classifies by runtime class. A row that is a plain OrderItem matches none of the tests
        // and becomes VIEW_TYPE_EMPTY; for example, position 1 of any list from getOrderItemList
        // is such a spacer.
        return orderItem instanceof TitleItem ? VIEW_TYPE_TITLE :
                orderItem instanceof OrderGoodsItem ? VIEW_TYPE_GOODS :
                        orderItem instanceof PriceItem ? VIEW_TYPE_PRICE :
                                orderItem instanceof OrderInfoItem ? VIEW_TYPE_INFO :
                                        orderItem instanceof PayItem ? VIEW_TYPE_PAY :
                                                VIEW_TYPE_EMPTY;
    }

    private EmptyViewHolder onCreateEmptyViewHolder(ViewGroup parent) {
        // Inflated with a plain LayoutInflater, so unlike the other rows no data binding is
        // attached; nothing binds this row, so none is needed.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty, parent, false);
        return new EmptyViewHolder(view);


    }

    private TitleViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // Inflated through DataBindingUtil so the binding is attached to the root view;
        // onBindTitleViewHolder relies on this to recover it with getBinding.
        ItemOrderTitleFragBinding itemOrderTitleFragBinding
                = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_order_title, parent, false);
        return new TitleViewHolder(itemOrderTitleFragBinding.getRoot());
    }

    private GoodsViewHolder onCreateGoodsViewHolder(ViewGroup parent) {
        ItemOrderGoodsFragBinding itemOrderGoodsFragBinding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_order_goods, parent, false);
        return new GoodsViewHolder(itemOrderGoodsFragBinding.getRoot());
    }

    private PriceViewHolder onCreatePriceViewHolder(ViewGroup parent) {
        ItemOrderPriceFragBinding itemOrderPriceFragBinding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_order_price, parent, false);
        return new PriceViewHolder(itemOrderPriceFragBinding.getRoot());
    }

    private OrderInfoViewHolder onCreateInfoViewHolder(ViewGroup parent) {
        ItemOrderInfoFragBinding itemOrderInfoFragBinding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_order_info, parent, false);
        return new OrderInfoViewHolder(itemOrderInfoFragBinding.getRoot());
    }

    private PayViewHolder onCreatePayViewHolder(ViewGroup parent) {
        ItemPayFragBinding itemPayFragBinding
                = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_order_pay, parent, false);
        // Set once per holder. Because the listeners close over the adapter's order rather than a
        // position, a recycled pay holder needs no rebinding.
        itemPayFragBinding.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderDetailViewModel.onClickPay(order);
            }
        });
        itemPayFragBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderDetailViewModel.onClickCancel(order);
            }
        });
        return new PayViewHolder(itemPayFragBinding.getRoot());
    }


    private void onBindTitleViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Works only because onCreateTitleViewHolder inflated this view with DataBindingUtil; the
        // same holds for the other bind methods.
        ItemOrderTitleFragBinding itemOrderTitleFragBinding = DataBindingUtil.getBinding(holder.itemView);
        TitleItem titleItem = (TitleItem) orderItems.get(position);
        // Status codes 0 to 3 each pick a status text; any other value sets no text, so the view
        // keeps whatever it already shows.
        switch (titleItem.getStatus()) {
            case 0:
                itemOrderTitleFragBinding.tvOrderStatus.setText(R.string.text_order_to_pay);
                break;
            case 1:
                itemOrderTitleFragBinding.tvOrderStatus.setText(R.string.text_order_payed);
                break;
            case 2:
                itemOrderTitleFragBinding.tvOrderStatus.setText(R.string.text_order_to_receive);
                break;
            case 3:
                itemOrderTitleFragBinding.tvOrderStatus.setText(R.string.text_order_received);
                break;
        }
        // A delivery address selects home delivery, shown with the logged-in user's name and phone
        // from the view model. Without an address, the merchant's name, contact and address are
        // shown for pick-up, which needs a non-null merchant.
        if (titleItem.getAddress() != null) {//送货上门
            itemOrderTitleFragBinding.tvDeliver.setText(R.string.text_order_to_persional);
            itemOrderTitleFragBinding.tvUserName.setText(orderDetailViewModel.getUser().getUsername());
            itemOrderTitleFragBinding.tvOrderPhone.setText(orderDetailViewModel.getUser().getUserPhone());
            itemOrderTitleFragBinding.tvAdress.setText(titleItem.getAddress().getAddress());
        } else {//到店自取
            itemOrderTitleFragBinding.tvDeliver.setText(R.string.text_order_to_company);
            itemOrderTitleFragBinding.tvUserName.setText(titleItem.getMerchant().getName());
            itemOrderTitleFragBinding.tvOrderPhone.setText(titleItem.getMerchant().getContact());
            itemOrderTitleFragBinding.tvAdress.setText(titleItem.getMerchant().getAddress());
        }
    }

    private void onBindOrderGoodsViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemOrderGoodsFragBinding itemOrderGoodsFragBinding = DataBindingUtil.getBinding(holder.itemView);
        OrderGoodsItem orderGoodsItem = (OrderGoodsItem) orderItems.get(position);

        itemOrderGoodsFragBinding.tvGoodsName.setText(orderGoodsItem.getGoods().getName());
        // Appending an empty string turns the numeric price and count into text; passing an int to
        // setText would instead be read as a string resource id.
        itemOrderGoodsFragBinding.tvPrice.setText(orderGoodsItem.getGoods().getPrice() + "");
        itemOrderGoodsFragBinding.tvNum.setText(orderGoodsItem.getGoods().getSum() + "");
        // Only the first photo is loaded, so the goods must carry at least one photo path. The URL
        // is the view model's prefix followed by that path; getUrlHead may start fetching the
        // prefix and returns whatever is cached at that moment.
        Glide.with(holder.itemView.getContext())
                .load(orderDetailViewModel.getUrlHead() + orderGoodsItem.getGoods().getPhotoArray()[0])
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(itemOrderGoodsFragBinding.ivOrderGoods);
    }

    private void onBindPriceViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemOrderPriceFragBinding itemOrderPriceFragBinding = DataBindingUtil.getBinding(holder.itemView);
        PriceItem priceItem = (PriceItem) orderItems.get(position);
        // Each amount is shown in its raw string form with no currency formatting; the freight
        // value comes from the fixed 0.0F that getOrderItemList passes.
        itemOrderPriceFragBinding.tvTotalPrice.setText(priceItem.getTotalMoney() + "");
        itemOrderPriceFragBinding.tvOrderFreight.setText(priceItem.getCarriage() + "");
        itemOrderPriceFragBinding.tvOrderFavourable.setText(priceItem.getDiscount() + "");
        itemOrderPriceFragBinding.tvOrderRealPrice.setText(priceItem.getRealMoney() + "");

    }

    private void onBindOrderInfoViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemOrderInfoFragBinding itemOrderInfoFragBinding = DataBindingUtil.getBinding(holder.itemView);
        OrderInfoItem orderInfoItem = (OrderInfoItem) orderItems.get(position);

        // Each line fills a format-string resource with one value, resolving it through the row's
        // own resources so the current configuration applies.
        itemOrderInfoFragBinding.tvOrderId.setText(itemOrderInfoFragBinding.getRoot().getResources().getString(R.string.text_order_info_id, orderInfoItem.getOrderId()));
        itemOrderInfoFragBinding.tvOrderTime.setText(itemOrderInfoFragBinding.getRoot().getResources().getString(R.string.text_order_info_time, orderInfoItem.getOrderTime()));
        itemOrderInfoFragBinding.tvPayWay.setText(itemOrderInfoFragBinding.getRoot().getResources().getString(R.string.text_order_info_pay_way, orderInfoItem.getPayWay()));
        itemOrderInfoFragBinding.tvReceiveWay.setText(itemOrderInfoFragBinding.getRoot().getResources().getString(R.string.text_order_info_receive_way, orderInfoItem.getCarriageWay()));
    }

    private List<OrderItem> getOrderItemList() {

        // Rows go in this order: title, spacer, one goods row per order detail entry, price, order
        // info, spacer, then a pay row and a final spacer only while the status is 0. For example,
        // an unpaid order with two detail entries gives 9 rows: title 0, spacer 1, goods 2 and 3,
        // price 4, info 5, spacer 6, pay 7, spacer 8. The same order with status 1 gives 7 rows.
        List<OrderItem> orderItems = new ArrayList<>();
        Store store = order.getMerchant();
        Address address = order.getAddress();
        TitleItem titleItem = new TitleItem(order.getStatus(), store, address);
        orderItems.add(titleItem);
        // A plain OrderItem serves as a spacer; getItemViewType maps it to the empty layout.
        orderItems.add(new OrderItem());
        // One goods row per detail entry, each wrapping that entry's product; an order with no
        // entries gets no goods rows.
        for (Order.OrderDetailListBean listBean : order.getOrderDetailList()) {
            orderItems.add(new OrderGoodsItem(listBean.getProduct()));
        }
        PriceItem priceItem = new PriceItem(order.getTotalMoney(),
                0.0F, order.getDiscount(), order.getRealMoney());
        orderItems.add(priceItem);
        // The payment way and the carriage way are fixed text literals, not values taken from the
        // order.
        OrderInfoItem orderInfoItem = new OrderInfoItem(order.getOrderId(),
                order.getDatetime(),
                "线上支付",
                "暂无");
        orderItems.add(orderInfoItem);
        orderItems.add(new OrderItem());
        // Only status 0 gets the pay row, so the pay and cancel buttons appear for unpaid orders
        // alone.
        if (order.getStatus() == 0) {
            orderItems.add(new PayItem());
            orderItems.add(new OrderItem());
        }
        return orderItems;
    }


    @Override
    public int getItemCount() {
        return orderItems.size();
    }

    /**
     * Holders carry no fields; each bind method recovers the data binding from itemView instead.
     */
    static class TitleViewHolder extends RecyclerView.ViewHolder {
        public TitleViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class GoodsViewHolder extends RecyclerView.ViewHolder {
        public GoodsViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class PriceViewHolder extends RecyclerView.ViewHolder {
        public PriceViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class OrderInfoViewHolder extends RecyclerView.ViewHolder {
        public OrderInfoViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class PayViewHolder extends RecyclerView.ViewHolder {
        public PayViewHolder(View itemView) {
            super(itemView);
        }
    }


}
