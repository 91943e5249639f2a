/*
 * Sends debug messages to Android's Log under the one tag HmLog.
 */
package com.seldalor.common_utils;

import android.util.Log;

public class HmLogUtils {
    public static final String TAG = "HmLog";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
