// Stand-in for YiDun's ErrorReporter: logs the SDK's errors (there is no monitoring service to send them to).
package com.netease.nis.quicklogin.utils;

import android.util.Log;

public class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void reportError(int code, String msg) {
        Log.e("YiDun", "error " + code + ": " + msg);
    }

    /** Nothing is held between reports. */
    public void release() {
    }
}
