/*
 * An order sent to the detail screen as a parcel. The Parcel constructor reads the fields in the
 * order writeToParcel writes them, with the address, the merchant and each detail line nested as
 * Parcelables, and each line in turn parcels its Goods with that product's variants. status is the
 * only field with a setter.
 */
package com.elsatix.carunion.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * An order. status 0 is to pay, 1 paid, 2 to receive and 3 received. A null address means the
 * goods are collected at the merchant. Travels to the order detail screen as a Parcelable extra.
 */
public class Order implements Parcelable {
    private String orderId;
    private int status;
    private float totalMoney;
    private float discount;
    private float realMoney;
    private String datetime;
    private Address address;
    private Store merchant;
    private List<OrderDetailListBean> orderDetailList;

    protected Order(Parcel in) {
        orderId = in.readString();
        status = in.readInt();
        totalMoney = in.readFloat();
        discount = in.readFloat();
        realMoney = in.readFloat();
        datetime = in.readString();
        // Uses Address's class loader so the nested type resolves; a null written by
        // writeParcelable reads back as null, which keeps the collect-at-merchant case.
        address = in.readParcelable(Address.class.getClassLoader());
        merchant = in.readParcelable(Store.class.getClassLoader());
        // A null list written by writeTypedList comes back as null, not empty.
        orderDetailList = in.createTypedArrayList(OrderDetailListBean.CREATOR);
    }

    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };

    public String getOrderId() {
        return orderId;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Changes only this object; a copy already parcelled to another screen keeps the old status.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public float getTotalMoney() {
        return totalMoney;
    }

    public float getDiscount() {
        return discount;
    }

    public float getRealMoney() {
        return realMoney;
    }

    public String getDatetime() {
        return datetime;
    }

    public Address getAddress() {
        return address;
    }

    public Store getMerchant() {
        return merchant;
    }

    public List<OrderDetailListBean> getOrderDetailList() {
        return orderDetailList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(orderId);
        parcel.writeInt(status);
        parcel.writeFloat(totalMoney);
        parcel.writeFloat(discount);
        parcel.writeFloat(realMoney);
        parcel.writeString(datetime);
        // The flags i are passed on so the nested objects parcel with the same flags.
        parcel.writeParcelable(address, i);
        parcel.writeParcelable(merchant, i);
        parcel.writeTypedList(orderDetailList);
    }

    /**
     * One product of the order; its sum is the ordered quantity.
     */
    public static class OrderDetailListBean implements Parcelable {
        /**
         * Goods parcels its brotherProducts recursively, so this one field may carry several
         * nested products.
         */
        private Goods product;

        protected OrderDetailListBean(Parcel in) {
            product = in.readParcelable(Goods.class.getClassLoader());
        }

        public static final Creator<OrderDetailListBean> CREATOR = new Creator<OrderDetailListBean>() {
            @Override
            public OrderDetailListBean createFromParcel(Parcel in) {
                return new OrderDetailListBean(in);
            }

            @Override
            public OrderDetailListBean[] newArray(int size) {
                return new OrderDetailListBean[size];
            }
        };

        public Goods getProduct() {
            return product;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Must match the constructor's single readParcelable; a null product travels and reads
            // back as null.
            parcel.writeParcelable(product, i);
        }
    }
}
