// Stand-in for the Alipay SDK's PayTask: no Alipay app or cloud here, so every payment answers
// resultStatus "6001" (the user cancelled) and nothing is paid.
// TEST-ONLY hook: a test (code under src/test) may set PayTask.testResult to a result map (e.g. one with
// resultStatus "9000") to play a paid answer; the app never sets it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Test-only: when non-null, payV2/pay answer this instead of "cancelled". Set only from src/test. */
    public static volatile Map<String, String> testResult;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> preset = testResult;
        if (preset != null) {
            return new HashMap<>(preset);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "\u7528\u6237\u53d6\u6d88");
        return result;
    }

    public String pay(String orderInfo, boolean showPayLoading) {
        Map<String, String> r = payV2(orderInfo, showPayLoading);
        return "resultStatus={" + r.get("resultStatus") + "};memo={" + r.get("memo") + "};result={" + r.get("result") + "}";
    }
}
