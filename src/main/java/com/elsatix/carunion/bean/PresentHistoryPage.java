package com.elsatix.carunion.bean;

/**
 * One page of exchanged presents.
 */
public class PresentHistoryPage extends ContentPage<PresentRecord> {
}
