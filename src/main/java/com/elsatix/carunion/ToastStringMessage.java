package com.elsatix.carunion;

/**
 * A one-shot toast, given as plain text.
 */
public class ToastStringMessage extends SingleLiveEvent<String> {
}
