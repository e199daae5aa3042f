/*
 * Names the package of the activity that resolves the home intent, or an empty string when none
 * resolves.
 */
package com.nhn.android.system;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

/** The package of the home screen app, for support reports. */
public class LauncherInfo {

    public static String getLauncher(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        // Only the single best match is taken, not every installed home app.
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        if (info == null || info.activityInfo == null) {
            return "";
        }
        return info.activityInfo.packageName;
    }
}
