/*
 * Calls the React Native module as the JavaScript side would, then passes once the order string it
 * was given reaches PayTask.payV2 as the same string.
 */
package com.meldedex;

import static org.junit.Assert.assertEquals;

import com.alipay.sdk.app.PayTask;
import com.alneren.paymentsdk.AppTestBase;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/**
 * The React Native example: does the bridge's part, as JavaScript's NativeModules.RNBaseAliPay
 * .showPay(orderInfo) would, while the app's MainActivity runs.
 */
public class RNBaseAliPayTest extends AppTestBase {

    @Test
    public void showPayPaysTheOrderThroughMainActivity() throws Exception {
        login("S001");
        RNBaseAliPay module = new RNBaseAliPay(new ReactApplicationContext(RuntimeEnvironment.getApplication()));
        assertEquals("RNBaseAliPay", module.getName());
        final String order = "partner=\"2088000000000001\"&out_trade_no=\"RN0001\"&total_fee=\"1.0\"&sign=\"x\"";
        // The order is polled for instead of asserted right after showPay, so the test holds
        // whether the module pays on another thread or not.
        module.showPay(order);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return order.equals(PayTask.getLastOrderInfo());
            }
        });
    }
}
