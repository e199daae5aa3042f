/*
 * Binds the views of the carousel native ad layout to typed fields. inflate builds the layout
 * unattached, optionally adds it to the parent, then hands it to bind. bind looks up the assets
 * container, call-to-action text, media view and header child in that order, and nests a
 * LayoutGfpNativeAdHeaderBinding for the header. The root must be a GfpNativeAdView, because bind
 * casts it directly.
 */
package com.naver.series.advertisement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.gfpsdk.GfpMediaView;
import com.naver.gfpsdk.GfpNativeAdView;
import com.naver.series.advertisement.R;

public final class LayoutGfpCarouselNativeAdBinding implements ViewBinding {
    public final LinearLayout assetsContainer;
    public final TextView cta;
    public final GfpMediaView media;
    public final LayoutGfpNativeAdHeaderBinding nativeAdHeader;
    /**
     * Exposed through getRoot, which returns it typed as GfpNativeAdView rather than a plain View.
     */
    private final GfpNativeAdView root;

    private LayoutGfpCarouselNativeAdBinding(GfpNativeAdView gfpNativeAdView, LinearLayout linearLayout, TextView textView, GfpMediaView gfpMediaView, LayoutGfpNativeAdHeaderBinding layoutGfpNativeAdHeaderBinding) {
        this.root = gfpNativeAdView;
        this.assetsContainer = linearLayout;
        this.cta = textView;
        this.media = gfpMediaView;
        this.nativeAdHeader = layoutGfpNativeAdHeaderBinding;
    }

    @Override // androidx.viewbinding.ViewBinding
    public GfpNativeAdView getRoot() {
        return this.root;
    }

    public static LayoutGfpCarouselNativeAdBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value the inflated root that bind
        // needs, because inflate(..., true) would return the parent instead; with attachToParent
        // true the parent must be non-null.
        View inflate = layoutInflater.inflate(R.layout.layout_gfp_carousel_native_ad, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutGfpCarouselNativeAdBinding bind(View view) {
        // id is reassigned before each lookup so that, when a lookup returns null, the exception
        // below names the first missing view; for example, a layout lacking gfp_carousel_cta fails
        // with that resource name.
        int id = R.id.gfp_carousel_assets_container;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.gfp_carousel_cta;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.gfp_carousel_media;
                GfpMediaView gfpMediaView = (GfpMediaView) ViewBindings.findChildViewById(view, id);
                if (gfpMediaView != null) {
                    id = R.id.gfp_native_ad;
                    View headerView;
                    // The child with id gfp_native_ad is the header layout's root; its own
                    // children are checked by LayoutGfpNativeAdHeaderBinding.bind, which throws
                    // for any one that is absent.
                    if ((headerView = ViewBindings.findChildViewById(view, id)) != null) {
                        return new LayoutGfpCarouselNativeAdBinding((GfpNativeAdView) view, linearLayout, textView, gfpMediaView, LayoutGfpNativeAdHeaderBinding.bind(headerView));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
