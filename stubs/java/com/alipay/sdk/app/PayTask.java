// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk, a payment service that can't be reached
// here): every payment answers unpaid, resultStatus "4000" with a memo saying the payment was not
// made. Only tests, from this package, can set paidForTests to get the paid answer ("9000").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /**
     * Set only by tests (package-private): makes payV2 answer paid.
     */
    static boolean paidForTests;

    public PayTask(Activity activity) {
    }

    /**
     * @return the result map: "resultStatus" ("9000" means paid), "result" and "memo"
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (paidForTests) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "4000");
            result.put("memo", "Payment not made: no payment service is available.");
        }
        result.put("result", "");
        return result;
    }
}
