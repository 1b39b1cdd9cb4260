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
        for (String value : result.split("&")) {
            int eq = value.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = value.substring(0, eq);
            String v = value.substring(eq + 1);
            if (removeBrackets && v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2) {
                v = v.substring(1, v.length() - 1);
            }
            switch (key) {
                case "alipay_open_id": alipayOpenId = v; break;
                case "auth_code": authCode = v; break;
                case "result_code": resultCode = v; break;
                case "user_id": userId = v; break;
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
        return "authCode={" + authCode + "}; resultStatus={" + resultStatus + "}; memo={" + memo + "}; result_code={" + resultCode + "}";
    }
}
