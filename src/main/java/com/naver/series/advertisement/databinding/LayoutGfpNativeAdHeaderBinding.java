/*
 * Binds the shared native ad header layout, whose root is a ConstraintLayout, to typed fields for
 * the advertiser text, badge, body text, ad choices view and icon. It has no inflate method. The
 * carousel and feed ad bindings call bind with the child view they find under gfp_native_ad.
 */
package com.naver.series.advertisement.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.gfpsdk.GfpAdChoicesView;
import com.naver.series.advertisement.R;

public final class LayoutGfpNativeAdHeaderBinding implements ViewBinding {
    public final TextView advertiser;
    public final ImageView badge;
    public final TextView body;
    public final GfpAdChoicesView choices;
    public final ImageView icon;
    private final ConstraintLayout root;

    private LayoutGfpNativeAdHeaderBinding(ConstraintLayout constraintLayout, TextView textView, ImageView imageView, TextView bodyView, GfpAdChoicesView gfpAdChoicesView, ImageView iconView) {
        this.root = constraintLayout;
        this.advertiser = textView;
        this.badge = imageView;
        this.body = bodyView;
        this.choices = gfpAdChoicesView;
        this.icon = iconView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Looks up five children in a fixed order and tracks the current id, so the exception names
     * the first one absent. bind never returns null, and it casts view to ConstraintLayout, so a
     * root of another type fails with ClassCastException.
     */
    public static LayoutGfpNativeAdHeaderBinding bind(View view) {
        int id = R.id.gfp_native_ad_advertiser;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.gfp_native_ad_badge;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.gfp_native_ad_body;
                TextView bodyView = (TextView) ViewBindings.findChildViewById(view, id);
                if (bodyView != null) {
                    id = R.id.gfp_native_ad_choices;
                    GfpAdChoicesView gfpAdChoicesView = (GfpAdChoicesView) ViewBindings.findChildViewById(view, id);
                    if (gfpAdChoicesView != null) {
                        id = R.id.gfp_native_ad_icon;
                        ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (iconView != null) {
                            return new LayoutGfpNativeAdHeaderBinding((ConstraintLayout) view, textView, imageView, bodyView, gfpAdChoicesView, iconView);
                        }
                    }
                }
            }
        }
        // Reached only after a lookup has returned null; getResourceName turns the stored numeric
        // id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
