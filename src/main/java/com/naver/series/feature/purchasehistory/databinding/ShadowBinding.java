/*
 * Binds a layout whose root view is the shadow itself and exposes it as both shadow and getRoot.
 * There is no inflate method, so callers must inflate or include the view themselves and pass it
 * to bind.
 */
package com.naver.series.feature.purchasehistory.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ShadowBinding implements ViewBinding {
    private final View rootView;
    public final View shadow;

    private ShadowBinding(View rootView, View shadow) {
        this.rootView = rootView;
        this.shadow = shadow;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static ShadowBinding bind(View rootView) {
        if (rootView != null) {
            // No cast is needed because both fields are typed as plain View, so any non-null view
            // is accepted.
            return new ShadowBinding(rootView, rootView);
        }
        throw new NullPointerException("rootView");
    }
}
