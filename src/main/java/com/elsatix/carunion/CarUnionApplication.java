/*
 * Application class that gets multidex support and adds no behaviour of its own.
 */
package com.elsatix.carunion;

import android.support.multidex.MultiDexApplication;

public class CarUnionApplication extends MultiDexApplication {
}
