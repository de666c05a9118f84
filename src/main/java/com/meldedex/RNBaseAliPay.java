/*
 * React Native module that exposes showPay to JavaScript and passes the order string to
 * MainActivity's static instance for payment.
 */
package com.meldedex;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class RNBaseAliPay extends ReactContextBaseJavaModule {

    public RNBaseAliPay(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // JavaScript looks up the module by this exact name.
        return "RNBaseAliPay";
    }

    @ReactMethod
    public void showPay(String orderInfo) {
        MainActivity.instance.function(orderInfo);
    }
}
