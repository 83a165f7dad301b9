package com.elsatix.carunion.bean;

/**
 * One page of notifications.
 */
public class NotificationPage extends ContentPage<NotificationMsg> {
}
