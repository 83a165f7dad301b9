/*
 * Holds four float amounts for an order. The constructor sets them together and setters change
 * them one at a time. Being an OrderItem, it can sit beside other OrderItem subtypes.
 */
package com.elsatix.carunion.bean.OrderDetail;

public class PriceItem extends OrderItem {
    private float totalMoney;
    private float carriage;
    private float discount;
    private float realMoney;

    /**
     * No relation among the four amounts is computed or checked here, so realMoney holds only what
     * the caller passes, whatever totalMoney, carriage and discount are.
     */
    public PriceItem(float totalMoney, float carriage, float discount, float realMoney) {
        this.totalMoney = totalMoney;
        this.carriage = carriage;
        this.discount = discount;
        this.realMoney = realMoney;
    }

    public float getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(float totalMoney) {
        this.totalMoney = totalMoney;
    }

    public float getCarriage() {
        return carriage;
    }

    public void setCarriage(float carriage) {
        this.carriage = carriage;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public float getRealMoney() {
        return realMoney;
    }

    public void setRealMoney(float realMoney) {
        this.realMoney = realMoney;
    }
}
