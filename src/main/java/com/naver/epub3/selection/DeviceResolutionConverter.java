/*
 * Converts between content and device pixels with the display metrics read once at construction.
 * toDevice multiplies by the density and fromDevice divides by it, so each undoes the other.
 */
package com.naver.epub3.selection;

import android.content.Context;
import android.util.DisplayMetrics;

import com.naver.epub.DeviceResolutionConvertable;

/** Converts between content (CSS) pixels and device pixels by the display density. */
public class DeviceResolutionConverter implements DeviceResolutionConvertable {
    private final DisplayMetrics metrics;

    public DeviceResolutionConverter(Context context) {
        this.metrics = context.getResources().getDisplayMetrics();
    }

    @Override
    public float deviceWidth() {
        // widthPixels is an int and is widened to float here.
        return metrics.widthPixels;
    }

    @Override
    public float deviceHeight() {
        return metrics.heightPixels;
    }

    @Override
    public float toDevice(float value) {
        // With a density of 2.0, toDevice(100) gives 200 and fromDevice(200) gives 100 again.
        return value * metrics.density;
    }

    @Override
    public float fromDevice(float value) {
        return value / metrics.density;
    }
}
