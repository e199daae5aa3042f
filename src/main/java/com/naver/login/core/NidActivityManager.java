/*
 * Ends an activity with one of the result codes from NidActivityResultCode, with one helper for
 * each outcome.
 */
package com.naver.login.core;

import android.app.Activity;

public class NidActivityManager {

    public static void finishActivityIDPUpdateSuccess(Activity oActivity) {
        // The result is set before finish so that this code is delivered back to the activity that
        // started this one.
        oActivity.setResult(NidActivityResultCode.IDP_UPDATE_SUCCESS);
        oActivity.finish();
    }

    public static void finishActivityIDPJoinAndNeedUpdate(Activity oActivity) {
        oActivity.setResult(NidActivityResultCode.IDP_JOIN_NEED_UPDATE);
        oActivity.finish();
    }

    public static void finishActivityIDPJoinSuccess(Activity oActivity) {
        oActivity.setResult(NidActivityResultCode.IDP_JOIN_SUCCESS);
        oActivity.finish();
    }

    public static void finishActivitySchemeLoginSuccess(Activity oActivity) {
        // COMMON_LOGIN is -1, the same value as Activity.RESULT_OK.
        oActivity.setResult(NidActivityResultCode.COMMON_LOGIN);
        oActivity.finish();
    }
}
