/*
 * Maps a numeric result code from the remote side to a localized string resource, falling back to
 * the message passed in.
 */
package com.elsatix.carunion.utils;

import android.content.Context;

import com.elsatix.carunion.R;

public class MsgUtil {

    public static String getMsg(Context context, int errId, String msg) {
        String localizedMsg = msg;
        // Codes 0 through 6 each pick one string resource and ignore msg; any other code, such as
        // 7 or -1, returns msg unchanged, even if it is null.
        switch (errId) {
            case 0:
                localizedMsg = context.getResources().getString(R.string.remote_success);
                break;
            case 1:
                localizedMsg = context.getResources().getString(R.string.remote_fail);
                break;
            case 2:
                localizedMsg = context.getResources().getString(R.string.remote_not_login);
                break;
            case 3:
                localizedMsg = context.getResources().getString(R.string.remote_sms_error);
                break;
            case 4:
                localizedMsg = context.getResources().getString(R.string.remote_is_register);
                break;
            case 5:
                localizedMsg = context.getResources().getString(R.string.remote_mh_unbind);
                break;
            case 6:
                localizedMsg = context.getResources().getString(R.string.remote_orreday_bind);
                break;
            default:
                break;

        }
        return localizedMsg;
    }
}
