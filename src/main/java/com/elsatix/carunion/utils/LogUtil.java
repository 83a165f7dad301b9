/*
 * Wraps Android logging under one fixed tag and can dump that tag's logcat output to a file on
 * external storage. Most overloads are gated by the isDebug constant, while v, i(msg), w and wtf
 * log unconditionally. dump first makes sure the log directory exists, then runs logcat once so
 * the current buffer is written out.
 */
package com.elsatix.carunion.utils;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public class LogUtil {

    private static final String TAG = "SmartSuperApp";
    private static final boolean isDebug = true;
    private static final String LOG_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
            + "elsatix";
    private static final String LOG_FILE = LOG_DIR + File.separator + "CrashLog";
    /**
     * Builds the logcat command: time-stamped lines, written to LOG_FILE, -d to dump the buffer
     * and exit rather than stream, and -s with TAG:V to keep only this tag at verbose level and
     * above.
     */
    private static final String PRINT_LOG_EXEC = "logcat -v time -f " + LOG_FILE + " -d -s " + TAG + ":V";


    public static void v(String msg) {
        Log.v(TAG, msg);
    }

    public static void d(String msg) {
        if (isDebug)
            Log.d(TAG, msg);
    }

    /**
     * The parameter named TAG shadows the class constant, so this and the other two-argument
     * overloads log under the caller's tag.
     */
    public static void d(String TAG, String msg) {
        if (isDebug)
			Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String TAG, String msg) {
        if (isDebug)
			Log.i(TAG, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    public static void e(String msg) {
        if (isDebug)
            Log.e(TAG, msg);
    }

    public static void e(String TAG, String msg) {
        if (isDebug)
			Log.e(TAG, msg);
    }

    public static void e(String msg, Throwable ex) {
        if (isDebug)
            Log.e(TAG, msg, ex);
    }

    public static void wtf(String msg) {
        Log.wtf(TAG, msg);
    }

    public static void d(String msg, Throwable ex) {
        if (isDebug)
            Log.d(TAG, msg, ex);
    }

    /**
     * Check the folder that stores log files exists or not   not 建立与否,或建立失败.
     *
     * @return true : the directory exist or have been created successful
     * false : the directory does not exist and cannot be created.
     */
    private static boolean checkLogDirectoryAndFiles() {
        File log_dir = new File(LOG_DIR);
        // exists is checked first so mkdirs runs only when needed; false means the directory is
        // absent and could not be created, and dump then skips writing.
        return log_dir.exists() || log_dir.mkdirs();
    }

    /**
     * Dump the log into the file.
     */
    public static void dump() {
        if (checkLogDirectoryAndFiles()) {
            try {
                // exec starts logcat as a separate process and returns without waiting for it, so
                // the file may still be filling when dump returns.
                Runtime.getRuntime().exec(PRINT_LOG_EXEC);
            } catch (IOException e) {
                e("Can't print log with runtime", e);
            }
        }
    }

}
