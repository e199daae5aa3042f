/*
 * Derives device facts from the current display and configuration. It maps the display rotation to
 * an integer orientation code, choosing one of two tables depending on whether the configuration
 * orientation matches the rotation's natural pairing. It also decides whether the device counts as
 * a tablet from its screen size class and density.
 */
package old.com.nhn.android.nbooks.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.WindowManager;

public class DeviceInfoHelper {

    /**
     * Reads the rotation, then picks the mapping table. For example, portrait with ROTATION_0
     * counts as natural and gives 1, while landscape with ROTATION_0 is not natural and gives 2.
     */
    public static int getDeviceOrientationType(Context context) {
        int rotation = getRotation2(context);
        if (isNaturalOrientation(context)) {
            return mapNaturalRotationToType(rotation);
        } else {
            return mapRotationToType(rotation);
        }
    }

    /**
     * 현재 방향이 기기의 기본 방향이 아닐 때 회전값을 방향 타입 코드로 변환한다.
     */
    private static int mapRotationToType(int rotation) {
        switch (rotation) {
        case Surface.ROTATION_0:
            return 2;
        case Surface.ROTATION_90:
            return 1;
        case Surface.ROTATION_180:
            return 4;
        case Surface.ROTATION_270:
            return 3;
        }
        // Any rotation value outside the four constants falls back to 2.
        return 2;
    }


    /**
     * 현재 방향이 기기의 기본 방향일 때 회전값을 방향 타입 코드로 변환한다.
     */
    private static int mapNaturalRotationToType(int rotation) {
        switch (rotation) {
        case Surface.ROTATION_0:
            return 1;
        case Surface.ROTATION_90:
            return 2;
        case Surface.ROTATION_180:
            // ROTATION_180 maps to the same code as ROTATION_0 in this table.
            return 1;
        case Surface.ROTATION_270:
            return 3;
        }
        // Unknown rotation values fall back to 1.
        return 1;
    }

    private static int getRotation2(Context context) {
        WindowManager wManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wManager.getDefaultDisplay().getRotation();
    }

    public static boolean isNaturalOrientation(final Context context) {
        int rotation = getRotation2(context);

        int orientation = context.getResources().getConfiguration().orientation;
        // Natural means portrait at 0 or 180 degrees, or landscape at 90 or 270 degrees. Every
        // other combination, including undefined orientations, returns false.
        if ((orientation == Configuration.ORIENTATION_PORTRAIT && (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180))
                || (orientation == Configuration.ORIENTATION_LANDSCAPE
                        && (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270))) {
            return true;
        }

        return false;
    }
    
    /**
     * Requires that the context is an Activity whenever the screen is large or bigger, because it
     * is cast in order to read the display metrics.
     */
    public static boolean isTablet(Context context) {
        
        boolean large = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;

        if (large) {
            DisplayMetrics metrics = new DisplayMetrics();
            Activity activity = (Activity) context;
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

            int densityDpi = metrics.densityDpi;

            // Only the listed densities count as a tablet. A large screen with any other density
            // falls through and returns false.
            if (densityDpi == DisplayMetrics.DENSITY_DEFAULT
                    || densityDpi == DisplayMetrics.DENSITY_HIGH
                    || densityDpi == DisplayMetrics.DENSITY_MEDIUM
                    || densityDpi == DisplayMetrics.DENSITY_TV
                    || densityDpi == DisplayMetrics.DENSITY_XHIGH) {
                DebugLogger.debug("DeviceInfoHelper", "This is a tablet!!");
                return true;
            }
        }
        DebugLogger.debug("DeviceInfoHelper", "This is not a tablet!!");
        return false;
    }
    

}
