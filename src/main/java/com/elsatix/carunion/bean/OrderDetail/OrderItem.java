package com.elsatix.carunion.bean.OrderDetail;

/**
 * 强制多种Item实现该类
 *
 */

public class OrderItem {
}
