package old.com.nhn.android.nbooks.viewer.utils;

import android.content.Context;

public class StatusBarHelper {
    /**
     * Height of the system status bar in pixels, from the platform's status_bar_height dimension;
     * 0 when the platform does not define it.
     */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
