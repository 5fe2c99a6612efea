package com.bytedance.applog.game;

import com.bytedance.applog.AppLog;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for the AppLog analytics SDK.
public class GameReportHelper {

    public static void onEventRegister(String method, boolean isSuccess) {
        AppLog.onEventV3("register", params("method", method, "is_success", isSuccess));
    }

    public static void onEventLogin(String method, boolean isSuccess) {
        AppLog.onEventV3("log_in", params("method", method, "is_success", isSuccess));
    }

    public static void onEventPurchase(String orderId, String productId, String productName, int amount, String currencyType, String paymentInfo, boolean isConsumed, int extra) {
        AppLog.onEventV3("purchase", params("order_id", orderId, "product_id", productId, "product_name", productName,
                "amount", amount, "currency_type", currencyType, "payment_info", paymentInfo, "is_consumed", isConsumed, "extra", extra));
    }

    private static JSONObject params(Object... pairs) {
        Map<String, Object> params = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            params.put((String) pairs[i], pairs[i + 1]);
        }
        return new JSONObject(params);
    }
}
