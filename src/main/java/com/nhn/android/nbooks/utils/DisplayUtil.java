package com.nhn.android.nbooks.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import com.nhn.android.nbooks.NaverBooksApplication;

public class DisplayUtil {
    private static float density = 0;

    /**
     * display density를 셋팅한다.
     */
    private static void setDensity() {
        // Density is read once from the application context and then cached. 0 marks it as not yet
        // read.
        if (density == 0) {
            Context context = NaverBooksApplication.getContext();
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            density = metrics.density;
        }
    }

    /**
     * pixel값을 density에 따라 dp로 변환 리턴한다.
     *
     * @param pixel 변환할 ssize
     * @return 변환된 값
     */
    public static int dpFromPixel(final int pixel) {
        setDensity();
        // Truncates. For example, 3 px at density 2.0 gives 1 dp.
        return (int) (pixel / density);
    }

    /**
     * dp값을 density에 따라 pixel data로 변환 리턴한다.
     *
     * @param dp dp size
     * @return 변환된값
     */
    public static int pixelFromDP(final int dp) {
        setDensity();
        // Adding 0.5 rounds to nearest for non-negative dp. For example, 10 dp at density 1.5
        // gives 15 px.
        return (int) (dp * density + 0.5f);
    }
    
    public static int pixelFromDP(final float dp) {
        setDensity();
        int px = (int) (dp * density + 0.5f);
        // Any positive dp becomes at least 1 px. For example, 0.3 dp at density 1.0 gives 0.8,
        // which truncates to 0 and is raised to 1.
        if ( 0 < dp && px  == 0 ) px = 1;
        return px;
    }
}
