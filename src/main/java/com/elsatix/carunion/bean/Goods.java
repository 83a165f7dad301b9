package com.elsatix.carunion.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.elsatix.carunion.bean.goods.AddressItem;
import com.elsatix.carunion.bean.goods.GoodsItem;
import com.elsatix.carunion.bean.goods.ImageItem;
import com.elsatix.carunion.bean.goods.SpecItem;
import com.elsatix.carunion.bean.goods.SpecificationItem;
import com.elsatix.carunion.bean.goods.SurveyItem;
import com.wuhenzhizao.sku.bean.SkuAttribute;

import java.util.ArrayList;
import java.util.List;

/**
 * A product (one variant of it). Photo paths are relative to the photo prefix. brotherProducts
 * are the other variants of the same product; attributes are the key/value pairs (colour, size,
 * ...) that tell this variant apart from them. sum is the quantity chosen on this device, 1 until
 * the user changes it.
 */
public class Goods implements Parcelable {
    private String id;
    private String name;
    private String simpleName;//规格名称
    private float price;
    private int sum = 1;
    private int saleNum;
    private String[] photoArray;
    private String[] detailPhotoArray;//详情图片
    private List<SpecificationItem> specification;//规格参数
    private List<SkuAttribute> attributes;//SKU属性
    private List<Goods> brotherProducts = new ArrayList<>();

    public Goods() {
    }

    protected Goods(Parcel in) {
        id = in.readString();
        name = in.readString();
        simpleName = in.readString();
        price = in.readFloat();
        sum = in.readInt();
        saleNum = in.readInt();
        photoArray = in.createStringArray();
        detailPhotoArray = in.createStringArray();
        specification = in.createTypedArrayList(SpecificationItem.CREATOR);
        // SkuAttribute is not Parcelable, so each one travels as its key and value.
        int attributeCount = in.readInt();
        if (attributeCount >= 0) {
            attributes = new ArrayList<>();
            for (int i = 0; i < attributeCount; i++) {
                attributes.add(new SkuAttribute(in.readString(), in.readString()));
            }
        }
        brotherProducts = in.createTypedArrayList(Goods.CREATOR);
    }

    public static final Creator<Goods> CREATOR = new Creator<Goods>() {
        @Override
        public Goods createFromParcel(Parcel in) {
            return new Goods(in);
        }

        @Override
        public Goods[] newArray(int size) {
            return new Goods[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSimpleName() {
        return simpleName;
    }

    public float getPrice() {
        return price;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public String[] getPhotoArray() {
        return photoArray;
    }

    public List<SkuAttribute> getAttributes() {
        return attributes;
    }

    public List<Goods> getBrotherProducts() {
        return brotherProducts;
    }

    /**
     * Rows of the detail page, built afresh from the current fields: the survey (photos, name,
     * price, sales), the chosen variant and quantity, the delivery address, one row per
     * specification and one per detail photo.
     */
    public List<GoodsItem> getGoodsItem() {
        List<GoodsItem> items = new ArrayList<>();
        items.add(new SurveyItem(photoArray, name, price, saleNum));
        items.add(new SpecItem(simpleName, sum));
        items.add(new AddressItem());
        if (specification != null) {
            items.addAll(specification);
        }
        if (detailPhotoArray != null) {
            for (String url : detailPhotoArray) {
                items.add(new ImageItem(url));
            }
        }
        return items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeString(simpleName);
        parcel.writeFloat(price);
        parcel.writeInt(sum);
        parcel.writeInt(saleNum);
        parcel.writeStringArray(photoArray);
        parcel.writeStringArray(detailPhotoArray);
        parcel.writeTypedList(specification);
        if (attributes == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(attributes.size());
            for (SkuAttribute attribute : attributes) {
                parcel.writeString(attribute.getKey());
                parcel.writeString(attribute.getValue());
            }
        }
        parcel.writeTypedList(brotherProducts);
    }
}
