/*
 * Stand-in for Alipay's PayTask (billing, not to be had here). It pays nothing: every order
 * answers unpaid ("4000") unless a test's own call sets another answer. It keeps the last order
 * string it was given.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String answer = "4000";
    private static String lastOrderInfo;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        lastOrderInfo = orderInfo;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", answer);
        result.put("result", "");
        result.put("memo", "");
        return result;
    }

    /** For tests only: the resultStatus that the following payments answer. */
    public static void setAnswerForTest(String resultStatus) {
        answer = resultStatus;
    }

    public static String getLastOrderInfo() {
        return lastOrderInfo;
    }
}
