/*
 * Holds the app's custom permission name as a compile-time string constant.
 */
package com.elsatix.carunion;

public final class Manifest {

    public static final class permission {
        public static final String carunion = "getui.permission.GetuiService.com.elsatix.carunion";
    }
}
