/*
 * Holds an ad size in dp, read from JSON or built directly, and converts each side to pixels with
 * the device's display metrics. A negative side is passed through as -1 instead of being
 * converted.
 */
package com.naver.gfpsdk.model;

import android.content.Context;
import android.util.TypedValue;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SizeModel implements Serializable {

    private int width;
    private int height;

    /**
     * Needed so Jackson can create the object before filling it; both sides stay 0 until set.
     */
    public SizeModel() {

    }

    public SizeModel(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Computes dp times display density, then truncates with the int cast; for example, 33 dp at
     * density 2.625 gives 86.625, which becomes 86. Any negative width returns -1 unconverted.
     */
    public int getWidthInPixels(Context context) {
        if(width < 0) {
            return -1;
        } else {
            return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, context.getResources().getDisplayMetrics());
        }
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Same conversion as getWidthInPixels; 50 dp at density 1.5 gives 75, and any negative height
     * gives -1.
     */
    public int getHeightInPixels(Context context) {
        if(height < 0) {
            return -1;
        } else {
            return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, context.getResources().getDisplayMetrics());
        }
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
