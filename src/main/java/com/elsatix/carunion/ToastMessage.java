package com.elsatix.carunion;

/**
 * A one-shot toast, given as a string resource id.
 */
public class ToastMessage extends SingleLiveEvent<Integer> {
}
