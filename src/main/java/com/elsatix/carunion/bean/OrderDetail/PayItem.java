/*
 * An empty OrderItem subtype that adds no fields or behaviour.
 */
package com.elsatix.carunion.bean.OrderDetail;

public class PayItem extends OrderItem {
}
