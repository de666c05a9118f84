/*
 * Holds the app's custom JPush message permission name as a constant for use in code.
 */
package com.meldedex;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String JPUSH_MESSAGE = "com.meldedex.permission.JPUSH_MESSAGE";
    }
}
