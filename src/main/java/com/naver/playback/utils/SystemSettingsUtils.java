/*
 * Opens system settings screens for this app with startActivity, building intents from Settings
 * actions and adding a package: URI with the app's package where the screen is per-app.
 */
package com.naver.playback.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

public class SystemSettingsUtils {
    
    public static void showApplicationDetailSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }
    
    public static void showBatteryOptimizationSettings(Context context) {
        // The battery optimization settings action exists from API 23 (M); on older versions the
        // call does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        
        Intent intent = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
        context.startActivity(intent);
    }
    
    public static void showBackgroundDataRestrictedSettings(Context context) {
        // The background data restriction screen exists from API 24 (N); earlier versions return
        // without opening anything.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }
        
        Intent intent = new Intent(Settings.ACTION_IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }
}
