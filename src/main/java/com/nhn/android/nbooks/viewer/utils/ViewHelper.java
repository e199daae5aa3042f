/*
 * Applies an alpha from 0 to 255 to a view's background drawable; a view with no background is
 * left as is.
 */
package com.nhn.android.nbooks.viewer.utils;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewHelper {

    /**
     * setDisableOpacityForView
     *
     * @param view
     * @param opacity
     */
    public static void setDisableOpacityForView(View view, int opacity) {
        Drawable background = view.getBackground();
        if (background != null) {
            // mutate keeps the alpha change from reaching other views that share this drawable's
            // state.
            background.mutate().setAlpha(opacity);
        }
    }
}
