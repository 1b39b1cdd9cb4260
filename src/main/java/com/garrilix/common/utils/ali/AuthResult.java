/*
 * Parses an auth answer map into fields. resultStatus and memo come straight from the map. The
 * "result" string is split into &-separated key=value pairs, and only four known keys are kept.
 * When the map is null or result is empty, the fields stay null.
 */
package com.garrilix.common.utils.ali;

import android.text.TextUtils;

import java.util.Map;

/** The result of an Alipay auth: its status, memo and the result string's fields. */
public class AuthResult {
    private String resultStatus;
    private String memo;
    private String resultCode;
    private String authCode;
    private String alipayOpenId;
    private String userId;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        memo = rawResult.get("memo");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // A pair without '=' is skipped. Only the first '=' splits a pair, so a value may itself
        // contain '='. A repeated key keeps its last value.
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            // With removeBrackets, `auth_code="abc"` gives abc. A lone `"` both starts and ends
            // with a quote but has length 1, so it is kept as it is.
            if (removeBrackets && value.startsWith("\"") && value.endsWith("\"") && value.length() >= 2) {
                value = value.substring(1, value.length() - 1);
            }
            switch (key) {
                case "alipay_open_id": alipayOpenId = value; break;
                case "auth_code": authCode = value; break;
                case "result_code": resultCode = value; break;
                case "user_id": userId = value; break;
                default: break;
            }
        }
    }

    public String getResultStatus() { return resultStatus; }
    public String getMemo() { return memo; }
    public String getResultCode() { return resultCode; }
    public String getAuthCode() { return authCode; }
    public String getAlipayOpenId() { return alipayOpenId; }
    public String getUserId() { return userId; }

    @Override
    public String toString() {
        // Only four of the fields are printed; alipayOpenId and userId are left out.
        return "authCode={" + authCode + "}; resultStatus={" + resultStatus + "}; memo={" + memo + "}; result_code={" + resultCode + "}";
    }
}
