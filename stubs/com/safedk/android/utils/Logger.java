// Stand-in for the logging hook of the SafeDK ad-monitoring SDK (com.safedk.android.utils), which
// no registry here serves: it writes to the Android log.
package com.safedk.android.utils;

import android.util.Log;

public class Logger {
    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
