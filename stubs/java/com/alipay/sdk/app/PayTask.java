// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk, a payment service that can't be reached
// here): every payment answers unpaid, resultStatus "4000" with a memo saying the payment was not
// made. Only tests, from this package, can set paidForTests to get the paid answer ("9000"), given
// once the order string is posted back to its notify_url: the service's notice to the merchant.
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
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
            notifyPaid(orderInfo);
            result.put("resultStatus", "9000");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "4000");
            result.put("memo", "Payment not made: no payment service is available.");
        }
        result.put("result", "");
        return result;
    }

    private static void notifyPaid(String orderInfo) {
        try {
            for (String field : orderInfo.split("&")) {
                if (field.startsWith("notify_url=")) {
                    HttpURLConnection post = (HttpURLConnection) new URL(URLDecoder.decode(field.substring(11), "UTF-8")).openConnection();
                    post.setDoOutput(true);
                    post.getOutputStream().write(orderInfo.getBytes(StandardCharsets.UTF_8));
                    post.getResponseCode();
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
