package unnamed;

import android.util.Log;

public class Logger2 {
    public static void logException(String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(throwable.getMessage()), throwable);
    }

    public static void logMessage(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }
}
