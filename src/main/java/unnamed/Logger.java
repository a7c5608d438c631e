/*
 * Static wrappers over android.util.Log: debug lines go under one fixed tag, errors and warnings
 * under the caller's tag. String.valueOf turns a null message into the text "null" before Log sees
 * it.
 */
package unnamed;

import android.util.Log;

public class Logger {
    private static final String TAG = "Logger";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void logException(String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(throwable.getMessage()), throwable);
    }

    public static void logMessage(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }
}
