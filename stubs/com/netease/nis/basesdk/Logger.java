// Stand-in for YiDun's basesdk Logger: writes the SDK's debug lines to the Android log.
package com.netease.nis.basesdk;

import android.util.Log;

public class Logger {
    public static void d(String msg) {
        Log.d("YiDun", msg);
    }
}
