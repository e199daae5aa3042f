/*
 * Converts dp to pixels using the display density, which is read once from the application context
 * and then cached.
 */
package old.com.nhn.android.nbooks.utils;

import com.naver.series.SeriesApplication;

/**
 * 디스플레이에 관련된 정보를 제공하는 유틸
 *
 */
public class DisplayUtil {
    private static float density;

    /**
     * Rounds half up for positive values and never returns 0 for a positive dip. For example, 0.3
     * dp at density 1.0 gives 0.8, which truncates to 0, so 1 is returned.
     */
    public static int dpToPxFloat(float dip) {
        initDensity();
        float d = (dip * density + 0.5f);
        int px = (int)d;
        if (dip > 0 && px == 0) {
            return 1;
        }
        return px;
    }

    /**
     * dp값을 px로
     * 
     * @param dipValue
     * @return
     */
    public static int dpToPx(int dipValue) {
        initDensity();
        
        // Adding 0.5 and truncating rounds positive values, for example 10 dp at density 1.5 gives
        // 15.5, which becomes 15. A negative value such as -10 gives -14.5, which becomes -14.
        return (int) (dipValue * density + 0.5f);
    }

    private static void initDensity() {
        // Zero marks "not yet read", so the density is fetched only on the first conversion.
        if (density == 0) {
            density = SeriesApplication.appContext.getResources().getDisplayMetrics().density;
        }
    }
}
