/*
 * Runs an Alipay payment from order to event. aliPay builds the order string from a NetOrderEntity
 * and signs it, pay hands the string to PayTask on a new thread, and the static main-looper
 * handler turns the SDK's result map into an EventBus event. The handler is the only shared state:
 * the worker thread reaches it through obtainMessage with SDK_PAY_FLAG. Subscribers such as
 * BaseActivity.getEventBusValue therefore receive every result on the main thread.
 */
package com.alneren.paymentsdk.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;

import com.alipay.sdk.app.PayTask;
import com.alneren.paymentsdk.constant.Constants;
import com.alneren.paymentsdk.entity.EventBusEntity;
import com.alneren.paymentsdk.entity.NetOrderEntity;

import org.greenrobot.eventbus.EventBus;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Map;

/**
 * Builds and signs the Alipay order string, pays it with PayTask off the main thread, and posts
 * the answer on EventBus: "payResult" true for 9000, "userCancel" for 6001, "payResult" false
 * otherwise.
 */
public class AliPayUtils {

    /**
     * Bound to the main looper, so the result is handled, and the event posted, on the UI thread
     * even though payV2 runs elsewhere.
     */
    @SuppressLint("HandlerLeak")
    private static Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == Constants.SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                String resultStatus = ((Map<String, String>) msg.obj).get("resultStatus");
                // Comparing from the literal side means a missing resultStatus (null) falls
                // through to the failure event instead of throwing.
                if ("9000".equals(resultStatus)) {
                    EventBus.getDefault().post(new EventBusEntity("payResult", true));
                } else if ("6001".equals(resultStatus)) {
                    // Unlike payResult, this event carries the status string "6001", not a
                    // boolean.
                    EventBus.getDefault().post(new EventBusEntity("userCancel", resultStatus));
                } else {
                    EventBus.getDefault().post(new EventBusEntity("payResult", false));
                }
            }
        }
    };

    /**
     * Requires order.getAlipay() to be non-null. Each value is wrapped in double quotes and joined
     * with &, and the PID fills both partner and seller_id.
     */
    public static void aliPay(Activity activity, NetOrderEntity order) {
        String pid = order.getAlipay().getAliPayPID();
        String content = "partner=\"" + pid + "\"&seller_id=\"" + pid + "\""
                + "&out_trade_no=\"" + order.getSerialNumber() + "\""
                + "&subject=\"" + order.getTitile() + "\"&body=\"" + order.getTitile() + "\""
                + "&total_fee=\"" + order.getTotalMoney() + "\""
                + "&notify_url=\"" + order.getNotify() + "\""
                + "&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"";
        try {
            // Signs exactly the unsigned content, then URL-encodes the Base64 signature so that
            // its +, / and = characters survive inside the query-style string.
            String sign = URLEncoder.encode(sign(content, order.getAlipay().getRSAprivateKey()), "UTF-8");
            pay(activity, content + "&sign=\"" + sign + "\"&sign_type=\"RSA\"");
        } catch (Exception e) {
            EventBus.getDefault().post(new EventBusEntity("payResult", false));
        }
    }

    /**
     * Pays a ready, signed order string.
     */
    public static void pay(final Activity activity, final String orderInfo) {
        // payV2 must not run on the main thread, so each call gets a fresh thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The true argument asks the SDK to show its loading indicator while it works.
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                Message msg = mHandler.obtainMessage(Constants.SDK_PAY_FLAG, result);
                mHandler.sendMessage(msg);
            }
        }).start();
    }

    private static String sign(String content, String privateKey) throws Exception {
        // privateKey must be Base64 text of a PKCS#8-encoded RSA key; any other format makes
        // generatePrivate throw.
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT));
        // SHA1WithRSA is the algorithm that the sign_type "RSA" appended in aliPay refers to.
        Signature signature = Signature.getInstance("SHA1WithRSA");
        signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(keySpec));
        signature.update(content.getBytes("UTF-8"));
        // NO_WRAP keeps the signature on a single line, so no newline ends up inside the order
        // string.
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
    }
}
